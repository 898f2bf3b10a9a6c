/*
 * Shows a chapter's information text, received as HTML in the "INFOMATION_TEXT" intent extra, in a
 * WebView under a toolbar whose back button closes the screen.
 */
package com.welnoza.module.videoplay;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

public class ChapterInfoActivity extends BaseActivity {
    @BindView(R.id.webView_WebContentActivity)
    WebView webViewWebContentActivity;
    @BindView(R.id.progressBar_WebContentActivity)
    ProgressBar progressBarWebContentActivity;
    @BindView(R.id.activity_web_content_actiity)
    CoordinatorLayout activityWebContentActiity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_info);
        // Binding must follow setContentView so that the WebView and the other bound views already
        // exist.
        ButterKnife.bind(this);


        String infoText = getIntent().getStringExtra("INFOMATION_TEXT");

        // The right-button callback is left empty.
        new ToolbarOne(this, getString(R.string.info), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });


        webViewWebContentActivity.getSettings().setJavaScriptEnabled(true);


        // Renders the string itself as HTML in UTF-8 instead of loading a URL.
        webViewWebContentActivity.loadDataWithBaseURL("", infoText, "text/html", "UTF-8", "");

    }
}
