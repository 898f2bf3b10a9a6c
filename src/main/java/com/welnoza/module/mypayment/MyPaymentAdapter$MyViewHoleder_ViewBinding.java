/*
 * Binds the adapter row holder's sixteen view fields to views found by id under the row view, and
 * unbind clears them again. The holder's constructor triggers this binding once per holder rather
 * than on every bind. Each field that onBindViewHolder writes to must be present in the row
 * layout, or the lookup fails here when the holder is created.
 */
package com.welnoza.module.mypayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class MyPaymentAdapter$MyViewHoleder_ViewBinding implements Unbinder {
  private MyPaymentAdapter.MyViewHoleder target;

  @UiThread
  public MyPaymentAdapter$MyViewHoleder_ViewBinding(MyPaymentAdapter.MyViewHoleder target,
      View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class. The quoted field name appears in that error message, which identifies which
    // annotation no longer matches the layout.
    target.imgRowMyPaymentCourceImg = Utils.findRequiredViewAsType(source, R.id.img_rowMyPayment_courceImg, "field 'imgRowMyPaymentCourceImg'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtRowMyPaymentTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_title, "field 'txtRowMyPaymentTitle'", TextView.class);
    target.txtRowMyPaymentTransactionId = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_transactionId, "field 'txtRowMyPaymentTransactionId'", TextView.class);
    target.txtRowMyPaymentPrice = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_price, "field 'txtRowMyPaymentPrice'", TextView.class);
    target.txtRowMyPaymentPurchaseDate = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_purchaseDate, "field 'txtRowMyPaymentPurchaseDate'", TextView.class);
    target.txtRowMyPaymentExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_expiryDate, "field 'txtRowMyPaymentExpiryDate'", TextView.class);
    target.txtRowMyPaymentRenew = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_renew, "field 'txtRowMyPaymentRenew'", TextView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    // The three LinearLayout sections (price, discount and total) are the groups the adapter shows
    // or hides depending on whether a promo code is present.
    target.llRowMyPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_rowMyPayment_price, "field 'llRowMyPaymentPrice'", LinearLayout.class);
    target.txtRowMyPaymentDiscount = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_discount, "field 'txtRowMyPaymentDiscount'", TextView.class);
    target.llRowMyPaymentDiscount = Utils.findRequiredViewAsType(source, R.id.ll_rowMyPayment_discount, "field 'llRowMyPaymentDiscount'", LinearLayout.class);
    target.txtRowMyPaymentFinalPrice = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_finalPrice, "field 'txtRowMyPaymentFinalPrice'", TextView.class);
    target.llRowMyPaymentTotal = Utils.findRequiredViewAsType(source, R.id.ll_rowMyPayment_total, "field 'llRowMyPaymentTotal'", LinearLayout.class);
    target.txtRowMyPaymentPriceLable = Utils.findRequiredViewAsType(source, R.id.txt_rowMyPayment_priceLable, "field 'txtRowMyPaymentPriceLable'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPaymentAdapter.MyViewHoleder target = this.target;
    // Calling unbind twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. Any later bind on this
    // holder would then fail on a null view.
    target.imgRowMyPaymentCourceImg = null;
    target.cardView = null;
    target.txtRowMyPaymentTitle = null;
    target.txtRowMyPaymentTransactionId = null;
    target.txtRowMyPaymentPrice = null;
    target.txtRowMyPaymentPurchaseDate = null;
    target.txtRowMyPaymentExpiryDate = null;
    target.txtRowMyPaymentRenew = null;
    target.constraintLayout2 = null;
    target.imageView6 = null;
    target.llRowMyPaymentPrice = null;
    target.txtRowMyPaymentDiscount = null;
    target.llRowMyPaymentDiscount = null;
    target.txtRowMyPaymentFinalPrice = null;
    target.llRowMyPaymentTotal = null;
    target.txtRowMyPaymentPriceLable = null;
  }
}
