package com.welnoza.module.authantication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.login.widget.LoginButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

/**
 * Binds the views of SignUpActivity. Nine of them forward clicks to onViewClicked; the other
 * fields are bound without listeners. unbind releases both.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View viewBtnSignUpRegister;

  private View viewBtnSignUpLogin;

  private View viewTxtSignUpTersmAndServices;

  private View viewBtnSignUpFb;

  private View viewBtnSignUpGPlus;

  private View viewEdSignUpCountry;

  private View viewEdSignUpCountryCode;

  private View viewTxtSignUpBrowseCource;

  private View viewImgSignUpBack;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_SignUp_register, "field 'btnSignUpRegister' and method 'onViewClicked'");
    target.btnSignUpRegister = Utils.castView(view, R.id.btn_SignUp_register, "field 'btnSignUpRegister'", Button.class);
    viewBtnSignUpRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_SignUp_login, "field 'btnSignUpLogin' and method 'onViewClicked'");
    target.btnSignUpLogin = Utils.castView(view, R.id.btn_SignUp_login, "field 'btnSignUpLogin'", Button.class);
    viewBtnSignUpLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_SignUp_tersmAndServices, "field 'txtSignUpTersmAndServices' and method 'onViewClicked'");
    target.txtSignUpTersmAndServices = Utils.castView(view, R.id.txt_SignUp_tersmAndServices, "field 'txtSignUpTersmAndServices'", TextView.class);
    viewTxtSignUpTersmAndServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_SignUp_fb, "field 'btnSignUpFb' and method 'onViewClicked'");
    target.btnSignUpFb = Utils.castView(view, R.id.btn_SignUp_fb, "field 'btnSignUpFb'", ConstraintLayout.class);
    viewBtnSignUpFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_SignUp_gPlus, "field 'btnSignUpGPlus' and method 'onViewClicked'");
    target.btnSignUpGPlus = Utils.castView(view, R.id.btn_SignUp_gPlus, "field 'btnSignUpGPlus'", ConstraintLayout.class);
    viewBtnSignUpGPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSignUpName = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_name, "field 'edSignUpName'", EditText.class);
    target.edSignUpLastname = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_lastname, "field 'edSignUpLastname'", EditText.class);
    target.edSignUpEmail = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_email, "field 'edSignUpEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_SignUp_country, "field 'edSignUpCountry' and method 'onViewClicked'");
    target.edSignUpCountry = Utils.castView(view, R.id.ed_SignUp_country, "field 'edSignUpCountry'", EditText.class);
    viewEdSignUpCountry = view;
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
    target.edSignUpEmailConfirm = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_emailConfirm, "field 'edSignUpEmailConfirm'", EditText.class);
    target.edSignUpPassword = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_password, "field 'edSignUpPassword'", EditText.class);
    target.edSignUpConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_confirmPassword, "field 'edSignUpConfirmPassword'", EditText.class);
    target.edSignUpContact = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_contact, "field 'edSignUpContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_SignUp_browseCource, "field 'txtSignUpBrowseCource' and method 'onViewClicked'");
    target.txtSignUpBrowseCource = Utils.castView(view, R.id.txt_SignUp_browseCource, "field 'txtSignUpBrowseCource'", TextView.class);
    viewTxtSignUpBrowseCource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnFbLogin = Utils.findRequiredViewAsType(source, R.id.btn_fb_login, "field 'btnFbLogin'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.img_SignUp_back, "field 'imgSignUpBack' and method 'onViewClicked'");
    target.imgSignUpBack = Utils.castView(view, R.id.img_SignUp_back, "field 'imgSignUpBack'", ImageView.class);
    viewImgSignUpBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView66 = Utils.findRequiredViewAsType(source, R.id.textView66, "field 'textView66'", TextView.class);
    target.viewContact = Utils.findRequiredView(source, R.id.viewContact, "field 'viewContact'");
    target.viewCountry = Utils.findRequiredView(source, R.id.viewCountry, "field 'viewCountry'");
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignUpRegister = null;
    target.btnSignUpLogin = null;
    target.txtSignUpTersmAndServices = null;
    target.btnSignUpFb = null;
    target.btnSignUpGPlus = null;
    target.edSignUpName = null;
    target.edSignUpLastname = null;
    target.edSignUpEmail = null;
    target.edSignUpCountry = null;
    target.edSignUpCountryCode = null;
    target.edSignUpEmailConfirm = null;
    target.edSignUpPassword = null;
    target.edSignUpConfirmPassword = null;
    target.edSignUpContact = null;
    target.txtSignUpBrowseCource = null;
    target.btnFbLogin = null;
    target.imgSignUpBack = null;
    target.textView3 = null;
    target.textView5 = null;
    target.textView66 = null;
    target.viewContact = null;
    target.viewCountry = null;
    target.space = null;

    viewBtnSignUpRegister.setOnClickListener(null);
    viewBtnSignUpRegister = null;
    viewBtnSignUpLogin.setOnClickListener(null);
    viewBtnSignUpLogin = null;
    viewTxtSignUpTersmAndServices.setOnClickListener(null);
    viewTxtSignUpTersmAndServices = null;
    viewBtnSignUpFb.setOnClickListener(null);
    viewBtnSignUpFb = null;
    viewBtnSignUpGPlus.setOnClickListener(null);
    viewBtnSignUpGPlus = null;
    viewEdSignUpCountry.setOnClickListener(null);
    viewEdSignUpCountry = null;
    viewEdSignUpCountryCode.setOnClickListener(null);
    viewEdSignUpCountryCode = null;
    viewTxtSignUpBrowseCource.setOnClickListener(null);
    viewTxtSignUpBrowseCource = null;
    viewImgSignUpBack.setOnClickListener(null);
    viewImgSignUpBack = null;
  }
}
