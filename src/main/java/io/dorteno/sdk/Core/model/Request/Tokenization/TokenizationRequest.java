/*
 * Gson-serialized body for a card tokenization request, built with setters that each return this.
 * getCardData goes the other way and rebuilds a Card from the stored holder name, number, CCV,
 * month and year.
 */
package io.dorteno.sdk.Core.model.Request.Tokenization;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Card.Card;

public class TokenizationRequest {

    @SerializedName("card_number")
    private String mCardNumber;

    @SerializedName("card_holder_name")
    private String mCardHolderName;

    @SerializedName("hash")
    private String mHash;

    @SerializedName("expiry_month")
    private String mExpiryMonth;

    @SerializedName("ccv")
    private String mCcv;

    @SerializedName("merchantId")
    private String mMerchantId;

    @SerializedName("expiry_year")
    private String mExpiryYear;

    @SerializedName("shopper_reference")
    private String mShopperReference;

    @SerializedName("tokenValidity")
    private String mTokenValidity;


    public String getCardHolderName() {
        return mCardHolderName;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public String getCcv() {
        return mCcv;
    }

    public String getExpiryMonth() {
        return mExpiryMonth;
    }

    public String getExpiryYear() {
        return mExpiryYear;
    }

    /**
     * Goes through Card's five-argument constructor, so a one-digit expiry month comes back padded
     * ("3" becomes "03"). The stored month must therefore be set before this is called.
     */
    public Card getCardData() {
        return new Card(getCardHolderName(),
                getCardNumber(),
                getCcv() ,
                getExpiryMonth(),
                getExpiryYear());
    }

    public String getHash() {
        return mHash;
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public String getShopperReference() {
        return mShopperReference;
    }

    public String getTokenValidity() {
        return mTokenValidity;
    }

    @Override
    public String toString() {
        // Returns Object's default class-and-hash text, so printing the request shows none of its
        // card fields.
        return super.toString();
    }

    public TokenizationRequest setCardHolderName(String cardHolderName) {
        this.mCardHolderName = cardHolderName;
        return this;
    }

    public TokenizationRequest setCardNumber(String cardNumber) {
        // Strips whitespace, hyphens and parentheses in the same way as PaymentRequest, so
        // "1234-5678 9012" becomes "123456789012". The number must be non-null.
        this.mCardNumber = cardNumber.replaceAll("[\\s\\-()]", "");
        return this;
    }

    public TokenizationRequest setCcv(String ccv) {
        this.mCcv = ccv;
        return this;
    }

    public TokenizationRequest setExpiryMonth(String expiryMonth) {
        this.mExpiryMonth = expiryMonth;
        return this;
    }

    public TokenizationRequest setExpiryYear(String expiryYear) {
        this.mExpiryYear = expiryYear;
        return this;
    }

    /**
     * Copies the Card's separate month and year, so the expiry is sent as expiry_month and
     * expiry_year and never as the combined string.
     */
    public TokenizationRequest setCardData(Card card) {
        setCardHolderName(card.getCardHolderName())
                .setCardNumber(card.getCardNumber())
                .setCcv(card.getCardCcv())
                .setExpiryMonth(card.getCardExpiryMonth())
                .setExpiryYear(card.getCardExpiryYear());
        return this;
    }

    public TokenizationRequest setMerchantId(String mMerchantId) {
        this.mMerchantId = mMerchantId;
        return this;
    }

    public TokenizationRequest setHash(String mHash) {
        this.mHash = mHash;
        return this;
    }

    public TokenizationRequest setShopperReference(String mShopperReference) {
        this.mShopperReference = mShopperReference;
        return this;
    }

    /**
     * The value is stored as given, with no check against TOKEN_VALIDITY strings such as "temp" or
     * "perm".
     */
    public TokenizationRequest setTokenValidity(String mTokenValidity) {
        this.mTokenValidity = mTokenValidity;
        return this;
    }
}
