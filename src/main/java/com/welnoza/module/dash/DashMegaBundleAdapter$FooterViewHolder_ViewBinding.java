/*
 * Looks up the footer row's card by id in the source view and stores it in the footer holder;
 * unbind() clears that field and the stored target.
 */
package com.welnoza.module.dash;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DashMegaBundleAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DashMegaBundleAdapter.FooterViewHolder target;

  public DashMegaBundleAdapter$FooterViewHolder_ViewBinding(
      DashMegaBundleAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.cardRoeBigCourceAdapter = Utils.findRequiredViewAsType(source, R.id.card_roeBigCourceAdapter, "field 'cardRoeBigCourceAdapter'", CardView.class);
  }

  @Override
  public void unbind() {
    DashMegaBundleAdapter.FooterViewHolder target = this.target;
    // A null target means unbind() has already run, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardRoeBigCourceAdapter = null;
  }
}
