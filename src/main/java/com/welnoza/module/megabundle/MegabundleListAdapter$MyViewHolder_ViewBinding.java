/*
 * Fills the three view fields of a MegabundleListAdapter row holder from its row view, and clears
 * them again in unbind; the holder reference is kept only between those two calls.
 */
package com.welnoza.module.megabundle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class MegabundleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MegabundleListAdapter.MyViewHolder target;

  @UiThread
  public MegabundleListAdapter$MyViewHolder_ViewBinding(MegabundleListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view has another type; the quoted
    // text names the field in that error.
    target.imgRowMegabundleListBundleImage = Utils.findRequiredViewAsType(source, R.id.img_rowMegabundleList_bundleImage, "field 'imgRowMegabundleListBundleImage'", ImageView.class);
    target.txtRowMegabundleListTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowMegabundleList_title, "field 'txtRowMegabundleListTitle'", TextView.class);
    target.txtRowMegabundleListPrice = Utils.findRequiredViewAsType(source, R.id.txt_rowMegabundleList_price, "field 'txtRowMegabundleListPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MegabundleListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowMegabundleListBundleImage = null;
    target.txtRowMegabundleListTitle = null;
    target.txtRowMegabundleListPrice = null;
  }
}
