/*
 * Fetches the saved card tokens of one shopper for the configured merchant. getTokensList signs
 * the merchant id and shopper reference with getHash and enqueues the call through Injector.Api().
 * The anonymous UserCallback then turns the asynchronous reply into a single onResponse or
 * onFailure on the caller's callback, or does nothing when that callback is null. On success each
 * returned token gets a card brand name and image from CardValidator before it is passed on.
 * Empty, incomplete or non-success replies become DATA errors, with localized messages read
 * through Dorteno.getContext().
 */
package io.dorteno.sdk.Core.Services.TokensList;

import io.dorteno.sdk.Core.Helpers.ResponseHelper.ResponseHelper;
import io.dorteno.sdk.Core.Helpers.Security.Encryption;
import io.dorteno.sdk.Core.Helpers.Validation.CardValidator;
import io.dorteno.sdk.Core.model.Response.Error.ERROR_TYPE;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.RESPONSE_STATUS;
import io.dorteno.sdk.Core.model.Response.TokensList.TokensItem;
import io.dorteno.sdk.Core.model.Response.TokensList.TokensListResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Core.network.Injector;
import io.dorteno.sdk.Dorteno;
import io.dorteno.sdk.R;

import retrofit2.Response;

public class TokensListHelper {

    /**
     * The merchant id is read from Dorteno on each call rather than cached, so a change there is
     * picked up by the next request.
     */
    private static String getMerchantId() {
        return Dorteno.getMerchantId();
    }

    /**
     * The signed text is built as a query-like path and passed to Encryption.encodeWithHmac; for
     * merchant "m1" and shopper "s9" it is "/?payment=m1.s9", so the hash changes whenever either
     * value changes.
     */
    private static String getHash(String merchantId, String shopperReference) {
        String path = "/?payment=" + merchantId + "." + shopperReference;
        return Encryption.encodeWithHmac(path);
    }

    /**
     * function to get cards tokens list.
     *
     * @param shopperReference     the shopper reference which is required.
     * @param tokensListResponseCallback a UserCallback<TokensListResponse> implementation to communicate with the caller.
     */

    public static void getTokensList(String shopperReference, final UserCallback<TokensListResponse> tokensListResponseCallback) {
        // The merchant id sent in the request must be the same one signed into the hash, so both
        // come from Dorteno.getMerchantId().
        Injector.Api().tokensList(getMerchantId(), shopperReference, getHash(getMerchantId(), shopperReference))
                .enqueue(new UserCallback<TokensListResponse>() {
            @Override
            public void onResponse(Response<TokensListResponse> response) {
                // The status check is reached only when the caller listens and both the body and
                // its status are present. A missing body or status falls to the generic failure
                // below, and a null callback means the reply is dropped.
                if (tokensListResponseCallback != null && response.body() != null && response.body().getStatus() != null) {

                    // check if the response is failed or success
                    RESPONSE_STATUS responseStatus = ResponseHelper.getResponseStatus(response.body());

                    // Even after ResponseHelper reports success, the reply still needs a nested
                    // response object and a non-null token list; if either is missing, the generic
                    // token-list failure is reported.
                    if (responseStatus == RESPONSE_STATUS.SUCCESS) {

                        if (response.body().getResponse() != null) {
                            if (response.body().getResponse().getTokens() != null) {
                                // An empty list is reported as a failure with the dedicated
                                // no-saved-cards message, not as an empty success.
                                if (response.body().getResponse().getTokens().size() == 0) {
                                    tokensListResponseCallback.onFailure(new ErrorData<TokensListResponse>()
                                            .setErrorType(ERROR_TYPE.DATA)
                                            .setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_you_dont_have_saved_cards))
                                    );
                                } else {

                                    // attach the detected card brand and its image to every saved token
                                    for (TokensItem tokensItem : response.body().getResponse().getTokens()) {
                                        // The brand is looked up from the token's card number by
                                        // short pattern. When no brand matches, both the image and
                                        // the type are set to null.
                                        CardValidator.Cards cardType = CardValidator.getCardTypeByShortPattern(tokensItem.getCardNumber());
                                        tokensItem.setCardImage(cardType != null ? cardType.getCardImage() : null);
                                        tokensItem.setCardType(cardType != null ? cardType.name() : null);
                                    }

                                    // The same Retrofit response is forwarded, and the tokens in
                                    // its body now carry a brand and an image.
                                    tokensListResponseCallback.onResponse(response);
                                }
                            } else {
                                tokensListResponseCallback.onFailure(new ErrorData<TokensListResponse>()
                                        .setErrorType(ERROR_TYPE.DATA)
                                        .setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_token_list_generic_failure))
                                );
                            }
                        } else {
                            tokensListResponseCallback.onFailure(new ErrorData<TokensListResponse>()
                                    .setErrorType(ERROR_TYPE.DATA)
                                    .setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_token_list_generic_failure))
                            );
                        }

                    } else {
                        {
                            // A non-success reply is passed on with the server's status and
                            // translated message, so the caller can tell it apart from the local
                            // generic failures, which set no status.
                            tokensListResponseCallback.onFailure(new ErrorData<TokensListResponse>()
                                    .setErrorType(ERROR_TYPE.DATA)
                                    .setResponseStatus(ResponseHelper.getResponseStatus(response.body()))
                                    .setErrorMessage(ResponseHelper.getResponseMessageTranslated(response.body()))
                            );
                        }
                    }
                } else if (tokensListResponseCallback != null) {
                    tokensListResponseCallback.onFailure(new ErrorData<TokensListResponse>()
                            .setErrorType(ERROR_TYPE.DATA)
                            .setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_token_list_generic_failure))
                    );
                }
            }

            @Override
            public void onFailure(ErrorData<TokensListResponse> responseErrorData) {
                // Transport-level failures are passed through unchanged, except that an empty
                // message is replaced by the generic token-list message so the caller has text to
                // show.
                if (tokensListResponseCallback != null) {
                    if (responseErrorData.getErrorMessage().isEmpty()) {
                        responseErrorData = responseErrorData.setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_token_list_generic_failure));
                    }
                    tokensListResponseCallback.onFailure(responseErrorData);
                }
            }
        });
    }
}
