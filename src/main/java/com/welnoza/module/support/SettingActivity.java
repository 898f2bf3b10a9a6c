/*
 * Shows the push-notification switch from the stored preference and, on each tap, sends the new
 * state to the server, reverting the switch on refusal, error or no network. The preference
 * changes only after the server accepts, so the switch shown on the next visit reflects the last
 * accepted choice.
 */
package com.welnoza.module.support;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * App settings, opened from the drawer. It holds the push-notification switch: the choice is sent
 * to notification_on_off ("status" 1 or 0) and kept in PUSHNOTIFICATIONALLOWED once the server
 * accepts it. A guest is asked to sign in first.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Bound by SettingActivity_ViewBinding during ButterKnife.bind in onCreate.
     */
    @BindView(R.id.switch_Setting_notification)
    SwitchCompat switchSettingNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        new ToolbarOne(this, getString(R.string.settings), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Notifications are on until the user turns them off.
        switchSettingNotification.setChecked(!AppClass.preferences.getValueFromPreferance("PUSHNOTIFICATIONALLOWED").equals("0"));
    }

    /**
     * The switch has already flipped when this runs. It is flipped back unless the server takes
     * the change.
     */
    @OnClick(R.id.switch_Setting_notification)
    public void onViewClicked() {
        // Captured as final for the callbacks; it is the state after the tap, so true means the
        // user has just turned notifications on.
        final boolean isChecked = switchSettingNotification.isChecked();
        if (!isLogin()) {
            // Setting the state in code does not fire the click listener, so flipping back sends
            // no request.
            switchSettingNotification.setChecked(!isChecked);
            showDialogLoginToContinue();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        // Example: switching on sends status 1 along with the stored user id.
        params.put("status", isChecked ? "1" : "0");

        new ServiceCall(this, "https://service.example/ws/v6/api/notification_on_off", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Stored as 1 or 0; initialize treats any value but 0 as on.
                AppClass.preferences.storeDataIntoPreFerance("PUSHNOTIFICATIONALLOWED", isChecked ? "1" : "0");
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // The response is handed to setLogOut before its response_msg is shown; getString
                // throws JSONException when that key is missing.
                switchSettingNotification.setChecked(!isChecked);
                setLogOut(SettingActivity.this, jsonArray);
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {
                // An error reverts the switch without any message to the user.
                switchSettingNotification.setChecked(!isChecked);
            }

            @Override
            public void onNoNetwork() {
                switchSettingNotification.setChecked(!isChecked);
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // The progress dialog is shown once a network is found and dismissed in
                // onCallFinish.
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish, so the fade replaces the default closing transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
