/*
 * Callback that receives a request's success flag and its JSON response array.
 */
package com.welnoza.js_listeners;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsOnServiceDoneListener {
    void onServiceDone(boolean success, JSONArray jsonArray) throws JSONException;
}
