/*
 * Top-level token-list reply that Gson fills from "response", "messages" and "status". The getters
 * narrow the I_GenericResponse return types to this package's Response and Messages, so getTokens
 * is reachable without a cast. getBody always returns null, since no body field exists here.
 */
package io.dorteno.sdk.Core.model.Response.TokensList;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Body;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_GenericResponse;

public class TokensListResponse implements I_GenericResponse {

    @SerializedName("response")
    private Response response;

    @SerializedName("messages")
    private Messages messages;

    @SerializedName("status")
    private String status;

    /**
     * Nests the toString output of Response and Messages; a part missing from the JSON prints as
     * null.
     */
    @Override
    public String toString() {
        return
                "TokensListResponse{" +
                        "response = '" + response + '\'' +
                        ",messages = '" + messages + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    @Override
    public Response getResponse() {
        return response;
    }

    @Override
    public Messages getMessages() {
        return messages;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public I_Body getBody() {
        return null;
    }
}
