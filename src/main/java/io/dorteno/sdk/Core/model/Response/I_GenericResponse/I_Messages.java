package io.dorteno.sdk.Core.model.Response.I_GenericResponse;

/**
 * Read-only view of the two strings stored under ar and en.
 */
public interface I_Messages {
    String getAr();
    String getEn();
}
