/*
 * Looks up one course by id on the server and turns the answer into an EventLoadingScreenChange
 * posted on the default EventBus. It posts code 1 when the user is the course instructor or holds
 * an active purchase, code 2 otherwise, and code 0 with a null model when the call fails. Each
 * constructor sends the request itself and they differ only in what they add. The boolean one
 * forwards isForEnroll to the loading screen. The one taking an int also caches the course JSON in
 * Realm and, when offline, replays the cached copy through the same routing in navigationfunction.
 */
package com.welnoza.js_api_classes;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.welnoza.AppClass;
import com.welnoza.api.ServiceCall;
import com.welnoza.events.EventLoadingScreenChange;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.realm.MDSMyCourceListModal;

import io.realm.Realm;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class IALinkToCaurseDetail {

    private BaseActivity baseActivity;
    /**
     * Only the boolean constructor sets this. It reaches IdocLoadingScreen as the IS_FRO_ENROLLED
     * extra, so the other two constructors always open that screen with false.
     */
    private boolean isForEnroll = false;

    public IALinkToCaurseDetail(final BaseActivity activity, String id) {
        this.baseActivity = activity;
        // A blank id (null, empty or whitespace, per StringUtils.isBlank) returns before any
        // request, so no loading screen opens and no event is posted.
        if (StringUtils.isBlank(id)) {
            return;
        }
        String course_id = id;
        final HashMap<String, String> map = new HashMap<>();
        // user_id comes from the stored USERID preference, and the same value is later compared
        // with the course's instructor_id.
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("course_id", course_id);

        new ServiceCall(activity, "https://courses.example/ws/v6/api/singleCourseById",
                map, new ServiceCall.IRestApiListener() {

            @Override
            public void onResponseTrue(final JSONArray response) throws JSONException {
                // The course object sits under the list key of the first array element; an empty
                // array or a missing key throws JSONException out of this callback.
                final String strModal = response.getJSONObject(0).getJSONObject("list").toString();
                final DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(strModal, DashObjectsModel.class);
                // The order of checks matters: the instructor check comes before purchase state,
                // so an instructor's own course posts code 1 even when is_purchased is 0.
                // getInstructor_id, getIs_purchased and getValidity must return non-null values,
                // because equals is called on each of them.
                if (dashObjectsModel.getInstructor_id().equals(AppClass.preferences.
                        getValueFromPreferance("USERID"))) {
                    EventBus.getDefault().post(new EventLoadingScreenChange(dashObjectsModel, 1));
                } else if (dashObjectsModel.getIs_purchased().equals("1")) {
                    if (!dashObjectsModel.getValidity().equals("active")) {
                        intentToCourseDetail(dashObjectsModel, strModal);
                    } else {
                        intentToVideo(dashObjectsModel, strModal);
                    }
                } else {
                    // An unpurchased course posts code 2 after 300 ms. new Handler() binds to the
                    // calling thread's Looper, so this callback must run on a thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            intentToCourseDetail(dashObjectsModel, strModal);
                        }
                    }, 300);
                }

            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                // setLogOut receives the failure payload first, and then the loading screen gets a
                // null model with code 0.
                activity.setLogOut(activity, response);
                EventBus.getDefault().post(new EventLoadingScreenChange(null, 0));
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
                EventBus.getDefault().post(new EventLoadingScreenChange(null, 0));

            }

            @Override
            public void onNoNetwork() {
                activity.showNoInternetMessage();

            }

            @Override
            public void onNetowkisOn() {
                // Opens IdocLoadingScreen with a fade, passing isForEnroll, which is still false
                // in this constructor.
                activity.startActivity(new Intent(activity, IdocLoadingScreen.class).putExtra("IS_FRO_ENROLLED", isForEnroll));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onCallFinish() {

            }
        });

    }


    /**
     * Variant that caches each fetched course in Realm and can fall back to that cached course
     * when there is no network; navigationfunction does the routing after a fetch.
     */
    public IALinkToCaurseDetail(final BaseActivity activity, String id, int from) {
        this.baseActivity = activity;
        if (StringUtils.isBlank(id)) {
            return;
        }
        final String course_id = id;
        final HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("course_id", course_id);

        new ServiceCall(activity, "https://courses.example/ws/v6/api/singleCourseById",
                map, new ServiceCall.IRestApiListener() {

            @Override
            public void onResponseTrue(final JSONArray response) throws JSONException {
                final String strModal = response.getJSONObject(0).getJSONObject("list").toString();
                final DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(strModal, DashObjectsModel.class);

                // The course is cached before routing, keyed by course_id, so onNoNetwork can
                // later rebuild the same model from it.
                storeMyCourceInToDatbase(dashObjectsModel);
                navigationfunction(dashObjectsModel, strModal);
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                activity.setLogOut(activity, response);
                EventBus.getDefault().post(new EventLoadingScreenChange(null, 0));
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
                EventBus.getDefault().post(new EventLoadingScreenChange(null, 0));

            }

            @Override
            public void onNoNetwork() {
                // Even offline, the loading screen opens first, and the cache lookup runs 1000 ms
                // later on this thread's Looper.
                activity.startActivity(new Intent(activity, IdocLoadingScreen.class).putExtra("IS_FRO_ENROLLED", isForEnroll));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Offline: fall back to the course cached in Realm
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // Looks up the cached copy by the same course_id that
                        // storeMyCourceInToDatbase used as the key.
                        MDSMyCourceListModal mdsMyCourceListModal = realm.where(MDSMyCourceListModal.class).equalTo("course_id", course_id).findFirst();
                        realm.commitTransaction();

                        if (mdsMyCourceListModal != null) {
                            // The JSON string is read into a local before close(), because a
                            // managed Realm object can't be read once its Realm instance is
                            // closed.
                            String dashObjectModalString = mdsMyCourceListModal.getDashObjectModalString();
                            Log.e("DASHMODAL_OFFLINE", mdsMyCourceListModal.getDashObjectModalString());
                            realm.close();
                            DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(dashObjectModalString, DashObjectsModel.class);
                            navigationfunction(dashObjectsModel, dashObjectModalString);
                        } else {
                            // With no cached copy, the loading screen is closed with code 0 and
                            // the no-internet message is shown instead.
                            realm.close();
                            EventBus.getDefault().post(new EventLoadingScreenChange(null, 0));
                            activity.showNoInternetMessage();
                        }
                    }
                }, 1000);

            }

            @Override
            public void onNetowkisOn() {
                activity.startActivity(new Intent(activity, IdocLoadingScreen.class).putExtra("IS_FRO_ENROLLED", isForEnroll));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onCallFinish() {

            }
        });
    }


    /**
     * Same flow as the first constructor, but isForEnroll is stored before the request so that
     * onNetowkisOn passes it on.
     */
    public IALinkToCaurseDetail(final BaseActivity activity, String id, boolean isForEnroll) {
        this.isForEnroll = isForEnroll;
        this.baseActivity = activity;

        if (StringUtils.isBlank(id)) {
            return;
        }
        String course_id = id;
        final HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("course_id", course_id);

        new ServiceCall(activity, "https://courses.example/ws/v6/api/singleCourseById",
                map, new ServiceCall.IRestApiListener() {

            @Override
            public void onResponseTrue(final JSONArray response) throws JSONException {
                final String strModal = response.getJSONObject(0).getJSONObject("list").toString();
                final DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(strModal, DashObjectsModel.class);
                if (dashObjectsModel.getInstructor_id().equals(AppClass.preferences.
                        getValueFromPreferance("USERID"))) {
                    EventBus.getDefault().post(new EventLoadingScreenChange(dashObjectsModel, 1));
                } else if (dashObjectsModel.getIs_purchased().equals("1")) {
                    if (!dashObjectsModel.getValidity().equals("active")) {
                        intentToCourseDetail(dashObjectsModel, strModal);
                    } else {
                        intentToVideo(dashObjectsModel, strModal);
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            intentToCourseDetail(dashObjectsModel, strModal);
                        }
                    }, 300);
                }

            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                activity.setLogOut(activity, response);
                EventBus.getDefault().post(new EventLoadingScreenChange(null, 0));
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
                EventBus.getDefault().post(new EventLoadingScreenChange(null, 0));

            }

            @Override
            public void onNoNetwork() {
                activity.showNoInternetMessage();

            }

            @Override
            public void onNetowkisOn() {
                activity.startActivity(new Intent(activity, IdocLoadingScreen.class).putExtra("IS_FRO_ENROLLED", isForEnroll));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onCallFinish() {

            }
        });

    }


    /**
     * Routing shared by fresh and cached models, with the same decisions as the inline blocks. An
     * instructor gets code 1, and a purchased, active course gets code 1 through intentToVideo. A
     * purchased but inactive course gets code 2 at once, and an unpurchased course gets code 2
     * after 300 ms.
     */
    private void navigationfunction(final DashObjectsModel dashObjectsModel, final String strModal) {
        if (dashObjectsModel.getInstructor_id().equals(AppClass.preferences.
                getValueFromPreferance("USERID"))) {
            EventBus.getDefault().post(new EventLoadingScreenChange(dashObjectsModel, 1));
        }
        else if (dashObjectsModel.getIs_purchased().equals("1")) {
            if (!dashObjectsModel.getValidity().equals("active")) {
                intentToCourseDetail(dashObjectsModel, strModal);

            } else {
                intentToVideo(dashObjectsModel, strModal);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    intentToCourseDetail(dashObjectsModel, strModal);

                }
            }, 300);
        }
    }


    /**
     * Validity is checked again here, so a direct call with an inactive course still falls back to
     * code 2.
     */
    private void intentToVideo(DashObjectsModel dashObjectsModel, String strModal) {
        if (!dashObjectsModel.getValidity().equals("active")) {
            intentToCourseDetail(dashObjectsModel, strModal);
        } else {
            EventBus.getDefault().post(new EventLoadingScreenChange(dashObjectsModel, 1));
        }

    }

    private void intentToCourseDetail(DashObjectsModel dashObjectsModel, String strModal) {
        EventBus.getDefault().post(new EventLoadingScreenChange(dashObjectsModel, 2));
    }

    private void storeMyCourceInToDatbase(DashObjectsModel dashObjectsModel) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        // copyToRealmOrUpdate needs a primary key on MDSMyCourceListModal and replaces the row
        // with the same key. Repeated fetches of a course therefore keep one cached copy, holding
        // the latest Gson JSON.
        MDSMyCourceListModal mdsMyCourceListModal = new MDSMyCourceListModal(dashObjectsModel.getCourse_id(), AppClass.getGson().toJson(dashObjectsModel));
        realm.copyToRealmOrUpdate(mdsMyCourceListModal);

        realm.commitTransaction();
        realm.close();

    }


}
