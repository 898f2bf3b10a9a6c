/*
 * Requests a password reset for an email address and reports the outcome to a
 * JsOnServiceDoneListener. The request starts from the constructor and sends only the email. Every
 * outcome except onNetowkisOn and onCallFinish ends in a listener call: true and false responses
 * and errors are passed on as received, and a missing network yields a false result with an empty
 * array.
 */
package com.welnoza.js_api_classes;

import com.welnoza.api.ServiceCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.module.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ForgotPasswordApiCall {
    private String email = "";
    private BaseActivity activity;
    private JsOnServiceDoneListener jsOnServiceDoneListener;

    public ForgotPasswordApiCall(BaseActivity activity, String email, JsOnServiceDoneListener jsOnServiceDoneListener) {
        this.activity=activity;
        this.email=email;
        this.jsOnServiceDoneListener=jsOnServiceDoneListener;
        serviceCall();
    }

    private void serviceCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        new ServiceCall(activity, "https://courses.example/ws/v6/api/forgot_password", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onNetowkisOn() {
            }

            @Override
            public void onNoNetwork() {
                // The listener is told of failure first, with an empty JSONArray as its payload,
                // and the no-internet message is shown afterwards; a JSONException from the
                // listener is caught so the message still appears.
                try {
                    jsOnServiceDoneListener.onServiceDone(false, new JSONArray());
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                activity.showNoInternetMessage();
            }

            @Override
            public void onResponseTrue(JSONArray errorMeassgae) throws JSONException {
                jsOnServiceDoneListener.onServiceDone(true, errorMeassgae);
            }

            @Override
            public void onResponseFalse(JSONArray errorMeassgae) throws JSONException {
                jsOnServiceDoneListener.onServiceDone(false, errorMeassgae);
            }

            @Override
            public void onCallFinish() {

            }

            @Override
            public void onError(JSONArray error) {
                try {
                    // Any JSONException thrown by the listener here is only printed.
                    jsOnServiceDoneListener.onServiceDone(false, error);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
