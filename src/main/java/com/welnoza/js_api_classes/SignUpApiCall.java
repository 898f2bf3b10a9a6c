/*
 * Registers a new account. The constructor stores the name, contact and country fields and
 * immediately posts them to the signup endpoint. Results reach JsOnServiceDoneListener with true
 * or false. On an error callback, the first response object's response_msg is first replaced with
 * a localized message. A progress dialog is shown and dismissed from the network callbacks.
 */
package com.welnoza.js_api_classes;

import android.app.ProgressDialog;
import android.util.Log;

import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.module.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class SignUpApiCall {
    private ProgressDialog progressDialog;
    private JsOnServiceDoneListener listener;
    private BaseActivity activity;
    /**
     * name holds the first_name argument and is sent under the name key.
     */
    String name = "", last_name = "", email = "", password = "",phone="",country_code="",country="",country_id="";


    public SignUpApiCall(BaseActivity activity, String first_name, String last_name, String email,
                         String password,String phone,String country_code,String country,String country_id, JsOnServiceDoneListener listener) {
        this.activity = activity;
        this.name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.country_code = country_code;
        this.country = country;
        this.country_id = country_id;
        this.listener = listener;
        serviceCall();
    }

    private void serviceCall() {
        final HashMap<String, String> parch = new HashMap<>();
        parch.put("name", name);
        parch.put("last_name", last_name);
        parch.put("email", email);
        parch.put("password", password);
        parch.put("phone", phone);
        parch.put("country_code", country_code);
        parch.put("country", country);
        parch.put("country_id", country_id);
        // Log the request without the password
        HashMap<String, String> loggedParch = new HashMap<>(parch);
        loggedParch.remove("password");
        // Only the copy is logged, so removing the password leaves the map actually sent
        // unchanged.
        Log.e("hashMap",loggedParch.toString());
        new ServiceCall(activity, "https://courses.example/ws/v6/api/signup", parch, new ServiceCall.IRestApiListener() {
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
                try {
                    // The first element's response_msg is replaced with the app's own network
                    // message. If the array is empty this throws; the exception is logged and the
                    // listener is not called.
                    response.getJSONObject(0).put("response_msg", activity.getString(R.string.nonetwork_msg_two));
                    listener.onServiceDone(false, response);
                } catch (Exception e) {
                    Log.e("SignUpApiCall", "onServiceDone failed", e);
                }
            }

            // As in ResendVerificationApiCall, nothing reaches the listener when there is no
            // network.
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
     * Code 1 creates and shows a new dialog, and code 0 dismisses the last one created, if any.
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
