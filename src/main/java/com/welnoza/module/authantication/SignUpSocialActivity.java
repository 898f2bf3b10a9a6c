/*
 * Takes the social profile handed in by the caller, pre-fills first name, last name and email from
 * it, and leaves country, country code and contact number for the user to fill. Country and code
 * are picked in CountryCodeActivity and come back through onActivityResult. The register button
 * runs serviceSocialSignUp, which validates every field before one SocialSignUpApiCall. On success
 * the login is written to preferences before the screen finishes with RESULT_OK. mCountryId is the
 * one piece of state not held by a view, so it is saved and restored with the instance state.
 */
package com.welnoza.module.authantication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.config.RequestCode;
import com.welnoza.fcm.DeviceUtils;
import com.welnoza.js_api_classes.EntireAppBundelStatus;
import com.welnoza.js_api_classes.SocialSignUpApiCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.models.LoginModel;
import com.welnoza.toolbar.ToolbarOne;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Completes a Google or Facebook sign-up whose social id the server does not know yet. Started for
 * result with "HASHMAP_SOCIAL" (media_type, media_id, name, email, picture); asks for the fields
 * the social account lacks, sends signin_with_social, stores the login and returns RESULT_OK.
 */
public class SignUpSocialActivity extends BaseActivity {

    @BindView(R.id.ed_SignUp_name)
    EditText edSignUpName;
    @BindView(R.id.ed_SignUp_lastname)
    EditText edSignUpLastname;
    @BindView(R.id.ed_SignUp_email)
    EditText edSignUpEmail;
    @BindView(R.id.ed_SignUp_country)
    EditText edSignUpCountry;
    @BindView(R.id.ed_SignUp_countryCode)
    EditText edSignUpCountryCode;
    @BindView(R.id.ed_SignUp_contact)
    EditText edSignUpContact;
    @BindView(R.id.btn_SignUp_register)
    Button btnSignUpRegister;

    /**
     * Starts as an empty map so that, without the extra, every lookup returns null rather than
     * failing; name, email and picture go through defaultString, while media_type and media_id are
     * passed on as they are.
     */
    private HashMap<String, String> socialData = new HashMap<>();
    /**
     * The id of the chosen country, sent with the request, while edSignUpCountry only shows its
     * name; set in onActivityResult and kept across re-creation under "COUNTRY_ID".
     */
    private String mCountryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_social);
        ButterKnife.bind(this);
        // initialize does not read mCountryId, so restoring it after initialize changes nothing
        // for the pre-filled fields.
        initialize();
        if (savedInstanceState != null)
            mCountryId = savedInstanceState.getString("COUNTRY_ID", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("COUNTRY_ID", mCountryId);
    }

    /**
     * getSerializableExtra returns a plain Serializable, so the cast to HashMap<String, String>
     * below is unchecked.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        new ToolbarOne(this, getString(R.string.register), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        if (getIntent().getSerializableExtra("HASHMAP_SOCIAL") != null)
            socialData = (HashMap<String, String>) getIntent().getSerializableExtra("HASHMAP_SOCIAL");

        // The social name comes as one string: the first word fills the first name, the rest the
        // last name.
        String[] names = StringUtils.defaultString(socialData.get("name")).trim().split("\\s+", 2);
        // With limit 2, "Ana Maria Lopez" gives "Ana" and "Maria Lopez", and "Ana" alone leaves
        // the last name empty; a missing or blank name trims to "", which splits to [""], so both
        // fields start empty.
        edSignUpName.setText(names[0]);
        edSignUpLastname.setText(names.length > 1 ? names[1] : "");
        edSignUpEmail.setText(StringUtils.defaultString(socialData.get("email")));
    }

    /**
     * Checks every field without returning early, so each invalid field shows its own error at
     * once; the request is only sent when all six pass.
     */
    private void serviceSocialSignUp() {
        boolean isValid = true;
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpName))) {
            edSignUpName.setError("Please enter first name");
            isValid = false;
        }
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpLastname))) {
            edSignUpLastname.setError("Please enter last name");
            isValid = false;
        }
        if (!JsSystemHelper.isEmailValid(edSignUpEmail)) {
            edSignUpEmail.setError(getString(R.string.email_is_not_valid));
            isValid = false;
        }
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpCountry))) {
            edSignUpCountry.setError("Please select country");
            isValid = false;
        }
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpCountryCode))) {
            edSignUpCountryCode.setError("Please select country code");
            isValid = false;
        }
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpContact))) {
            edSignUpContact.setError("Please enter contact number");
            isValid = false;
        }
        if (!isValid)
            return;

        // Hides the keyboard before the request starts.
        JsSystemHelper.hideSoftKeyBoard(this, edSignUpContact);

        // Country and country code are read from their fields as shown, so the code goes out with
        // the "+" added in onActivityResult; the country id comes from mCountryId and stays "" if
        // no country was picked in this session.
        new SocialSignUpApiCall(this,
                JsSystemHelper.getStringFromView(edSignUpName),
                JsSystemHelper.getStringFromView(edSignUpLastname),
                JsSystemHelper.getStringFromView(edSignUpEmail),
                socialData.get("media_type"),
                socialData.get("media_id"),
                "android",
                AppClass.preferences.getValueFromPreferance("FCM_DEVICE_TOKEN"),
                "",
                DeviceUtils.getDeviceName(),
                StringUtils.defaultString(socialData.get("picture")),
                JsSystemHelper.getStringFromView(edSignUpContact),
                JsSystemHelper.getStringFromView(edSignUpCountry),
                mCountryId,
                JsSystemHelper.getStringFromView(edSignUpCountryCode),
                new JsOnServiceDoneListener() {
                    @Override
                    public void onServiceDone(boolean success, JSONArray jsonArray) throws JSONException {
                        if (success) {
                            LoginModel loginModel = AppClass.getGson().fromJson(jsonArray.getJSONObject(0).toString(), LoginModel.class);
                            // The login is stored before the result is set and the activity
                            // finishes, so the caller finds it in preferences when RESULT_OK
                            // arrives.
                            setDetailInToPreferance(loginModel);
                            new EntireAppBundelStatus(SignUpSocialActivity.this);
                            setResult(Activity.RESULT_OK, new Intent());
                            finish();
                        } else if (jsonArray.getJSONObject(0).has("response_msg")) {
                            showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
                        }
                    }
                });
    }

    private void setDetailInToPreferance(LoginModel loginModel) {
        AppClass.preferences.storeDataIntoPreFerance("TOKEN", loginModel.getToken());
        AppClass.preferences.storeDataIntoPreFerance("USERID", loginModel.getUser_id());
        AppClass.preferences.storeDataIntoPreFerance("USER_NAME", loginModel.getName());
        AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", loginModel.getLast_name());
        AppClass.preferences.storeDataIntoPreFerance("EMAIL", loginModel.getEmail());
        AppClass.preferences.storeDataIntoPreFerance("USERTYPE", loginModel.getUser_type());
    }

    /**
     * The country and country-code fields open the same picker; IS_FOR_COUNTRY and the two request
     * codes tell onActivityResult which field the answer belongs to.
     */
    @OnClick({R.id.btn_SignUp_register, R.id.ed_SignUp_country, R.id.ed_SignUp_countryCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_SignUp_register:
                serviceSocialSignUp();
                break;
            case R.id.ed_SignUp_country:
                startActivityForResult(new Intent(this, CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", true), RequestCode.COUNTRY_SELECTION);
                break;
            case R.id.ed_SignUp_countryCode:
                startActivityForResult(new Intent(this, CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", false), RequestCode.COUNTRY_CODE_SELECTION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no extras, leaves both fields and mCountryId unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null)
            return;
        switch (requestCode) {
            case RequestCode.COUNTRY_CODE_SELECTION:
                // A picked code of "44" is shown as "+44"; clearing the error removes the message
                // left by a failed validation.
                edSignUpCountryCode.setText(String.format("+%s", data.getStringExtra("COUNTRY_CODE")));
                edSignUpCountryCode.setError(null);
                break;
            case RequestCode.COUNTRY_SELECTION:
                mCountryId = data.getStringExtra("COUNTRY_ID");
                edSignUpCountry.setText(data.getStringExtra("COUNTRY"));
                edSignUpCountry.setError(null);
                break;
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED; the toolbar back
     * button also comes here.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
