/*
 * Entry point that keeps the SDK configuration (context, merchant ID, API key, currency, mode and
 * display language) in static fields, which other helpers read through static getters. init stores
 * these only on its first call and returns that same instance afterwards. The other static methods
 * forward payment, tokenization and card-list requests to their helpers. saveShopperCard and
 * payWithToken first gather every validation error and report them together through onFailure
 * before any request is sent.
 */
package io.dorteno.sdk;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import io.dorteno.sdk.Core.Helpers.Validation.ValidationHelper;
import io.dorteno.sdk.Core.Services.Payment.PaymentHelper;
import io.dorteno.sdk.Core.Services.Tokenization.TokenizationHelper;
import io.dorteno.sdk.Core.Services.TokensList.TokensListHelper;
import io.dorteno.sdk.Core.model.Card.Card;
import io.dorteno.sdk.Core.model.Request.Tokenization.TOKEN_VALIDITY;
import io.dorteno.sdk.Core.model.Response.Error.ERROR_TYPE;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.Payment.PaymentResponse;
import io.dorteno.sdk.Core.model.Response.Tokenization.TokenizationResponse;
import io.dorteno.sdk.Core.model.Response.TokensList.TokensListResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Core.model.validation.CardValidationResult;
import io.dorteno.sdk.Core.model.validation.VALIDATION_ERROR;
import io.dorteno.sdk.Core.model.validation.VALIDATION_FIELD;
import io.dorteno.sdk.Core.model.validation.ValidationResult;
import io.dorteno.sdk.Core.network.SDK_MODE;
import io.dorteno.sdk.UserAPIUtils.PaymentAPI;
import io.dorteno.sdk.UserDailogUtils.PaymentActivity;
import io.dorteno.sdk.UserDailogUtils.PaymentActivityConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class Dorteno {

    /**
     * Null until init. OTP_3DS_Helper uses it to load strings and start the verification activity.
     */
    private static Context mContext;
    private static String MerchantId;
    private static String ApiKey;
    private static String Currency;
    /**
     * Stays DEVELOPMENT until the first init replaces it with the mode passed in.
     */
    private static SDK_MODE mSdkMode = SDK_MODE.DEVELOPMENT;
    /**
     * Null until init or setDisplayLanguage runs; both paths go through setDisplayLanguage, which
     * substitutes EN for null.
     */
    private static DORTENO_DISPLAY_LANG dortenoDisplayLang;
    /**
     * Created by the first init only; later init calls return it unchanged.
     */
    private static Dorteno instance;

    public static Context getContext() {
        return mContext;
    }

    public static SDK_MODE getSdkMode(){
        return mSdkMode;
    }
     /**
      * Writes the static fields, so whichever init call runs first decides the configuration for
      * the whole process.
      */
     private Dorteno(Context context, String merchantId, String apiKey , String currency, SDK_MODE sdkMode, DORTENO_DISPLAY_LANG displayLang) {
         MerchantId = merchantId;
         ApiKey = apiKey;
         Currency = currency;
         mContext = context;
         mSdkMode = sdkMode;
         setDisplayLanguage(displayLang);
     }

    /**
     * Later calls ignore all their arguments. For example, a second init with a different API key
     * returns the first instance, and getApiKey still returns the first key. The language becomes
     * EN.
     */
    public static Dorteno init(Context context, String merchantId, String apiKey , String currency, SDK_MODE sdkMode) {
        if(instance == null) {
            instance = new Dorteno(context, merchantId, apiKey, currency, sdkMode,null);
        }
        return instance;
    }

    /**
     * Same first-call-only rule as the other init, with a language (null means EN).
     */
    public static Dorteno init(Context context, String merchantId, String apiKey , String currency, SDK_MODE sdkMode, DORTENO_DISPLAY_LANG displayLang) {
        if(instance == null) {
            instance = new Dorteno(context, merchantId, apiKey, currency, sdkMode,displayLang);
        }
        return instance;
    }

    public static DORTENO_DISPLAY_LANG getDisplayLanguage() {
        return dortenoDisplayLang;
    }

    /**
     * Unlike the other settings, the language can be changed after init by calling this directly.
     */
    public static void setDisplayLanguage(DORTENO_DISPLAY_LANG displayLang) {
        if (displayLang != null) {
            Dorteno.dortenoDisplayLang = displayLang;
        } else {
            Dorteno.dortenoDisplayLang = DORTENO_DISPLAY_LANG.EN;
        }
    }

     public static String getMerchantId() {
         return MerchantId;
     }

    public static String getApiKey() {
        return ApiKey;
    }

    public static String getCurrency() {
        return Currency;
    }

    public static void startPaymentActivity(AppCompatActivity context, String shopperReference, String orderId, String amount, UserCallback<PaymentResponse> callback, PaymentActivityConfig config) {
        PaymentActivity.startPaymentActivity(context, shopperReference, orderId, amount, callback, config);
    }
    public static void startPaymentActivity(AppCompatActivity context, String shopperReference, String orderId, String amount, UserCallback<PaymentResponse> callback) {
        // Passes a null config to the full overload.
        startPaymentActivity(context, shopperReference, orderId, amount, callback, null);
    }
    public static void callPaymentAPI(Card card, String shopperReference, String orderId, String amount, Boolean saveCard, UserCallback<PaymentResponse> callback) {
        // Calls PaymentAPI directly, with no validation in this class.
        PaymentAPI.callPayApi(card, shopperReference, orderId, amount, saveCard, callback);
    }

    /**
     * Adds a missing shopper reference and a null token validity to the card's own validation
     * errors. Every error is reported in one VALIDATION failure whose message joins each error's
     * message, each followed by a newline. For example, a valid card with an empty reference and
     * null validity gives two entries. Nothing is sent when any check fails.
     */
    public static void saveShopperCard(Card card, String shopperReference, TOKEN_VALIDITY tokenValidity, UserCallback<TokenizationResponse> responseCallback){
        CardValidationResult cardValidationResult = ValidationHelper.validateCardData(card);
        boolean isValid = cardValidationResult.isCardValid();
        // Further errors are appended to the list held by the card result, so that list must
        // accept additions.
        List<ValidationResult> validationErrors = cardValidationResult.getValidationErrors();

        if(ValidationHelper.isNullOrEmpty(shopperReference)){
            ValidationResult result = new ValidationResult();
            result.setIsValid(false)
                    .setValidationField(VALIDATION_FIELD.SHOPPER_REFERENCE)
                    .setValidationErrorCode(VALIDATION_ERROR.SHOPPER_REFERENCE_REQUIRED).
                    setErrorMessage(R.string.err_shopper_reference__required);
            isValid = false;
            validationErrors.add(result);
        }

        if(tokenValidity == null){
            ValidationResult result = new ValidationResult();
            result.setIsValid(false)
                    .setValidationField(VALIDATION_FIELD.TOKEN_VALIDITY)
                    .setValidationErrorCode(VALIDATION_ERROR.TOKEN_VALIDITY_REQUIRED).
                    setErrorMessage(R.string.err_token_validity__required);
            isValid = false;
            validationErrors.add(result);
        }

        if(!isValid){
            StringBuilder errMsg = new StringBuilder();
            for (ValidationResult validationResult : validationErrors) {
                errMsg.append(validationResult.getErrorMessage()).append("\n");
            }
            if(responseCallback != null){
                responseCallback.onFailure(new ErrorData<TokenizationResponse>()
                        .setErrorType(ERROR_TYPE.VALIDATION)
                        .setValidationErrors(validationErrors)
                        .setErrorMessage(errMsg.toString()));
            }else{
                // With no callback to receive the errors, they are only logged.
                Log.e("ContentValues", "saveShopperCard: missing or invalid inputs: "+errMsg.toString());
            }
            return;
        }

        TokenizationHelper tokenizationHelper = new TokenizationHelper();
        tokenizationHelper.setCardData(card)
                .setShopperReference(shopperReference)
                .setTokenValidity(tokenValidity)
                .setTokenizationCallback(new UserCallback<TokenizationResponse>() {
                    @Override
                    public void onResponse(Response<TokenizationResponse> response) {
                        if(responseCallback != null){
                            responseCallback.onResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(ErrorData<TokenizationResponse> errorData) {
                        if(responseCallback != null){
                            responseCallback.onFailure(errorData);
                        }
                    }
                });
        tokenizationHelper.sendTokenizationRequest(tokenizationHelper.createTokenizationRequest());
    }

    /**
     * Checks that the shopper reference, order ID, amount and token are present, plus a CVV token
     * when the token is TEMPORARY. Every missing input is listed in one VALIDATION error. For
     * example, a PERMANENT token with a null ccvToken passes, while a TEMPORARY one does not.
     */
    private static void payWithToken(String shopperReference, String orderId, String amount, TOKEN_VALIDITY tokenValidity , String token, String ccvToken, UserCallback<PaymentResponse> userCallback){
        List<ValidationResult> validationErrors = new ArrayList<>();
        boolean isValid = true;
        if(ValidationHelper.isNullOrEmpty(shopperReference)){
            ValidationResult result = new ValidationResult();
            result.setIsValid(false)
                    .setValidationField(VALIDATION_FIELD.SHOPPER_REFERENCE)
                    .setValidationErrorCode(VALIDATION_ERROR.SHOPPER_REFERENCE_REQUIRED).
                    setErrorMessage(R.string.err_shopper_reference__required);
            isValid = false;
            validationErrors.add(result);
        }

        if(ValidationHelper.isNullOrEmpty(orderId)){
            ValidationResult result = new ValidationResult();
            result.setIsValid(false)
                    .setValidationField(VALIDATION_FIELD.ORDER_ID)
                    .setValidationErrorCode(VALIDATION_ERROR.ORDER_ID_REQUIRED).
                    setErrorMessage(R.string.err_order_id__required);
            isValid = false;
            validationErrors.add(result);
        }

        if(ValidationHelper.isNullOrEmpty(amount)){
            ValidationResult result = new ValidationResult();
            result.setIsValid(false)
                    .setValidationField(VALIDATION_FIELD.AMOUNT)
                    .setValidationErrorCode(VALIDATION_ERROR.AMOUNT_REQUIRED).
                    setErrorMessage(R.string.err_amount__required);
            isValid = false;
            validationErrors.add(result);
        }

        if(ValidationHelper.isNullOrEmpty(token)){
            ValidationResult result = new ValidationResult();
            result.setIsValid(false)
                    .setValidationField(VALIDATION_FIELD.CARD_TOKEN)
                    .setValidationErrorCode(VALIDATION_ERROR.CARD_TOKEN_REQUIRED).
                    setErrorMessage(R.string.err_card_token__required);
            isValid = false;
            validationErrors.add(result);
        }

        if(tokenValidity == TOKEN_VALIDITY.TEMPORARY && ValidationHelper.isNullOrEmpty(ccvToken)){
            ValidationResult result = new ValidationResult();
            result.setIsValid(false)
                    .setValidationField(VALIDATION_FIELD.CVV_TOKEN)
                    .setValidationErrorCode(VALIDATION_ERROR.CVV_TOKEN_REQUIRED).
                    setErrorMessage(R.string.err_cvv_token__required);
            isValid = false;
            validationErrors.add(result);
        }

        if(!isValid){
            if(userCallback != null){
                ErrorData<PaymentResponse> error = new ErrorData<PaymentResponse>().setErrorType(ERROR_TYPE.VALIDATION)
                        .setValidationErrors(validationErrors);
                // The message is built from the collected validation errors by ErrorData itself.
                userCallback.onFailure(error
                        .setErrorMessage(error.getValidationErrorsMessage()));
            }
            return;
        }
        PaymentHelper paymentHelper = new PaymentHelper();
        paymentHelper.setShopperReference(shopperReference)
                .setOrderId(orderId)
                .setAmount(amount)
                .setCardToken(token)
                .setCcvToken(ccvToken)
                .setPaymentCallback(new UserCallback<PaymentResponse>() {
                    @Override
                    public void onResponse(Response<PaymentResponse> response) {
                        // Success and pending handling, including any 3-D Secure step, is left to
                        // PaymentHelper.handlePaymentResponse.
                        PaymentHelper.handlePaymentResponse(response, userCallback);
                    }

                    @Override
                    public void onFailure(ErrorData<PaymentResponse> errorData) {
                        if(userCallback != null){
                            // Only the message and type are copied into a new ErrorData; other
                            // fields of errorData are not passed on.
                            userCallback.onFailure(new ErrorData<PaymentResponse>()
                                    .setErrorMessage(errorData.getErrorMessage())
                                    .setErrorType(errorData.getErrorType()));
                        }
                    }
                })
                .setSaveCard(tokenValidity == TOKEN_VALIDITY.PERMANENT);
        paymentHelper.sendPaymentRequest(paymentHelper.createPaymentRequest());
    }

    public static void payWithPermanentToken(String shopperReference, String orderId, String amount, String token, UserCallback<PaymentResponse> userCallback){
        // Permanent tokens need no CVV token, so null is passed.
        payWithToken(shopperReference, orderId, amount, TOKEN_VALIDITY.PERMANENT, token, null, userCallback);
    }

    public static void payWithTempToken(String shopperReference, String orderId, String amount, String token, String ccvToken, UserCallback<PaymentResponse> userCallback){
        // A temporary token also requires ccvToken; an empty one fails validation.
        payWithToken(shopperReference, orderId, amount, TOKEN_VALIDITY.TEMPORARY, token, ccvToken, userCallback);
    }

    public static void listShopperCards(String shopperReference, UserCallback<TokensListResponse> userCallback){
        // Forwarded without validation here.
        TokensListHelper.getTokensList(shopperReference, userCallback);
    }
}
