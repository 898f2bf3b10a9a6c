/*
 * Connects the payment activity's WebView and ProgressBar fields to views in a root view, using
 * ButterKnife's Utils to look up each ID and cast it to the required type. The one-argument
 * constructor uses the activity window's decor view as that root. unbind nulls both fields and can
 * run only once.
 */
package com.welnoza.module.mdspayment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class MDSFawryPaymentWebViewActivity_ViewBinding implements Unbinder {
  private MDSFawryPaymentWebViewActivity target;

  public MDSFawryPaymentWebViewActivity_ViewBinding(MDSFawryPaymentWebViewActivity target) {
    // The decor view covers the whole window, so the lookups can find any view in the content
    // layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MDSFawryPaymentWebViewActivity_ViewBinding(MDSFawryPaymentWebViewActivity target,
      View source) {
    this.target = target;

    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webView_MDSFawrypayment, "field 'mywebview'", WebView.class);
    target.pBarMDSFawrypayment = Utils.findRequiredViewAsType(source, R.id.pBar_MDSFawrypayment, "field 'pBarMDSFawrypayment'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MDSFawryPaymentWebViewActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mywebview = null;
    target.pBarMDSFawrypayment = null;
  }
}
