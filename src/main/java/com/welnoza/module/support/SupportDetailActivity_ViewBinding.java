/*
 * Connects SupportDetailActivity's web view field to the view with that id and clears it on
 * unbind. The one-argument constructor searches the window's decor view. A second unbind throws
 * IllegalStateException, because target is already null.
 */
package com.welnoza.module.support;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class SupportDetailActivity_ViewBinding implements Unbinder {
  private SupportDetailActivity target;

  @UiThread
  public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportDetailActivity_ViewBinding(SupportDetailActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id or with a non-WebView there fails here.
    target.webViewSupportDetail = Utils.findRequiredViewAsType(source, R.id.webView_SupportDetail, "field 'webViewSupportDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewSupportDetail = null;
  }
}
