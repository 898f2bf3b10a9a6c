/*
 * Declares the gateway endpoints as Retrofit methods. Checkout and tokenization send a JSON body
 * by POST. The tokens list is a GET keyed by mid, shopper reference and hash query parameters.
 * Each method returns a NetworkCall, so Retrofit needs the call adapter that Injector registers
 * through ErrorHandlingCallAdapterFactory.
 */
package io.dorteno.sdk.Core.network;

import io.dorteno.sdk.Core.model.Request.Payment.PaymentRequest;
import io.dorteno.sdk.Core.model.Request.Tokenization.TokenizationRequest;
import io.dorteno.sdk.Core.model.Response.Payment.PaymentResponse;
import io.dorteno.sdk.Core.model.Response.Tokenization.TokenizationResponse;
import io.dorteno.sdk.Core.model.Response.TokensList.TokensListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Apis {

    @POST("checkout/")
    NetworkCall<PaymentResponse> payment(@Body PaymentRequest paymentRequest);

    @GET("tokens")
    NetworkCall<TokensListResponse> tokensList(@Query("mid") String mid, @Query("shopper_reference") String shopper_reference,
                                               @Query("hash") String hash);

    @POST("tokenization/")
    NetworkCall<TokenizationResponse> tokenization(@Body TokenizationRequest tokenizationRequest);

}
