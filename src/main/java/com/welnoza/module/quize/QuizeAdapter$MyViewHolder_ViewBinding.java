/*
 * Fills a quiz option row holder's radio button and answer text from the row view by id, failing
 * if either is missing or of the wrong type. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.welnoza.module.quize;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class QuizeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuizeAdapter.MyViewHolder target;

  public QuizeAdapter$MyViewHolder_ViewBinding(QuizeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.radioButtonRowQuizeAdapter = Utils.findRequiredViewAsType(source, R.id.radioButton_rowQuizeAdapter, "field 'radioButtonRowQuizeAdapter'", RadioButton.class);
    target.txtRowQuizeAdapterAnswer = Utils.findRequiredViewAsType(source, R.id.txt_rowQuizeAdapter_answer, "field 'txtRowQuizeAdapterAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonRowQuizeAdapter = null;
    target.txtRowQuizeAdapterAnswer = null;
  }
}
