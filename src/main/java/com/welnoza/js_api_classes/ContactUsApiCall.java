/*
 * Posts a contact-us message with the sender's name, phone, email and text, tagged with the device
 * type and the stored user id, and reports the result to a JsOnServiceDoneListener. The
 * constructor starts the request right after storing its inputs. The progressDialog field links
 * onNetowkisOn, which shows a please-wait dialog, and onCallFinish, which dismisses it. False
 * responses go to the activity's setLogOut before the listener, and errors are rewritten with a
 * local no-network message first.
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

public class ContactUsApiCall {
    private String name = "", phone = "", email = "", message = "";
    /**
     * This is always sent as the deviceType value; no constructor argument changes it.
     */
    private String deviceType = "Android";
    /**
     * Field initializers run before the constructor body, so the user id is read from preferences
     * when the object is created, just before serviceCall uses it.
     */
    private String userId = AppClass.preferences.getValueFromPreferance("USERID");
    private ProgressDialog progressDialog;
    private BaseActivity activity;
    private JsOnServiceDoneListener jsOnServiceDoneListener;

    public ContactUsApiCall(BaseActivity activity, String name, String phone, String email, String message
            , JsOnServiceDoneListener jsOnServiceDoneListener) {
        this.activity = activity;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.message = message;
        this.jsOnServiceDoneListener = jsOnServiceDoneListener;
        serviceCall();
    }

    private void serviceCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("email", email);
        params.put("message", message);
        params.put("deviceType", deviceType);
        params.put("userId", userId);

        new ServiceCall(activity, "https://courses.example/ws/v6/api/contact_us", params,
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
                    public void onError(JSONArray error) {
                        // getJSONObject(0) throws on an empty array; the catch swallows that, so
                        // in that case the listener gets no callback at all and only a stack trace
                        // is printed.
                        try {
                            error.getJSONObject(0).put("response_msg", activity.getString(R.string.nonetwork_msg_two));
                            jsOnServiceDoneListener.onServiceDone(false, error);
                        } catch (Exception e) {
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


    /**
     * Shows a fresh dialog for 1 and dismisses the stored one for 0, with the null check covering
     * a dismiss that comes before any show.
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
