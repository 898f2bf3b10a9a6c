/*
 * Asks the user to confirm logout and, only after confirmation, sends user_id and the stored FCM
 * device token to the logout endpoint. The outcome is reported to an OnServiceDoneListener.
 * Constructing the object shows the dialog, and Cancel does nothing, so the listener is never
 * called unless the user confirms. showOrDissMissProgressDialog shows a progress dialog and
 * dismisses it from the network callbacks.
 */
package com.welnoza.js_api_classes;

import android.app.ProgressDialog;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.module.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class LogOutApiCall {
    private ProgressDialog progressDialog;
    private OnServiceDoneListener listener;
    private BaseActivity activity;

    public LogOutApiCall(BaseActivity activity, OnServiceDoneListener listener) {
        this.activity = activity;
        this.listener = listener;
        showConfrimDialog();

    }

    private void serviceCall() {

        final HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("device_token", AppClass.preferences.getValueFromPreferance("FCM_DEVICE_TOKEN"));
        new ServiceCall(activity, "https://courses.example/ws/v6/api/logout", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                listener.onSuccess(true, response);
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                activity.setLogOut(activity, response);
                // setLogOut sees the payload first; the listener then gets the response_msg of the
                // first element.
                listener.onServiceFail(false, response.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray response) {
                try {
                    // Errors read the message key rather than response_msg. If that key is
                    // missing, the exception is only printed and the listener is never told.
                    listener.onServiceFail(false, response.getJSONObject(0).getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNoNetwork() {
                activity.showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                showOrDissMissProgressDialog(1);

            }

            @Override
            public void onCallFinish() {
                showOrDissMissProgressDialog(0);

            }
        });

    }

    public interface OnServiceDoneListener {
        void onSuccess(boolean is_success, JSONArray response);

        void onServiceFail(boolean is_success, String message);
    }


    /**
     * Code 1 creates and shows a new dialog, and code 0 dismisses the one created last, if any;
     * other values do nothing.
     */
    private void showOrDissMissProgressDialog(int catgory) {
        switch (catgory) {
            case 0:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
            case 1:
                progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle(activity.getString(R.string.app_name));
                progressDialog.setMessage(activity.getString(R.string.please_wait));
                progressDialog.show();
                break;
        }
    }


    private void showConfrimDialog() {
        new JsCommonDialog(activity, R.string.app_name,
                activity.getString(R.string.sure_want_to_logout), R.string.logout,
                R.string.cancel, new JsCommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick() {
                // The logout request starts only here, from the positive button.
                serviceCall();

            }

            @Override
            public void onNegatievButtonClick() {

            }
        }).show();

    }

}
