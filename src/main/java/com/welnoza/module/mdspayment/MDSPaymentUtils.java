/*
 * Runs a card payment through the Dorteno SDK, confirms the paid order with the backend, and
 * routes the user to the screen that matches what was bought. initDortenoPaymentSDK starts the SDK
 * payment screen; a "SUCCESS" card result passes the serialized response to changeOrderStatus, and
 * any other result or SDK failure shows the failure dialog. changeOrderStatus maps the purpose
 * string to a code twice: once to choose the endpoint and once, inside the network callback, to
 * choose the follow-up screen or dialog. The progress dialog is shown and dismissed through
 * manageDialog around the call. A bottom sheet lets the user choose between two payment options
 * and reports the choice through a Handler.Callback.
 */
package com.welnoza.module.mdspayment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.events.EventUpdatScreenOnSignInDone;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.mdsevent.MDSMyEventsActivity;
import com.welnoza.module.megabundle.MyMegabundleActivity;
import com.welnoza.realm.MDSCartModal;

import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.Payment.PaymentResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Core.network.SDK_MODE;
import io.dorteno.sdk.DORTENO_DISPLAY_LANG;
import io.dorteno.sdk.Dorteno;
import io.dorteno.sdk.UserDailogUtils.PaymentActivityConfig;
import io.realm.Realm;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class MDSPaymentUtils {

    public static final int PAYMENT_PLUGIN_REQUEST = 1023;
    public static final String PAYMENT_TAG = "PAYMENT==>";

    /**
     * Option codes that pay delivers to the caller's Handler.Callback in Message.arg1.
     */
    public static final int PAY_FAWEY = 9001;
    public static final int PAY_KAISHER = 9002;

    /**
     * Merchant credentials passed to Dorteno.init on every payment start.
     */
    public static final String merchantIdKaisher="MERCHANT_ID_PLACEHOLDER";
    public static  final String apiKeyKaisher="API_KEY_PLACEHOLDER";
    public static final boolean isKasherProd=true;

    /*
    * /////////////////////////////
    * ////KAISHER///////
    * ////////////////////////////
  */
    public static void initDortenoPaymentSDK(BaseActivity baseActivity ,String amount ,String  merchantRefNumber,String purpose) {

        // The SDK is initialised on each call with currency "EGP", production mode and English
        // display, before the payment screen is started.
        Dorteno.init(baseActivity, merchantIdKaisher, apiKeyKaisher, "EGP",
                SDK_MODE.PRODUCTION, DORTENO_DISPLAY_LANG.EN);
        Log.e(PAYMENT_TAG,"_shopperPreferance==> " + merchantRefNumber);
        // The same merchant reference fills both of the first two reference arguments, and the
        // amount string is passed as given.
        Dorteno.startPaymentActivity(baseActivity ,
                merchantRefNumber,
                merchantRefNumber,
                amount,
                new UserCallback<PaymentResponse>() {
                    @Override
                    public void onResponse(Response<PaymentResponse> response) {
                        Log.e("RESPOSE_KAISHER", new Gson().toJson(response.body()));
                       // Only a card result of exactly "SUCCESS" leads to order confirmation; the
                       // whole response body, serialized with Gson, is forwarded as the payment
                       // record.
                       if(response.body().getResponse().getCard().getResult().equals("SUCCESS")){
                           changeOrderStatus(baseActivity, merchantRefNumber, purpose, new Gson().toJson(response.body()));
                       }else showPaymentFailedDialog(baseActivity);

                    }

                    @Override
                    public void onFailure(ErrorData<PaymentResponse> apiError) {
                        Log.e(PAYMENT_TAG, "_onFailure ==>" + apiError.getErrorType());
                        Log.e(PAYMENT_TAG, "_onFailure_log ==>" + apiError.getErrorMessage());
                        // SDK errors are only logged and shown as a failed-payment dialog; no
                        // backend call is made.
                        showPaymentFailedDialog(baseActivity);
                    }
                } , new PaymentActivityConfig()
                        .setActivityTitle("Kaisher Payment")
                        .setButtonLabel("PAY NOW %2$s %1$s"));
        }

    public static void changeOrderStatus(BaseActivity baseActivity , String  merchantRefNumber , String  purpose ,String paymentResponse ) {

        int requestCode = -1;
        // A purpose outside these six strings keeps -1, so neither url case matches and the url
        // stays empty.
        switch (purpose) {
            case "EVENT":
                requestCode = 0;
                break;
            case "CART":
                requestCode = 1;
                break;
            case "CLUB":
                requestCode = 2;
                break;
            case "MEGA_BUNLDE":
                requestCode = 3;
                break;
            case "MEGA_BUNLDE_ENITRE_APP":
                requestCode = 4;
                break;
            case "MEGA_BUNLDE_ENITRE_APP_LIFETIME":
                requestCode = 5;
                break;
        }

        String url = "";
        // The event purpose uses its own endpoint; the other five purposes share the cart
        // endpoint.
        switch (requestCode) {
            case 0:
                url = "https://portal.example/event/dortenoChangeORderStatus";
                break;

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                url = "https://portal.example/cart/dortenoChangeORderStatus";
                break;
        }


        // The request carries the merchant reference, the platform, a fixed status of "1" and the
        // raw payment JSON.
        HashMap<String, String> hasmap = new HashMap<>();
        hasmap.put("merchantRefNumber", merchantRefNumber);
        hasmap.put("os", "android");
        hasmap.put("status", "1");
        hasmap.put("payment_reso", paymentResponse);

        new ServiceCall(baseActivity, url, hasmap, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonMain) throws JSONException {

                // The mapping is recomputed here from the captured purpose, so it must stay in
                // step with the mapping above.
                int requestCode = -1;
                switch (purpose) {
                    case "EVENT":
                        requestCode = 0;
                        break;
                    case "CART":
                        requestCode = 1;
                        break;
                    case "CLUB":
                        requestCode = 2;
                        break;
                    case "MEGA_BUNLDE":
                        requestCode = 3;
                        break;
                    case "MEGA_BUNLDE_ENITRE_APP":
                        requestCode = 4;
                        break;
                    case "MEGA_BUNLDE_ENITRE_APP_LIFETIME":
                        requestCode = 5;
                        break;
                }

                switch (requestCode) {
                    case 0:
                        Intent intent = new Intent(baseActivity, MDSMyEventsActivity.class);
                        baseActivity.startActivity(intent);
                        baseActivity.finish();
                        break;

                    // For a cart order the stored cart items are cleared in one Realm transaction
                    // before the user is sent to their courses.
                    case 1: {
                        //DELETE CART WHEN ORDER COMPLETE
                        Realm mRealm = Realm.getDefaultInstance();
                        mRealm.beginTransaction();
                        mRealm.clear(MDSCartModal.class);
                        mRealm.commitTransaction();
                        mRealm.close();

                        Intent i = new Intent(baseActivity, MyCourcesActivity.class);
                        baseActivity.startActivity(i);
                        baseActivity.finish();
                        break;
                    }

                    // A club purchase opens the same courses screen as a cart purchase but does
                    // not clear the stored cart.
                    case 2:
                        Intent intentnew = new Intent(baseActivity, MyCourcesActivity.class);
                        baseActivity.startActivity(intentnew);
                        baseActivity.finish();
                        break;

                    case 3:
                        // Posting the sign-in event lets subscribers refresh their state before
                        // the bundle screen opens.
                        EventBus.getDefault().post(new EventUpdatScreenOnSignInDone());

                        Intent intentmegabundle = new Intent(baseActivity, MyMegabundleActivity.class);
                        baseActivity.startActivity(intentmegabundle);
                        baseActivity.finish();
                        break;

                    // The entire-app bundles show a dialog instead of finishing, so this activity
                    // stays open until the user confirms.
                    case 4: {
                            showEntireAppBundlePurchaseDialog(baseActivity, false);
                        break;
                    }

                    case 5: {
                        showEntireAppBundlePurchaseDialog(baseActivity, true);
                        break;
                    }

                    // Reached only when the purpose is not one of the six known strings.
                    default:
                        baseActivity.finish();
                        break;
                }
            }

            @Override
            public void onResponseFalse(JSONArray jsonString) throws JSONException {
                // setLogOut is given the response first, and the snackbar then shows response_msg
                // from its first object.
                baseActivity.setLogOut(baseActivity, jsonString);
                baseActivity.showSnackbar(jsonString.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray jsonString) throws JSONException {
                // A transport or server error after a successful card result is reported to the
                // user; the order status is left as the server has it.
                baseActivity.showSnackbar("Payment received but the order could not be confirmed. Please contact support.");
            }

            @Override
            public void onNoNetwork() {
                baseActivity.showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // Shows the blocking progress dialog when the request actually starts.
                manageDialog(baseActivity, 1);
            }

            @Override
            public void onCallFinish() {
                // Dismisses the progress dialog whatever the outcome of the call.
                manageDialog(baseActivity, 0);
            }
        });

    }

    public static void manageDialog(BaseActivity baseActivity , int _case) {
        // Runs on the UI thread because the network callbacks may arrive off the main thread.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A value of 0 dismisses and 1 shows a non-cancelable dialog; any other value does
                // nothing.
                switch (_case) {
                    case 0: {
                        baseActivity.progressDialog.dismiss();
                    }
                    break;
                    case 1: {
                        baseActivity.progressDialog.show();
                        baseActivity.progressDialog.setCancelable(false);
                        baseActivity.progressDialog.setMessage("Please don't hit back button and close the app untill the payment process done.");
                    }
                    break;
                }
            }
        });
    }

    public static void showPaymentFailedDialog(BaseActivity baseActivity ) {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both button listeners are empty, so the dialog only informs the user and changes
                // no state.
                JsCommonDialog jsCommonDialog = new JsCommonDialog(baseActivity ,
                        R.string.payment_failed,
                        "Your transaction is fail please try again",
                        R.string.ok, 0, new JsCommonDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick() {

                    }

                    @Override
                    public void onNegatievButtonClick() {

                    }
                });
                jsCommonDialog.show();
            }
        });
    }

    public static void showEntireAppBundlePurchaseDialog(BaseActivity baseActivity , boolean isLifeTime) {

        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message is chosen by bundle type, lifetime or one-year.
                String message = (isLifeTime) ?
                        baseActivity.getString(R.string.entire_app_megabunlde_message_liftime) :
                        baseActivity.getString(R.string.entire_app_megabunlde_message_oneyer);

                JsCommonDialog.OnButtonClickListener onButtonClickListener = new JsCommonDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick() {

                        // Confirming opens the dashboard with an intent from
                        // JsSystemHelper.getIntentWithClearTop and finishes this activity.
                        baseActivity.startActivity(JsSystemHelper.getIntentWithClearTop(baseActivity, DashActivity.class));
                        baseActivity.finish();
                    }

                    @Override
                    public void onNegatievButtonClick() {

                    }
                };

                // A title of 0 and no negative button leave a single OK action.
                JsCommonDialog commonDialog = new JsCommonDialog(baseActivity ,0, message
                        , R.string.ok, 0, onButtonClickListener);

                // Non-cancelable, so the user must press OK to leave the purchase flow.
                commonDialog.setCancelable(false);
                commonDialog.show();
            }
        });
    }

    /*
      * /////////////////////////////
      * ////HELPER METHODS///////
      * ////////////////////////////
    */
    public static void showBottomSheetPayWithOption(BaseActivity baseActivity , Handler.Callback callback) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(baseActivity);
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.content_bottomsheet_payment, null);
        bottomSheetDialog.setContentView(view);

        // design_bottom_sheet is the Material library's container inside BottomSheetDialog;
        // expanding it after layout makes the sheet open fully instead of peeking.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        ImageView btn_bottomSheetPayment_fawery = (ImageView) view.findViewById(R.id.btn_bottomSheetPayment_fawery);
        ImageView btn_bottomSheetPayment_kaisher = (ImageView) view.findViewById(R.id.btn_bottomSheetPayment_kaisher);

        // Each image button forwards its own option code, and the sheet is dismissed after the
        // callback runs.
        btn_bottomSheetPayment_fawery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay( bottomSheetDialog , PAY_FAWEY , callback);
            }
        });

        btn_bottomSheetPayment_kaisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay( bottomSheetDialog , PAY_KAISHER , callback);
            }
        });



        bottomSheetDialog.show();
    }

    public static void pay(BottomSheetDialog bottomSheetDialog
            , int payEnv
            , Handler.Callback callback) {

        // The callback is called synchronously on the current thread, so its work happens before
        // the sheet is dismissed; for example, the second button delivers arg1 = 9002.
        Message msg = new Message();
        msg.arg1 = payEnv;
        callback.handleMessage(msg);
        bottomSheetDialog.dismiss();

    }

    public static String randomAlphaNumeric(int length) {
        // Builds the reference by appending the stored USERID preference to the current time in
        // milliseconds. For example, 12345 and user id "7" give "123457".
        return System.currentTimeMillis() + AppClass.preferences.getValueFromPreferance("USERID");

    }

}
