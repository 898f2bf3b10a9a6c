/*
 * Connects MyMegabundleActivity's view fields to the views in its layout and sends clicks on the
 * three toolbar views to onViewClicked. The constructor looks up each id under a root view, casts
 * it to the field's type and stores it on the activity, failing when a required view is absent.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind nulls
 * every field it set and can run once per binding.
 */
package com.welnoza.module.megabundle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welnoza.R;
import com.welnoza.module.videoplay.BgExoComponent;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MyMegabundleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private MyMegabundleActivity target;

  /**
   * Held only so unbind can remove the click listeners it installed.
   */
  private View imgToolbarMyCourseLeftView;
  private View txtToolbarMyCourseAllCourceView;
  private View imgToolbarMyCourseRightView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set with
   * setContentView before binding.
   */
  public MyMegabundleActivity_ViewBinding(MyMegabundleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMegabundleActivity_ViewBinding(final MyMegabundleActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.img_ToolbarMyCourse_left, "field 'imgToolbarMyCourseLeft' and method 'onViewClicked'");
    target.imgToolbarMyCourseLeft = Utils.castView(view, R.id.img_ToolbarMyCourse_left, "field 'imgToolbarMyCourseLeft'", ImageView.class);
    imgToolbarMyCourseLeftView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap opens one popup or search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ToolbarMyCourse_allCource, "field 'txtToolbarMyCourseAllCource' and method 'onViewClicked'");
    target.txtToolbarMyCourseAllCource = Utils.castView(view, R.id.txt_ToolbarMyCourse_allCource, "field 'txtToolbarMyCourseAllCource'", TextView.class);
    txtToolbarMyCourseAllCourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ToolbarMyCourse_right, "field 'imgToolbarMyCourseRight' and method 'onViewClicked'");
    target.imgToolbarMyCourseRight = Utils.castView(view, R.id.img_ToolbarMyCourse_right, "field 'imgToolbarMyCourseRight'", ImageView.class);
    imgToolbarMyCourseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.toolBarMyMegabundleToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar_MyMegabundle_toolbar, "field 'toolBarMyMegabundleToolbar'", Toolbar.class);
    target.appBarLayout2 = Utils.findRequiredViewAsType(source, R.id.appBarLayout2, "field 'appBarLayout2'", AppBarLayout.class);
    target.progressBarMyCaurce = Utils.findRequiredViewAsType(source, R.id.progress_bar_MyCaurce, "field 'progressBarMyCaurce'", ProgressBar.class);
    target.resViewMyMegabundleCourse = Utils.findRequiredViewAsType(source, R.id.resView_MyMegabundle_course, "field 'resViewMyMegabundleCourse'", RecyclerView.class);
    target.bgExoplayerComponent = Utils.findRequiredViewAsType(source, R.id.bgExoplayer_Component, "field 'bgExoplayerComponent'", BgExoComponent.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.coordinatorLayout2 = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout2, "field 'coordinatorLayout2'", CoordinatorLayout.class);
    target.swipyMyMegabundleCourse = Utils.findRequiredViewAsType(source, R.id.swipy_MyMegabundle_course, "field 'swipyMyMegabundleCourse'", SwipyRefreshLayout.class);
    target.pBarMyMegabundleCategory = Utils.findRequiredViewAsType(source, R.id.pBar_MyMegabundle_category, "field 'pBarMyMegabundleCategory'", ProgressBar.class);
    target.txtMyMegabundleMessage = Utils.findRequiredViewAsType(source, R.id.txt_MyMegabundle_message, "field 'txtMyMegabundleMessage'", TextView.class);
    target.cardMyMegabundleMessage = Utils.findRequiredViewAsType(source, R.id.card_MyMegabundle_message, "field 'cardMyMegabundleMessage'", CardView.class);
  }

  @Override
  public void unbind() {
    MyMegabundleActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be released after the activity is done with
    // them.
    target.imgToolbarMyCourseLeft = null;
    target.txtToolbarMyCourseAllCource = null;
    target.imgToolbarMyCourseRight = null;
    target.toolBarMyMegabundleToolbar = null;
    target.appBarLayout2 = null;
    target.progressBarMyCaurce = null;
    target.resViewMyMegabundleCourse = null;
    target.bgExoplayerComponent = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.coordinatorLayout2 = null;
    target.swipyMyMegabundleCourse = null;
    target.pBarMyMegabundleCategory = null;
    target.txtMyMegabundleMessage = null;
    target.cardMyMegabundleMessage = null;

    // Listeners are removed before the references are cleared, since these fields are the only
    // handle to the clickable views.
    imgToolbarMyCourseLeftView.setOnClickListener(null);
    imgToolbarMyCourseLeftView = null;
    txtToolbarMyCourseAllCourceView.setOnClickListener(null);
    txtToolbarMyCourseAllCourceView = null;
    imgToolbarMyCourseRightView.setOnClickListener(null);
    imgToolbarMyCourseRightView = null;
  }
}
