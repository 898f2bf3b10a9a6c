/*
 * Classifies failures recorded in ErrorData: input validation, data, thrown exceptions, HTTP
 * network outcomes and JSON parsing.
 */
package io.dorteno.sdk.Core.model.Response.Error;

public enum ERROR_TYPE {
    VALIDATION,
    DATA,
    EXCEPTION,

    /**
     * HTTP
     */
    NETWORK_NO_INTERNET,
    NETWORK_TIMEOUT,
    NETWORK_UNAUTHENTICATED,
    NETWORK_CLIENT_ERROR,
    NETWORK_SERVER_ERROR,
    NETWORK_UNEXPECTED_ERROR,

    /**
     * Json
     */
    JSON_PARSING_ERROR
}
