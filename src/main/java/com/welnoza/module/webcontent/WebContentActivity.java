/*
 * Shows a titled web page in a WebView under a toolbar with a back button. onCreate binds the
 * views, reads the launching intent, then sets the toolbar and starts loading. That order matters
 * because setToolbar and setInitialization read the title and url that getIntetData fills in. Four
 * fixed "openfrom" keys select built-in pages, and any other value takes the address and title
 * from the RESOURCES_URL and RESOURCES_TITLE extras. An inner WebViewClient keeps link navigation
 * inside the WebView and hides the progress bar when a page finishes loading.
 */
package com.welnoza.module.webcontent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;

public class WebContentActivity extends BaseActivity {

    /**
     * Stays null unless getIntetData assigns it from a fixed page or from the intent extras.
     */
    private String url;
    private String title = "";
    private String openas = "";

    @BindView(R.id.txt_Toolbar_title)
    TextView txtToolbarTitleBackTitle;
    @BindView(R.id.img_Toolbar_left)
    ImageView imgToolbarTitilebackBack;
    @BindView(R.id.webView_WebContentActivity)
    WebView webViewWebContentActivity;
    @BindView(R.id.progressBar_WebContentActivity)
    ProgressBar progressBarWebContentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        ButterKnife.bind(this);
        getIntetData();
        setStatusBarTranslucent(true);
        setToolbar();
        setInitialization();
    }

    private void getIntetData() {
        if (getIntent().getExtras() != null) {
            openas = getIntent().getStringExtra("openfrom");
            // A missing "openfrom" extra is turned into the empty string, because switching on a
            // null String throws NullPointerException; the empty string then falls through to
            // default.
            switch (openas == null ? "" : openas) {
                case "ABOUT_US":
                    title = getString(R.string.about_us);
                    url = "https://learning.example/ws/v6/api//page/about_us";
                    break;
                case "TERMS_AND_CONDITIONS":
                    title = getString(R.string.terms_and_condition);
                    url = "https://learning.example/ws/v6/api//page/term_condition";
                    break;
                case "PRIVACY_POLICY":
                    title = getString(R.string.privacy_policy);
                    url = "https://learning.example/ws/v6/api//page/privacy_policy";
                    break;
                case "FAQS":
                    title = getString(R.string.faqs);
                    url = "https://learning.example/ws/v6/api//page/faq";
                    break;
                default:
                    if (getIntent().getExtras() != null) {
                        // For example, with no "openfrom" extra the page comes from these two
                        // extras, and getStringExtra gives null for any that is absent.
                        url = getIntent().getStringExtra("RESOURCES_URL");
                        title = getIntent().getStringExtra("RESOURCES_TITLE");
                    }
                    break;
            }
        }
    }

    private void setToolbar() {
        imgToolbarTitilebackBack.setImageResource(R.drawable.back);
        txtToolbarTitleBackTitle.setText(title);
    }

    private void setInitialization() {
        // The client is set before loadUrl so the first page's finish callback hides the progress
        // bar, which the client's constructor makes visible.
        webViewWebContentActivity.setWebViewClient(new MyBrowser(progressBarWebContentActivity));
        webViewWebContentActivity.getSettings().setJavaScriptEnabled(true);
        webViewWebContentActivity.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        webViewWebContentActivity.setBackgroundColor(Color.TRANSPARENT);
        webViewWebContentActivity.loadUrl(url);
    }

    @OnClick(R.id.img_Toolbar_left)
    public void onClick() {
        onBackPressed();
    }

    private class MyBrowser extends WebViewClient {

        private ProgressBar progressBar;

        public MyBrowser(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each followed link in this same WebView and returns true to report it handled,
            // so navigation stays inside this screen.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar once any page load finishes.
            progressBar.setVisibility(View.GONE);
        }
    }
}
