/*
 * Prefills the contact form from stored preferences, validates all four fields on submit, and
 * sends the message only when every check passes. The reply from ContactUsApiCall decides whether
 * the screen closes or stays open with the server's message, so the user can correct it and
 * resend.
 */
package com.welnoza.module.support;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_api_classes.ContactUsApiCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Contact form for a logged-in user (SupportMenuActivity checks the login). Name, phone and e-mail
 * start from the stored profile; the message goes out through ContactUsApiCall (contact_us).
 */
public class ContactUsActivity extends BaseActivity {

    /**
     * The form fields are set by ContactUsActivity_ViewBinding during ButterKnife.bind, so they
     * stay package-visible and are null before that call.
     */
    @BindView(R.id.ed_ContactUs_name)
    EditText edContactUsName;
    @BindView(R.id.ed_ContactUs_phone)
    EditText edContactUsPhone;
    @BindView(R.id.ed_ContactUs_email)
    EditText edContactUsEmail;
    @BindView(R.id.ed_ContactUs_message)
    EditText edContactUsMessage;
    @BindView(R.id.btn_ContactUs_submit)
    Button btnContactUsSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // Runs after bind because it writes into the bound fields.
        initialize();
    }

    private void initialize() {
        // The toolbar's back button goes through onBackPressed; its right button has no action
        // here.
        new ToolbarOne(this, getString(R.string.contact_us), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // First and last name are joined by a space and then trimmed, so an empty last name leaves
        // no trailing space: Ana plus an empty last name gives Ana.
        edContactUsName.setText(String.format("%s %s", AppClass.preferences.getValueFromPreferance("USER_NAME"),
                AppClass.preferences.getValueFromPreferance("LAST_NAME")).trim());
        edContactUsPhone.setText(AppClass.preferences.getValueFromPreferance("PHONE"));
        edContactUsEmail.setText(AppClass.preferences.getValueFromPreferance("EMAIL"));
    }

    @OnClick(R.id.btn_ContactUs_submit)
    public void onViewClicked() {
        // Every check runs before returning, so all invalid fields show their errors at once
        // rather than one per tap.
        boolean isValid = true;
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edContactUsName))) {
            edContactUsName.setError("Please enter name");
            isValid = false;
        }
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edContactUsPhone))) {
            edContactUsPhone.setError("Please enter contact number");
            isValid = false;
        }
        // The e-mail field is tested with JsSystemHelper.isEmailValid instead of the emptiness
        // test used for the other fields.
        if (!JsSystemHelper.isEmailValid(edContactUsEmail)) {
            edContactUsEmail.setError(getString(R.string.please_enter_valid_email_address));
            isValid = false;
        }
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edContactUsMessage))) {
            edContactUsMessage.setError("Please enter message");
            isValid = false;
        }
        if (!isValid)
            return;

        JsSystemHelper.hideSoftKeyBoard(this, edContactUsMessage);
        // The values are read from the views again at send time, so any edits made after the
        // prefill are what goes out.
        new ContactUsApiCall(this, JsSystemHelper.getStringFromView(edContactUsName),
                JsSystemHelper.getStringFromView(edContactUsPhone),
                JsSystemHelper.getStringFromView(edContactUsEmail),
                JsSystemHelper.getStringFromView(edContactUsMessage), new JsOnServiceDoneListener() {
            @Override
            public void onServiceDone(boolean success, JSONArray jsonArray) throws JSONException {
                // response_msg comes from the first element for both outcomes; optString yields an
                // empty string when the key is absent, while an empty array makes getJSONObject
                // throw the JSONException this method declares.
                String responseMsg = jsonArray.getJSONObject(0).optString("response_msg");
                if (success) {
                    // The screen closes on success, so the message goes to a toast.
                    JsSystemHelper.showToast(responseMsg);
                    finish();
                } else {
                    // On failure the activity stays open with the form still filled, so the user
                    // can send again.
                    showSnackbar(responseMsg);
                }
            }
        });
    }
}
