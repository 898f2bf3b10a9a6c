/*
 * Builds a card payment request, sends it, and turns the server's reply into a success or failure
 * on a caller-supplied callback. Callers chain the setters and call createPaymentRequest to
 * assemble a PaymentRequest whose HMAC hash covers the merchant, order, amount and SDK-wide
 * currency. They then pass that request to sendPaymentRequest, which enqueues it through
 * Injector.Api() and forwards the reply to the stored paymentCallback. The static
 * handlePaymentResponse interprets a reply on its own: it hands off to the 3DS helper when one is
 * needed, otherwise reports success or failure and can close an Activity.
 */
package io.dorteno.sdk.Core.Services.Payment;

import android.app.Activity;
import android.util.Log;

import io.dorteno.sdk.Core.Helpers.OTP_3DS.OTP_3DS_Helper;
import io.dorteno.sdk.Core.Helpers.ResponseHelper.ResponseHelper;
import io.dorteno.sdk.Core.Helpers.Security.Encryption;
import io.dorteno.sdk.Core.model.Card.Card;
import io.dorteno.sdk.Core.model.Request.Payment.PaymentRequest;
import io.dorteno.sdk.Core.model.Request.Tokenization.TOKEN_VALIDITY;
import io.dorteno.sdk.Core.model.Response.Error.ERROR_TYPE;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.RESPONSE_STATUS;
import io.dorteno.sdk.Core.model.Response.Payment.PaymentResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Core.network.Injector;
import io.dorteno.sdk.DORTENO_DISPLAY_LANG;
import io.dorteno.sdk.Dorteno;
import io.dorteno.sdk.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import static android.content.ContentValues.TAG;

public class PaymentHelper {
    private String amount;
    private String currency;
    private String hash;
    private String orderId;

    /**
     * Defaults to a single space rather than null, so the request carries a non-null redirect even
     * when setMerchantRedirect is never called.
     */
    private String merchantRedirect = " ";


    private UserCallback<PaymentResponse> paymentCallback;
    /**
     * Only a TEMPORARY validity makes createPaymentRequest attach the ccv token; DEFAULT sends
     * none.
     */
    private TOKEN_VALIDITY tokenValidity = TOKEN_VALIDITY.DEFAULT;

    //region PaymentRequest elements
    private String serviceName = "customizableForm";
    private boolean saveCard;
    /**
     * Read once from the global Dorteno state when the helper is built, so a later change to the
     * global merchant id is not seen by this instance; setMerchantId overrides it.
     */
    private String merchantId = Dorteno.getMerchantId();
    private String shopperReference;
    private String cardHolderName;
    private String cardToken;
    private String display;
    private String cardNumber;
    private String expiryMonth;
    private String expiryYear;
    private String ccv;
    private String ccvToken;
    private Card cardData;
    //endregion


    //region Builder Methods

    public PaymentHelper setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public PaymentHelper setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
        return this;
    }

    public PaymentHelper setCardNumber(String cardNumber) {
        // A null argument throws NullPointerException here; for example "4111 1111-1111 (1111)" is
        // stored as "4111111111111111".
        this.cardNumber = cardNumber.replaceAll("[\\s\\-()]", ""); //remove whitespace, dashes and parentheses
        return this;
    }

    public PaymentHelper setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
        return this;
    }

    public PaymentHelper setDisplay(DORTENO_DISPLAY_LANG display) {
        // Only AR maps to "ar"; every other language falls through to "en". A null argument throws
        // NullPointerException at the switch.
        switch (display) {
            case AR:
                this.display = "ar";
                break;
            default:
                this.display = "en";
                break;
        }
        return this;
    }

    public PaymentHelper setShopperReference(String shopperReference) {
        this.shopperReference = shopperReference;
        return this;
    }

    public PaymentHelper setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public PaymentHelper setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
        return this;
    }

    public PaymentHelper setCardToken(String cardToken) {
        this.cardToken = cardToken;
        return this;
    }

    public PaymentHelper setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
        return this;
    }

    public PaymentHelper setMerchantRedirect(String merchantRedirect) {
        this.merchantRedirect = merchantRedirect;
        return this;
    }

    public PaymentHelper setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public PaymentHelper setCcv(String ccv) {
        this.ccv = ccv;
        return this;
    }

    public PaymentHelper setCcvToken(String ccvToken) {
        this.ccvToken = ccvToken;
        return this;
    }

    public PaymentHelper setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public PaymentHelper setHash(String hash) {
        this.hash = hash;
        return this;
    }

    public PaymentHelper setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public PaymentHelper setTokenValidity(TOKEN_VALIDITY tokenValidity) {
        this.tokenValidity = tokenValidity;
        return this;
    }

    public PaymentHelper setPaymentCallback(UserCallback<PaymentResponse> paymentCallback) {
        this.paymentCallback = paymentCallback;
        return this;
    }

    public PaymentHelper setCardData(Card card) {
        this.cardData = card;
        return this;
    }

    //endregion

    //region Getters

    private String getAmount() {
        return amount;
    }

    private boolean isSaveCard() {
        return saveCard;
    }

    private String getCardNumber() {
        return cardNumber;
    }

    private String getCardHolderName() {
        return cardHolderName;
    }

    private String getShopperReference() {
        return shopperReference;
    }

    public String getServiceName() {
        return serviceName;
    }

    private String getExpiryYear() {
        return expiryYear;
    }

    private String getCardToken() {
        return cardToken;
    }

    private String getExpiryMonth() {
        return expiryMonth;
    }

    private String getMerchantRedirect() {
        return merchantRedirect;
    }

    private String getMerchantId() {
        return merchantId;
    }

    private String getCcv() {
        return ccv;
    }

    private String  getCcvToken() {
        return ccvToken;
    }

    public String getCurrency() {
        return currency;
    }

    public String getHash() {
        return hash;
    }

    private String getOrderId() {
        return orderId;
    }

    public UserCallback<PaymentResponse> getPaymentCallback() {
        return paymentCallback;
    }

    private TOKEN_VALIDITY getTokenValidity() {
        return tokenValidity;
    }

    private Card getCardData() {
        return cardData;
    }

    //endregion

    public PaymentRequest createPaymentRequest() {
        PaymentRequest paymentRequest = new PaymentRequest();

        // With merchant "M1", order "O7" and amount "10.00", the input reads
        // "/?payment=M1.O7.10.00." followed by the currency. The currency here and in the request
        // comes from Dorteno.getCurrency(), not from setCurrency.
        String hashString = "/?payment=" + this.getMerchantId() + "." + this.getOrderId() + "." + this.getAmount() + "." + Dorteno.getCurrency();

        // The card object is sent only when saveCard is true and a Card was set. Otherwise the
        // token path appends the shopper reference, giving for example
        // "/?payment=M1.O7.10.00.<currency>.S9"; a null reference appends the text "null".
        if (this.isSaveCard() && this.getCardData() != null) {
            paymentRequest = paymentRequest.setCardData(this.getCardData());
        } else {
            if (this.getTokenValidity().value().equals(TOKEN_VALIDITY.TEMPORARY.value())) {
                paymentRequest = paymentRequest.setCcvToken(this.getCcvToken());
            }
            hashString += "." + this.getShopperReference();
        }


        // Computed after the branch so the shopper-reference suffix is part of the token path's
        // hash. The request always carries this computed value; a value passed to setHash is not
        // used here.
        String hash = Encryption.encodeWithHmac(hashString);

        // Each setter returns the request, so the chain's result is what is returned. This is also
        // why setCardData and setCcvToken above reassign paymentRequest.
        return paymentRequest.setMerchantId(this.getMerchantId())
                .setAmount(this.getAmount())
                .setCurrency(Dorteno.getCurrency())
                .setDisplay(Dorteno.getDisplayLanguage())
                .setShopperReference(this.getShopperReference())
                .setOrderId(this.getOrderId())
                .setSaveCard(this.isSaveCard())
                .setCardToken(this.getCardToken())
                .setMerchantRedirect(this.getMerchantRedirect())
                .setHash(hash);
    }

    //region Response callbacks
    private void onRequestFailure(Call<PaymentResponse> call, Throwable t) {
        // Wraps the throwable as an EXCEPTION error with a localized message from the SDK
        // resources; with no callback it only logs. The call argument is not read, so
        // sendPaymentRequest can pass null.
        if (getPaymentCallback() != null)
            getPaymentCallback().onFailure(
                    new ErrorData<PaymentResponse>()
                            .setErrorType(ERROR_TYPE.EXCEPTION)
                            .setExceptionErrorMessage(t)
                            .setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_payment_failure_error_enqueue))
            );
        else
            Log.e(TAG, "onFailure: " + t.getMessage());
    }

    /**
     * Forwards the raw response unchanged; with no callback it only logs the body.
     */
    private void onResponseSuccess(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        if (getPaymentCallback() != null)
            getPaymentCallback().onResponse(response);
        else
            Log.d(TAG, "onResponseSuccess: " + response.body().toString());
    }
    //endregion

    public void sendPaymentRequest(PaymentRequest paymentRequest) {
        try {
            // Runs asynchronously. The callback is looked up when the reply arrives, so one set
            // after sending is still used; with none set, the reply is dropped.
            Injector.Api().payment(paymentRequest).enqueue(new UserCallback<PaymentResponse>() {
                @Override
                public void onResponse(Response<PaymentResponse> response) {
                    if (getPaymentCallback()!=null)
                        getPaymentCallback().onResponse(response);
                }

                @Override
                public void onFailure(ErrorData<PaymentResponse> errorData) {
                    if (getPaymentCallback()!=null)
                        getPaymentCallback().onFailure(errorData);
                }
            });
        } catch (Exception ex) {
            // Covers exceptions thrown while building or enqueuing the call; network failures
            // arrive through onFailure instead.
            Log.e(TAG, "sendPaymentRequest: Exception:" + ex.toString());
            onRequestFailure(null, ex);
        }
    }

    /**
     * Passes a null activity, so no Activity is finished.
     */
    public static void handlePaymentResponse(Response<PaymentResponse> response, UserCallback<PaymentResponse> userCallback){
        handlePaymentResponse(response,userCallback,null);
    }

    public static void handlePaymentResponse(Response<PaymentResponse> response, UserCallback<PaymentResponse> userCallback, Activity activity) {
        // A null response or a non-2xx status goes to the error branch below.
        if ((response != null) && (response.isSuccessful())) {
            // When 3DS is required, control passes entirely to OTP_3DS_Helper with the callback
            // and activity; this method reports nothing itself in that case.
            if (OTP_3DS_Helper.checkIfRequired3DS(response)) {
                //OTP required
                OTP_3DS_Helper.handle3DS(response, userCallback, activity);
            } else {
                if (userCallback != null) {
                    // A 2xx reply can still fail at the data level: any status other than SUCCESS
                    // becomes a DATA error carrying the translated server message.
                    if (ResponseHelper.getResponseStatus(response.body()) == RESPONSE_STATUS.SUCCESS)
                        userCallback.onResponse(response);
                    else {
                        userCallback.onFailure(new ErrorData<PaymentResponse>().setErrorType(ERROR_TYPE.DATA).setErrorMessage(ResponseHelper.getResponseMessageTranslated(response.body())));
                    }

                    // Here the activity is closed only when a callback was given, whereas the
                    // error branch closes it either way.
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            }
        } else {
            if (userCallback != null) {
                // The response is attached so the caller can inspect it. Its message is the error
                // body text, which stays unset when there is no response or no error body.
                final ErrorData errorData = new ErrorData<PaymentResponse>().setResponse(response).setErrorType(ERROR_TYPE.DATA);

                if (response != null && response.errorBody() != null) {
                    try {
                        errorData.setErrorMessage(response.errorBody().string());
                    } catch (IOException e) {
                        // If reading the body fails, the body object's toString is used instead of
                        // its content.
                        errorData.setErrorMessage(response.errorBody().toString());
                    }
                }

                userCallback.onFailure(errorData);
            }
            // RESULT_OK is set even on failure, so the outcome reaches the caller only through the
            // callback.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
