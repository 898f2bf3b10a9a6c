/*
 * Runs a card payment in one or two network steps and reports the outcome through a single
 * UserCallback<PaymentResponse>. The card is validated locally first. When the card is to be
 * saved, one payment request is built and sent through PaymentHelper. Otherwise the card is
 * tokenized with temporary validity through Dorteno.saveShopperCard, and the returned card and ccv
 * tokens are passed to Dorteno.payWithTempToken. Successful responses in both paths go through
 * PaymentHelper.handlePaymentResponse. Failures from the network steps are rewrapped as new
 * ErrorData carrying only type and message.
 */
package io.dorteno.sdk.UserAPIUtils;

import android.util.Log;

import io.dorteno.sdk.Core.Helpers.Validation.ValidationHelper;
import io.dorteno.sdk.Core.Services.Payment.PaymentHelper;
import io.dorteno.sdk.Core.model.Card.Card;
import io.dorteno.sdk.Core.model.Request.Payment.PaymentRequest;
import io.dorteno.sdk.Core.model.Request.Tokenization.TOKEN_VALIDITY;
import io.dorteno.sdk.Core.model.Response.Error.ERROR_TYPE;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.Payment.PaymentResponse;
import io.dorteno.sdk.Core.model.Response.Tokenization.TokenizationResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Core.model.validation.CardValidationResult;
import io.dorteno.sdk.Dorteno;
import io.dorteno.sdk.R;

import retrofit2.Response;

/**
 * this class abstract Dorteno Class from payment Method
 * is various in parameters and also interface
 * this will make user get payment callback with out any complications
 */
public class PaymentAPI {


    /**
     * Pay some money with card [without token payment]
     *
     * @param cardData
     * @param merchantOrderId
     * @param amount
     * @param shopperReference
     * @param saveCard        should save card for future payment
     * @param userCallback
     */
    public static void callPayApi(Card cardData, String merchantOrderId, String amount, String shopperReference,
                                  final Boolean saveCard,
                                  UserCallback<PaymentResponse> userCallback
    ) {
        final UserCallback<PaymentResponse> userPaymentCallback = userCallback;

        ErrorData<PaymentResponse> errorData = new ErrorData<>();

        //Validate the card
        CardValidationResult cardValidationResult = ValidationHelper.validateCardData(cardData);
        // An invalid card stops here with VALIDATION errors, and no request is sent; validation
        // errors are only set on this path.
        if (!cardValidationResult.isCardValid()) {
            errorData
                    .setErrorType(ERROR_TYPE.VALIDATION)
                    .setValidationErrors(cardValidationResult.getValidationErrors());
            if (userPaymentCallback != null)
                userPaymentCallback.onFailure(errorData);
            return;
        }

        // Permanent token when the card should be saved, temporary otherwise
            TOKEN_VALIDITY validity = saveCard?TOKEN_VALIDITY.PERMANENT:TOKEN_VALIDITY.TEMPORARY;

        if(saveCard){
            // The request carries the card itself together with the save flag, so the card goes
            // out in this one request instead of being tokenized first.
            PaymentHelper paymentHelper = new PaymentHelper();
            //init the payment
            PaymentRequest paymentRequest = paymentHelper
                    .setMerchantRedirect(" ")
                    .setCardData(cardData)
                    .setAmount(amount)
                    .setOrderId(merchantOrderId)
                    .setSaveCard(saveCard)
                    .setShopperReference(shopperReference)
                    .setPaymentCallback(new UserCallback<PaymentResponse>() {
                        @Override
                        public void onResponse(Response<PaymentResponse> response) {
                            PaymentHelper.handlePaymentResponse(response,userCallback);
                        }
                        @Override
                        public void onFailure(ErrorData<PaymentResponse> error) {
                            // A failure without a type is reported as DATA; the original error's
                            // exception detail and validation errors are not carried over.
                            if(userCallback!=null){
                                userCallback.onFailure(
                                        new ErrorData<PaymentResponse>()
                                        .setErrorType(
                                                error.getErrorType()!=null?error.getErrorType():ERROR_TYPE.DATA
                                        )
                                        .setErrorMessage(error.getErrorMessage())
                                );
                            }
                        }
                    })
                    .createPaymentRequest()
                    ;
            paymentHelper.sendPaymentRequest(
                    paymentRequest
            );
        }
        else{

            // Tokenize the card first, then pay with the returned card and ccv tokens
            Dorteno.saveShopperCard(cardData, shopperReference, validity, new UserCallback<TokenizationResponse>() {
                @Override
                public void onResponse(Response<TokenizationResponse> ResponseCall) {
                    try {
                        // A null anywhere along the nested body chain, e.g. a response with no
                        // body, throws and is reported below as an EXCEPTION error instead of
                        // escaping the callback.
                        String cardToken = ResponseCall.body().getBody().getResponse().getCardToken();
                        String ccvToken = ResponseCall.body().getBody().getResponse().getCcvToken();
                        // The payment starts only after tokenization succeeds, so on success two
                        // round trips finish before userCallback hears anything.
                        Dorteno.payWithTempToken(shopperReference, merchantOrderId, amount, cardToken, ccvToken, new UserCallback<PaymentResponse>() {
                            @Override
                            public void onResponse(Response<PaymentResponse> response) {
                                PaymentHelper.handlePaymentResponse(response, userCallback);
                            }
                            @Override
                            public void onFailure(ErrorData<PaymentResponse> error) {
                                Log.d("ContentValues", "onFailure: "+ error.getErrorMessage());
                                // The error type is forwarded as it is here, with no DATA default,
                                // so it may be null.
                                if(userCallback!=null){
                                    userCallback.onFailure(
                                            new ErrorData<PaymentResponse>()
                                                    .setErrorMessage(error.getErrorMessage())
                                                    .setErrorType(error.getErrorType())
                                    );
                                }
                            }
                        });
                    } catch (Exception e) {
                        // The try also covers the payWithTempToken call, so anything it throws
                        // synchronously is reported the same way.
                        if (userCallback != null)
                            userCallback.onFailure(new ErrorData().setErrorType(ERROR_TYPE.EXCEPTION).setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_network_unexpected)).setExceptionErrorMessage(e.toString()));
                    }
                }

                @Override
                public void onFailure(ErrorData<TokenizationResponse> error) {
                    // A tokenization failure ends the flow, and the payment request is never sent.
                    if (userCallback != null)
                        userCallback.onFailure(
                                new ErrorData()
                                        .setErrorType(error.getErrorType())
                                        .setErrorMessage(error.getErrorMessage())
                        );
                }
            });
        }

    }
}
