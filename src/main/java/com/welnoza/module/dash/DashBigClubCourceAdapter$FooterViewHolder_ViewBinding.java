/*
 * Binds the single card view of a footer row into a FooterViewHolder, throwing if the card id is
 * absent from the row, and clears that field again on unbind, which throws if called a second
 * time.
 */
package com.welnoza.module.dash;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DashBigClubCourceAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DashBigClubCourceAdapter.FooterViewHolder target;

  public DashBigClubCourceAdapter$FooterViewHolder_ViewBinding(
      DashBigClubCourceAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.cardRoeBigCourceAdapter = Utils.findRequiredViewAsType(source, R.id.card_roeBigCourceAdapter, "field 'cardRoeBigCourceAdapter'", CardView.class);
  }

  @Override
  public void unbind() {
    DashBigClubCourceAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardRoeBigCourceAdapter = null;
  }
}
