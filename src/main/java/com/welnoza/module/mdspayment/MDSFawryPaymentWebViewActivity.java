/*
 * Runs a hosted payment checkout inside a WebView and reports its outcome to the calling activity.
 * The launching intent supplies an "OPEN_FOR" string and a serialized map of request fields. The
 * map is posted to a checkout endpoint chosen by that string, and the first element of the
 * response array is rendered as HTML in the WebView. As each page starts loading, its original URL
 * is compared by host and path prefix against a success endpoint and a failure endpoint. A match
 * sets RESULT_OK or RESULT_CANCELED with an extra and closes the activity, while a progress bar
 * tracks both the service call and page loads.
 */
package com.welnoza.module.mdspayment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class MDSFawryPaymentWebViewActivity extends BaseActivity {

    /**
     * Both views are injected by ButterKnife in onCreate and must not be used before binding.
     */
    @BindView(R.id.webView_MDSFawrypayment) WebView mywebview;
    @BindView(R.id.pBar_MDSFawrypayment) ProgressBar pBarMDSFawrypayment;

    /**
     * Success page prefix. The EVENT case overwrites it with the event page, so the value depends
     * on which checkout was started.
     */
    public String Endpoint = "https://payments-host.example/payment/plainview";
    /**
     * Failure page prefix; reaching it cancels the activity with a "fail" extra.
     */
    public String EndpointFailed ="https://payments-host.example/payment/fail";
    /**
     * Static, so it holds the last success URL after the activity finishes, for any class that
     * reads it.
     */
    public static String URL = "";

    /**
     * open_for is filled from the intent and picks the checkout endpoint.
     */
    public String api = "", open_for = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_d_s_fawry_payment_web_view);
        // Binding must follow setContentView so the view IDs exist in the inflated layout.
        ButterKnife.bind(this);
        // Runs after binding because the service callbacks touch the progress bar.
        getIntentData();
    }

    private void getIntentData() {
        // Without extras nothing is requested, and the activity stays open with an empty WebView.
        if (getIntent().getExtras() != null) {
            open_for = getIntent().getStringExtra("OPEN_FOR");
            HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("FAWRY_MAP");
            apiCallFetchData(map);
        }
    }

    private void apiCallFetchData(HashMap<String, String> map) {

        // This local shadows the field of the same name, so the field is never set here.
        String api = "";
        // An unmatched OPEN_FOR value leaves api as the empty string, and that is passed to
        // ServiceCall unchanged.
        switch(open_for){
            case "MEGA_BUNLDE":{
                api = " https://payments-host.example/cart/buy_bundle_mobile_favry";
                break;
            }
            case "CART":{
                api = "https://payments-host.example/cart/checkoutMobile";
                break;
            }
            case "EVENT":{
                // Event checkouts end on a different page, so success detection is redirected
                // there before any page loads.
                Endpoint= "https://payments-host.example/event/myevent";
                api = "https://payments-host.example/event/checkoutMobile";
                break;
            }
            case "CLUB":{
                api = "https://payments-host.example/cart/checkoutMobileClub";
                break;
            }
        }

        new ServiceCall(MDSFawryPaymentWebViewActivity.this, api, map, new ServiceCall.IRestApiListener() {
                                        @Override
                                        public void onResponseTrue(JSONArray apiResponseArray) throws JSONException {
                                            // The first array element is taken as a complete HTML
                                            // page and handed to the WebView.
                                            initWebView(apiResponseArray.getString(0));
                                        }

                                        @Override
                                        public void onResponseFalse(JSONArray apiResponseArray) throws JSONException {

                                            JsSystemHelper.showToast("Something went wrong please try again later");
                                            // The activity finishes without calling setResult, so
                                            // the caller receives the default canceled result.
                                            finish();
                                        }

                                        @Override
                                        public void onError(JSONArray apiResponseArray) throws JSONException {

                                        }

                                        @Override
                                        public void onNoNetwork() {

                                        }

                                        @Override
                                        public void onNetowkisOn() {
                                            // Shown when the call starts and hidden in
                                            // onCallFinish, so the bar covers exactly the request.
                                            pBarMDSFawrypayment.setVisibility(View.VISIBLE);

                                        }

                                        @Override
                                        public void onCallFinish() {
                                            pBarMDSFawrypayment.setVisibility(View.GONE);
                                        }
                                    },false);
    }

    private void initWebView(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // From Android P, a process other than the main one needs its own WebView data
            // directory, so the process name is used as the suffix.
            if (!"com.welnoza".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // On Lollipop and later, third-party cookies are allowed for this WebView only. Older
        // versions just enable cookies globally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(mywebview, true);
        else CookieManager.getInstance().setAcceptCookie(true);

        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation given to this overload is loaded in the same WebView, so the
                // gateway's redirects never leave the activity.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pBarMDSFawrypayment.setVisibility(View.VISIBLE);
                try {
                    // The original URL is checked instead of the url argument. Any exception from
                    // the check is printed, and the page stays open.
                    if (isEndpointUrl(view.getOriginalUrl(), Endpoint)) {
                        // The success URL is kept in the static field before the activity closes.
                        URL = view.getOriginalUrl();
                        Intent data = new Intent();
                        data.putExtra("success", "success");
                        setResult(RESULT_OK, data);
                        finish();
                    } else if (isEndpointUrl(view.getOriginalUrl(), EndpointFailed)) {
                        Intent data = new Intent();
                        data.putExtra("fail", "fail");
                        setResult(RESULT_CANCELED, data);finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                pBarMDSFawrypayment.setVisibility(View.GONE);

            }
        });


        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setUseWideViewPort(true);

        //For the Zoom of Page Size In WebView
        mywebview.getSettings().setSupportZoom(true);
        // A scale of 1 together with overview mode and wide viewport starts the page zoomed out to
        // fit the screen width.
        mywebview.setInitialScale(1);
        mywebview.getSettings().setAppCacheEnabled(false);
        mywebview.getSettings().setBuiltInZoomControls(false);
        mywebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mywebview.getSettings().setDomStorageEnabled(true);
        mywebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mywebview.setScrollbarFadingEnabled(true);
        if (Build.VERSION.SDK_INT < 18)
            mywebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // A null encoding means the HTML string is loaded as plain text, not as base64.
        mywebview.loadData(html, "text/html; charset=UTF-8", null);
    }

    private static boolean isEndpointUrl(String url, String endpoint) {
        Uri target = Uri.parse(url);
        Uri expected = Uri.parse(endpoint);
        String host = target.getHost();
        String path = target.getPath();
        return host != null && host.equalsIgnoreCase(expected.getHost())
                && path != null && expected.getPath() != null
                && path.startsWith(expected.getPath());
    }

    /**
     * Scans the running app processes for the entry whose pid equals this process's pid. It
     * returns null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;}

}
