/*
 * Finds the eight views of one cart row by id and assigns them to a MyViewHolder's fields, and
 * clears them again on unbind. No clicks are bound here; the row's remove listener is set by
 * MDSCartAdapter in onBindViewHolder.
 */
package com.welnoza.module.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

// Name must match the binary name ButterKnife looks up for the nested view holder
public class MDSCartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and then marks the binding as spent.
   */
  private MDSCartAdapter.MyViewHolder target;

  /**
   * source is the row's root view that MyViewHolder's constructor passes through ButterKnife.bind.
   * Every id below must exist in it with the stated class, or construction throws.
   */
  public MDSCartAdapter$MyViewHolder_ViewBinding(MDSCartAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgRowCartCourseImage = Utils.findRequiredViewAsType(source, R.id.img_rowCart_courseImage, "field 'imgRowCartCourseImage'", ImageView.class);
    target.txtCourceDetailConclusionCreatedByName = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_conclusionCreatedByName, "field 'txtCourceDetailConclusionCreatedByName'", TextView.class);
    target.txtWishListAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_price, "field 'txtWishListAdapterPrice'", TextView.class);
    target.txtWishlistAdapterDepriPrice = Utils.findRequiredViewAsType(source, R.id.txt_WishlistAdapter_depriPrice, "field 'txtWishlistAdapterDepriPrice'", TextView.class);
    target.txtWishListAdapterPromocode = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_promocode, "field 'txtWishListAdapterPromocode'", TextView.class);
    target.imgCartRemove = Utils.findRequiredViewAsType(source, R.id.img_Cart_remove, "field 'imgCartRemove'", ImageView.class);
    target.txtWishListAdapterFee = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_fee, "field 'txtWishListAdapterFee'", TextView.class);
    target.txtWishListAdapterPromoCodeOff = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_promoCodeOff, "field 'txtWishListAdapterPromoCodeOff'", TextView.class);
  }

  @Override
  public void unbind() {
    MDSCartAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are reset; no listeners were attached in this class, so nothing else needs
    // undoing.
    target.imgRowCartCourseImage = null;
    target.txtCourceDetailConclusionCreatedByName = null;
    target.txtWishListAdapterPrice = null;
    target.txtWishlistAdapterDepriPrice = null;
    target.txtWishListAdapterPromocode = null;
    target.imgCartRemove = null;
    target.txtWishListAdapterFee = null;
    target.txtWishListAdapterPromoCodeOff = null;
  }
}
