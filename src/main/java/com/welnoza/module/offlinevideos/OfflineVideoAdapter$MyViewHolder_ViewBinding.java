/*
 * Binds the six views of one course row to the fields of an OfflineVideoAdapter.MyViewHolder, and
 * clears them again on unbind. The constructor looks up each view by id under the given row view
 * and checks its type. Unbind nulls the same fields so the holder no longer refers to those views.
 */
package com.welnoza.module.offlinevideos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class OfflineVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfflineVideoAdapter.MyViewHolder target;

  @UiThread
  public OfflineVideoAdapter$MyViewHolder_ViewBinding(OfflineVideoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type, so the row layout must keep all six ids with these view types.
    target.imgRowOfflineVideoAdapterCourseImage = Utils.findRequiredViewAsType(source, R.id.img_rowOfflineVideoAdapter_courseImage, "field 'imgRowOfflineVideoAdapterCourseImage'", ImageView.class);
    target.txtRowOfflineVideoAdapterCourseTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowOfflineVideoAdapter_courseTitle, "field 'txtRowOfflineVideoAdapterCourseTitle'", TextView.class);
    target.resViewRowOfflineVideoAdapter = Utils.findRequiredViewAsType(source, R.id.resView_rowOfflineVideoAdapter, "field 'resViewRowOfflineVideoAdapter'", RecyclerView.class);
    target.llRowOfflineVideoAdapterItem = Utils.findRequiredViewAsType(source, R.id.ll_rowOfflineVideoAdapter_item, "field 'llRowOfflineVideoAdapterItem'", LinearLayout.class);
    target.imgRowOfflineVideoAdapterDelete = Utils.findRequiredViewAsType(source, R.id.img_rowOfflineVideoAdapter_delete, "field 'imgRowOfflineVideoAdapterDelete'", ImageView.class);
    target.imgRowOfflineVideoAdapterArrow = Utils.findRequiredViewAsType(source, R.id.img_rowOfflineVideoAdapter_arrow, "field 'imgRowOfflineVideoAdapterArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind call throw instead of nulling the
    // fields again.
    OfflineVideoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowOfflineVideoAdapterCourseImage = null;
    target.txtRowOfflineVideoAdapterCourseTitle = null;
    target.resViewRowOfflineVideoAdapter = null;
    target.llRowOfflineVideoAdapterItem = null;
    target.imgRowOfflineVideoAdapterDelete = null;
    target.imgRowOfflineVideoAdapterArrow = null;
  }
}
