/*
 * Sends a wishlist-add request for one course on behalf of the user whose id is read from stored
 * preferences. The constructor fires the request at once, so creating the object is its whole use;
 * only a false response is acted on, by handing its payload to the activity's setLogOut.
 */
package com.welnoza.js_api_classes;

import com.welnoza.AppClass;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class AddToWishlist {
    BaseActivity baseActivity;
    String course_id;

    /**
     * Both arguments are saved before serviceCall runs, because the request reads the activity and
     * course_id from these fields.
     */
    public AddToWishlist(BaseActivity baseActivity, String course_id) {
        this.baseActivity = baseActivity;
        this.course_id = course_id;
        serviceCall();
    }

    private void serviceCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", course_id);
        new ServiceCall(baseActivity, "https://courses.example/ws/v6/api/addToWishList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onError(JSONArray error) {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onResponseTrue(JSONArray errorMeassgae) throws JSONException {

            }

            @Override
            public void onResponseFalse(JSONArray errorMeassgae) throws JSONException {
                baseActivity.setLogOut(baseActivity, errorMeassgae);
            }

            @Override
            public void onCallFinish() {

            }
        });
    }
}
