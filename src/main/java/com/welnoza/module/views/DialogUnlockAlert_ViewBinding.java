/*
 * A ButterKnife binding for DialogUnlockAlert. It finds the single button under the window's decor
 * view, stores it and attaches a debounced listener that calls onViewClicked. unbind clears the
 * field and detaches the listener exactly once.
 */
package com.welnoza.module.views;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DialogUnlockAlert_ViewBinding implements Unbinder {
  private DialogUnlockAlert target;

  private View markAsCompleteView;

  public DialogUnlockAlert_ViewBinding(DialogUnlockAlert target) {
    // The decor view holds the content only after setContentView has run in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DialogUnlockAlert_ViewBinding(final DialogUnlockAlert target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ContentUnlockAlert_markAsComplete, "field 'btnContentUnlockAlertMarkAsComplete' and method 'onViewClicked'");
    target.btnContentUnlockAlertMarkAsComplete = Utils.castView(view, R.id.btn_ContentUnlockAlert_markAsComplete, "field 'btnContentUnlockAlertMarkAsComplete'", Button.class);
    // A separate reference is kept so unbind can still reach the view after nulling the dialog's
    // field.
    markAsCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogUnlockAlert target = this.target;
    // Clearing target first means a repeated unbind throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContentUnlockAlertMarkAsComplete = null;

    markAsCompleteView.setOnClickListener(null);
    markAsCompleteView = null;
  }
}
