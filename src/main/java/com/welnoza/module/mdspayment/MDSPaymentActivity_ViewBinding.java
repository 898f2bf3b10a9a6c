/*
 * Binds MDSPaymentActivity's WebView and progress bar fields to their layout IDs through
 * ButterKnife's Utils lookup and cast, taking the window's decor view as the root unless another
 * view is passed. unbind clears both fields and the stored target, so it works only once.
 */
package com.welnoza.module.mdspayment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class MDSPaymentActivity_ViewBinding implements Unbinder {
  private MDSPaymentActivity target;

  public MDSPaymentActivity_ViewBinding(MDSPaymentActivity target) {
    // Delegates to the two-argument constructor, with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MDSPaymentActivity_ViewBinding(MDSPaymentActivity target, View source) {
    this.target = target;

    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webView_MDSPaymentActivity, "field 'mywebview'", WebView.class);
    target.progresbarMDSPaymentctivity = Utils.findRequiredViewAsType(source, R.id.progresbar_MDSPaymentctivity, "field 'progresbarMDSPaymentctivity'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MDSPaymentActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind cannot be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mywebview = null;
    target.progresbarMDSPaymentctivity = null;
  }
}
