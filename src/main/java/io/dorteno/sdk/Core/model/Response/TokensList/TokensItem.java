/*
 * One stored card token in the token list. Gson fills seven read-only strings from JSON, including
 * the snake_case "shopper_reference". cardImage and cardType have no SerializedName key. They are
 * the only fields with setters, so their values come from code that runs after parsing.
 */
package io.dorteno.sdk.Core.model.Response.TokensList;

import com.google.gson.annotations.SerializedName;

public class TokensItem {

    @SerializedName("merchantId")
    private String merchantId;

    @SerializedName("cardExpiryYear")
    private String cardExpiryYear;

    @SerializedName("shopper_reference")
    private String shopperReference;

    @SerializedName("creationDate")
    private String creationDate;

    @SerializedName("cardExpiryMonth")
    private String cardExpiryMonth;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("token")
    private String token;

    /**
     * Boxed Integer, so it is null until setCardImage runs; unboxing the result of getCardImage
     * before then throws NullPointerException.
     */
    private Integer cardImage;

    private String cardType;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Integer getCardImage() {
        return cardImage;
    }

    public void setCardImage(Integer cardImage) {
        this.cardImage = cardImage;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public String getShopperReference() {
        return shopperReference;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getToken() {
        return token;
    }

    /**
     * Omits cardImage and cardType, and labels the shopper reference with its JSON name
     * shopper_reference. cardNumber and token are printed exactly as stored.
     */
    @Override
    public String toString() {
        return
                "TokensItem{" +
                        "merchantId = '" + merchantId + '\'' +
                        ",cardExpiryYear = '" + cardExpiryYear + '\'' +
                        ",shopper_reference = '" + shopperReference + '\'' +
                        ",creationDate = '" + creationDate + '\'' +
                        ",cardExpiryMonth = '" + cardExpiryMonth + '\'' +
                        ",cardNumber = '" + cardNumber + '\'' +
                        ",token = '" + token + '\'' +
                        "}";
    }
}
