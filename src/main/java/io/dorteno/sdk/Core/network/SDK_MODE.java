/*
 * Selects which gateway host Injector.Api() sends requests to.
 */
package io.dorteno.sdk.Core.network;

public enum SDK_MODE {
    DEVELOPMENT,
    PRODUCTION,


}
