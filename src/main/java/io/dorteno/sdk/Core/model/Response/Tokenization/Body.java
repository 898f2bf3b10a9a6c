/*
 * Gson maps the JSON keys "messages", "response" and "status" onto the three fields, and the
 * I_Body getters hand them back. Only messages and status have setters, so the shown code sets
 * response only through deserialization.
 */
package io.dorteno.sdk.Core.model.Response.Tokenization;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Body;

/**
 * Fields left out of the JSON stay null, and no getter replaces them with a default.
 */
public class Body implements I_Body {

    @SerializedName("messages")
    private Messages mMessages;

    @SerializedName("response")
    private Response mResponse;

    @SerializedName("status")
    private String mStatus;

    @Override
    public Messages getMessages() {
        return mMessages;
    }

    public void setMessages(Messages messages) {
        mMessages = messages;
    }

    @Override
    public Response getResponse() {
        return mResponse;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
