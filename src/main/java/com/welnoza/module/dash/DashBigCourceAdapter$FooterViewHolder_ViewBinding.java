/*
 * Finds the footer holder's single card view in the row view and assigns it at construction, then
 * nulls it on unbind. A second unbind throws because target is cleared first.
 */
package com.welnoza.module.dash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DashBigCourceAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private DashBigCourceAdapter.FooterViewHolder target;

  @UiThread
  public DashBigCourceAdapter$FooterViewHolder_ViewBinding(DashBigCourceAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.cardRoeBigCourceAdapter = Utils.findRequiredViewAsType(source, R.id.card_roeBigCourceAdapter, "field 'cardRoeBigCourceAdapter'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBigCourceAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so any repeated unbind fails at the guard.
    this.target = null;

    target.cardRoeBigCourceAdapter = null;
  }
}
