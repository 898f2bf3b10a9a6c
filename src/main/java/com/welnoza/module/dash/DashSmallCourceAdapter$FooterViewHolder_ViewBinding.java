/*
 * Links a footer holder's card field to its view in the inflated row and later clears it. unbind
 * may run once only: after the first call target is null, and a second call throws
 * IllegalStateException.
 */
package com.welnoza.module.dash;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DashSmallCourceAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DashSmallCourceAdapter.FooterViewHolder target;

  public DashSmallCourceAdapter$FooterViewHolder_ViewBinding(
      DashSmallCourceAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks the card id or the view is not a CardView; the quoted text names the
    // field in that error.
    target.cardRoeBigCourceAdapter = Utils.findRequiredViewAsType(source, R.id.card_roeBigCourceAdapter, "field 'cardRoeBigCourceAdapter'", CardView.class);
  }

  @Override
  public void unbind() {
    DashSmallCourceAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardRoeBigCourceAdapter = null;
  }
}
