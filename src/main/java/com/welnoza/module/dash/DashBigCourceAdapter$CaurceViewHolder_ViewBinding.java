/*
 * Binds each of the ten view fields of a CaurceViewHolder by finding its id in the row view and
 * casting it to the field's type, and unbind sets those fields back to null. The constructor does
 * all lookups at once, so a layout that lacks one of the ids, or holds a different view class
 * under it, fails when the holder is created. unbind works once: it empties target before
 * clearing, so a second call throws.
 */
package com.welnoza.module.dash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DashBigCourceAdapter$CaurceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null means the bindings were already cleared.
   */
  private DashBigCourceAdapter.CaurceViewHolder target;

  @UiThread
  public DashBigCourceAdapter$CaurceViewHolder_ViewBinding(DashBigCourceAdapter.CaurceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only the source view's subtree; the quoted field name is used only in
    // the exception message when the id is missing or the view is of another class.
    target.txtRowBigCourceAdapterPriceDiscount = Utils.findRequiredViewAsType(source, R.id.txt_rowBigCourceAdapter_priceDiscount, "field 'txtRowBigCourceAdapterPriceDiscount'", TextView.class);
    target.imgRowBigCourceAdapterImage = Utils.findRequiredViewAsType(source, R.id.img_rowBigCourceAdapter_image, "field 'imgRowBigCourceAdapterImage'", ImageView.class);
    target.txtRowBigCourceAdapterCourceName = Utils.findRequiredViewAsType(source, R.id.txt_rowBigCourceAdapter_courceName, "field 'txtRowBigCourceAdapterCourceName'", TextView.class);
    target.ratingBarWishListAdapter = Utils.findRequiredViewAsType(source, R.id.ratingBar_WishListAdapter, "field 'ratingBarWishListAdapter'", MaterialRatingBar.class);
    target.txtRowBigCourceAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_rowBigCourceAdapter_price, "field 'txtRowBigCourceAdapterPrice'", TextView.class);
    target.txtRowBigCourceAdapterTotalRating = Utils.findRequiredViewAsType(source, R.id.txt_rowBigCourceAdapter_totalRating, "field 'txtRowBigCourceAdapterTotalRating'", TextView.class);
    target.cardRoeBigCourceAdapter = Utils.findRequiredViewAsType(source, R.id.card_roeBigCourceAdapter, "field 'cardRoeBigCourceAdapter'", CardView.class);
    target.txtRowBigCourceAdapterFree = Utils.findRequiredViewAsType(source, R.id.txt_rowBigCourceAdapter_free, "field 'txtRowBigCourceAdapterFree'", TextView.class);
    target.txtRowBigCourceAdapterEnrolled = Utils.findRequiredViewAsType(source, R.id.txt_rowBigCourceAdapter_enrolled, "field 'txtRowBigCourceAdapterEnrolled'", TextView.class);
    target.txtRowBigCourceAdapterDellegates = Utils.findRequiredViewAsType(source, R.id.txt_rowBigCourceAdapter_dellegates, "field 'txtRowBigCourceAdapterDellegates'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBigCourceAdapter.CaurceViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on a holder that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptied before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    // Dropping these references lets the holder outlive its row without keeping the row's views
    // reachable.
    target.txtRowBigCourceAdapterPriceDiscount = null;
    target.imgRowBigCourceAdapterImage = null;
    target.txtRowBigCourceAdapterCourceName = null;
    target.ratingBarWishListAdapter = null;
    target.txtRowBigCourceAdapterPrice = null;
    target.txtRowBigCourceAdapterTotalRating = null;
    target.cardRoeBigCourceAdapter = null;
    target.txtRowBigCourceAdapterFree = null;
    target.txtRowBigCourceAdapterEnrolled = null;
    target.txtRowBigCourceAdapterDellegates = null;
  }
}
