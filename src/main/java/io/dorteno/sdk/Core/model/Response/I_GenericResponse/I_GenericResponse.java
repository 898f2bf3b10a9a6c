package io.dorteno.sdk.Core.model.Response.I_GenericResponse;

/**
 * Read-only view of a whole reply: response, messages, body and status.
 */
public interface I_GenericResponse {
    I_Response getResponse();
    I_Messages getMessages();
    I_Body getBody();
    String getStatus();
}
