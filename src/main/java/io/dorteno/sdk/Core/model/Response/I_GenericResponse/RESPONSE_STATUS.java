package io.dorteno.sdk.Core.model.Response.I_GenericResponse;

/**
 * Outcome states that ErrorData can record through setResponseStatus.
 */
public enum RESPONSE_STATUS {
    UNKNOWN,
    SUCCESS,
    FAILURE,
    INVALID_REQUEST,
    PENDING,
    PENDING_ACTION
}
