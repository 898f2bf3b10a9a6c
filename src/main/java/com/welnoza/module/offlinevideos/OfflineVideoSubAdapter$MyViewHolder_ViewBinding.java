/*
 * Binds the chapter title view of one nested chapter row to OfflineVideoSubAdapter.MyViewHolder
 * and nulls it on unbind. The lookup throws if the id is missing or the view is not a TextView,
 * and a second unbind throws because target is cleared first.
 */
package com.welnoza.module.offlinevideos;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class OfflineVideoSubAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfflineVideoSubAdapter.MyViewHolder target;

  @UiThread
  public OfflineVideoSubAdapter$MyViewHolder_ViewBinding(
      OfflineVideoSubAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtRowOfflineSubVideoAdapterCourseTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowOfflineSubVideoAdapter_courseTitle, "field 'txtRowOfflineSubVideoAdapterCourseTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineVideoSubAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRowOfflineSubVideoAdapterCourseTitle = null;
  }
}
