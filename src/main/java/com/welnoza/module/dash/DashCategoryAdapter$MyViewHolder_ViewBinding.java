/*
 * Looks up the three views of a dashboard category row by resource id in the given source view and
 * stores them in the holder's fields, failing at once if any is missing or of another type.
 * unbind() later clears those fields and the stored target.
 */
package com.welnoza.module.dash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DashCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DashCategoryAdapter.MyViewHolder target;

  public DashCategoryAdapter$MyViewHolder_ViewBinding(DashCategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message raised when the lookup fails.
    target.cardRoeDashCategoryAdapter = Utils.findRequiredViewAsType(source, R.id.card_roeDashCategoryAdapter, "field 'cardRoeDashCategoryAdapter'", CardView.class);
    target.imgRowDashCategoryImage = Utils.findRequiredViewAsType(source, R.id.img_rowDashCategory_image, "field 'imgRowDashCategoryImage'", ImageView.class);
    target.txtRowDashCategoryTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowDashCategory_title, "field 'txtRowDashCategoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DashCategoryAdapter.MyViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardRoeDashCategoryAdapter = null;
    target.imgRowDashCategoryImage = null;
    target.txtRowDashCategoryTitle = null;
  }
}
