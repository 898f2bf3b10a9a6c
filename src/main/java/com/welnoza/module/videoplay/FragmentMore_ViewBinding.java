/*
 * Finds the fragment's RecyclerView in the inflated view and clears it on unbind. Binding fails at
 * once if the view id is missing, and unbind works only once, throwing IllegalStateException on a
 * second call.
 */
package com.welnoza.module.videoplay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class FragmentMore_ViewBinding implements Unbinder {
  private FragmentMore target;

  public FragmentMore_ViewBinding(FragmentMore target, View source) {
    this.target = target;

    target.resViewFragmentMore = Utils.findRequiredViewAsType(source, R.id.resView_FragmentMore, "field 'resViewFragmentMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewFragmentMore = null;
  }
}
