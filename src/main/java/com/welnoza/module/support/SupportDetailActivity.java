/*
 * Screen built from the support-detail layout with a web view and a toolbar whose back button
 * calls onBackPressed.
 */
package com.welnoza.module.support;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

public class SupportDetailActivity extends BaseActivity {

    @BindView(R.id.webView_SupportDetail)
    WebView webViewSupportDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_detail);
        // Binding has to come after setContentView, since the web view is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        ToolbarOne toolbarOne = new ToolbarOne(this, "Supoort Deetail", R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }
}
