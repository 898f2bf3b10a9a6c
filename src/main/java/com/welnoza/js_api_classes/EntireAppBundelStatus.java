/*
 * Fetches the app-wide bundle status with an empty parameter map and caches it in preferences. The
 * constructor issues the request immediately; only a true response does anything, copying two
 * values from the first object of the returned array.
 */
package com.welnoza.js_api_classes;

import android.util.Log;

import com.welnoza.AppClass;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class EntireAppBundelStatus {
    private BaseActivity baseActivity;

    public EntireAppBundelStatus(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        fetchEntireAppBundelStatus();
    }


    private void fetchEntireAppBundelStatus() {
        new ServiceCall(baseActivity, "https://courses.example/ws/v6/api/entire_app_bundle_status", new HashMap<String, String>(), new ServiceCall.IRestApiListener() {
            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onError(JSONArray error) throws JSONException {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onResponseTrue(JSONArray errorMeassgae) throws JSONException {
                // Both values are read before either is stored, so if active or expiry_type is
                // missing, getString throws and neither preference key changes.
                String status = errorMeassgae.getJSONObject(0).getString("active");
                String type = errorMeassgae.getJSONObject(0).getString("expiry_type");
                Log.e("ENITRE_APP", status);
                Log.e("ENITRE_APP", type);
                // The raw strings from the response are stored with no check on their contents.
                AppClass.preferences.storeDataIntoPreFerance("ENTIRE_APP_MEGA_BUNDLE", status);
                AppClass.preferences.storeDataIntoPreFerance("ENTIRE_APP_MEGA_BUNDLE_TYPE", type);
            }

            @Override
            public void onResponseFalse(JSONArray errorMeassgae) throws JSONException {

            }

            @Override
            public void onCallFinish() {

            }
        });
    }
}
