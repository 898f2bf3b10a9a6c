/*
 * Lets the user confirm a one-time code sent by email, either right after sign-up or during a
 * password reset, and ask for the code to be sent again. onCreate binds the views and then calls
 * initialize, which reads the sign-up flag and email from the launching intent and picks the
 * header text. Clicks go through onViewClicked: resend calls ForgotPasswordApiCall, and verify
 * posts the stored user id and the entered code through ServiceCall. A successful verify saves the
 * returned login details to preferences, then either returns RESULT_OK at once (sign-up) or opens
 * ChangePasswordActivity with request code 6, whose OK result is passed back in onActivityResult.
 */
package com.welnoza.module.authantication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_api_classes.ForgotPasswordApiCall;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.models.LoginModel;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class VerifyOTPActivity extends BaseActivity {

   @BindView(R.id.txt_VerifyOTP_message)TextView txtVerifyOTPMessage;
   @BindView(R.id.ed_VerifyOTP_otp)EditText edVerifyOTPOtp;
   @BindView(R.id.txt_VerifyOTP_resendOTP)TextView txtVerifyOTPresendOTP;
   @BindView(R.id.btn_VerifyOTP_verify)Button btnVerifyOTPVerify;
   @BindView(R.id.img_Toolbar_left)ImageView imgToolbarLeft;
   @BindView(R.id.txt_Toolbar_title)TextView txtToolbarTitle;
   @BindView(R.id.progresbar_ResendOtp)ProgressBar progresbarResendOtp;
   @BindView(R.id.progresbar_Verify)ProgressBar progresbarVerify;
    /**
     * Read from the intent in initialize; it picks the header text and what a successful verify
     * does next, and defaults to false, which is the password-reset path.
     */
    private  boolean isFromSignUp=false;
              /**
               * The email from the intent is only put into the header text; string concatenation
               * shows a missing extra as "null".
               */
              private String mOtp = "", emaili = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        // Binding must follow setContentView so the layout's views exist, and it must precede
        // initialize, which writes to the bound fields.
        ButterKnife.bind(VerifyOTPActivity.this);
        initialize();
    }

    private void initialize() {
        isFromSignUp= getIntent().getBooleanExtra("IS_FROM_SIGNUP",false);
        emaili= getIntent().getStringExtra("EMAIL");
        getIntent().hasExtra("OTP");
        txtToolbarTitle.setText(getString(R.string.verify_otp));
        imgToolbarLeft.setImageResource(R.drawable.back);
        imgToolbarLeft.setVisibility(View.VISIBLE);
        // Only the password-reset text mentions setting a new password, because only that path
        // goes on to ChangePasswordActivity.
        if(!isFromSignUp) {
            String headerText = "Tutorium OTP has been set to " + emaili + " Use OTP to verify account and set your new password. check spam or junk folder if you don't receive email in your inbox";
            txtVerifyOTPMessage.setText(headerText);
        }else {
            String headerText = "Tutorium OTP has been set to " + emaili + " Use OTP to verify account.  check spam or junk folder if you don't receive email in your inbox";
            txtVerifyOTPMessage.setText(headerText);
        }
    }


    /**
     * One handler serves all three clickable views, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.txt_VerifyOTP_resendOTP, R.id.btn_VerifyOTP_verify, R.id.img_Toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_VerifyOTP_resendOTP:
                // Swaps the resend label for its spinner; the service callback turns it back
                // before reading the response.
                showProgressResend(true);
                // Resend reuses the forgot-password request, reading the email again from the
                // intent rather than from the field.
                new ForgotPasswordApiCall(this, getIntent().getStringExtra("EMAIL"), new JsOnServiceDoneListener() {
                    @Override
                    public void onServiceDone(boolean status, JSONArray responseArray) throws JSONException {
                        showProgressResend(false);
                        // The message is read from the first response object before the status
                        // check, so both branches can show it; an empty array throws JSONException
                        // here.
                        String msg = responseArray.getJSONObject(0).getString("response_msg");
                        if (status) {
                            // Success shows a dialog with only an OK button (0 means no negative
                            // label), and both click handlers do nothing.
                            new JsCommonDialog(VerifyOTPActivity.this, R.string.otp, msg, R.string.ok, 0, new JsCommonDialog.OnButtonClickListener() {
                                @Override
                                public void onPositiveButtonClick() {

                                }
                                @Override
                                public void onNegatievButtonClick() {

                                }
                            }).show();
                        } else {
                            showSnackbar(msg);
                        }
                    }
                });
                break;
            case R.id.btn_VerifyOTP_verify:
                // The request is sent only when the field has text; otherwise the field shows its
                // error and nothing is sent.
                if (StringUtils.isNotEmpty(JsSystemHelper.getStringFromView(edVerifyOTPOtp))){
                    serviceVerifyOTP();
                }
                else{
                    edVerifyOTPOtp.setError(getString(R.string.please_enter_otp));
                }
                break;
            case R.id.img_Toolbar_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Clears the button text while the spinner shows so the two don't overlap; INVISIBLE keeps the
     * button's space in the layout.
     */
    private void showProgressVerify(boolean status){
        progresbarVerify.setVisibility(status?View.VISIBLE:View.INVISIBLE);
        btnVerifyOTPVerify.setText(status?"":getString(R.string.verify));
    }

    private void serviceVerifyOTP(){
        HashMap<String,String> params=new HashMap<>();
        // The user id comes from preferences, not the intent, so the screen before must have
        // stored it; onBackPressed resets it to "0".
        params.put("user_id",AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("otp",JsSystemHelper.getStringFromView(edVerifyOTPOtp));
        new ServiceCall(this,   "https://lms.example/ws/v6/api/verify_otp", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray responseArray) throws JSONException {
                // Even in onResponseTrue the first object carries its own "status" string, and
                // only "true" counts as verified; any other value shows its response_msg.
                if(responseArray.getJSONObject(0).getString("status").equals("true")) {
                    // The first response object is mapped onto LoginModel and saved, replacing the
                    // token and user id used by later calls.
                    LoginModel loginModel = new Gson().fromJson(responseArray.getJSONObject(0).toString(), LoginModel.class);
                    setDetailInToPreferance(loginModel);
                    if(isFromSignUp){
                        setResult(Activity.RESULT_OK,new Intent());
                        finish();
                    }
                    else {
                        // Request code 6 must match the check in onActivityResult, which finishes
                        // this screen once the password is changed.
                        startActivityForResult(new Intent(VerifyOTPActivity.this, ChangePasswordActivity.class).putExtra("openfrom","login"),6);
                    }
                    // The fade applies to whichever happened just before it, either the finish or
                    // the new activity.
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                }
                else{
                    showSnackbar(responseArray.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onResponseFalse(JSONArray responseArray) throws JSONException {
                // setLogOut gets the failed response before its message is shown.
                setLogOut(VerifyOTPActivity.this,responseArray);
                showSnackbar(responseArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray responseArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            // The verify spinner shows only once the call reports the network is available;
            // onCallFinish hides it again.
            @Override
            public void onNetowkisOn() {
                showProgressVerify(true);
            }

            @Override
            public void onCallFinish() {
                showProgressVerify(false);
            }
        });
    }
    /**
     * Overwrites six preference keys with the verified account's values, so later screens read the
     * new session.
     */
    private void setDetailInToPreferance(LoginModel loginModel) {
        AppClass.preferences.storeDataIntoPreFerance("TOKEN",loginModel.getToken());
        AppClass.preferences.storeDataIntoPreFerance("USERID",loginModel.getUser_id());
        AppClass.preferences.storeDataIntoPreFerance("USER_NAME",loginModel.getName());
        AppClass.preferences.storeDataIntoPreFerance("LAST_NAME",loginModel.getLast_name());
        AppClass.preferences.storeDataIntoPreFerance("EMAIL",loginModel.getEmail());
        AppClass.preferences.storeDataIntoPreFerance("USERTYPE",loginModel.getUser_type());
    }

    /**
     * Works like showProgressVerify but for the resend label.
     */
    private void showProgressResend(boolean status){
        progresbarResendOtp.setVisibility(status?View.VISIBLE:View.INVISIBLE);
        txtVerifyOTPresendOTP.setText(status?"":getString(R.string.resend_otp));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6: password was changed, pass the success on to the caller
        if(requestCode==6&&resultCode==Activity.RESULT_OK) {
            // Passes the password-change success up to whoever started this screen, so it sees the
            // whole flow as done.
            setResult(Activity.RESULT_OK,new Intent());
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
            // The toolbar back button also comes here, so every way back clears the stored user id
            // to "0".
            AppClass.preferences.storeDataIntoPreFerance("USERID","0");
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
