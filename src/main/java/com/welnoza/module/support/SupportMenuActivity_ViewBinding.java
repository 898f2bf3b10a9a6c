/*
 * Connects SupportMenuActivity's RecyclerView field to the view with that id and clears it on
 * unbind. The lookup searches either the window's decor view or a given root view. A second unbind
 * throws IllegalStateException, because the first call clears target.
 */
package com.welnoza.module.support;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class SupportMenuActivity_ViewBinding implements Unbinder {
  private SupportMenuActivity target;

  @UiThread
  public SupportMenuActivity_ViewBinding(SupportMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportMenuActivity_ViewBinding(SupportMenuActivity target, View source) {
    this.target = target;

    // A required lookup, so a missing id or a view that is not a RecyclerView fails here.
    target.resViewSupportMenu = Utils.findRequiredViewAsType(source, R.id.resView_SupportMenu, "field 'resViewSupportMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewSupportMenu = null;
  }
}
