/*
 * Connects the activity's bound view fields and its enroll click handler to views in a layout
 * tree, and undoes this connection later. The constructor looks up each id under the given root
 * view, stores the view in the matching activity field, and registers a debouncing click listener
 * on the enroll view. unbind nulls every field, detaches that listener and clears the target, so
 * it can run only once per binding.
 */
package com.welnoza.module.clubcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class CoursesOfClubActivity_ViewBinding implements Unbinder {
  private CoursesOfClubActivity target;

  /**
   * Keeps a reference to the enroll view so unbind can detach its click listener.
   */
  private View view7f090395;

  /**
   * Uses the window's decor view as the root, so it works only after the activity has set its
   * content view.
   */
  public CoursesOfClubActivity_ViewBinding(CoursesOfClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursesOfClubActivity_ViewBinding(final CoursesOfClubActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.resViewCoursesOfClubActivity = Utils.findRequiredViewAsType(source, R.id.resView_CoursesOfClubActivity, "field 'resViewCoursesOfClubActivity'", RecyclerView.class);
    target.swipyCoursesOfClubActivity = Utils.findRequiredViewAsType(source, R.id.swipy_CoursesOfClubActivity, "field 'swipyCoursesOfClubActivity'", SwipyRefreshLayout.class);
    target.pbarCoursesOfClubActivity = Utils.findRequiredViewAsType(source, R.id.pbar_CoursesOfClubActivity, "field 'pbarCoursesOfClubActivity'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    View view;
    // The enroll view is fetched untyped first, so the same instance can be cast into the field,
    // stored and given the click listener.
    view = Utils.findRequiredView(source, R.id.txtView_CoursesOfClubActivity_enroll, "field 'txtViewCoursesOfClubActivityEnroll' and method 'onViewClicked'");
    target.txtViewCoursesOfClubActivityEnroll = Utils.castView(view, R.id.txtView_CoursesOfClubActivity_enroll, "field 'txtViewCoursesOfClubActivityEnroll'", TextView.class);

    view7f090395 = view;

        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener( new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked();
          }
        });
    
    target.txtViewCoursesOfClubActivityOffer = Utils.findRequiredViewAsType(source, R.id.txtView_CoursesOfClubActivity_offer, "field 'txtViewCoursesOfClubActivityOffer'", TextView.class);
    target.txtViewCoursesOfClubActivityNumberOfSelection = Utils.findRequiredViewAsType(source, R.id.txtView_CoursesOfClubActivity_numberOfSelection, "field 'txtViewCoursesOfClubActivityNumberOfSelection'", TextView.class);
    target.imgCoursesOfClubActivityOffer = Utils.findRequiredViewAsType(source, R.id.img_CoursesOfClubActivity_offer, "field 'imgCoursesOfClubActivityOffer'", ImageView.class);
    target.txtViewCoursesOfClubActivityPrice = Utils.findRequiredViewAsType(source, R.id.txtView_CoursesOfClubActivity_price, "field 'txtViewCoursesOfClubActivityPrice'", TextView.class);
    target.cardCourseOfClubActivityDetail = Utils.findRequiredViewAsType(source, R.id.card_CourseOfClubActivity_detail, "field 'cardCourseOfClubActivityDetail'", CardView.class);
  }

  @Override
  public void unbind() {
    CoursesOfClubActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewCoursesOfClubActivity = null;
    target.swipyCoursesOfClubActivity = null;
    target.pbarCoursesOfClubActivity = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.txtViewCoursesOfClubActivityEnroll = null;
    target.txtViewCoursesOfClubActivityOffer = null;
    target.txtViewCoursesOfClubActivityNumberOfSelection = null;
    target.imgCoursesOfClubActivityOffer = null;
    target.txtViewCoursesOfClubActivityPrice = null;
    target.cardCourseOfClubActivityDetail = null;

    // Removing the listener stops the enroll view from keeping a reference to the activity through
    // the anonymous class.
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
  }
}
