/*
 * Looks up the ledger screen's five views in a root view and writes them into the activity's
 * fields, throwing if an id is missing or a view has another type. The one-argument constructor
 * uses the window's decor view as the root, so it must run after setContentView. unbind() nulls
 * the fields.
 */
package com.welnoza.module.ladgerbalance;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

/**
 * Assigns LadegerBalanceActivity's balance, list, progress and empty views from the layout and
 * clears them on unbind.
 */
public class LadegerBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A second call finds it null and throws.
   */
  private LadegerBalanceActivity target;

  public LadegerBalanceActivity_ViewBinding(LadegerBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LadegerBalanceActivity_ViewBinding(LadegerBalanceActivity target, View source) {
    this.target = target;

    // No listeners are attached, so unbind() only has to clear the five fields.
    target.txtLadegerBalanceBalance = Utils.findRequiredViewAsType(source, R.id.txt_LadegerBalance_balance, "field 'txtLadegerBalanceBalance'", TextView.class);
    target.resViewLadegerBalance = Utils.findRequiredViewAsType(source, R.id.resView_LadegerBalance, "field 'resViewLadegerBalance'", RecyclerView.class);
    target.pBarLadegerBalance = Utils.findRequiredViewAsType(source, R.id.pBar_LadegerBalance, "field 'pBarLadegerBalance'", ProgressBar.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LadegerBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLadegerBalanceBalance = null;
    target.resViewLadegerBalance = null;
    target.pBarLadegerBalance = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
