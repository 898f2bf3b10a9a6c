/*
 * Decides whether a payment response needs 3-D Secure and, if so, opens OTPVerificationActivity
 * with the card's ACS URL, PaReq and redirect URL. Before starting it, handle3DS places a wrapper
 * callback in OTPVerificationActivity's static slot. The wrapper passes on a result whose status
 * is SUCCESS and turns any other result into a DATA error carrying the pending response's
 * translated message. When the 3-D Secure data cannot be read, the failure is reported and no
 * activity is started.
 */
package io.dorteno.sdk.Core.Helpers.OTP_3DS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.dorteno.sdk.Core.Helpers.ResponseHelper.ResponseHelper;
import io.dorteno.sdk.Core.model.Response.Error.ERROR_TYPE;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.RESPONSE_STATUS;
import io.dorteno.sdk.Core.model.Response.Payment.DSecure;
import io.dorteno.sdk.Core.model.Response.Payment.PaymentResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Dorteno;
import io.dorteno.sdk.R;

import retrofit2.Response;

public class OTP_3DS_Helper {

    /**
     * True only for a successful HTTP response with a body whose raw status string is "PENDING" or
     * "PENDING_ACTION" and whose status as mapped by ResponseHelper is also PENDING or
     * PENDING_ACTION. For example, a raw "PENDING" that maps to SUCCESS gives false.
     */
    public static boolean checkIfRequired3DS(Response<PaymentResponse> response) {
        if(response.body() != null && response.isSuccessful() && response.body().getStatus() != null
                && (response.body().getStatus().equals("PENDING")
                || response.body().getStatus().equals("PENDING_ACTION")
        )
                &&(ResponseHelper.getResponseStatus(response.body()) == RESPONSE_STATUS.PENDING
                || ResponseHelper.getResponseStatus(response.body()) == RESPONSE_STATUS.PENDING_ACTION)
        ){
            return true;
        }
        return false;
    }

    /**
     * Reads body().getResponse().getCard().getDSecure() and returns null when it is absent, after
     * reporting to userPayCallback. The body must be non-null, which checkIfRequired3DS ensures
     * before handle3DS calls this.
     */
    private static DSecure getDSecureData(Response<PaymentResponse> response, UserCallback<PaymentResponse> userPayCallback){
        DSecure DSecureData = null;
        if(response.body().getResponse() != null && response.body().getResponse().getCard() != null && response.body().getResponse().getCard().getDSecure() != null) {
            DSecureData = response.body().getResponse().getCard().getDSecure();
        }else{
            try {
                // The full chain is read again here. A null getResponse() or getCard() throws and
                // is reported as an EXCEPTION error, while a null DSecure is reported as a DATA
                // error.
                DSecureData = response.body().getResponse().getCard().getDSecure();
                if(DSecureData == null && userPayCallback != null){
                    userPayCallback.onFailure(new ErrorData<PaymentResponse>().setErrorType(ERROR_TYPE.DATA)
                            .setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_get_3ds_data)));
                }
            }catch (Exception e) {
                if(userPayCallback != null){
                    userPayCallback.onFailure(new ErrorData<PaymentResponse>().setErrorType(ERROR_TYPE.EXCEPTION)
                            .setExceptionErrorMessage(e).setErrorMessage(Dorteno.getContext().getString(R.string.msg_err_get_3ds_data)));
                }
            }
        }
        return DSecureData;
    }

    public static void handle3DS(Response<PaymentResponse> response, UserCallback<PaymentResponse> userPayCallback) {
        // Without an activity, nothing is closed after verification.
        handle3DS(response, userPayCallback, null);
    }
    public static void handle3DS(Response<PaymentResponse> paymentResponse, UserCallback<PaymentResponse> userCallback, Activity activity) {
        // Comes from Dorteno, so Dorteno.init must have run. It is used to start the activity and,
        // inside the wrapper, to load strings.
        Context context = Dorteno.getContext();

        // Responses that need no 3-D Secure are left alone, and this method delivers nothing to
        // the callback for them.
        if(checkIfRequired3DS(paymentResponse)) {
            DSecure DSecureData = getDSecureData(paymentResponse, userCallback);

            // Must be set before startActivity so that SDKresponse and onDestroy find it.
            OTPVerificationActivity.setUserCallback(new UserCallback<PaymentResponse>() {
                @Override
                public void onResponse(Response<PaymentResponse> response) {
                    if(userCallback != null){
                        if(response.body() != null && ResponseHelper.getResponseStatus(response.body()) == RESPONSE_STATUS.SUCCESS){
                            userCallback.onResponse(response);
                        }else{
                            // the message is taken from the original pending response
                            String errorMessage = ResponseHelper.getResponseMessageTranslated(paymentResponse.body());
                            // Falls back to a generic 3-D Secure error text when the pending
                            // response has no translated message.
                            if(errorMessage == null || errorMessage.isEmpty()){
                                errorMessage = Dorteno.getContext().getString(R.string.msg_err_3ds_unknown_error);
                            }
                            ErrorData<PaymentResponse> error = (new ErrorData<PaymentResponse>()).setErrorType(ERROR_TYPE.DATA);
                            error.setErrorMessage(errorMessage);
                            userCallback.onFailure(error);
                        }
                    }
                    // The given activity is closed after any verification result, success or not.
                    // onFailure below does not close it.
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }

                @Override
                public void onFailure(ErrorData<PaymentResponse> errorData) {
                    if(userCallback != null){
                        userCallback.onFailure(errorData);
                    }
                }


            });

            // the failure was already reported by getDSecureData
            if (DSecureData == null) {
                return;
            }

            Intent intent = new Intent(context, OTPVerificationActivity.class);
            // These extra keys must match the ones OTPVerificationActivity reads in onCreate.
            intent.putExtra("asrurl", DSecureData.getAcsUrl());
            intent.putExtra("pareq", DSecureData.getPaReq());
            intent.putExtra("Redasrurl", DSecureData.getProcessACSRedirectURL());
            context.startActivity(intent);
        }
    }
}
