/*
 * Submits a password change for the stored user id, sending both the current and the new password,
 * and reports the outcome to a JsOnServiceDoneListener. The constructor stores its inputs and
 * starts the request immediately. Around the call, onNetowkisOn shows a progress dialog and
 * onCallFinish dismisses it, the two sharing the progressDialog field. True responses go straight
 * to the listener; false responses first go to the activity's setLogOut, and error payloads get
 * their first entry's message replaced with a local string before the listener sees them.
 */
package com.welnoza.js_api_classes;

import android.app.ProgressDialog;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.module.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ChangePasswordApiCall {
    private String password = "";
    private String current_password = "";
    private ProgressDialog progressDialog;
    private BaseActivity activity;
    private JsOnServiceDoneListener jsOnServiceDoneListener;

    /**
     * Argument order is current password first and new password second; swapping them at a call
     * site would send each value under the other's key.
     */
    public ChangePasswordApiCall(BaseActivity activity, String current_password, String password, JsOnServiceDoneListener jsOnServiceDoneListener) {
        this.activity = activity;
        this.password = password;
        this.current_password = current_password;
        this.jsOnServiceDoneListener = jsOnServiceDoneListener;
        serviceCall();
    }

    private void serviceCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("password", password);
        params.put("current_password", current_password);

        new ServiceCall(activity, "https://courses.example/ws/v6/api/change_password", params,
                new ServiceCall.IRestApiListener() {
                    @Override
                    public void onResponseTrue(JSONArray errorMeassgae) throws JSONException {
                        jsOnServiceDoneListener.onServiceDone(true, errorMeassgae);
                    }

                    @Override
                    public void onResponseFalse(JSONArray errorMeassgae) throws JSONException {
                        activity.setLogOut(activity, errorMeassgae);
                       jsOnServiceDoneListener.onServiceDone(false, errorMeassgae);
                    }

                    @Override
                    public void onError(JSONArray error) throws JSONException {
                        // Overwrites response_msg in the first object of the error array so the
                        // listener receives a fixed no-network text; an empty array makes
                        // getJSONObject(0) throw, and then the listener is never called.
                        error.getJSONObject(0).put("response_msg", activity.getString(R.string.nonetwork_msg_two));
                        jsOnServiceDoneListener.onServiceDone(false, error);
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


    /**
     * A value of 1 builds and shows a fresh dialog, and 0 dismisses the current one if any was
     * created; other values do nothing.
     */
    private void showOrDissMissProgressDialog(int showOrDismiss) {
        switch (showOrDismiss) {
            case 1:
                progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle(activity.getString(R.string.app_name));
                progressDialog.setMessage(activity.getString(R.string.please_wait));
                progressDialog.show();
                break;
            case 0:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
        }
    }

}
