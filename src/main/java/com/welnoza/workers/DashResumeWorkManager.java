/*
 * Runs as background work that refreshes two pieces of server data. First, when the network is up,
 * it fetches version information and posts it as an EventCheckForUpdate. Then it fetches the
 * stored user's own profile, copies its fields into AppClass.preferences, and posts an
 * EventCheckRemainingField when the phone or country is blank. Results reach the rest of the app
 * only through the default EventBus and those preferences. Neither request uses the other's
 * response.
 */
package com.welnoza.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.welnoza.AppClass;
import com.welnoza.api.ServiceCall;
import com.welnoza.event.EventCheckForUpdate;
import com.welnoza.event.EventCheckRemainingField;
import com.welnoza.module.profile.ProfileModal;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashResumeWorkManager extends ListenableWorker {
    public DashResumeWorkManager(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        checkForUpDate();
        serviceGetProfile();
        // The future is success in every case, because nothing from either listener feeds into it;
        // a failed or empty response never changes what WorkManager is told.
        return Futures.immediateFuture(Result.success());
    }


    private void checkForUpDate() {
        // The version request is sent only when AppClass.networkConnectivity reports a connection;
        // otherwise this method does nothing and no update event is posted.
        if (AppClass.networkConnectivity.isNetworkAvailable()) {
            String apiUrl = "https://academy.example/ws/v6/api/version";
            HashMap<String, String> params = new HashMap<>();
            try {
                // Any exception thrown while building or starting the ServiceCall is printed and
                // swallowed, so startWork still goes on to the profile request.
                new ServiceCall(AppClass.getInstance(), apiUrl, params, new ServiceCall.IRestApiListener() {

                    @Override
                    public void onResponseTrue(JSONArray response) throws JSONException {
                        try {
                            // Only the first element of the response array is read, and a status
                            // other than "true" means no event is posted.
                            JSONObject jsonObject = response.getJSONObject(0);
                            if (jsonObject.getString("status").equals("true")) {
                                // A missing version object or a missing field inside it throws
                                // inside the try, so the catch below prints it and no update event
                                // is posted.
                                JSONObject jsonObjectInfo = jsonObject.getJSONObject("version");
                                String android_forcefully = jsonObjectInfo.getString("android_forcefully");
                                String android_version = jsonObjectInfo.getString("android_version");
                                String message = jsonObjectInfo.getString("message");
                                // Subscribers get the three strings exactly as read; no comparison
                                // with the installed version is made here.
                                EventBus.getDefault().post(new EventCheckForUpdate(android_forcefully, android_version, message));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // These callbacks are empty, so a false status, an error response or a network
                    // change is ignored by this worker.
                    @Override
                    public void onResponseFalse(JSONArray response) throws JSONException {
                    }

                    @Override
                    public void onError(JSONArray response) throws JSONException {
                    }

                    @Override
                    public void onNetowkisOn() {

                    }

                    @Override
                    public void onNoNetwork() {

                    }

                    @Override
                    public void onCallFinish() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void serviceGetProfile() {
        String apiUrl = "https://academy.example/ws/v6/api/userProfile";
        HashMap<String, String> params = new HashMap<>();
        // Both user_id and to_user_id take the stored USERID, so the profile requested is the
        // user's own.
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("to_user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        new ServiceCall(getApplicationContext(), apiUrl, params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                {
                    // Unlike the version handler, this block has no catch, so a JSONException from
                    // a missing list object propagates out of onResponseTrue, as its throws clause
                    // allows.
                    JSONObject jsonObject = response.getJSONObject(0);
                    JSONObject jsonObjectInfo = jsonObject.getJSONObject("list");
                    ProfileModal profileModal = AppClass.getGson().fromJson(jsonObjectInfo.toString(), ProfileModal.class);
                    // Each profile field overwrites the preference under its key; the phone number
                    // is written twice, under CONTACT_NUMBER and PHONE.
                    AppClass.preferences.storeDataIntoPreFerance("USER_NAME", profileModal.getName());
                    AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", profileModal.getLast_name());
                    AppClass.preferences.storeDataIntoPreFerance("USER_FB", profileModal.getFb_url());
                    AppClass.preferences.storeDataIntoPreFerance("USER_LINKED", profileModal.getLi_url());
                    AppClass.preferences.storeDataIntoPreFerance("USER_GPLUS", profileModal.getGp_url());
                    AppClass.preferences.storeDataIntoPreFerance("USER_YTUBE", profileModal.getYt_url());
                    AppClass.preferences.storeDataIntoPreFerance("PROFILE_PIC", profileModal.getProfile_pic());
                    AppClass.preferences.storeDataIntoPreFerance("CONTACT_NUMBER", profileModal.getPhone());
                    AppClass.preferences.storeDataIntoPreFerance("DEGREE", profileModal.getDegree());
                    AppClass.preferences.storeDataIntoPreFerance("EXPERIENCE", profileModal.getExperience());
                    AppClass.preferences.storeDataIntoPreFerance("PHONE", profileModal.getPhone());
                    AppClass.preferences.storeDataIntoPreFerance("COUNTRY", profileModal.getCountry());
                    AppClass.preferences.storeDataIntoPreFerance("COUNTRY_CODE", profileModal.getCountry_code());
                    AppClass.preferences.storeDataIntoPreFerance("COUNTRY_ID", profileModal.getCountry_id());
                    AppClass.preferences.storeDataIntoPreFerance("BIO", profileModal.getBio());
                    // StringUtils.isEmpty is true for null or "". The event takes country-empty
                    // first and phone-empty second. For example, a profile with a phone but an
                    // empty country posts EventCheckRemainingField(true, false); with both filled,
                    // no event is posted.
                    if (StringUtils.isEmpty(profileModal.getPhone()) || StringUtils.isEmpty(profileModal.getCountry()))
                        EventBus.getDefault().post(new EventCheckRemainingField(StringUtils.isEmpty(profileModal.getCountry()), StringUtils.isEmpty(profileModal.getPhone())));

                }

            }

            // A false or error response leaves the previously stored profile preferences as they
            // were.
            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {

            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onCallFinish() {

            }
        });
    }
}
