/*
 * Sends a social sign-in request as soon as an instance is built: the constructor stores its
 * arguments and calls serviceCall, which puts them in a map and passes it to ServiceCall with a
 * callback. The callback shows a progress dialog when the network is on and dismisses it when the
 * call finishes. It reports each outcome to the JsOnServiceDoneListener as a success flag plus the
 * response array. A false response first goes through the activity's setLogOut before the listener
 * hears of it.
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

public class SocialSignUpApiCall{
    String name="", last_name="", email="", media_type="",media_id="",device_type="",device_token="",device_id="",device_name="",profile_pic="",phone="",country="",country_id="",country_code="";
    private BaseActivity activity;
    private JsOnServiceDoneListener listener;
    private ProgressDialog progressDialog;

    public SocialSignUpApiCall(BaseActivity activity, String name, String last_name, String email, String media_type, String media_id, String device_type, String device_token, String device_id, String device_name, String profile_pic, String phone, String country, String country_id, String country_code ,JsOnServiceDoneListener listener){
        this.activity=activity;
        this.name=name;
        this.last_name=last_name;   
        this.email=email;
        this.media_type=media_type;
        this.media_id=media_id;
        this.device_type=device_type;
        this.device_token=device_token;
        this.device_id=device_id;
        this.device_name=device_name;
        this.profile_pic=profile_pic;
        this.listener=listener;
        this.phone=phone;
        this.country=country;
        this.country_id=country_id;
        this.country_code=country_code;
        // Creating the object starts the request, so there is no separate method to call.
        serviceCall();
    }

    private void serviceCall() {
        HashMap map=new HashMap<>();
        map.put("name",name);
        map.put("last_name",last_name);  
        map.put("email",email);
        map.put("media_type",media_type);
        map.put("media_id",media_id);
        map.put("device_type",device_type);
        map.put("device_token",device_token);
        map.put("device_id",device_id);
        map.put("device_name",device_name);
        map.put("phone",phone);   
        map.put("country",country);
        map.put("country_id",country_id);
        map.put("country_code",country_code);
        // Facebook sign-ins use the Graph API picture of the media id instead of the given picture
        if (media_type.equals("facebook")){
            map.put("profile_pic", profile_pic != null ? "https://graph.facebook.com/" + media_id + "/picture?type=large&width=200&height=200" : "");
        }else{
            map.put("profile_pic",profile_pic);
        }
        new ServiceCall(activity, "https://learning-portal.example/ws/v6/api/signin_with_social", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                listener.onServiceDone(true,jsonArray);
            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onError(JSONArray jsonArray) {
                try {
                    // Only the first object of the error array is changed: its response_msg is
                    // overwritten with an app string. If there is no first object, the
                    // JSONException is caught and printed, and the listener is never called.
                    jsonArray.getJSONObject(0).put("response_msg", activity.getString(R.string.nonetwork_msg_two));
                    listener.onServiceDone(false, jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // setLogOut acts on the response before the listener receives it.
                activity.setLogOut(activity, jsonArray);
                listener.onServiceDone(false,jsonArray);
            }
        });
    }

    /**
     * A value of 1 always creates and shows a new dialog, replacing any reference already held. A
     * value of 0 dismisses the current dialog if one is set. Any other value does nothing.
     */
    private void showOrDissMissProgressDialog(int i) {
        switch (i){
            case 0:
                if (progressDialog!=null){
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
