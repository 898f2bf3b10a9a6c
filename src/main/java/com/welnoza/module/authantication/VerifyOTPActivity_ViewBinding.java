/*
 * Connects VerifyOTPActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each view by id, failing if it is missing or of the wrong type, and
 * stores it in the target's field. For the three clickable views it also attaches a debouncing
 * listener that calls onViewClicked and keeps the view so the listener can be removed later.
 * unbind undoes this by clearing the fields and listeners, and it can run only once.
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

public class VerifyOTPActivity_ViewBinding implements Unbinder {
  private VerifyOTPActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the other two view fields do the
   * same for their views.
   */
  private View view7f090448;

  private View view7f090084;

  private View view7f0901a8;

  public VerifyOTPActivity_ViewBinding(VerifyOTPActivity target) {
    // Uses the window's decor view as the root, so any view in the layout set by setContentView
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOTPActivity_ViewBinding(final VerifyOTPActivity target, View source) {
    this.target = target;

    View view;
    target.txtVerifyOTPMessage = Utils.findRequiredViewAsType(source, R.id.txt_VerifyOTP_message, "field 'txtVerifyOTPMessage'", TextView.class);
    target.edVerifyOTPOtp = Utils.findRequiredViewAsType(source, R.id.ed_VerifyOTP_otp, "field 'edVerifyOTPOtp'", EditText.class);
    // Lookup and cast are separate steps because the same view is needed as a plain View to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.txt_VerifyOTP_resendOTP, "field 'txtVerifyOTPresendOTP' and method 'onViewClicked'");
    target.txtVerifyOTPresendOTP = Utils.castView(view, R.id.txt_VerifyOTP_resendOTP, "field 'txtVerifyOTPresendOTP'", TextView.class);
    view7f090448 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which limits duplicate service calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_VerifyOTP_verify, "field 'btnVerifyOTPVerify' and method 'onViewClicked'");
    target.btnVerifyOTPVerify = Utils.castView(view, R.id.btn_VerifyOTP_verify, "field 'btnVerifyOTPVerify'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Toolbar_left, "field 'imgToolbarLeft' and method 'onViewClicked'");
    target.imgToolbarLeft = Utils.castView(view, R.id.img_Toolbar_left, "field 'imgToolbarLeft'", ImageView.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_Toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.progresbarResendOtp = Utils.findRequiredViewAsType(source, R.id.progresbar_ResendOtp, "field 'progresbarResendOtp'", ProgressBar.class);
    target.progresbarVerify = Utils.findRequiredViewAsType(source, R.id.progresbar_Verify, "field 'progresbarVerify'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VerifyOTPActivity target = this.target;
    // The target is cleared on the first call, so a second call throws here instead of touching
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVerifyOTPMessage = null;
    target.edVerifyOTPOtp = null;
    target.txtVerifyOTPresendOTP = null;
    target.btnVerifyOTPVerify = null;
    target.imgToolbarLeft = null;
    target.txtToolbarTitle = null;
    target.progresbarResendOtp = null;
    target.progresbarVerify = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through the anonymous classes.
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
