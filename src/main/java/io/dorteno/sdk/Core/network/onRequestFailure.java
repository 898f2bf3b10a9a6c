/*
 * Callback contract that receives the Throwable of a failed request.
 */
package io.dorteno.sdk.Core.network;

public interface onRequestFailure{
    void onFailure(Throwable t);
}
