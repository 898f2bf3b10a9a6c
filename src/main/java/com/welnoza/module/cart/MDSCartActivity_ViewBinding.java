/*
 * Binds the cart screen's views to fields of an MDSCartActivity and sends clicks from three of
 * them to its onViewClicked. unbind undoes all of it. The constructor finds each view by id in the
 * source tree and casts it to the field's type. The three clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind can succeed only once per instance,
 * because it clears target before anything else and a later call finds it null.
 */
package com.welnoza.module.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class MDSCartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is how unbind tells that the bindings are
   * already cleared.
   */
  private MDSCartActivity target;

  /**
   * These three views are held here, apart from the activity fields, so that unbind can still
   * reach them to remove their click listeners.
   */
  private View havePromoView;
  private View buyNowView;
  private View removePromocodeView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the content must already be set, or the required lookups fail.
   */
  public MDSCartActivity_ViewBinding(MDSCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MDSCartActivity_ViewBinding(final MDSCartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source tree or the view is not of the given class; the
    // quoted text only labels that error.
    target.resViewCart = Utils.findRequiredViewAsType(source, R.id.resView_Cart, "field 'resViewCart'", RecyclerView.class);
    target.txtCartTotal = Utils.findRequiredViewAsType(source, R.id.txt_Cart_total, "field 'txtCartTotal'", TextView.class);
    target.txtCartEffectve = Utils.findRequiredViewAsType(source, R.id.txt_Cart_effectve, "field 'txtCartEffectve'", TextView.class);
    target.llCartEffectivePrice = Utils.findRequiredViewAsType(source, R.id.ll_Cart_effectivePrice, "field 'llCartEffectivePrice'", LinearLayout.class);
    // Lookup and cast are split here so the same View object can also receive the listener and be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.txt_Cart_havePromo, "field 'txtCartHavePromo' and method 'onViewClicked'");
    target.txtCartHavePromo = Utils.castView(view, R.id.txt_Cart_havePromo, "field 'txtCartHavePromo'", TextView.class);
    havePromoView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one tap
    // cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, which has to tell them apart by
        // the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_CourceDetail_buyNow, "field 'btnCourceDetailBuyNow' and method 'onViewClicked'");
    target.btnCourceDetailBuyNow = Utils.castView(view, R.id.btn_CourceDetail_buyNow, "field 'btnCourceDetailBuyNow'", Button.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.relCartCheckout = Utils.findRequiredViewAsType(source, R.id.rel_Cart_checkout, "field 'relCartCheckout'", RelativeLayout.class);
    target.relCartEmptyView = Utils.findRequiredViewAsType(source, R.id.rel_Cart_emptyView, "field 'relCartEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_Cart_removePromocode, "field 'txtCartRemovePromocode' and method 'onViewClicked'");
    target.txtCartRemovePromocode = Utils.castView(view, R.id.txt_Cart_removePromocode, "field 'txtCartRemovePromocode'", TextView.class);
    removePromocodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCartPromoApplied = Utils.findRequiredViewAsType(source, R.id.txt_Cart_promoApplied, "field 'txtCartPromoApplied'", TextView.class);
    target.imgToolbarLeft = Utils.findRequiredViewAsType(source, R.id.img_Toolbar_left, "field 'imgToolbarLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    MDSCartActivity target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be collected even if the activity object
    // lives on.
    target.resViewCart = null;
    target.txtCartTotal = null;
    target.txtCartEffectve = null;
    target.llCartEffectivePrice = null;
    target.txtCartHavePromo = null;
    target.btnCourceDetailBuyNow = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.relCartCheckout = null;
    target.relCartEmptyView = null;
    target.txtCartRemovePromocode = null;
    target.txtCartPromoApplied = null;
    target.imgToolbarLeft = null;

    // Each anonymous listener captures target, so detaching them breaks the link from the views
    // back to the activity.
    havePromoView.setOnClickListener(null);
    havePromoView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    removePromocodeView.setOnClickListener(null);
    removePromocodeView = null;
  }
}
