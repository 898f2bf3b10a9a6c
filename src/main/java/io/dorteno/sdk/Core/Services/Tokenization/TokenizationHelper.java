/*
 * Builds and sends a request that stores a shopper's card as a token. Setters take either loose
 * card fields or a ready Card, plus the merchant id, shopper reference and token validity.
 * createTokenizationRequest hashes the merchant id and shopper reference with HMAC and assembles
 * the request. sendTokenizationRequest then enqueues it through Injector.Api() and forwards the
 * reply to the stored callback.
 */
package io.dorteno.sdk.Core.Services.Tokenization;

import android.util.Log;

import io.dorteno.sdk.Core.Helpers.Security.Encryption;
import io.dorteno.sdk.Core.model.Card.Card;
import io.dorteno.sdk.Core.model.Request.Tokenization.TOKEN_VALIDITY;
import io.dorteno.sdk.Core.model.Request.Tokenization.TokenizationRequest;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.Tokenization.TokenizationResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Core.network.Injector;
import io.dorteno.sdk.Dorteno;

import retrofit2.Response;

import static android.content.ContentValues.TAG;

public class TokenizationHelper {

    /**
     * Set only through setTokenizationCallback, which ignores null, so a callback once set cannot
     * be cleared.
     */
    private UserCallback<TokenizationResponse> mtokenizationCallback;

    private Card cardData;
    /**
     * Copied from the global Dorteno state when the helper is built; setMerchantId overrides it
     * for this request.
     */
    private String mMerchantId = Dorteno.getMerchantId();
    private String mShopperReference;
    /**
     * Sent as its value() string through getTokenValidity.
     */
    private TOKEN_VALIDITY mTokenValidity = TOKEN_VALIDITY.DEFAULT;
    private String mHash;

    private String mCardHolderName;
    private String mCardNumber;
    private String mCcv;
    private String mExpiryMonth;
    private String mExpiryYear;

    //Builder methods
    public TokenizationHelper setCardHolderName(String cardHolderName) {
        this.mCardHolderName = cardHolderName;
        return this;
    }

    public TokenizationHelper setCardNumber(String cardNumber) {
        // A null argument throws NullPointerException; for example "5500-0000 0000 (0004)" is
        // stored as "5500000000000004".
        this.mCardNumber = cardNumber.replaceAll("[\\s\\-()]", ""); //remove whitespace, dashes and parentheses
        return this;
    }

    public TokenizationHelper setCcv(String ccv) {
        this.mCcv = ccv;
        return this;
    }

    public TokenizationHelper setExpiryMonth(String expiryMonth) {
        this.mExpiryMonth = expiryMonth;
        return this;
    }

    public TokenizationHelper setExpiryYear(String expiryYear) {
        this.mExpiryYear = expiryYear;
        return this;
    }

    public TokenizationHelper setCardData(Card cardData) {
        this.cardData = cardData;
        return this;
    }

    public TokenizationHelper setMerchantId(String mMerchantId) {
        this.mMerchantId = mMerchantId;
        return this;
    }

    public TokenizationHelper setShopperReference(String shopperReference) {
        this.mShopperReference = shopperReference;
        return this;
    }

    public TokenizationHelper setTokenValidity(TOKEN_VALIDITY tokenValidity) {
        this.mTokenValidity = tokenValidity;
        return this;
    }

    /**
     * Accepts a raw UserCallback. A null argument is ignored, which keeps any callback set
     * earlier.
     */
    public TokenizationHelper setTokenizationCallback(UserCallback tokenizationCallback) {
        if (tokenizationCallback != null)
            this.mtokenizationCallback = tokenizationCallback;

        return this;
    }
    //Getters


    private String getCardHolderName() {
        return mCardHolderName;
    }

    private String getCardNumber() {
        return mCardNumber;
    }

    private String getCcv() {
        return mCcv;
    }

    private String getExpiryMonth() {
        return mExpiryMonth;
    }

    private String getExpiryYear() {
        return mExpiryYear;
    }

    private Card getCardData() {
        return cardData;
    }

    private String getMerchantId() {
        return mMerchantId;
    }

    private String getShopperReference() {
        return mShopperReference;
    }

    private String getTokenValidity() {
        return mTokenValidity.value();
    }

    private UserCallback<TokenizationResponse> getTokenizationCallback() {
        return mtokenizationCallback;
    }

    //Create tokenization_request
    public TokenizationRequest createTokenizationRequest() {
        TokenizationRequest tokenizationRequest = new TokenizationRequest();
        // Unlike a payment hash, no order or amount is included: merchant "M1" and shopper "S9"
        // give "/?payment=M1.S9", and a null shopper reference gives "null".
        String hashString = "/?payment=" + this.getMerchantId() + "." + this.getShopperReference();
        String hash = Encryption.encodeWithHmac(hashString);

        // Card details given through the builder setters stand in for a missing card object
        tokenizationRequest.setCardData(this.getCardData() != null ? this.getCardData()
                        : new Card(getCardHolderName(), getCardNumber(), getCcv(), getExpiryMonth(), getExpiryYear()))
                .setMerchantId(this.getMerchantId())
                .setHash(hash)
                .setShopperReference(this.getShopperReference())
                .setTokenValidity(this.getTokenValidity());

        return tokenizationRequest;
    }

    public void sendTokenizationRequest(TokenizationRequest tokenizationRequest) {
        // The callback is looked up when the reply arrives, so one set after sending is still
        // used.
        Injector.Api().tokenization(tokenizationRequest).enqueue(new UserCallback<TokenizationResponse>() {
            @Override
            public void onResponse(Response<TokenizationResponse> response) {
                if (getTokenizationCallback() != null) {
                    getTokenizationCallback().onResponse(response);
                } else {
                    // With no callback, a reply is only logged, and only when it has a body.
                    if (response.body() != null)
                        Log.d(TAG, "onResponseSuccess: " + response.body().toString());
                }
            }

            @Override
            public void onFailure(ErrorData<TokenizationResponse> errorData) {
                // With no callback, the failure is discarded without any log.
                if (getTokenizationCallback() != null)
                    getTokenizationCallback().onFailure(errorData);
            }
        });
    }
}
