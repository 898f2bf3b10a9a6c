/*
 * Binds ChangePasswordActivity's annotated fields to views found by id and wires the submit
 * button's click to onViewClicked. unbind reverses every assignment. Each lookup fails with an
 * exception naming the field if the view is missing or of the wrong type. One binding serves one
 * target, so a second unbind throws.
 */
package com.welnoza.module.authantication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    private View submitView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // With only an activity given, the window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message when the id is not found.
        view = Utils.findRequiredView(source, R.id.btn_ChangePasseord_submit, "field 'btnChangePasseordSubmit' and method 'onViewClicked'");
        target.btnChangePasseordSubmit = Utils.castView(view, R.id.btn_ChangePasseord_submit, "field 'btnChangePasseordSubmit'", Button.class);
        // Kept so unbind can remove the click listener later.
        submitView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not start two validations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.edChangePasswordCurrentPassword = Utils.findRequiredViewAsType(source, R.id.ed_ChangePassword_currentPassword, "field 'edChangePasswordCurrentPassword'", EditText.class);
        target.edChangePasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_ChangePassword_newPassword, "field 'edChangePasswordNewPassword'", EditText.class);
        target.edChangePasswordConfromPassword = Utils.findRequiredViewAsType(source, R.id.ed_ChangePassword_confromPassword, "field 'edChangePasswordConfromPassword'", EditText.class);
        target.dividerChangePasswordCurrentPassword = Utils.findRequiredView(source, R.id.divider_ChangePassword_currentPassword, "field 'dividerChangePasswordCurrentPassword'");
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnChangePasseordSubmit = null;
        target.edChangePasswordCurrentPassword = null;
        target.edChangePasswordNewPassword = null;
        target.edChangePasswordConfromPassword = null;
        target.dividerChangePasswordCurrentPassword = null;

        // Removing the listener stops clicks from reaching the activity after unbinding.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
