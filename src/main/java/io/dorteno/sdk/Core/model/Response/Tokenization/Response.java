/*
 * Card data from a tokenization reply. Gson fills the holder name, card and CVV tokens, expiry
 * month and year, and masked card from the keys in the annotations; the expiry keys are the
 * snake_case "expiry_month" and "expiry_year". Every field has a getter and a setter. The message,
 * messages and status methods required by I_Response always return null, because those values live
 * on Body in this package.
 */
package io.dorteno.sdk.Core.model.Response.Tokenization;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Message;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Messages;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Response;

public class Response implements I_Response {

    @SerializedName("cardHolderName")
    private String mCardHolderName;

    @SerializedName("ccvToken")
    private String mCcvToken;

    @SerializedName("cardToken")
    private String mCardToken;

    @SerializedName("expiry_month")
    private String mExpiryMonth;

    /**
     * Month and year are kept as separate strings exactly as sent, so no range or format check
     * happens here; a caller that needs numbers must parse them and handle a null.
     */
    @SerializedName("expiry_year")
    private String mExpiryYear;

    @SerializedName("maskedCard")
    private String mMaskedCard;

    public String getCcvToken() {
        return mCcvToken;
    }

    public void setCcvToken(String ccvToken) {
        mCcvToken = ccvToken;
    }

    public String getCardHolderName() {
        return mCardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        mCardHolderName = cardHolderName;
    }

    public String getCardToken() {
        return mCardToken;
    }

    public void setCardToken(String cardToken) {
        mCardToken = cardToken;
    }

    public String getExpiryMonth() {
        return mExpiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        mExpiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return mExpiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        mExpiryYear = expiryYear;
    }

    public String getMaskedCard() {
        return mMaskedCard;
    }

    public void setMaskedCard(String maskedCard) {
        mMaskedCard = maskedCard;
    }

    /**
     * The next three methods only satisfy the I_Response interface, so reading message data
     * through an I_Response reference of this type gives null.
     */
    @Override
    public I_Message getMessage() {
        return null;
    }

    @Override
    public I_Messages getMessages() {
        return null;
    }

    @Override
    public String getStatus() {
        return null;
    }
}
