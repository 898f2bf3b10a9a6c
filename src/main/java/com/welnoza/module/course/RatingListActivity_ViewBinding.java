/*
 * Connects RatingListActivity's annotated view fields to the views of a layout and can later
 * release them. The constructor looks up each id in the source view, checks the view's type and
 * assigns it to the matching field. unbind then clears those fields and the stored target.
 */
package com.welnoza.module.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatingListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private RatingListActivity target;

  @UiThread
  public RatingListActivity_ViewBinding(RatingListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingListActivity_ViewBinding(RatingListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or its view has
    // another type, so the layout must contain all ten views.
    target.txtRatingListRating = Utils.findRequiredViewAsType(source, R.id.txt_RatingList_rating, "field 'txtRatingListRating'", TextView.class);
    target.ratingBarRatingList = Utils.findRequiredViewAsType(source, R.id.ratingBar_RatingList, "field 'ratingBarRatingList'", MaterialRatingBar.class);
    target.txtRatingListUserRatingCount = Utils.findRequiredViewAsType(source, R.id.txt_RatingList_userRatingCount, "field 'txtRatingListUserRatingCount'", TextView.class);
    target.resViewRatingList = Utils.findRequiredViewAsType(source, R.id.resView_RatingList, "field 'resViewRatingList'", RecyclerView.class);
    target.nstdRatingList = Utils.findRequiredViewAsType(source, R.id.nstd_RatingList, "field 'nstdRatingList'", NestedScrollView.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.progressbarRatingList = Utils.findRequiredViewAsType(source, R.id.progressbar_RatingList, "field 'progressbarRatingList'", ProgressBar.class);
    target.swipyRatingList = Utils.findRequiredViewAsType(source, R.id.swipy_RatingList, "field 'swipyRatingList'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingListActivity target = this.target;
    // A second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.txtRatingListRating = null;
    target.ratingBarRatingList = null;
    target.txtRatingListUserRatingCount = null;
    target.resViewRatingList = null;
    target.nstdRatingList = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.progressbarRatingList = null;
    target.swipyRatingList = null;
  }
}
