/*
 * Wires the views of the congratulations layout into the FragCongratulationsScreen fields and
 * routes clicks on the next button to its onViewClicked. The constructor looks up each required
 * view in the inflated source. If a view is missing or has the wrong type, it fails with a message
 * naming the field. It keeps the button so unbind can detach the listener later. unbind nulls
 * every field and the listener and can run only once.
 */
package com.welnoza.module.coursecomplete;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class FragCongratulationsScreen_ViewBinding implements Unbinder {
  private FragCongratulationsScreen target;

  /**
   * Kept only so unbind can remove the click listener attached to the button.
   */
  private View view7f090075;

  public FragCongratulationsScreen_ViewBinding(FragCongratulationsScreen target, View source) {
    this.target = target;

    View view;
    target.txtFragCongratulationsMessage = Utils.findRequiredViewAsType(source, R.id.txt_FragCongratulations_message, "field 'txtFragCongratulationsMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_FragCongratulations_next, "field 'btnFragCongratulationsNext' and method 'onViewClicked'");
    target.btnFragCongratulationsNext = Utils.castView(view, R.id.btn_FragCongratulations_next, "field 'btnFragCongratulationsNext'", Button.class);
    view7f090075 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtFragCongratulationsOnNextStep = Utils.findRequiredViewAsType(source, R.id.txt_FragCongratulations_onNextStep, "field 'txtFragCongratulationsOnNextStep'", TextView.class);
    target.txtFragCongratulationsScore = Utils.findRequiredViewAsType(source, R.id.txt_FragCongratulations_score, "field 'txtFragCongratulationsScore'", TextView.class);
    target.txtFragCongratulationsOnTheNextStepLable = Utils.findRequiredViewAsType(source, R.id.txt_FragCongratulations_onTheNextStepLable, "field 'txtFragCongratulationsOnTheNextStepLable'", TextView.class);
  }

  @Override
  public void unbind() {
    FragCongratulationsScreen target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFragCongratulationsMessage = null;
    target.btnFragCongratulationsNext = null;
    target.txtFragCongratulationsOnNextStep = null;
    target.txtFragCongratulationsScore = null;
    target.txtFragCongratulationsOnTheNextStepLable = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
