/*
 * Top-level tokenization reply that Gson fills from "body", "error", "messages", "response" and
 * "status". getResponse and getMessages return the outer "response" and "messages" keys, not the
 * ones nested inside body. Any part the JSON omits stays null.
 */
package io.dorteno.sdk.Core.model.Response.Tokenization;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_GenericResponse;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Messages;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Response;

public class TokenizationResponse implements I_GenericResponse {

    @SerializedName("body")
    private Body mBody;

    @SerializedName("error")
    private Error mError;

    @SerializedName("messages")
    private Messages messages;

    @SerializedName("response")
    private Response response;

    @SerializedName("status")
    private String mStatus;

    @Override
    public I_Response getResponse() {
        return response;
    }

    @Override
    public I_Messages getMessages() {
        return messages;
    }

    @Override
    public Body getBody() {
        return mBody;
    }

    /**
     * Error is not part of I_GenericResponse, so reading it needs the concrete
     * TokenizationResponse type.
     */
    public Error getError() {
        return mError;
    }

    public void setError(Error error) {
        mError = error;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }
}
