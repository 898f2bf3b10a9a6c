/*
 * Asks the server to resend the verification mail for one email address, starting the request as
 * soon as the object is constructed. Each server outcome goes to
 * JsOnServiceDoneListener.onServiceDone unchanged. The flag is true for success and false for a
 * false response or an error. The no-network callback is empty, so the listener hears nothing
 * then. A progress dialog is shown and dismissed from the network callbacks.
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

public class ResendVerificationApiCall {
    private ProgressDialog progressDialog;
    private JsOnServiceDoneListener listener;
    private BaseActivity activity;
    private String email = "";

    public ResendVerificationApiCall(BaseActivity activity, String email, JsOnServiceDoneListener listener) {
        this.activity = activity;
        this.email = email;
        this.listener = listener;
        serviceCall();
    }

    private void serviceCall() {
        final HashMap<String, String> parch = new HashMap<>();
        parch.put("email", email);
        new ServiceCall(activity, "https://courses.example/ws/v6/api/resend_verification_mail", parch, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                listener.onServiceDone(true,response);
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                listener.onServiceDone(false,response);
            }

            @Override
            public void onError(JSONArray response) {
                // The try is needed because onServiceDone declares JSONException while this
                // override declares none; a thrown exception is only printed.
                try {
                    listener.onServiceDone(false,response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
        });

    }


    /**
     * Code 1 replaces progressDialog with a new dialog and shows it; code 0 dismisses the one
     * created last, if any.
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

}
