package io.dorteno.sdk.Core.model.Response.I_GenericResponse;

/**
 * Read-only view of an inner response: message, messages and status.
 */
public interface I_Response {
    I_Message getMessage();
    I_Messages getMessages();
    String getStatus();
}
