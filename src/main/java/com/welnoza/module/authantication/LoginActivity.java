/*
 * Runs the login screen. It checks that email and password are filled in, calls the login service
 * and saves the returned user details to preferences. Depending on the screen code the server
 * returns, it then closes with RESULT_OK or opens the change-password screen. The forgot-password,
 * sign-up and change-password screens are all started with request code 006, and any of them
 * returning RESULT_OK also closes this screen with RESULT_OK. A failed login with status 333
 * offers to resend the verification email, while other failures show a snackbar.
 */
package com.welnoza.module.authantication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_api_classes.EntireAppBundelStatus;
import com.welnoza.js_api_classes.LoginApiCall;
import com.welnoza.js_api_classes.ResendVerificationApiCall;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.models.LoginModel;
import com.welnoza.module.webcontent.WebContentActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.txt_Login_browseCource)
  TextView txtLoginBrowseCource;
  /**
   * Saripaar's Validator reads these NotEmpty annotations from the bound fields, and each message
   * becomes the inline error on its field.
   */
  @NotEmpty(message = "Please enter email")
  @BindView(R.id.ed_Login_eamil)
  EditText edLoginEamil;
  @NotEmpty(message = "Please enter password")
  @BindView(R.id.ed_Login_password)
  EditText edLoginPassword;
  @BindView(R.id.txt_Login_forgotPassword)
  TextView txtLoginForgotPassword;
  @BindView(R.id.btn_Login_signIn)
  Button btnLoginSignIn;
  @BindView(R.id.img_Login_back)
  ImageView imgLoginBack;
  @BindView(R.id.progressbar_Login)
  ProgressBar progressbarLogin;
  @BindView(R.id.btn_Login_register)
  Button btnLoginRegister;
  @BindView(R.id.txt_WelCome_termsAndServices2)
  TextView txtWelComeTermsAndServices2;
  private FirebaseAnalytics mFirebaseAnalytics;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    // This must run after ButterKnife.bind, since it writes into the bound terms TextView.
    setSpanableTermsAndConditions();
  }

  //  clickable terms and conditions and privacy policy
  private void setSpanableTermsAndConditions() {
    // Each ClickableSpan covers its whole string from 0 to its length, so a tap anywhere on that
    // phrase opens the matching page. The plain text between the phrases is not clickable.
    SpannableStringBuilder spanalbeText = new SpannableStringBuilder();
    SpannableString termsAndConditions = new SpannableString("terms & conditions");
    SpannableString PrivacyPolicy = new SpannableString("privacy policy.");
    termsAndConditions.setSpan(new ClickableSpan() {
      public void onClick(View widget) {
        startActivity(new Intent(LoginActivity.this, WebContentActivity.class).putExtra("openfrom", "TERMS_AND_CONDITIONS"));
      }
    }, 0, termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    PrivacyPolicy.setSpan(new ClickableSpan() {
      public void onClick(View widget) {
        startActivity(new Intent(LoginActivity.this, WebContentActivity.class).putExtra("openfrom", "PRIVACY_POLICY"));
      }
    }, 0, PrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    spanalbeText.append("By Signing In, you accept MDS Academy\u2019s ");
    spanalbeText.append(termsAndConditions);
    spanalbeText.append(" and ");
    spanalbeText.append(PrivacyPolicy);
    txtWelComeTermsAndServices2.setText(spanalbeText);
    // LinkMovementMethod is what delivers taps to the spans; without it they render but never
    // fire. The transparent highlight hides the selection it leaves over a tapped span.
    txtWelComeTermsAndServices2.setMovementMethod(LinkMovementMethod.getInstance());
    txtWelComeTermsAndServices2.setHighlightColor(Color.TRANSPARENT);

  }

  /**
   * Builds a new Validator on every sign-in tap. Its listener runs the login call on success and
   * marks each empty field on failure. Nothing happens until the caller calls validate().
   */
  private Validator setValidator() {

    // One shake animation is loaded and reused for every failing field.
    Animation zoomAnim = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
    Validator declerationValidator = new Validator(this);
    declerationValidator.setValidationListener(new Validator.ValidationListener() {
      @Override
      public void onValidationSucceeded() {
        // The progress bar shows before the network call, and both callbacks hide it again.
        showHideProgress(true);
        JsSystemHelper.hideSoftKeyBoard(LoginActivity.this, edLoginEamil);
        new com.welnoza.js_api_classes.LoginApiCall(LoginActivity.this, JsSystemHelper.getStringFromView(edLoginEamil), JsSystemHelper.getStringFromView(edLoginPassword), new com.welnoza.js_api_classes.LoginApiCall.OnServiceDoneListener() {
          @Override
          public void onSuccess(boolean response, LoginModel loginModel) {
            // Token and user id are stored on every successful login before the screen code is
            // checked, so they are saved even for codes the switch below does not list.
            AppClass.preferences.storeDataIntoPreFerance("TOKEN", loginModel.getToken());
            AppClass.preferences.storeDataIntoPreFerance("USERID", loginModel.getUser_id());
            /*get status*/
            new EntireAppBundelStatus(LoginActivity.this);
            /*Firebase analacts*/
            Bundle bundle = new Bundle();
            bundle.putString("email", JsSystemHelper.getStringFromView(edLoginEamil));
            mFirebaseAnalytics.logEvent("login", bundle);
            showHideProgress(false);
            // For example, code 000 saves the details and closes with RESULT_OK. Code 111 saves
            // them and opens change password, whose RESULT_OK later closes this screen through
            // onActivityResult. Code 222 saves them and stays here.
            switch (loginModel.getScreen_code()) {
              case "000":
                setDetailInToPreferance(loginModel);
                finishResultForWelcomActivity();
                break;
              case "111":
                setDetailInToPreferance(loginModel);
                // 006 is an octal literal with value 6, the same request code that
                // onActivityResult checks.
                startActivityForResult(new Intent(LoginActivity.this, ChangePasswordActivity.class).putExtra("openfrom", "login"), 006);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                //change password
                break;
              case "222":
                setDetailInToPreferance(loginModel);
                break;
            }
          }

          @Override
          public void onServiceFail(boolean response, String msg, String status_code) {
            showHideProgress(false);
            // Status 333 shows a verify-account dialog whose second button, labelled resend, calls
            // the resend service with the email still in the field. The response_msg from the
            // first result is then shown in a second dialog.
            switch (status_code) {
              case "333":
                new JsCommonDialog(LoginActivity.this, R.string.verify_account, msg, R.string.ok, R.string.resend, new JsCommonDialog.OnButtonClickListener() {
                  @Override
                  public void onPositiveButtonClick() {

                  }

                  @Override
                  public void onNegatievButtonClick() {
                    new ResendVerificationApiCall(LoginActivity.this, JsSystemHelper.getStringFromView(edLoginEamil), new JsOnServiceDoneListener() {
                      @Override
                      public void onServiceDone(boolean isSuccess, JSONArray response) throws JSONException {
                        // getJSONObject(0) throws JSONException if the array is empty or lacks
                        // response_msg, which is why the listener declares that exception.
                        new JsCommonDialog(LoginActivity.this, R.string.verification_code_sent, response.getJSONObject(0).getString("response_msg"), R.string.ok, 0, new JsCommonDialog.OnButtonClickListener() {
                          @Override
                          public void onPositiveButtonClick() {

                          }

                          @Override
                          public void onNegatievButtonClick() {

                          }
                        }).show();
                      }
                    });
                  }
                }).show();
                break;
              default:
                showSnackbar(msg);
                break;
            }


          }
        });
      }

      @Override
      public void onValidationFailed(List<ValidationError> errors) {
        // Each error is handled on its own: an edit text gets an inline error and the shake, and
        // any other view falls back to a snackbar. Two empty fields therefore produce two marks.
        for (int i = 0; i < errors.size(); i++) {
          View view = errors.get(i).getView();
          if (view instanceof EditText) {
            ((EditText) view).setError(errors.get(i).getCollatedErrorMessage(LoginActivity.this));
            view.startAnimation(zoomAnim);
          } else {
            showSnackbar(errors.get(i).getCollatedErrorMessage(LoginActivity.this));
          }
        }
      }
    });
    return declerationValidator;

  }

  /**
   * Writes token, user id, first and last name, email and user type under fixed preference keys.
   */
  private void setDetailInToPreferance(LoginModel loginModel) {
    AppClass.preferences.storeDataIntoPreFerance("TOKEN", loginModel.getToken());
    AppClass.preferences.storeDataIntoPreFerance("USERID", loginModel.getUser_id());

    AppClass.preferences.storeDataIntoPreFerance("USER_NAME", loginModel.getName());
    AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", loginModel.getLast_name());
    AppClass.preferences.storeDataIntoPreFerance("EMAIL", loginModel.getEmail());
    AppClass.preferences.storeDataIntoPreFerance("USERTYPE", loginModel.getUser_type());
  }

  private void showHideProgress(boolean isShow) {
    // Clearing the button text while loading leaves room for the progress bar. The label is
    // restored from resources when the bar is hidden.
    btnLoginSignIn.setText(isShow ? "" : getString(R.string.signin));
    progressbarLogin.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
  }


  @OnClick({R.id.txt_Login_browseCource, R.id.btn_Login_signIn, R.id.txt_Login_forgotPassword, R.id.img_Login_back, R.id.btn_Login_register,R.id.txt_WelCome_termsAndServices2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.txt_WelCome_termsAndServices2:
        // A tap on a span leaves a selection over it; that span already opened its own page.
        if (txtWelComeTermsAndServices2.getSelectionStart() == -1) {
          startActivity(new Intent(this,WebContentActivity.class).putExtra("openfrom","TERMS_AND_CONDITIONS"));
        }
        break;
      case R.id.txt_Login_browseCource:
        // Opens the dashboard without finishing this screen or setting a result.
        JsSystemHelper.setIntentWithTransAnimation(LoginActivity.this, DashActivity.class);
        break;
      case R.id.btn_Login_signIn:
        // validate() checks the NotEmpty fields and then calls back into the listener built in
        // setValidator.
        setValidator().validate();
        break;
      case R.id.txt_Login_forgotPassword:
        startActivityForResult(new Intent(LoginActivity.this, ForgotPasswordActivity.class), 006);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        break;
      case R.id.img_Login_back:
        onBackPressed();
        break;
      case R.id.btn_Login_register:
        startActivityForResult(new Intent(LoginActivity.this, SignUpActivity.class), 006);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        break;

    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK with request code 6 closes this screen. If a child screen is cancelled, the
    // user stays on the login form.
    if (requestCode == 006 && resultCode == RESULT_OK) {
      finishResultForWelcomActivity();
    }
  }

  private void finishResultForWelcomActivity() {
    // The empty Intent carries no data, so the caller only learns that the result was RESULT_OK.
    setResult(RESULT_OK, new Intent());
    finish();
  }



  @Override
  public void onBackPressed() {
    // Because this finishes without calling setResult, the caller gets RESULT_CANCELED, unlike a
    // successful login.
    finish();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
