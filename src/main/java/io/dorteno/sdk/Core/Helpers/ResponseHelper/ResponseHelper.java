package io.dorteno.sdk.Core.Helpers.ResponseHelper;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Body;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_GenericResponse;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Message;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Messages;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Response;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.RESPONSE_STATUS;
import io.dorteno.sdk.DORTENO_DISPLAY_LANG;
import io.dorteno.sdk.Dorteno;

/**
 * Reads the status and the message out of any response model. Both are looked up first on the
 * top level, then in the body, then in the nested response, and the first one present is used.
 */
public class ResponseHelper {

    /**
     * Maps the status text ("SUCCESS", "PENDING_ACTION", ...) to RESPONSE_STATUS, ignoring case. A
     * null response, a missing status or an unknown text gives UNKNOWN.
     */
    public static RESPONSE_STATUS getResponseStatus(I_GenericResponse response) {
        if (response == null)
            return RESPONSE_STATUS.UNKNOWN;

        String status = response.getStatus();
        I_Body body = response.getBody();
        if (isEmpty(status) && body != null)
            status = body.getStatus();
        I_Response inner = response.getResponse();
        if (isEmpty(status) && inner != null)
            status = inner.getStatus();

        if (isEmpty(status))
            return RESPONSE_STATUS.UNKNOWN;
        for (RESPONSE_STATUS value : RESPONSE_STATUS.values()) {
            if (value.name().equalsIgnoreCase(status.trim()))
                return value;
        }
        return RESPONSE_STATUS.UNKNOWN;
    }

    /**
     * Returns the server message in the SDK's display language, or in the other language when that
     * one is missing. Never null: "" when the response carries no message.
     */
    public static String getResponseMessageTranslated(I_GenericResponse response) {
        if (response == null)
            return "";

        String message = translate(response.getMessages());
        I_Body body = response.getBody();
        if (isEmpty(message) && body != null)
            message = translate(body.getMessages());
        I_Response inner = response.getResponse();
        if (isEmpty(message) && inner != null) {
            message = translate(inner.getMessages());
            I_Message innerMessage = inner.getMessage();
            if (isEmpty(message) && innerMessage != null)
                message = translate(innerMessage.getMessages());
        }
        return message == null ? "" : message;
    }

    private static String translate(I_Messages messages) {
        if (messages == null)
            return null;
        boolean arabic = Dorteno.getDisplayLanguage() == DORTENO_DISPLAY_LANG.AR;
        String preferred = arabic ? messages.getAr() : messages.getEn();
        return isEmpty(preferred) ? (arabic ? messages.getEn() : messages.getAr()) : preferred;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
