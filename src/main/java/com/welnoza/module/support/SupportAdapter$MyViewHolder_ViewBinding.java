/*
 * Connects a SupportAdapter row holder's title and answer TextView fields to the views with those
 * ids inside the row, and nulls them on unbind. The holder's constructor starts this binding
 * through ButterKnife.bind. A second unbind throws IllegalStateException, because the first call
 * clears target.
 */
package com.welnoza.module.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class SupportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SupportAdapter.MyViewHolder target;

  @UiThread
  public SupportAdapter$MyViewHolder_ViewBinding(SupportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout without these ids fails right away rather than
    // leaving a null field.
    target.txtSupportAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_SupportAdapter_title, "field 'txtSupportAdapterTitle'", TextView.class);
    target.txtSupportAdapterAnswer = Utils.findRequiredViewAsType(source, R.id.txt_SupportAdapter_answer, "field 'txtSupportAdapterAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSupportAdapterTitle = null;
    target.txtSupportAdapterAnswer = null;
  }
}
