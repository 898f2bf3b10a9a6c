/*
 * Wires ForgotPasswordActivity's layout views into its fields and sends clicks on the browse text,
 * back image and submit button to its single onViewClicked handler. The constructor finds each
 * view by id under a root view and stores it on the activity. It also keeps its own reference to
 * each clickable view so that unbind can later detach the listeners, which means unbind can run at
 * most once.
 */
package com.welnoza.module.authantication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f090401;

  private View view7f09018b;

  private View view7f090073;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, this fails with an exception naming the field and
    // the handler. castView below fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_ForgotPassword_browseCource, "field 'txtForgotPasswordBrowseCource' and method 'onViewClicked'");
    target.txtForgotPasswordBrowseCource = Utils.castView(view, R.id.txt_ForgotPassword_browseCource, "field 'txtForgotPasswordBrowseCource'", TextView.class);
    view7f090401 = view;
    // The debouncing listener filters rapid repeat taps before they reach the shared handler,
    // which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ForgotPassword_back, "field 'imgForgotPasswordBack' and method 'onViewClicked'");
    target.imgForgotPasswordBack = Utils.castView(view, R.id.img_ForgotPassword_back, "field 'imgForgotPasswordBack'", ImageView.class);
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit text and progress bar are only assigned, since they take no clicks.
    target.edForgotPasswordEamil = Utils.findRequiredViewAsType(source, R.id.ed_ForgotPassword_eamil, "field 'edForgotPasswordEamil'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ForgotPassword_submit, "field 'btnForgotPasswordSubmit' and method 'onViewClicked'");
    target.btnForgotPasswordSubmit = Utils.castView(view, R.id.btn_ForgotPassword_submit, "field 'btnForgotPasswordSubmit'", Button.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.progressBarForgotPassword = Utils.findRequiredViewAsType(source, R.id.progress_bar_ForgotPassword, "field 'progressBarForgotPassword'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Since the first unbind nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtForgotPasswordBrowseCource = null;
    target.imgForgotPasswordBack = null;
    target.edForgotPasswordEamil = null;
    target.btnForgotPasswordSubmit = null;
    target.progressBarForgotPassword = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views stop
    // referencing the activity.
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
