/*
 * Connects WelcomActivity's fields to views found in a source view and routes clicks on six of
 * them to onViewClicked. The constructor fills every field and attaches the click listeners.
 * unbind reverses this: it clears the fields and detaches each listener through the view
 * references it kept. unbind can run only once.
 */
package com.welnoza.module.authantication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.welnoza.R;

public class WelcomActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the binding as cleared.
     */
    private WelcomActivity target;

    /**
     * Kept only so unbind can remove the click listener from this same view.
     */
    private View view7f09044d;
    private View view7f090088;
    private View view7f090087;
    private View view7f090086;
    private View view7f090089;
    private View view7f0901af;

    @UiThread
    public WelcomActivity_ViewBinding(WelcomActivity target) {
        // Without an explicit source, views are looked up in the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomActivity_ViewBinding(final WelcomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source. The description that names
        // the field and method goes into the error message.
        view = Utils.findRequiredView(source, R.id.txt_WelComScreen_browseCource, "field 'txtWelComScreenBrowseCource' and method 'onViewClicked'");
        // castView checks the found view against the field's type and fails with this description
        // if they do not match.
        target.txtWelComScreenBrowseCource = Utils.castView(view, R.id.txt_WelComScreen_browseCource, "field 'txtWelComScreenBrowseCource'", TextView.class);
        view7f09044d = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Welcome_register, "field 'btnWelcomeRegister' and method 'onViewClicked'");
        target.btnWelcomeRegister = Utils.castView(view, R.id.btn_Welcome_register, "field 'btnWelcomeRegister'", Button.class);
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Welcome_gPlus, "field 'btnWelcomeGPlus' and method 'onViewClicked'");
        target.btnWelcomeGPlus = Utils.castView(view, R.id.btn_Welcome_gPlus, "field 'btnWelcomeGPlus'", ConstraintLayout.class);
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Welcome_fb, "field 'btnWelcomeFb' and method 'onViewClicked'");
        target.btnWelcomeFb = Utils.castView(view, R.id.btn_Welcome_fb, "field 'btnWelcomeFb'", ConstraintLayout.class);
        view7f090086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Welcome_signInWithEmail, "field 'btnWelcomeSignInWithEmail' and method 'onViewClicked'");
        target.btnWelcomeSignInWithEmail = Utils.castView(view, R.id.btn_Welcome_signInWithEmail, "field 'btnWelcomeSignInWithEmail'", Button.class);
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These two views get field bindings but no listener. btnFbLogin's clicks are handled by
        // the Facebook SDK callback set up in the activity.
        target.txtWelComeTermsAndServices = Utils.findRequiredViewAsType(source, R.id.txt_WelCome_termsAndServices, "field 'txtWelComeTermsAndServices'", TextView.class);
        target.btnFbLogin = Utils.findRequiredViewAsType(source, R.id.btn_fb_login, "field 'btnFbLogin'", LoginButton.class);
        view = Utils.findRequiredView(source, R.id.img_WelComScreen_back, "field 'imgWelComScreenBack' and method 'onViewClicked'");
        target.imgWelComScreenBack = Utils.castView(view, R.id.img_WelComScreen_back, "field 'imgWelComScreenBack'", ImageView.class);
        view7f0901af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the bound views.
        target.txtWelComScreenBrowseCource = null;
        target.btnWelcomeRegister = null;
        target.btnWelcomeGPlus = null;
        target.btnWelcomeFb = null;
        target.btnWelcomeSignInWithEmail = null;
        target.txtWelComeTermsAndServices = null;
        target.btnFbLogin = null;
        target.imgWelComScreenBack = null;

        // Each listener is removed, so the views stop holding the anonymous listeners, which
        // reference the activity.
        view7f09044d.setOnClickListener(null);
        view7f09044d = null;
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
    }
}
