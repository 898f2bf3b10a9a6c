/*
 * Builds the gateway checkout address from the launch extras, shows it in a WebView with
 * JavaScript and DOM storage on, and watches each navigation for a return to the endpoint.
 * getIntentData must set endpoint before the page loads, since isEndpointUrl compares every
 * address with it. One redirect can be caught by shouldOverrideUrlLoading and again by
 * onPageStarted; finishWithResult ignores calls once the activity is finishing, so the first catch
 * decides the result. The query of the caught address is copied into the reply intent.
 */
package com.welnoza.module.mdspayment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;

/**
 * Card payment in the gateway's hosted iframe page. Started for result with "payment_key",
 * "iframe_id" (int) and "endpoint_url"; the page lives on the endpoint's host. When the page
 * redirects to the endpoint, its query is handed back with RESULT_OK: "success" and the transaction
 * fields (ID, amount_cents, integration_id, has_parent_transaction, txn_response_code,
 * acq_response_code) when it paid, otherwise "fail". Leaving with Back returns RESULT_CANCELED.
 */
public class MDSPaymentActivity extends BaseActivity {

    @BindView(R.id.webView_MDSPaymentActivity)
    WebView mywebview;
    @BindView(R.id.progresbar_MDSPaymentctivity)
    ProgressBar progresbarMDSPaymentctivity;

    /**
     * Uri.EMPTY has no host, so until getIntentData replaces it isEndpointUrl matches no address.
     */
    private Uri endpoint = Uri.EMPTY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_d_s_payment);
        ButterKnife.bind(this);
        getIntentData();
    }

    private void getIntentData() {
        if (getIntent().getExtras() == null)
            return;
        String paymentKey = getIntent().getStringExtra("payment_key");
        // A missing iframe_id falls back to 0, giving the path /api/acceptance/iframes/0.
        int iframeId = getIntent().getIntExtra("iframe_id", 0);
        endpoint = Uri.parse(getIntent().getStringExtra("endpoint_url"));
        // Only the scheme and host come from the endpoint; its path is replaced. Example: iframe 7
        // and key abc give path /api/acceptance/iframes/7 with query payment_token=abc.
        Uri checkout = new Uri.Builder().scheme(endpoint.getScheme()).authority(endpoint.getAuthority())
                .path("/api/acceptance/iframes/" + iframeId)
                .appendQueryParameter("payment_token", paymentKey).build();
        initWebView(checkout.toString());
    }

    private void initWebView(String url) {
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setDomStorageEnabled(true);
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the endpoint page from loading at all; other addresses
                // return false and load normally.
                return isEndpointUrl(url) && finishWithResult(Uri.parse(url));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progresbarMDSPaymentctivity.setVisibility(View.VISIBLE);
                // Catches endpoint loads that never reach shouldOverrideUrlLoading, such as one
                // started directly by loadUrl.
                if (isEndpointUrl(url))
                    finishWithResult(Uri.parse(url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progresbarMDSPaymentctivity.setVisibility(View.GONE);
            }
        });
        mywebview.loadUrl(url);
    }

    private boolean isEndpointUrl(String url) {
        Uri target = Uri.parse(url);
        // Hosts must match ignoring case, and the target path must begin with the endpoint path;
        // the query is not compared. Example: endpoint path /cb matches /cb?success=true and also
        // /cbx, but never the same path on another host.
        return target.getHost() != null && target.getHost().equalsIgnoreCase(endpoint.getHost())
                && target.getPath() != null && endpoint.getPath() != null
                && target.getPath().startsWith(endpoint.getPath());
    }

    /**
     * Callers check "fail" first and read the transaction fields otherwise, both under RESULT_OK.
     */
    private boolean finishWithResult(Uri result) {
        // A repeat call still returns true, so the WebView keeps blocking the load, but the first
        // result stays in place.
        if (isFinishing())
            return true;
        Intent data = new Intent();
        // Only success equal to true in any letter case counts as paid; false, 1 or a missing
        // parameter all give fail.
        if ("true".equalsIgnoreCase(result.getQueryParameter("success"))) {
            data.putExtra("success", result.getQueryParameter("success"));
            // The query key id is returned under ID; a parameter absent from the query is stored
            // as null.
            data.putExtra("ID", result.getQueryParameter("id"));
            data.putExtra("amount_cents", result.getQueryParameter("amount_cents"));
            data.putExtra("integration_id", result.getQueryParameter("integration_id"));
            data.putExtra("has_parent_transaction", result.getQueryParameter("has_parent_transaction"));
            data.putExtra("txn_response_code", result.getQueryParameter("txn_response_code"));
            data.putExtra("acq_response_code", result.getQueryParameter("acq_response_code"));
        } else {
            data.putExtra("fail", "fail");
        }
        setResult(RESULT_OK, data);
        finish();
        return true;
    }
}
