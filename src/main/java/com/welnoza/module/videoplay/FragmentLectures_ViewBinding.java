/*
 * Connects FragmentLectures' list and progress bar to their layout ids within a root view the
 * caller supplies, and clears both on unbind. Unlike the activity binding, it has no constructor
 * that looks up a window, because a fragment's views come from its own inflated root.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class FragmentLectures_ViewBinding implements Unbinder {
  private FragmentLectures target;

  public FragmentLectures_ViewBinding(FragmentLectures target, View source) {
    this.target = target;

    // Throws if either id is missing under the root or the view has another type.
    target.resViewFragmentLectures = Utils.findRequiredViewAsType(source, R.id.resView_FragmentLectures, "field 'resViewFragmentLectures'", RecyclerView.class);
    target.progressbarFragmentLectures = Utils.findRequiredViewAsType(source, R.id.progressbar_FragmentLectures, "field 'progressbarFragmentLectures'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentLectures target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewFragmentLectures = null;
    target.progressbarFragmentLectures = null;
  }
}
