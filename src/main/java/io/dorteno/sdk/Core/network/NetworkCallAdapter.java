/*
 * Wraps a Retrofit call so callers receive a UserCallback with either the raw Retrofit response or
 * an ErrorData explaining the failure. enqueue sorts HTTP results by status code and by the
 * gateway status read from the body. It sorts transport failures by connectivity and exception
 * type. Every failure branch reads localized messages through Dorteno.getContext(), which must be
 * set before results arrive. Error bodies are decoded with the converters of the Retrofit instance
 * cached in Injector.
 */
package io.dorteno.sdk.Core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.JsonSyntaxException;

import io.dorteno.sdk.Core.Helpers.ResponseHelper.ResponseHelper;
import io.dorteno.sdk.Core.model.Response.Error.ERROR_TYPE;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.GenericResponse.GenericResponse;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_GenericResponse;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.RESPONSE_STATUS;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Dorteno;
import io.dorteno.sdk.R;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * This class operates as extended work to the NetworkCall interface.
 *
 * @see io.dorteno.sdk.Core.network.NetworkCall
 * this class implement NetworkCall
 *
 * @param <T> could be any response data
 */
class NetworkCallAdapter<T> implements NetworkCall<T> {

    /**
     * The Retrofit call that cancel and clone delegate to.
     */
    private Call<T> call;
    private Executor callbackExecutor;

    /**
     * @param call a retrofit call object
     * @param callbackExecutor
     * @see io.dorteno.sdk.Core.network.ErrorHandlingCallAdapterFactory
     */
    NetworkCallAdapter(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * Needs Dorteno.getContext() to be set. It is used only to classify failures, never to block a
     * request.
     */
    private boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) Dorteno.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network and a network that is not connected both count as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }


    @Override
    public void enqueue(UserCallback<T> callback) {

        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                int responseCode = response.code();

                // With a null callback an HTTP response is dropped without any parsing or context
                // access.
                if (callback != null) {
                    // Codes 200 to 499 are expected to carry a gateway response, so the outcome
                    // depends on the status ResponseHelper reads, not on the code alone; a 200
                    // whose body reports a failed status still goes to onFailure.
                    if (responseCode >= 200 && responseCode < 500) {

                        // Success and pending statuses are delivered as a response, anything else as an error
                        RESPONSE_STATUS status=ResponseHelper.getResponseStatus((I_GenericResponse) response.body());
                        switch (status){
                            case SUCCESS:
                            case PENDING_ACTION:
                            case PENDING:
                                callback.onResponse(response);
                                return;
                            default:
                                // Errors from this branch are typed DATA and carry the parsed
                                // gateway status.
                                ErrorData errorData = new ErrorData()
                                        .setErrorType(ERROR_TYPE.DATA).setResponseStatus(status);
                                // Parse the error body into a GenericResponse to get its message
                                if(responseCode >=300&&response.body()==null&&response.errorBody()!=null){
                                    // Relies on the Retrofit instance Injector built in Api(); its
                                    // Gson converter maps the error JSON onto GenericResponse.
                                    Converter<ResponseBody, GenericResponse> VolleyErrorConverter = Injector.getRetrofit().responseBodyConverter(GenericResponse.class, new Annotation[0]);
                                    GenericResponse nTestData  = null;

                                    try {
                                        nTestData = VolleyErrorConverter.convert(response.errorBody());
                                        if(nTestData!=null){
                                            errorData.setErrorMessage(ResponseHelper.getResponseMessageTranslated(nTestData));
                                        }
                                    } catch (Exception e) {
                                        Log.d("ContentValues", "onResponse: "+ e.toString());
                                    }
                                }else{
                                    // Here the body was parsed normally, so the response itself is
                                    // attached and the message is translated from that body.
                                    errorData
                                            .setResponse(response)
                                            .setErrorMessage(ResponseHelper.getResponseMessageTranslated((I_GenericResponse) response.body()));

                                }
                                callback.onFailure(
                                        errorData
                                );
                                return;
                        }

                    } else {
                        // Reached for codes below 200 or from 500 up; the numeric code is kept as
                        // a string error code.
                        String errorMessage;
                        ErrorData errorData = new ErrorData()
                                .setResponse(response)
                                .setErrorCode(String.valueOf(responseCode));
                        String lastError;
                        try {
                            // string() consumes the body stream, so it is read once here; a
                            // missing body yields an empty string.
                            lastError = response.errorBody()!=null?response.errorBody().string():"";
                        } catch (IOException e) {
                            // If reading fails, the ResponseBody object's toString() is stored
                            // instead of its content.
                            lastError = response.errorBody().toString();
                        }

                        // A 5xx gets the server-error text with the code appended, e.g. 503 gives
                        // the localized message followed by 503; other codes such as 101 or 600
                        // get the unexpected-error text and type.
                        if (responseCode >= 500 && responseCode < 600) {
                            errorMessage = Dorteno.getContext().getString(R.string.msg_err_network_5xx_server_error) + responseCode;
                            errorData.setErrorType(ERROR_TYPE.NETWORK_SERVER_ERROR);

                        } else {
                            errorMessage = Dorteno.getContext().getString(R.string.msg_err_network_unexpected ) + responseCode;
                            errorData.setErrorType(ERROR_TYPE.NETWORK_UNEXPECTED_ERROR);
                        }
                        errorData
                                .setExceptionErrorMessage(lastError)
                                .setErrorMessage(errorMessage);
                        callback.onFailure(errorData);
                    }
                }

            }

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                // Starts from a generic unexpected error, keeping the throwable as the exception
                // message, and lets the checks below narrow it.
                ErrorData errorData = new ErrorData()
                        .setErrorType(ERROR_TYPE.NETWORK_UNEXPECTED_ERROR)
                        .setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_network_unexpected))
                        .setExceptionErrorMessage(throwable);

                // Connectivity is checked first, so a timeout while offline reports no internet;
                // an IOException other than a socket timeout keeps the generic values, and a
                // JsonSyntaxException changes only the type, keeping the generic message.
                if (!isInternetAvailable()) {
                    errorData
                            .setErrorType(ERROR_TYPE.NETWORK_NO_INTERNET)
                            .setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_network__no_internet));
                } else if (throwable instanceof IOException) {
                    if (throwable instanceof SocketTimeoutException) {

                        errorData
                                .setErrorType(ERROR_TYPE.NETWORK_TIMEOUT)
                                .setErrorMessage(Dorteno.getContext().getString(R.string.msg_error__network__timeout));
                    }

                } else if (throwable instanceof JsonSyntaxException) {
                    errorData
                            .setErrorType(ERROR_TYPE.JSON_PARSING_ERROR);
                }
                // Unlike onResponse, this builds the ErrorData and reads the context even when no
                // callback was given.
                if (callback != null)
                    callback.onFailure(errorData);
            }

        });

    }


    @Override
    public void cancel() {
        call.cancel();
    }


    @Override
    public NetworkCall<T> clone() {
        // A Retrofit call runs only once, so a retry needs this fresh copy, paired with the same
        // executor.
        return new NetworkCallAdapter<T>(call.clone(), callbackExecutor);
    }


    @Override
    public Request request() {
        return null;
    }
}
