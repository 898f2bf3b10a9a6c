/*
 * A ButterKnife binding for DialogMarkAsComplete. It finds both clickable views under a root,
 * stores them in the dialog's fields and attaches debounced listeners that forward the clicked
 * view to onViewClicked. It also keeps its own references to the two views, so unbind can remove
 * the listeners after clearing the dialog's fields.
 */
package com.welnoza.module.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DialogMarkAsComplete_ViewBinding implements Unbinder {
  private DialogMarkAsComplete target;

  private View btnMarkAsCompleteView;

  private View txtNotNowView;

  public DialogMarkAsComplete_ViewBinding(DialogMarkAsComplete target) {
    // The decor view serves as the root. This is only useful after setContentView, which is why
    // ButterKnife.bind is called at the end of onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DialogMarkAsComplete_ViewBinding(final DialogMarkAsComplete target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming both the field and the click method when the id
    // is absent. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_DialogMarkAsComplete_markAsComplete, "field 'btnDialogMarkAsCompleteMarkAsComplete' and method 'onViewClicked'");
    target.btnDialogMarkAsCompleteMarkAsComplete = Utils.castView(view, R.id.btn_DialogMarkAsComplete_markAsComplete, "field 'btnDialogMarkAsCompleteMarkAsComplete'", Button.class);
    btnMarkAsCompleteView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs on
    // the main thread, so a quick double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_DialogMarkAsComplete_notNow, "field 'txtDialogMarkAsCompleteNotNow' and method 'onViewClicked'");
    target.txtDialogMarkAsCompleteNotNow = Utils.castView(view, R.id.txt_DialogMarkAsComplete_notNow, "field 'txtDialogMarkAsCompleteNotNow'", TextView.class);
    txtNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogMarkAsComplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogMarkAsCompleteMarkAsComplete = null;
    target.txtDialogMarkAsCompleteNotNow = null;

    // The listeners are removed through the stored views, because the dialog's fields were already
    // set to null above.
    btnMarkAsCompleteView.setOnClickListener(null);
    btnMarkAsCompleteView = null;
    txtNotNowView.setOnClickListener(null);
    txtNotNowView = null;
  }
}
