/*
 * Connects SupportActivity's RecyclerView and ProgressBar fields to the views with the matching
 * ids and disconnects them on unbind. The one-argument constructor searches the window's decor
 * view. unbind can run only once, because it clears target before nulling the fields.
 */
package com.welnoza.module.support;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.resViewSupportActivity = Utils.findRequiredViewAsType(source, R.id.resView_SupportActivity, "field 'resViewSupportActivity'", RecyclerView.class);
    target.preogressbarSupportActivity = Utils.findRequiredViewAsType(source, R.id.preogressbar_SupportActivity, "field 'preogressbarSupportActivity'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewSupportActivity = null;
    target.preogressbarSupportActivity = null;
  }
}
