/*
 * Fills the WebView, ProgressBar and CoordinatorLayout fields of ChapterInfoActivity with views
 * looked up by id, and nulls them again on unbind.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class ChapterInfoActivity_ViewBinding implements Unbinder {
    private ChapterInfoActivity target;

    public ChapterInfoActivity_ViewBinding(ChapterInfoActivity target) {
        // For an activity, the search root is the window's decor view, which holds the layout set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ChapterInfoActivity_ViewBinding(ChapterInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has a different type, and
        // names the field in the message.
        target.webViewWebContentActivity = Utils.findRequiredViewAsType(source, R.id.webView_WebContentActivity, "field 'webViewWebContentActivity'", WebView.class);
        target.progressBarWebContentActivity = Utils.findRequiredViewAsType(source, R.id.progressBar_WebContentActivity, "field 'progressBarWebContentActivity'", ProgressBar.class);
        target.activityWebContentActiity = Utils.findRequiredViewAsType(source, R.id.activity_web_content_actiity, "field 'activityWebContentActiity'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        ChapterInfoActivity target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewWebContentActivity = null;
        target.progressBarWebContentActivity = null;
        target.activityWebContentActiity = null;
    }
}
