/*
 * Looks up each course-row view by id, stores it in the matching MyViewHolder field, and clears
 * all of them on unbind. The constructor runs once per holder, when ButterKnife.bind is called
 * from the holder's constructor, so every field is set before any bind method reads it. unbind
 * drops the stored target first, which makes a second call throw IllegalStateException instead of
 * clearing fields twice.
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

public class DashSmallCourceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DashSmallCourceAdapter.MyViewHolder target;

  public DashSmallCourceAdapter$MyViewHolder_ViewBinding(
      DashSmallCourceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not the
    // requested type. The quoted field name goes into that error message, so it must match the
    // holder's field to be useful.
    target.cardRrowSmallCourceAdapter = Utils.findRequiredViewAsType(source, R.id.card_rowSmallCourceAdapter, "field 'cardRrowSmallCourceAdapter'", CardView.class);
    target.txtRowSmallCourceAdapterPriceDiscount = Utils.findRequiredViewAsType(source, R.id.txt_rowSmallCourceAdapter_priceDiscount, "field 'txtRowSmallCourceAdapterPriceDiscount'", TextView.class);
    target.imgRowSmallCourceAdapterImage = Utils.findRequiredViewAsType(source, R.id.img_rowSmallCourceAdapter_image, "field 'imgRowSmallCourceAdapterImage'", ImageView.class);
    target.txtRowSmallCourceAdapterCourceName = Utils.findRequiredViewAsType(source, R.id.txt_rowSmallCourceAdapter_courceName, "field 'txtRowSmallCourceAdapterCourceName'", TextView.class);
    // The rating bar is a MaterialRatingBar, so the layout must use that class and not the
    // platform RatingBar, or the type check fails here.
    target.ratingBarRowSmallCourceAdapter = Utils.findRequiredViewAsType(source, R.id.ratingBar_rowSmallCourceAdapter, "field 'ratingBarRowSmallCourceAdapter'", MaterialRatingBar.class);
    target.txtRowSmallCourceAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_rowSmallCourceAdapter_price, "field 'txtRowSmallCourceAdapterPrice'", TextView.class);
    target.txtRowSmallCourceAdapterTotalRating = Utils.findRequiredViewAsType(source, R.id.txt_rowSmallCourceAdapter_totalRating, "field 'txtRowSmallCourceAdapterTotalRating'", TextView.class);
    target.txtRowSmallCourceAdapterFree = Utils.findRequiredViewAsType(source, R.id.txt_rowSmallCourceAdapter_free, "field 'txtRowSmallCourceAdapterFree'", TextView.class);
    target.txtRowSmallCourceAdapterEnrolled = Utils.findRequiredViewAsType(source, R.id.txt_rowSmallCourceAdapter_enrolled, "field 'txtRowSmallCourceAdapterEnrolled'", TextView.class);
    target.txtRowSmallCourceAdapterDellegates = Utils.findRequiredViewAsType(source, R.id.txt_rowSmallCourceAdapter_dellegates, "field 'txtRowSmallCourceAdapterDellegates'", TextView.class);
  }

  @Override
  public void unbind() {
    DashSmallCourceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure below still leaves this binding marked as used.
    this.target = null;

    // Nulling each field releases the row's views from the holder; the holder's code must not
    // touch these fields after unbind.
    target.cardRrowSmallCourceAdapter = null;
    target.txtRowSmallCourceAdapterPriceDiscount = null;
    target.imgRowSmallCourceAdapterImage = null;
    target.txtRowSmallCourceAdapterCourceName = null;
    target.ratingBarRowSmallCourceAdapter = null;
    target.txtRowSmallCourceAdapterPrice = null;
    target.txtRowSmallCourceAdapterTotalRating = null;
    target.txtRowSmallCourceAdapterFree = null;
    target.txtRowSmallCourceAdapterEnrolled = null;
    target.txtRowSmallCourceAdapterDellegates = null;
  }
}
