package io.dorteno.sdk.Core.model.Response.I_GenericResponse;

/**
 * Read-only view of a response body: nested response, messages and status.
 */
public interface I_Body {
    I_Response getResponse();
    I_Messages getMessages();
    String getStatus();
}
