/*
 * Runs a 3-D Secure check in a WebView. It POSTs a form with PaReq, TermUrl and an empty MD to the
 * ACS URL given in the intent, then waits for page script to call SDKresponse through the
 * "injectedObject" bridge. The callback that receives the outcome is kept in a static field, which
 * OTP_3DS_Helper fills before starting the activity. SDKresponse parses the page's JSON into a
 * PaymentResponse, passes it on, clears the field and finishes. If the activity finishes while the
 * field is still set, onDestroy reports a failure instead, so the caller still hears back.
 */
package io.dorteno.sdk.Core.Helpers.OTP_3DS;

import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.dorteno.sdk.Core.model.Response.Error.ERROR_TYPE;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.Payment.PaymentResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Response;

public class OTPVerificationActivity extends AppCompatActivity {
    WebView webView;

    /**
     * Static, so it is shared by every instance. It is set before the activity starts and cleared
     * once an outcome has been delivered, so a later onDestroy does not report a second time.
     */
    private static UserCallback<PaymentResponse> userCallback;

    public static UserCallback<PaymentResponse> getUserCallback() {
        return userCallback;
    }

    public static void setUserCallback(UserCallback<PaymentResponse> userPayCallback) {
        userCallback = userPayCallback;
    }

    /**
     * Called by page JavaScript as injectedObject.SDKresponse(json). As a JavascriptInterface
     * method it runs on a WebView thread, not the main thread. The JSON is wrapped as a successful
     * retrofit Response whatever payment status it carries.
     */
    @JavascriptInterface
    public void SDKresponse(String responseValue) {
        if(getUserCallback() != null){
            Response<PaymentResponse> paymentResponse = Response.success(new Gson().fromJson(responseValue, PaymentResponse.class));
            if(getUserCallback() != null){
                OTPVerificationActivity.getUserCallback().onResponse(paymentResponse);
            }
        }
        // Clearing the callback before finish() makes onDestroy see null, so it does not also send
        // the not-finished failure.
        setUserCallback(null);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_d);
        webView = findViewById(R.id.webView);

        // The call exists from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        webView.getSettings().setJavaScriptEnabled(true);

        String asrurl = getIntent().getStringExtra("asrurl");
        String pareq = getIntent().getStringExtra("pareq");
        String redAsrUrl = getIntent().getStringExtra("Redasrurl");


        String postData = null;
        try {
            // The three fields are URL-encoded into an application/x-www-form-urlencoded body, and
            // MD is always sent empty.
            postData = "PaReq="+URLEncoder.encode(pareq, "UTF-8")
                    + "&TermUrl="+URLEncoder.encode(redAsrUrl, "UTF-8")
                    + "&MD="+URLEncoder.encode("", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // postUrl sends a POST with these bytes as the body, so the ACS page receives the form
        // fields.
        webView.postUrl(asrurl, postData.getBytes());
        // Exposes this activity to page scripts under the name injectedObject, which is how the
        // result comes back.
        webView.addJavascriptInterface(this, "injectedObject");
    }

    @Override
    protected void onDestroy() {
        // Left before the page called SDKresponse (back, or the screen closed): the caller is told
        // that the verification was not finished.
        if (isFinishing() && getUserCallback() != null) {
            // Reached only when the activity is finishing (for example after back) and SDKresponse
            // has not cleared the callback.
            getUserCallback().onFailure(new ErrorData<PaymentResponse>().setErrorType(ERROR_TYPE.DATA)
                    .setErrorMessage(getString(R.string.msg_err_3ds_not_finished)));
            setUserCallback(null);
        }
        super.onDestroy();
    }
}
