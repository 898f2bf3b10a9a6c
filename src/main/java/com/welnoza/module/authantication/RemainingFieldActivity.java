/*
 * Collects the profile details a user still lacks (country, phone with country code, or both) and
 * posts them to the profile-update endpoint. The "OPEN_FOR" extra chooses the mode: initialize
 * hides the views that mode does not need, and apiCallRemainingFieldUpdate checks only the
 * matching fields using the same switch. Country and country code are picked in
 * CountryCodeActivity and come back through onActivityResult, which also records the country id.
 * On success the returned profile is copied into preferences, a local broadcast announces the
 * change, and the activity finishes with RESULT_OK.
 */
package com.welnoza.module.authantication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.config.RequestCode;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.profile.ProfileModal;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemainingFieldActivity extends BaseActivity {

    @BindView(R.id.ed_SignUp_country)
    EditText edSignUpCountry;
    @BindView(R.id.viewCountry)
    View viewCountry;
    @BindView(R.id.ed_SignUp_countryCode)
    EditText edSignUpCountryCode;
    @BindView(R.id.viewCountryCode)
    View viewCountryCode;
    @BindView(R.id.ed_SignUp_contact)
    EditText edSignUpContact;
    @BindView(R.id.viewContact)
    View viewContact;
    @BindView(R.id.btn_SignUp_register)
    Button btnSignUpRegister;
    @BindView(R.id.img_Toolbar_left)
    ImageView imgToolbarLeft;
    @BindView(R.id.ll_SignUp_countryCode)
    LinearLayout llSignUpCountryCode;
    /**
     * Id of the country picked in CountryCodeActivity; no view holds it, so it is saved and
     * restored by hand. It stays empty until a country is picked and is still sent as country_id.
     */
    private String mCountryId = "";
    /**
     * Mode read from the OPEN_FOR extra. Both initialize and apiCallRemainingFieldUpdate switch on
     * it, so the fields shown and the fields checked stay in step. Any other value leaves every
     * view at its layout visibility and skips all checks.
     */
    private String openfrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remaining_field);
        // Must follow setContentView, because the binding looks each view up by id in the window's
        // decor view; the bound fields are null until this runs.
        ButterKnife.bind(this);
        initialize();
        // Only the country id is restored here, since it lives in a field rather than in a view.
        if (savedInstanceState != null)
            mCountryId = savedInstanceState.getString("COUNTRY_ID", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putString("COUNTRY_ID", mCountryId);
    }

    /**
     * Shows or hides the fields depending on what is still missing
     */
    private void initialize() {

        openfrom = getIntent().getStringExtra("OPEN_FOR");


        // "COUNTRY_AND_PHONE" forces the country field, its divider and the code row to show;
        // "PHONE" hides the country field and divider; "COUNTRY" hides the llSignUpCountryCode
        // container.
        switch (openfrom) {
            case "COUNTRY_AND_PHONE":
                edSignUpCountry.setVisibility(View.VISIBLE);
                viewCountry.setVisibility(View.VISIBLE);
                llSignUpCountryCode.setVisibility(View.VISIBLE);
                break;
            case "PHONE":
                edSignUpCountry.setVisibility(View.GONE);
                viewCountry.setVisibility(View.GONE);
                break;

            case "COUNTRY":
                llSignUpCountryCode.setVisibility(View.GONE);
                break;
        }

    }//End of initialize

    /**
     * Validates the fields and sends the profile update to the server
     */
    private void apiCallRemainingFieldUpdate() {
        // Every check runs, with no early return, so all empty fields show their errors at once.
        boolean isValid = true;

        // Example: in "PHONE" mode with a contact number typed but no code picked, only the code
        // field gets an error, isValid becomes false and nothing is sent.
        switch (openfrom) {
            case "COUNTRY_AND_PHONE":
                if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpCountry))) {
                    edSignUpCountry.setError("Please select country");
                    isValid = false;
                }
                if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpContact))) {
                    edSignUpContact.setError("Please enter contact number");
                    isValid = false;
                }
                if (StringUtils.isEmpty((JsSystemHelper.getStringFromView(edSignUpCountryCode)))) {
                    edSignUpCountryCode.setError("Please select country code");
                    isValid = false;
                }
                break;
            case "PHONE":
                if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpContact))) {
                    edSignUpContact.setError("Please enter contact number");
                    isValid = false;
                }

                if (StringUtils.isEmpty((JsSystemHelper.getStringFromView(edSignUpCountryCode)))) {
                    edSignUpCountryCode.setError("Please select country code");
                    isValid = false;
                }
                break;

            case "COUNTRY":
                if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edSignUpCountry))) {
                    edSignUpCountry.setError("Please select country");
                    isValid = false;
                }
                break;
        }


        if (!isValid)
            return;

        JsSystemHelper.hideSoftKeyBoard(RemainingFieldActivity.this, edSignUpContact);

        // All five keys are sent in every mode; a field hidden for this mode is sent with whatever
        // text it holds.
        HashMap<String, String> paramsMap = new HashMap<>();
        // The user id comes from preferences under "USERID".
        paramsMap.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        paramsMap.put("phone", JsSystemHelper.getStringFromView(edSignUpContact));
        paramsMap.put("country", JsSystemHelper.getStringFromView(edSignUpCountry));
        paramsMap.put("country_code" , JsSystemHelper.getStringFromView(edSignUpCountryCode));
        paramsMap.put("country_id" , mCountryId);

        Log.e("HASH_MAP" , paramsMap.toString());

        // The callbacks drive the UI: onNetowkisOn shows the progress dialog and onCallFinish
        // dismisses it.
        new ServiceCall(RemainingFieldActivity.this, "https://academy.example/ws/v6/api/update_profile", paramsMap, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Expects the first array element to hold the profile under "list"; a
                // JSONException here propagates out of the callback.
                JSONObject jsonObject = jsonArray.getJSONObject(0).getJSONObject("list");
                ProfileModal obj = AppClass.getGson().fromJson(jsonObject.toString(), ProfileModal.class);

                // Caches the profile in preferences for other screens to read; the phone is stored
                // under both "CONTACT_NUMBER" and "PHONE".
                AppClass.preferences.storeDataIntoPreFerance("USER_NAME", obj.getName());
                AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", obj.getLast_name());
                AppClass.preferences.storeDataIntoPreFerance("USER_FB", obj.getFb_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_LINKED", obj.getLi_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_GPLUS", obj.getGp_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_YTUBE", obj.getYt_url());
                AppClass.preferences.storeDataIntoPreFerance("PROFILE_PIC", obj.getProfile_pic());
                AppClass.preferences.storeDataIntoPreFerance("CONTACT_NUMBER", obj.getPhone());
                AppClass.preferences.storeDataIntoPreFerance("DEGREE", obj.getDegree());
                AppClass.preferences.storeDataIntoPreFerance("EXPERIENCE", obj.getExperience());
                AppClass.preferences.storeDataIntoPreFerance("BIO", obj.getBio());
                AppClass.preferences.storeDataIntoPreFerance("PHONE", obj.getPhone());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY_ID", obj.getCountry_id());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY_CODE", obj.getCountry_code());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY", obj.getCountry());

                // Receivers registered for this action can refresh their profile data before this
                // screen returns RESULT_OK and closes.
                LocalBroadcastManager.getInstance(RemainingFieldActivity.this).sendBroadcast(new Intent("INTENTFILTER_UPDATE_PROFILE"));
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                 // The server's failure array goes to BaseActivity.setLogOut as is.
                 setLogOut(RemainingFieldActivity.this, jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {
                Toast.makeText(RemainingFieldActivity.this, "Could not update profile, please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoNetwork() {
                RemainingFieldActivity.this.showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                RemainingFieldActivity.this.progressDialog.show();

            }

            @Override
            public void onCallFinish() {
                RemainingFieldActivity.this.progressDialog.dismiss();

            }
        });


    }//End of apiCallRemainingFieldUpdate


    /**
     * One handler for four views, dispatched by id; the binding class routes their clicks here.
     */
    @OnClick({R.id.btn_SignUp_register, R.id.ed_SignUp_country, R.id.img_Toolbar_left , R.id.ed_SignUp_countryCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_SignUp_register:
                apiCallRemainingFieldUpdate();
                break;
            case R.id.ed_SignUp_country:
                // The same picker serves both fields; IS_FOR_COUNTRY and the request code tell the
                // two apart, and onActivityResult uses the request code to pick which field to
                // fill.
                startActivityForResult(new Intent(RemainingFieldActivity.this, CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", true), RequestCode.COUNTRY_SELECTION);
                break;
            case R.id.img_Toolbar_left:
                onBackPressed();
                break;
            case R.id.ed_SignUp_countryCode:
                startActivityForResult(new Intent(RemainingFieldActivity.this, CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", false), RequestCode.COUNTRY_CODE_SELECTION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 6 with RESULT_OK passes success on to this activity's caller and
            // closes; any other result code is ignored.
            case 6:
                if (resultCode == RESULT_OK) {
                   setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
                break;
            case RequestCode.COUNTRY_CODE_SELECTION:
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    String mCuntryCode = data.getStringExtra("COUNTRY_CODE");
                    // Example: a returned code "91" is shown as "+91"; the error is cleared so a
                    // failed earlier check no longer shows.
                    edSignUpCountryCode.setText(String.format("+%s", mCuntryCode));
                    edSignUpCountryCode.setError(null);
                }
                break;

            case RequestCode.COUNTRY_SELECTION:
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    String mCuntryCode = data.getStringExtra("COUNTRY");
                    // Kept for the country_id request parameter; only the country name is shown in
                    // the field.
                    mCountryId = data.getStringExtra("COUNTRY_ID");
                    edSignUpCountry.setText(String.format("%s", mCuntryCode));
                    edSignUpCountry.setError(null);
                }
                break;
        }

    }
}//End of RemainingFieldActivity
