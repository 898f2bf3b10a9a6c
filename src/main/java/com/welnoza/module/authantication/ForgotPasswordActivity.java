/*
 * Lets a user request a password reset by email. On submit, the email field is checked by the
 * validation library. If it passes, the forgot-password API is called, and a success response
 * stores the returned user id in preferences and opens VerifyOTPActivity with the email, OTP and
 * server message. When that screen returns RESULT_OK under request code 6, this activity also
 * returns RESULT_OK and finishes, passing the outcome to its own caller. A progress bar replaces
 * the button text while the request runs.
 */
package com.welnoza.module.authantication;

import android.content.Intent;
import android.os.Bundle;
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

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_api_classes.ForgotPasswordApiCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.img_ForgotPassword_back)
    ImageView imgForgotPasswordBack;
    @BindView(R.id.txt_ForgotPassword_browseCource)
    TextView txtForgotPasswordBrowseCource;
    /**
     * NotEmpty makes validation fail with this message when the field is blank. The validator
     * finds the rule through the annotation on this activity's field.
     */
    @BindView(R.id.ed_ForgotPassword_eamil)
    @NotEmpty(message = "Please enter email")
    EditText edForgotPasswordEamil;
    @BindView(R.id.btn_ForgotPassword_submit)
    Button btnForgotPasswordSubmit;
    @BindView(R.id.progress_bar_ForgotPassword)
    ProgressBar progressBarForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }



    /**
     * Builds a fresh validator on every submit tap. The shake animation is loaded here so the
     * failure handler can reuse it.
     */
    private Validator setValidator() {
        final Animation animation = AnimationUtils.loadAnimation(ForgotPasswordActivity.this, R.anim.shake);
        Validator validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // The keyboard is hidden before the call so that the progress state stays visible.
                JsSystemHelper.hideSoftKeyBoard(ForgotPasswordActivity.this, edForgotPasswordEamil);
                showProgress(true);
                new ForgotPasswordApiCall(ForgotPasswordActivity.this, JsSystemHelper.getStringFromView(edForgotPasswordEamil), new JsOnServiceDoneListener() {
                    @Override
                    public void onServiceDone(boolean isSuccess, JSONArray jsonArray) throws JSONException {
                        // Read before the success check so both branches can use it. getString
                        // throws JSONException if the key is absent.
                        String response_msg = jsonArray.getJSONObject(0).getString("response_msg");
                        // Progress is cleared before either branch, which restores the button
                        // text.
                        showProgress(false);
                        if (isSuccess) {
                            String userId = jsonArray.getJSONObject(0).getString("user_id");
                            // The user id is saved under "USERID" before the OTP screen opens.
                            AppClass.preferences.storeDataIntoPreFerance("USERID", userId);
                            // Request code 6 matches the check in onActivityResult.
                            startActivityForResult(new Intent(ForgotPasswordActivity.this, VerifyOTPActivity.class).putExtra("EMAIL", JsSystemHelper.getStringFromView(edForgotPasswordEamil)).putExtra("OTP", jsonArray.getJSONObject(0).getString("otp")).putExtra("RESPONSE_MSG", response_msg), 6);
                        } else {
                            if (response_msg != null) {
                                showSnackbar(response_msg);
                            }
                        }
                    }
                });
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // Errors on an EditText are shown inline with a shake. Any other failing view is
                // reported in a snackbar.
                for (int i = 0; i < errors.size(); i++) {
                    View view = errors.get(i).getView();
                    if (view instanceof EditText) {
                        ((EditText) view).setError(errors.get(i).getCollatedErrorMessage(ForgotPasswordActivity.this));
                        view.startAnimation(animation);
                    } else {
                        showSnackbar(errors.get(i).getCollatedErrorMessage(ForgotPasswordActivity.this));
                    }
                }
            }
        });
        return validator;
    }

    private void showProgress(boolean showProgress) {
        // INVISIBLE rather than GONE keeps the bar's space reserved, so the layout does not shift.
        progressBarForgotPassword.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);
        // The button text is emptied while loading so the spinner stands in its place.
        btnForgotPasswordSubmit.setText(showProgress ? "" : getString(R.string.submit));
    }

    @OnClick({R.id.img_ForgotPassword_back, R.id.txt_ForgotPassword_browseCource, R.id.btn_ForgotPassword_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ForgotPassword_back:
                onBackPressed();
                break;
            // No action for this view.
            case R.id.txt_ForgotPassword_browseCource:
                break;
            case R.id.btn_ForgotPassword_submit:
                setValidator().validate();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Applies a fade transition for the exit after finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the OTP screen closes this one. A cancel leaves the user
        // here to try again.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
