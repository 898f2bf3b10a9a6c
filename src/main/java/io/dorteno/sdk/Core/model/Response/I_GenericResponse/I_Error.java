package io.dorteno.sdk.Core.model.Response.I_GenericResponse;

/**
 * Read-only view of an error's cause and explanation strings.
 */
public interface I_Error {
    String getCause();

    String getExplanation();
}
