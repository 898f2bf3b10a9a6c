/*
 * Wires an IdocCourseSuggestionDialog to the views of its layout, and later releases them. The
 * constructor looks up each view by id under a root view and stores it in the matching dialog
 * field. It also attaches click listeners to the view-more, enroll and close views, and all three
 * forward to the dialog's one onViewClicked handler. unbind reverses this: it nulls the dialog's
 * view fields, detaches the three listeners, and may run only once per binding.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class IdocCourseSuggestionDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IdocCourseSuggestionDialog target;

  /**
   * Clickable views are kept so unbind can remove their listeners without looking them up again.
   */
  private View viewMoreView;

  private View enrollView;

  private View closeView;

  /**
   * Uses the dialog window's decor view as the search root, so it works only once the dialog's
   * content has been set.
   */
  @UiThread
  public IdocCourseSuggestionDialog_ViewBinding(IdocCourseSuggestionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdocCourseSuggestionDialog_ViewBinding(final IdocCourseSuggestionDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, and the quoted field name appears in the message, so a layout change shows up at bind
    // time rather than as a null field later.
    target.imgIDocSuggestionDialogImg = Utils.findRequiredViewAsType(source, R.id.img_iDocSuggestionDialog_img, "field 'imgIDocSuggestionDialogImg'", ImageView.class);
    target.txtIDocSuggestionDialogTitle = Utils.findRequiredViewAsType(source, R.id.txt_iDocSuggestionDialog_title, "field 'txtIDocSuggestionDialogTitle'", TextView.class);
    target.ratingBarIDocSuggestionDialog = Utils.findRequiredViewAsType(source, R.id.ratingBar_iDocSuggestionDialog, "field 'ratingBarIDocSuggestionDialog'", MaterialRatingBar.class);
    target.txtIDocSuggestionDialogTotalRating = Utils.findRequiredViewAsType(source, R.id.txt_iDocSuggestionDialog_totalRating, "field 'txtIDocSuggestionDialogTotalRating'", TextView.class);
    target.txtIDocSuggestionDialogDellegates = Utils.findRequiredViewAsType(source, R.id.txt_iDocSuggestionDialog_dellegates, "field 'txtIDocSuggestionDialogDellegates'", TextView.class);
    target.txtIDocSuggestionDialogPrice = Utils.findRequiredViewAsType(source, R.id.txt_iDocSuggestionDialog_price, "field 'txtIDocSuggestionDialogPrice'", TextView.class);
    target.txtIDocSuggestionDialogDepriPrice = Utils.findRequiredViewAsType(source, R.id.txt_iDocSuggestionDialog_depriPrice, "field 'txtIDocSuggestionDialogDepriPrice'", TextView.class);
    // Clickable views are fetched as plain View, cast for the field, and kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.txt_iDocSuggestionDialog_viewMore, "field 'txtIDocSuggestionDialogViewMore' and method 'onViewClicked'");
    target.txtIDocSuggestionDialogViewMore = Utils.castView(view, R.id.txt_iDocSuggestionDialog_viewMore, "field 'txtIDocSuggestionDialogViewMore'", TextView.class);
    viewMoreView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap calls onViewClicked once; the dialog tells the three
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_iDocSuggestionDialog_enroll, "field 'txtIDocSuggestionDialogEnroll' and method 'onViewClicked'");
    target.txtIDocSuggestionDialogEnroll = Utils.castView(view, R.id.txt_iDocSuggestionDialog_enroll, "field 'txtIDocSuggestionDialogEnroll'", TextView.class);
    enrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout gets a field but no click listener.
    target.llIDocSuggestionDialogCross = Utils.findRequiredViewAsType(source, R.id.ll_iDocSuggestionDialog_cross, "field 'llIDocSuggestionDialogCross'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_iDocSuggestionDialog_close, "field 'imgIDocSuggestionDialogClose' and method 'onViewClicked'");
    target.imgIDocSuggestionDialogClose = Utils.castView(view, R.id.img_iDocSuggestionDialog_close, "field 'imgIDocSuggestionDialogClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtIDocSuggestionDialogCourseBy = Utils.findRequiredViewAsType(source, R.id.txt_iDocSuggestionDialog_courseBy, "field 'txtIDocSuggestionDialogCourseBy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdocCourseSuggestionDialog target = this.target;
    // target is cleared before anything else, so any later call fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIDocSuggestionDialogImg = null;
    target.txtIDocSuggestionDialogTitle = null;
    target.ratingBarIDocSuggestionDialog = null;
    target.txtIDocSuggestionDialogTotalRating = null;
    target.txtIDocSuggestionDialogDellegates = null;
    target.txtIDocSuggestionDialogPrice = null;
    target.txtIDocSuggestionDialogDepriPrice = null;
    target.txtIDocSuggestionDialogViewMore = null;
    target.txtIDocSuggestionDialogEnroll = null;
    target.llIDocSuggestionDialogCross = null;
    target.imgIDocSuggestionDialogClose = null;
    target.txtIDocSuggestionDialogCourseBy = null;

    // The anonymous listeners capture target, so removing them stops each view from keeping the
    // dialog reachable.
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    enrollView.setOnClickListener(null);
    enrollView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
