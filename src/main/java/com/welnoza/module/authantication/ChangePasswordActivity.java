/*
 * Screen for setting or changing the user's password. onCreate first reads whether it was opened
 * from login. It then shows the current-password field only when the stored IS_PPASWWORD_SET flag
 * is "1" and it was not opened from login. Each submit runs, in order, the annotated length rules,
 * the current-password presence check and the new/confirm match, and calls the change API only if
 * all pass. On success it returns RESULT_OK in the login flow or simply finishes otherwise.
 */
package com.welnoza.module.authantication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_api_classes.ChangePasswordApiCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.btn_ChangePasseord_submit)
    Button btnChangePasseordSubmit;
    @BindView(R.id.ed_ChangePassword_currentPassword)
    EditText edChangePasswordCurrentPassword;
    /**
     * Both the new and confirm fields need at least 6 characters before the listener's success
     * branch runs.
     */
    @BindView(R.id.ed_ChangePassword_newPassword)
    @Password(min = 6, message = "Pssword must be 6 characters")
    EditText edChangePasswordNewPassword;
    @BindView(R.id.ed_ChangePassword_confromPassword)
    @Password(min = 6, message = "Pssword must be 6 characters")
    EditText edChangePasswordConfromPassword;
    @BindView(R.id.divider_ChangePassword_currentPassword)
    View dividerChangePasswordCurrentPassword;
    /**
     * True when opened with openfrom "login". In that case the current password is neither shown
     * nor required, and success returns a result instead of just closing.
     */
    private boolean askForChangePassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // Must run before the visibility check below, which reads askForChangePassword.
        getintentData();
        new ToolbarOne(this, getString(R.string.change_password), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        if (AppClass.preferences.getValueFromPreferance("IS_PPASWWORD_SET").equals("1") && !askForChangePassword) {
            edChangePasswordCurrentPassword.setVisibility(View.VISIBLE);
            dividerChangePasswordCurrentPassword.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the hidden field's space in the layout.
            edChangePasswordCurrentPassword.setVisibility(View.INVISIBLE);
            dividerChangePasswordCurrentPassword.setVisibility(View.INVISIBLE);
        }
    }

    private void getintentData() {
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("openfrom")) {
                // The comparison is case-sensitive, so only exactly "login" sets the flag. Any
                // other value, such as "APPLICATION" sent by BaseActivity, leaves it false.
                askForChangePassword = getIntent().getStringExtra("openfrom").equals("login");
            }
        }
    }

    private Validator setValidator() {
        Animation shake = AnimationUtils.loadAnimation(ChangePasswordActivity.this, R.anim.shake);
        Validator validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                JsSystemHelper.hideSoftKeyBoard(ChangePasswordActivity.this, edChangePasswordConfromPassword);
                // Same condition as the visibility check in onCreate, so an empty current password
                // is flagged only when that field is visible.
                if (AppClass.preferences.getValueFromPreferance("IS_PPASWWORD_SET").equals("1") && !askForChangePassword && StringUtils.isEmpty(edChangePasswordCurrentPassword.getText().toString()))
                    edChangePasswordCurrentPassword.setError(getString(R.string.please_enter_password));
                else if (JsSystemHelper.checkPasswordMatch(edChangePasswordNewPassword, edChangePasswordConfromPassword))
                    new ChangePasswordApiCall(ChangePasswordActivity.this, JsSystemHelper.getStringFromView(edChangePasswordCurrentPassword),
                            JsSystemHelper.getStringFromView(edChangePasswordNewPassword), new JsOnServiceDoneListener() {
                        @Override
                        public void onServiceDone(boolean isSucces, JSONArray jsonArray) throws JSONException {
                            // The toast below runs whether or not the call succeeded, so the
                            // server's response_msg is shown in both cases.
                            if (isSucces) {
                                if (askForChangePassword)
                                    navigetToDash();
                                else
                                    finish();
                            }
                            JsSystemHelper.showToast(jsonArray.getJSONObject(0).getString("response_msg"));
                        }
                    });
                else {
                    // No-match path: both password fields shake and a snackbar explains the
                    // mismatch.
                    edChangePasswordNewPassword.startAnimation(shake);
                    edChangePasswordConfromPassword.startAnimation(shake);
                    showSnackbar(R.string.password_dosent_match);
                }
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // Every error is reported, not just the first. EditText fields get an inline error
                // and a shake, and any other view falls back to a snackbar.
                for (int index = 0; index < errors.size(); index++) {
                    View viewRequestedFocus = errors.get(index).getView();
                    if (viewRequestedFocus instanceof EditText) {
                        ((EditText) viewRequestedFocus).setError(errors.get(index).getCollatedErrorMessage(ChangePasswordActivity.this));
                        viewRequestedFocus.startAnimation(shake);
                    } else {
                        showSnackbar(errors.get(index).getCollatedErrorMessage(ChangePasswordActivity.this));
                    }
                }
            }
        });
        return validator;
    }

    private void navigetToDash() {
        // RESULT_OK lets the caller that started this screen for a result continue. The Intent
        // carries no extras.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @OnClick(R.id.btn_ChangePasseord_submit)
    public void onViewClicked() {
        // A fresh Validator, with a freshly loaded shake animation, is built on each click.
        Validator validator = setValidator();
        validator.validate();
    }
}
