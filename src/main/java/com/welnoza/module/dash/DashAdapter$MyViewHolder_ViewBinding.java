/*
 * Connects a dashboard row holder's title text and inner RecyclerView to the views of the row
 * layout, and clears both on unbind.
 */
package com.welnoza.module.dash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DashAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DashAdapter.MyViewHolder target;

  /**
   * The source is the row's item view. Both ids must exist in it, or the lookup throws.
   */
  @UiThread
  public DashAdapter$MyViewHolder_ViewBinding(DashAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtRowDashboradAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowDashboradAdapter_title, "field 'txtRowDashboradAdapterTitle'", TextView.class);
    target.resViewRowDashBoardAdapter = Utils.findRequiredViewAsType(source, R.id.resView_rowDashBoardAdapter, "field 'resViewRowDashBoardAdapter'", RecyclerView.class);
  }

  /**
   * Only one unbind is allowed per binding; the second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRowDashboradAdapterTitle = null;
    target.resViewRowDashBoardAdapter = null;
  }
}
