package io.dorteno.sdk.Core.network;

import io.dorteno.sdk.Core.model.Response.UserCallback;

import okhttp3.Request;

/**
 * This a Call object.
 * Simply adapts retrofit Call object to a Call with no requirements of Call class type
 */
public interface NetworkCall<T> {

    /**
     * Runs the request asynchronously and reports the outcome to the callback.
     */
    void enqueue(UserCallback<T> callback);

    NetworkCall<T> clone();

    void cancel();

    Request request();


}
