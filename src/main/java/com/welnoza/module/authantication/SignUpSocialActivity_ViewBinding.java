/*
 * Wires SignUpSocialActivity to its layout. The constructor finds each view by id under the given
 * root and assigns it to the activity's fields. For the three clickable views it also keeps the
 * view in a field of its own and sets a listener that hands the clicked view to onViewClicked,
 * which switches on its id. unbind undoes this in reverse: it clears the activity's fields, then
 * detaches the three listeners. Calling it a second time throws.
 */
package com.welnoza.module.authantication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

/**
 * Binds the views of SignUpSocialActivity. The country, country-code and register views forward
 * clicks to onViewClicked. unbind releases both.
 */
public class SignUpSocialActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind call fail instead of running again.
   */
  private SignUpSocialActivity target;

  /**
   * Held apart from the activity's field so unbind can still detach the listener after it has
   * nulled that field; the next two fields do the same.
   */
  private View viewEdSignUpCountry;

  private View viewEdSignUpCountryCode;

  private View viewBtnSignUpRegister;

  public SignUpSocialActivity_ViewBinding(SignUpSocialActivity target) {
    // Binds against the window's decor view, so the layout must already be set; the activity calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpSocialActivity_ViewBinding(final SignUpSocialActivity target, View source) {
    this.target = target;

    View view;
    target.edSignUpName = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_name, "field 'edSignUpName'", EditText.class);
    target.edSignUpLastname = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_lastname, "field 'edSignUpLastname'", EditText.class);
    target.edSignUpEmail = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_email, "field 'edSignUpEmail'", EditText.class);
    // One lookup serves both the field and the listener; the description names both and ends up in
    // the error ButterKnife raises if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ed_SignUp_country, "field 'edSignUpCountry' and method 'onViewClicked'");
    target.edSignUpCountry = Utils.castView(view, R.id.ed_SignUp_country, "field 'edSignUpCountry'", EditText.class);
    viewEdSignUpCountry = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // quick double tap does not start two pickers or two sign-up calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_SignUp_countryCode, "field 'edSignUpCountryCode' and method 'onViewClicked'");
    target.edSignUpCountryCode = Utils.castView(view, R.id.ed_SignUp_countryCode, "field 'edSignUpCountryCode'", EditText.class);
    viewEdSignUpCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSignUpContact = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_contact, "field 'edSignUpContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_SignUp_register, "field 'btnSignUpRegister' and method 'onViewClicked'");
    target.btnSignUpRegister = Utils.castView(view, R.id.btn_SignUp_register, "field 'btnSignUpRegister'", Button.class);
    viewBtnSignUpRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpSocialActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSignUpName = null;
    target.edSignUpLastname = null;
    target.edSignUpEmail = null;
    target.edSignUpCountry = null;
    target.edSignUpCountryCode = null;
    target.edSignUpContact = null;
    target.btnSignUpRegister = null;

    viewEdSignUpCountry.setOnClickListener(null);
    viewEdSignUpCountry = null;
    viewEdSignUpCountryCode.setOnClickListener(null);
    viewEdSignUpCountryCode = null;
    viewBtnSignUpRegister.setOnClickListener(null);
    viewBtnSignUpRegister = null;
  }
}
