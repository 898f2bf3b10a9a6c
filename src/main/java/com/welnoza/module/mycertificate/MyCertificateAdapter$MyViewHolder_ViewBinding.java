/*
 * Fills the twelve view fields of MyCertificateAdapter.MyViewHolder from a row's item view and
 * clears them on unbind. The holder's constructor triggers this binding through
 * ButterKnife.bind(this, itemView), so every field is set before the holder hides or shows any of
 * them. Each lookup needs its id to exist in the inflated row layout with the stated class, or
 * binding fails.
 */
package com.welnoza.module.mycertificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyCertificateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCertificateAdapter.MyViewHolder target;

  /**
   * source is the row's item view, so the lookups search only within that one row rather than the
   * whole screen.
   */
  public MyCertificateAdapter$MyViewHolder_ViewBinding(MyCertificateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgWishListAdapterCourceImg = Utils.findRequiredViewAsType(source, R.id.img_WishListAdapter_courceImg, "field 'imgWishListAdapterCourceImg'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtWishListAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_title, "field 'txtWishListAdapterTitle'", TextView.class);
    // The rating bar comes from the MaterialRatingBar library; the declared field type must match
    // the view in the layout, or the type check in the lookup fails.
    target.ratingBarWishListAdapter = Utils.findRequiredViewAsType(source, R.id.ratingBar_WishListAdapter, "field 'ratingBarWishListAdapter'", MaterialRatingBar.class);
    target.txtWishListAdapterTotalRating = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_totalRating, "field 'txtWishListAdapterTotalRating'", TextView.class);
    target.txtWishListAdapterDescription = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_description, "field 'txtWishListAdapterDescription'", TextView.class);
    target.txtWishListAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_price, "field 'txtWishListAdapterPrice'", TextView.class);
    target.txtWishlistAdapterDepriPrice = Utils.findRequiredViewAsType(source, R.id.txt_WishlistAdapter_depriPrice, "field 'txtWishlistAdapterDepriPrice'", TextView.class);
    target.seekbarWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.seekbar_WishListAdapter_progress, "field 'seekbarWishListAdapterProgress'", SeekBar.class);
    target.txtWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_progress, "field 'txtWishListAdapterProgress'", TextView.class);
    target.llWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.ll_WishListAdapter_progress, "field 'llWishListAdapterProgress'", LinearLayout.class);
    // onBindViewHolder attaches the click that opens the certificate display to this view, the one
    // row element the holder switches on.
    target.txtWishListAdapterViewCertificate = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_viewCertificate, "field 'txtWishListAdapterViewCertificate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCertificateAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder must not
    // touch them after this point.
    target.imgWishListAdapterCourceImg = null;
    target.cardView = null;
    target.txtWishListAdapterTitle = null;
    target.ratingBarWishListAdapter = null;
    target.txtWishListAdapterTotalRating = null;
    target.txtWishListAdapterDescription = null;
    target.txtWishListAdapterPrice = null;
    target.txtWishlistAdapterDepriPrice = null;
    target.seekbarWishListAdapterProgress = null;
    target.txtWishListAdapterProgress = null;
    target.llWishListAdapterProgress = null;
    target.txtWishListAdapterViewCertificate = null;
  }
}
