/*
 * Connects LoginActivity's bound fields to views in its layout and sends clicks on six of them to
 * onViewClicked. The constructor finds each view by id under a root view and assigns it to the
 * activity field. For clickable views, it also keeps its own reference and attaches a debouncing
 * listener, while the two edit texts and the progress bar are only assigned. unbind clears the
 * activity fields and those listeners, and it throws if called a second time.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090422;

  private View view7f090423;

  private View view7f090078;

  private View view7f090194;

  private View view7f090077;

  private View view7f09044f;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so every view in the activity's content layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this throws an exception naming the field and the
    // handler. castView also throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.txt_Login_browseCource, "field 'txtLoginBrowseCource' and method 'onViewClicked'");
    target.txtLoginBrowseCource = Utils.castView(view, R.id.txt_Login_browseCource, "field 'txtLoginBrowseCource'", TextView.class);
    view7f090422 = view;
    // The debouncing listener filters rapid repeat taps. All six listeners call the same handler,
    // which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These edit texts must be assigned before the activity's Validator runs, because it reads the
    // annotated fields.
    target.edLoginEamil = Utils.findRequiredViewAsType(source, R.id.ed_Login_eamil, "field 'edLoginEamil'", EditText.class);
    target.edLoginPassword = Utils.findRequiredViewAsType(source, R.id.ed_Login_password, "field 'edLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_Login_forgotPassword, "field 'txtLoginForgotPassword' and method 'onViewClicked'");
    target.txtLoginForgotPassword = Utils.castView(view, R.id.txt_Login_forgotPassword, "field 'txtLoginForgotPassword'", TextView.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Login_signIn, "field 'btnLoginSignIn' and method 'onViewClicked'");
    target.btnLoginSignIn = Utils.castView(view, R.id.btn_Login_signIn, "field 'btnLoginSignIn'", Button.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Login_back, "field 'imgLoginBack' and method 'onViewClicked'");
    target.imgLoginBack = Utils.castView(view, R.id.img_Login_back, "field 'imgLoginBack'", ImageView.class);
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The progress bar is assigned here so that showHideProgress can use it once login starts.
    target.progressbarLogin = Utils.findRequiredViewAsType(source, R.id.progressbar_Login, "field 'progressbarLogin'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_Login_register, "field 'btnLoginRegister' and method 'onViewClicked'");
    target.btnLoginRegister = Utils.castView(view, R.id.btn_Login_register, "field 'btnLoginRegister'", Button.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_WelCome_termsAndServices2, "field 'txtWelComeTermsAndServices2' and method 'onViewClicked'");
    target.txtWelComeTermsAndServices2 = Utils.castView(view, R.id.txt_WelCome_termsAndServices2, "field 'txtWelComeTermsAndServices2'", TextView.class);
    view7f09044f = view;
    // This whole-view listener works alongside the span taps handled by LinkMovementMethod.
    // onViewClicked checks the selection so that one tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoginBrowseCource = null;
    target.edLoginEamil = null;
    target.edLoginPassword = null;
    target.txtLoginForgotPassword = null;
    target.btnLoginSignIn = null;
    target.imgLoginBack = null;
    target.progressbarLogin = null;
    target.btnLoginRegister = null;
    target.txtWelComeTermsAndServices2 = null;

    // Detaching the listeners releases the anonymous classes that hold target. Nulling the six
    // view fields then leaves this binding holding no views.
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
  }
}
