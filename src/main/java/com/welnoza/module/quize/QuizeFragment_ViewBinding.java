/*
 * Connects QuizeFragment's question text, options list and next button to its layout by id,
 * failing if a view is missing or of the wrong type. The next button gets a debouncing click
 * listener that calls onViewClicked. unbind clears the fields and that listener, and throws if it
 * is called again.
 */
package com.welnoza.module.quize;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class QuizeFragment_ViewBinding implements Unbinder {
  private QuizeFragment target;

  /**
   * The next button, kept so unbind can remove its listener.
   */
  private View view7f090433;

  public QuizeFragment_ViewBinding(final QuizeFragment target, View source) {
    this.target = target;

    View view;
    target.txtQuizeActivityQuestion = Utils.findRequiredViewAsType(source, R.id.txt_QuizeActivity_question, "field 'txtQuizeActivityQuestion'", TextView.class);
    target.resViewQuizeAcktivity = Utils.findRequiredViewAsType(source, R.id.resView_QuizeAcktivity, "field 'resViewQuizeAcktivity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_QuizeActivity_next, "field 'txtQuizeActivityNext' and method 'onViewClicked'");
    target.txtQuizeActivityNext = Utils.castView(view, R.id.txt_QuizeActivity_next, "field 'txtQuizeActivityNext'", TextView.class);
    view7f090433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.txtQuizeActivityQuestion = null;
    target.resViewQuizeAcktivity = null;
    target.txtQuizeActivityNext = null;

    view7f090433.setOnClickListener(null);
    view7f090433 = null;
  }
}
