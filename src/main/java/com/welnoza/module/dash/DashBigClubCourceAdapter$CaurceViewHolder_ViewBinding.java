/*
 * Looks up the ten views of a club-card row inside a given root view and stores them in the
 * matching fields of a CaurceViewHolder, then clears those fields again on unbind. The constructor
 * does every lookup at once. unbind may run only once afterwards, because the first call drops the
 * holder reference and a second call throws.
 */
package com.welnoza.module.dash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DashBigClubCourceAdapter$CaurceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private DashBigClubCourceAdapter.CaurceViewHolder target;

  public DashBigClubCourceAdapter$CaurceViewHolder_ViewBinding(
      DashBigClubCourceAdapter.CaurceViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by layout id and casts the view to the declared type.
    // ButterKnife throws instead of returning null when the id is missing, and the quoted field
    // name is what appears in that error message.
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
  public void unbind() {
    DashBigClubCourceAdapter.CaurceViewHolder target = this.target;
    // A second unbind reaches this throw because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views once it is
    // unbound.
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
