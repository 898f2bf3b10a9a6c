/*
 * Connects MyCourcesActivity to its views and routes clicks on three toolbar views to its
 * onViewClicked method. The one-argument constructor searches from the window's decor view. Every
 * lookup stops with an error if an id is missing or the view is not of the expected class. The
 * three clickable views are also kept in their own fields. unbind then clears the activity's
 * fields, removes the click listeners from those views, and may run only once.
 */
package com.welnoza.module.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MyCourcesActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. A null value marks the bindings as already
   * cleared.
   */
  private MyCourcesActivity target;

  /**
   * These fields hold the three clickable views, so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view7f0901a6;
  private View view7f090444;
  private View view7f0901a7;

  public MyCourcesActivity_ViewBinding(MyCourcesActivity target) {
    // The decor view is the root of the whole window, so the content set in onCreate must already
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourcesActivity_ViewBinding(final MyCourcesActivity target, View source) {
    this.target = target;

    View view;
    target.resViewMyCourceCourse = Utils.findRequiredViewAsType(source, R.id.resView_MyCource_course, "field 'resViewMyCourceCourse'", RecyclerView.class);
    target.progressBarMyCaurce = Utils.findRequiredViewAsType(source, R.id.progress_bar_MyCaurce, "field 'progressBarMyCaurce'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.toolBarMyCourceToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar_MyCource_toolbar, "field 'toolBarMyCourceToolbar'", Toolbar.class);
    target.flMyCourceToolbar = Utils.findRequiredViewAsType(source, R.id.fl_MyCource_toolbar, "field 'flMyCourceToolbar'", FrameLayout.class);
    target.coordinatorLayout2 = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout2, "field 'coordinatorLayout2'", CoordinatorLayout.class);
    // findRequiredView returns the untyped view for the listener, and castView checks its class
    // for the field. Either step throws when the id or the type does not match.
    view = Utils.findRequiredView(source, R.id.img_ToolbarMyCourse_left, "field 'imgToolbarMyCourseLeft' and method 'onViewClicked'");
    target.imgToolbarMyCourseLeft = Utils.castView(view, R.id.img_ToolbarMyCourse_left, "field 'imgToolbarMyCourseLeft'", ImageView.class);
    view7f0901a6 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same method, which switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ToolbarMyCourse_allCource, "field 'txtToolbarMyCourseAllCource' and method 'onViewClicked'");
    target.txtToolbarMyCourseAllCource = Utils.castView(view, R.id.txt_ToolbarMyCourse_allCource, "field 'txtToolbarMyCourseAllCource'", TextView.class);
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ToolbarMyCourse_right, "field 'imgToolbarMyCourseRight' and method 'onViewClicked'");
    target.imgToolbarMyCourseRight = Utils.castView(view, R.id.img_ToolbarMyCourse_right, "field 'imgToolbarMyCourseRight'", ImageView.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipyMyCourceCourse = Utils.findRequiredViewAsType(source, R.id.swipy_MyCource_course, "field 'swipyMyCourceCourse'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCourcesActivity target = this.target;
    // A second unbind call fails here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewMyCourceCourse = null;
    target.progressBarMyCaurce = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.toolBarMyCourceToolbar = null;
    target.flMyCourceToolbar = null;
    target.coordinatorLayout2 = null;
    target.imgToolbarMyCourseLeft = null;
    target.txtToolbarMyCourseAllCource = null;
    target.imgToolbarMyCourseRight = null;
    target.swipyMyCourceCourse = null;

    // Removing each listener drops its reference to the activity. The stored view is then cleared.
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
