package com.welnoza.module.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

/**
 * A ButterKnife binding for MDSCartView. It finds the count text, the badge layout and the
 * clickable card under the source view, and sets a debounced listener on the card that calls
 * onViewClicked. The card view is kept separately so unbind can detach that listener after the
 * view's fields are cleared.
 */
public class MDSCartView_ViewBinding implements Unbinder {
  private MDSCartView target;

  private View cardCartView;

  public MDSCartView_ViewBinding(MDSCartView target) {
    // The custom view is its own source, because initView inflated the layout into it.
    this(target, target);
  }

  public MDSCartView_ViewBinding(final MDSCartView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the type does not match, and the message names
    // the field.
    target.txtCartCount = Utils.findRequiredViewAsType(source, R.id.txt_Cart_count, "field 'txtCartCount'", TextView.class);
    target.relCartCount = Utils.findRequiredViewAsType(source, R.id.rel_Cart_count, "field 'relCartCount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.card_Cart_cart, "field 'cardCartCart' and method 'onViewClicked'");
    target.cardCartCart = Utils.castView(view, R.id.card_Cart_cart, "field 'cardCartCart'", CardView.class);
    cardCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so p0 is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MDSCartView target = this.target;
    // Because target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCartCount = null;
    target.relCartCount = null;
    target.cardCartCart = null;

    // The listener is removed through the stored card reference, since target.cardCartCart is
    // already null.
    cardCartView.setOnClickListener(null);
    cardCartView = null;
  }
}
