/*
 * Binds the toolbar title, back button, WebView and progress bar of a WebContentActivity to its
 * fields, and routes back-button taps to the activity's onClick. unbind clears those fields and
 * detaches the listener, and may run only once.
 */
package com.welnoza.module.webcontent;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class WebContentActivity_ViewBinding implements Unbinder {
    private WebContentActivity target;

    private View view2131296680;

    public WebContentActivity_ViewBinding(WebContentActivity target) {
        // Uses the activity window's decor view as the root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public WebContentActivity_ViewBinding(final WebContentActivity target, View source) {
        this.target = target;

        View view;
        target.txtToolbarTitleBackTitle = Utils.findRequiredViewAsType(source, R.id.txt_Toolbar_title, "field 'txtToolbarTitleBackTitle'", TextView.class);
        // Looked up once so the same view both fills the field and gets the click listener.
        view = Utils.findRequiredView(source, R.id.img_Toolbar_left, "field 'imgToolbarTitilebackBack' and method 'onClick'");
        target.imgToolbarTitilebackBack = Utils.castView(view, R.id.img_Toolbar_left, "field 'imgToolbarTitilebackBack'", ImageView.class);
        view2131296680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.webViewWebContentActivity = Utils.findRequiredViewAsType(source, R.id.webView_WebContentActivity, "field 'webViewWebContentActivity'", WebView.class);
        target.progressBarWebContentActivity = Utils.findRequiredViewAsType(source, R.id.progressBar_WebContentActivity, "field 'progressBarWebContentActivity'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebContentActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtToolbarTitleBackTitle = null;
        target.imgToolbarTitilebackBack = null;
        target.webViewWebContentActivity = null;
        target.progressBarWebContentActivity = null;

        // The listener captures target, so removing it stops the back button from keeping the
        // activity reachable.
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
    }
}
