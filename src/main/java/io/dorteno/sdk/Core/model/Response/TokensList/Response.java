/*
 * Wraps the "tokens" array, which Gson reads into a list of TokensItem. The list is null, not
 * empty, when the key is absent. The message and status methods required by I_Response always
 * return null.
 */
package io.dorteno.sdk.Core.model.Response.TokensList;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Message;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Messages;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Response;

import java.util.List;

public class Response implements I_Response {

    @SerializedName("tokens")
    private List<TokensItem> tokens;

    public List<TokensItem> getTokens() {
        return tokens;
    }

    /**
     * List.toString calls each TokensItem's toString, and the label reads I_Response rather than
     * the class name.
     */
    @Override
    public String toString() {
        return
                "I_Response{" +
                        "tokens = '" + tokens + '\'' +
                        "}";
    }

    @Override
    public I_Message getMessage() {
        return null;
    }

    @Override
    public I_Messages getMessages() {
        return null;
    }

    @Override
    public String getStatus() {
        return null;
    }
}
