package io.dorteno.sdk.Core.model.Response;

import io.dorteno.sdk.Core.model.Response.Error.ErrorData;

import retrofit2.Response;

/**
 * Receives the outcome of a request: the Retrofit response on success, or an ErrorData of the same
 * type on failure.
 */
public interface UserCallback<T> {

    void onResponse(Response<T> response);

    void onFailure(ErrorData<T> errorData);
}
