package io.dorteno.sdk.Core.model.Response.I_GenericResponse;

/**
 * Read-only view of a message entry's messages and status string.
 */
public interface I_Message {
    I_Messages getMessages();
    String getStatus();
}
