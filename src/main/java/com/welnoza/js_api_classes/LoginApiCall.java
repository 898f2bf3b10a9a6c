/*
 * Sends an email and password to the sign-in endpoint as soon as the object is constructed and
 * hands the result to an OnServiceDoneListener. On success the first response object is parsed
 * into a LoginModel. On failure the listener gets a message and, when the server sent one, a
 * screen_code string.
 */
package com.welnoza.js_api_classes;

import com.google.gson.Gson;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.models.LoginModel;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class LoginApiCall {
    private OnServiceDoneListener listener;
    private BaseActivity activity;
    private String email = "", password = "";

    public LoginApiCall(BaseActivity activity,String email,String password, OnServiceDoneListener listener) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.listener = listener;
        serviceCall();
    }

    private void serviceCall() {
        final HashMap<String, String> parmas = new HashMap<>();
        parmas.put("email", email);
        parmas.put("password", password);
        new ServiceCall(activity,"https://courses.example/ws/v6/api/signin", parmas, new ServiceCall.IRestApiListener() {

            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                LoginModel mDsLoginModel = new Gson().fromJson(response.getJSONObject(0).toString(), LoginModel.class);
                listener.onSuccess(true,mDsLoginModel);
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                activity.setLogOut(activity,response);
                String screen_code = "";
                // screen_code is optional: without it the listener receives an empty string, which
                // is also what onError always passes.
                if (response.getJSONObject(0).has("screen_code")){
                    screen_code = response.getJSONObject(0).getString("screen_code");
                }
                listener.onServiceFail(false,response.getJSONObject(0).getString("response_msg"),screen_code);
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
                listener.onServiceFail(false,response.getJSONObject(0).getString("response_msg"),"");
            }

            @Override
            public void onNoNetwork() {
                // With no network the listener is not called; the activity only shows its message.
                activity.showNoInternetMessage();

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onCallFinish() {

            }
        });

    }

    public interface OnServiceDoneListener {
        void onSuccess(boolean is_done,LoginModel loginModel);
        /**
         * resposne receives the response_msg text and message receives the screen_code, which is
         * empty when the call comes from onError.
         */
        void onServiceFail(boolean is_done,String resposne,String message);
    }



}
