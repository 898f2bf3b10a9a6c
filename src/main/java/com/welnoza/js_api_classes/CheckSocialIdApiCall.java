/*
 * Asks the server whether a social-login identity, given by media type and id, is known, sending
 * the device type, token, id and name along with it, and passes the server's answer to a
 * JsOnServiceDoneListener. Construction stores all six strings and starts the request at once. A
 * progress dialog with a checking-your-details message is shown in onNetowkisOn and dismissed in
 * onCallFinish through the shared progressDialog field. No stored user id is sent, and a false
 * response reaches the listener directly without passing through the activity.
 */
package com.welnoza.js_api_classes;

import android.app.ProgressDialog;

import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.module.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class CheckSocialIdApiCall {
    /**
     * These default to empty strings, but the constructor overwrites each one, so a null argument
     * goes into the params map as null.
     */
    private String media_type = "", media_id = "", device_type = "", device_token = "", device_id = "",
            device_name = "";
    private BaseActivity activity;
    private JsOnServiceDoneListener jsOnServiceDoneListener;
    private ProgressDialog progressDialog;

    public CheckSocialIdApiCall(BaseActivity activity, String media_type, String media_id, String device_type,
                                String device_token, String device_id, String device_name,
                                JsOnServiceDoneListener jsOnServiceDoneListener) {
        this.activity = activity;
        this.media_type = media_type;
        this.media_id = media_id;
        this.device_type = device_type;
        this.device_token = device_token;
        this.device_id = device_id;
        this.device_name = device_name;
        this.jsOnServiceDoneListener = jsOnServiceDoneListener;
        serviceCall();
    }


    private void serviceCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("media_type", media_type);
        params.put("media_id", media_id);
        params.put("device_type", device_type);
        params.put("device_token", device_token);
        params.put("device_id", device_id);
        params.put("device_name", device_name);
        // True and false responses are both forwarded unchanged; the boolean flag is the only
        // thing that tells the listener which one arrived.
        new ServiceCall(activity, "https://courses.example/ws/v6/api/check_social_id", params,
                new ServiceCall.IRestApiListener() {
                    @Override
                    public void onError(JSONArray error) {

                    }

                    @Override
                    public void onNoNetwork() {

                    }

                    @Override
                    public void onNetowkisOn() {
                        showOrDissMissProgressDialog(1);
                    }

                    @Override
                    public void onCallFinish() {
                        showOrDissMissProgressDialog(0);
                    }

                    @Override
                    public void onResponseTrue(JSONArray errorMeassgae) throws JSONException {
                        jsOnServiceDoneListener.onServiceDone(true, errorMeassgae);
                    }

                    @Override
                    public void onResponseFalse(JSONArray errorMeassgae) throws JSONException {
                        jsOnServiceDoneListener.onServiceDone(false, errorMeassgae);
                    }
                });
    }

    // Show or dismiss progress dialog while api is calling.
    private void showOrDissMissProgressDialog(int showOrDismiss) {
        // A value of 1 replaces progressDialog with a new dialog, and 0 dismisses whatever dialog
        // the field holds, skipping the call when none was ever created.
        switch (showOrDismiss) {
            case 1:
                progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle(activity.getString(R.string.app_name));
                progressDialog.setMessage(activity.getString(R.string.checkingyourdetail));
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
