/*
 * Binds the four view fields of an IdocCustomCoursePopupDialog to its layout, and sends clicks on
 * the view-more text and the close image to the dialog's onViewClicked. unbind nulls those fields
 * and removes both listeners. A second call to unbind throws IllegalStateException.
 */
package com.welnoza.module.idocdialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class IdocCustomCoursePopupDialog_ViewBinding implements Unbinder {
  private IdocCustomCoursePopupDialog target;

  private View viewMoreView;

  private View closeView;

  /**
   * Searches the dialog window's decor view, so it works only after the dialog's content view has
   * been set.
   */
  @UiThread
  public IdocCustomCoursePopupDialog_ViewBinding(IdocCustomCoursePopupDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdocCustomCoursePopupDialog_ViewBinding(final IdocCustomCoursePopupDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with the quoted field name in the
    // message.
    target.txtIDocustomCoursePopupDialogNotificationText = Utils.findRequiredViewAsType(source, R.id.txt_iDocustomCoursePopupDialog_notificationText, "field 'txtIDocustomCoursePopupDialogNotificationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_iDocustomCoursePopupDialog_viewMore, "field 'txtIDocustomCoursePopupDialogViewMore' and method 'onViewClicked'");
    target.txtIDocustomCoursePopupDialogViewMore = Utils.castView(view, R.id.txt_iDocustomCoursePopupDialog_viewMore, "field 'txtIDocustomCoursePopupDialogViewMore'", TextView.class);
    viewMoreView = view;
    // Debounced, so a second tap arriving before the first click has been handled is dropped, and
    // dismiss and the course link run once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only; no click listener is attached to this layout.
    target.llIDocustomCoursePopupDialogCross = Utils.findRequiredViewAsType(source, R.id.ll_iDocustomCoursePopupDialog_cross, "field 'llIDocustomCoursePopupDialogCross'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_iDocustomCoursePopupDialog_close, "field 'imgIDocustomCoursePopupDialogClose' and method 'onViewClicked'");
    target.imgIDocustomCoursePopupDialogClose = Utils.castView(view, R.id.img_iDocustomCoursePopupDialog_close, "field 'imgIDocustomCoursePopupDialogClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdocCustomCoursePopupDialog target = this.target;
    // target is cleared right after this check, so the check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIDocustomCoursePopupDialogNotificationText = null;
    target.txtIDocustomCoursePopupDialogViewMore = null;
    target.llIDocustomCoursePopupDialogCross = null;
    target.imgIDocustomCoursePopupDialogClose = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // dialog reachable.
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
