/*
 * Connects AboutthisCourseActivity's view fields to views in its layout and wires seven clickable
 * views to the activity's onViewClicked. The two-argument constructor does every lookup in one
 * pass and stops at the first id that is missing or has the wrong type. Each clickable view is
 * also kept in a private field of this binder. unbind later sets every activity field to null,
 * then uses those kept references to detach the click listeners. unbind can run only once per
 * binder.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Create this binder only after the activity's layout is in place, because every lookup searches
 * the given source view.
 */
public class AboutthisCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign of a repeated call.
   */
  private AboutthisCourseActivity target;

  /**
   * The seven View fields here hold the clickable views only so that unbind can remove their
   * listeners. The activity's own fields are already null by then and cannot be used for that.
   */
  private View showMoreView;

  private View seeAllChaptersView;

  private View viewProfileView;

  private View seeAllCourcesView;

  private View seeMoreReviewsView;

  private View toolbarLeftView;

  private View toolbarRightView;

  /**
   * Searches from the window's decor view, which contains the content the activity has set.
   */
  public AboutthisCourseActivity_ViewBinding(AboutthisCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public AboutthisCourseActivity_ViewBinding(final AboutthisCourseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup until that view is cast into the
    // activity field, stored for unbind and given a listener.
    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    // The empty-state container, logo and message are bound like any other view; their visibility
    // is left to the activity.
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    // RecyclerViews get only their references here; this class sets no adapter or layout manager
    // on them.
    target.resViewWhatWillLern = Utils.findRequiredViewAsType(source, R.id.resView_WhatWillLern, "field 'resViewWhatWillLern'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.txtCourceDetailDescriptionText = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_descriptionText, "field 'txtCourceDetailDescriptionText'", TextView.class);
    // Clickable views are first found untyped so that the same object can receive both the field
    // assignment and the listener. The message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_CourceDetail_showMore, "field 'txtCourceDetailShowMore' and method 'onViewClicked'");
    target.txtCourceDetailShowMore = Utils.castView(view, R.id.txt_CourceDetail_showMore, "field 'txtCourceDetailShowMore'", TextView.class);
    showMoreView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on the previous one, so
    // rapid taps do not reach onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked must tell the seven sources apart
        // by the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.txtCourceDetailRequirmentText = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_requirmentText, "field 'txtCourceDetailRequirmentText'", TextView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.txtCourceDetailCurriculumText = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_curriculumText, "field 'txtCourceDetailCurriculumText'", TextView.class);
    target.linearLayout7 = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'linearLayout7'", LinearLayout.class);
    target.resViewChapters = Utils.findRequiredViewAsType(source, R.id.resView_Chapters, "field 'resViewChapters'", RecyclerView.class);
    // Same pattern as the show-more view: look up, cast into the field, keep for unbind, then
    // route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_CourceDetail_seeAllChapters, "field 'txtCourceDetailSeeAllChapters' and method 'onViewClicked'");
    target.txtCourceDetailSeeAllChapters = Utils.castView(view, R.id.txt_CourceDetail_seeAllChapters, "field 'txtCourceDetailSeeAllChapters'", TextView.class);
    seeAllChaptersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The conclusion block binds a picture and three text values; only the view-profile entry
    // below is clickable.
    target.imgCourceDetailConclusionPropic = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_conclusionPropic, "field 'imgCourceDetailConclusionPropic'", ImageView.class);
    target.imgCourceDetailConclusionTotalStudents = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_conclusionTotalStudents, "field 'imgCourceDetailConclusionTotalStudents'", TextView.class);
    target.imgCourceDetailConclusionTotalCources = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_conclusionTotalCources, "field 'imgCourceDetailConclusionTotalCources'", TextView.class);
    target.imgCourceDetailConclusionAvgRatting = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_conclusionAvgRatting, "field 'imgCourceDetailConclusionAvgRatting'", TextView.class);
    // Third clickable view; like the others it reuses the shared view local and the single
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.img_CourceDetail_conclusionViewProfile, "field 'imgCourceDetailConclusionViewProfile' and method 'onViewClicked'");
    target.imgCourceDetailConclusionViewProfile = Utils.castView(view, R.id.img_CourceDetail_conclusionViewProfile, "field 'imgCourceDetailConclusionViewProfile'", TextView.class);
    viewProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    target.resViewOtherCources = Utils.findRequiredViewAsType(source, R.id.resView_OtherCources, "field 'resViewOtherCources'", RecyclerView.class);
    // Fourth clickable view; unbind removes its listener through seeAllCourcesView.
    view = Utils.findRequiredView(source, R.id.txt_CourceDetail_seeAllCources, "field 'txtCourceDetailSeeAllCources' and method 'onViewClicked'");
    target.txtCourceDetailSeeAllCources = Utils.castView(view, R.id.txt_CourceDetail_seeAllCources, "field 'txtCourceDetailSeeAllCources'", TextView.class);
    seeAllCourcesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOthrCaurces and textView11 are bound by their ids as given, and the layout must contain
    // both or construction throws.
    target.llOthrCaurces = Utils.findRequiredViewAsType(source, R.id.ll_OthrCaurces, "field 'llOthrCaurces'", LinearLayout.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.txtCourceDetailFeedbackAverageRating = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedbackAverageRating, "field 'txtCourceDetailFeedbackAverageRating'", TextView.class);
    // The rating summary has one group per star value, bound from 5 down to 1. Each group is a
    // progress bar, a rating bar and a text view.
    target.pbarCourceDetailFeedback5 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback5, "field 'pbarCourceDetailFeedback5'", ProgressBar.class);
    target.ratingBarCourceDetailFeedback5 = Utils.findRequiredViewAsType(source, R.id.ratingBar_CourceDetail_feedback5, "field 'ratingBarCourceDetailFeedback5'", MaterialRatingBar.class);
    target.txtCourceDetailFeedback5 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback5, "field 'txtCourceDetailFeedback5'", TextView.class);
    target.linearLayout6 = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'linearLayout6'", LinearLayout.class);
    target.pbarCourceDetailFeedback4 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback4, "field 'pbarCourceDetailFeedback4'", ProgressBar.class);
    target.ratingBarCourceDetailFeedback4 = Utils.findRequiredViewAsType(source, R.id.ratingBar_CourceDetail_feedback4, "field 'ratingBarCourceDetailFeedback4'", MaterialRatingBar.class);
    target.txtCourceDetailFeedback4 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback4, "field 'txtCourceDetailFeedback4'", TextView.class);
    target.linearLayout8 = Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'linearLayout8'", LinearLayout.class);
    target.pbarCourceDetailFeedback3 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback3, "field 'pbarCourceDetailFeedback3'", ProgressBar.class);
    target.ratingBarCourceDetailFeedback3 = Utils.findRequiredViewAsType(source, R.id.ratingBar_CourceDetail_feedback3, "field 'ratingBarCourceDetailFeedback3'", MaterialRatingBar.class);
    target.txtCourceDetailFeedback3 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback3, "field 'txtCourceDetailFeedback3'", TextView.class);
    target.linearLayout9 = Utils.findRequiredViewAsType(source, R.id.linearLayout9, "field 'linearLayout9'", LinearLayout.class);
    target.pbarCourceDetailFeedback2 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback2, "field 'pbarCourceDetailFeedback2'", ProgressBar.class);
    target.ratingBarCourceDetailFeedback2 = Utils.findRequiredViewAsType(source, R.id.ratingBar_CourceDetail_feedback2, "field 'ratingBarCourceDetailFeedback2'", MaterialRatingBar.class);
    target.txtCourceDetailFeedback2 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback2, "field 'txtCourceDetailFeedback2'", TextView.class);
    target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", LinearLayout.class);
    target.pbarCourceDetailFeedback1 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback1, "field 'pbarCourceDetailFeedback1'", ProgressBar.class);
    target.ratingBarCourceDetailFeedback1 = Utils.findRequiredViewAsType(source, R.id.ratingBar_CourceDetail_feedback1, "field 'ratingBarCourceDetailFeedback1'", MaterialRatingBar.class);
    target.txtCourceDetailFeedback1 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback1, "field 'txtCourceDetailFeedback1'", TextView.class);
    target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
    target.resViewReviews = Utils.findRequiredViewAsType(source, R.id.resView_Reviews, "field 'resViewReviews'", RecyclerView.class);
    // Fifth clickable view; unbind removes its listener through seeMoreReviewsView.
    view = Utils.findRequiredView(source, R.id.txt_CourceDetail_seeMoreReviews, "field 'txtCourceDetailSeeMoreReviews' and method 'onViewClicked'");
    target.txtCourceDetailSeeMoreReviews = Utils.castView(view, R.id.txt_CourceDetail_seeMoreReviews, "field 'txtCourceDetailSeeMoreReviews'", TextView.class);
    seeMoreReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in order, so the first missing id here or earlier stops the binding before the
    // toolbar views are reached.
    target.nestedScrollViewCourceDetail = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_CourceDetail, "field 'nestedScrollViewCourceDetail'", NestedScrollView.class);
    // The toolbar's left and right images are the sixth and seventh clickable views and use the
    // same handler as the content links.
    view = Utils.findRequiredView(source, R.id.img_Toolbar_left, "field 'imgToolbarLeft' and method 'onViewClicked'");
    target.imgToolbarLeft = Utils.castView(view, R.id.img_Toolbar_left, "field 'imgToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Toolbar_right, "field 'imgToolbarRight' and method 'onViewClicked'");
    target.imgToolbarRight = Utils.castView(view, R.id.img_Toolbar_right, "field 'imgToolbarRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields after the last clickable view; they need no step in unbind's listener cleanup.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_Toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.txtCourceDetailConclusionCreatedByName = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_conclusionCreatedByName, "field 'txtCourceDetailConclusionCreatedByName'", TextView.class);
    target.toolbarTitleback = Utils.findRequiredViewAsType(source, R.id.toolbarTitleback, "field 'toolbarTitleback'", Toolbar.class);
    // If any lookup throws, the fields assigned before it stay set on the activity.
    target.resViewWhatIncludes = Utils.findRequiredViewAsType(source, R.id.resView_WhatIncludes, "field 'resViewWhatIncludes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutthisCourseActivity target = this.target;
    // Checked before any change, so a repeated call fails without touching the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches every later call.
    this.target = null;

    // Fields are set to null in the order they were bound; after this, any access to them from the
    // activity sees null.
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.resViewWhatWillLern = null;
    target.linearLayout = null;
    target.txtCourceDetailDescriptionText = null;
    target.txtCourceDetailShowMore = null;
    target.linearLayout3 = null;
    target.txtCourceDetailRequirmentText = null;
    target.linearLayout4 = null;
    target.txtCourceDetailCurriculumText = null;
    target.linearLayout7 = null;
    target.resViewChapters = null;
    target.txtCourceDetailSeeAllChapters = null;
    target.imgCourceDetailConclusionPropic = null;
    target.imgCourceDetailConclusionTotalStudents = null;
    target.imgCourceDetailConclusionTotalCources = null;
    target.imgCourceDetailConclusionAvgRatting = null;
    target.imgCourceDetailConclusionViewProfile = null;
    target.constraintLayout3 = null;
    target.resViewOtherCources = null;
    target.txtCourceDetailSeeAllCources = null;
    target.llOthrCaurces = null;
    target.textView11 = null;
    target.txtCourceDetailFeedbackAverageRating = null;
    target.pbarCourceDetailFeedback5 = null;
    target.ratingBarCourceDetailFeedback5 = null;
    target.txtCourceDetailFeedback5 = null;
    target.linearLayout6 = null;
    target.pbarCourceDetailFeedback4 = null;
    target.ratingBarCourceDetailFeedback4 = null;
    target.txtCourceDetailFeedback4 = null;
    target.linearLayout8 = null;
    target.pbarCourceDetailFeedback3 = null;
    target.ratingBarCourceDetailFeedback3 = null;
    target.txtCourceDetailFeedback3 = null;
    target.linearLayout9 = null;
    target.pbarCourceDetailFeedback2 = null;
    target.ratingBarCourceDetailFeedback2 = null;
    target.txtCourceDetailFeedback2 = null;
    target.linearLayout10 = null;
    target.pbarCourceDetailFeedback1 = null;
    target.ratingBarCourceDetailFeedback1 = null;
    target.txtCourceDetailFeedback1 = null;
    target.linearLayout11 = null;
    target.resViewReviews = null;
    target.txtCourceDetailSeeMoreReviews = null;
    target.nestedScrollViewCourceDetail = null;
    target.imgToolbarLeft = null;
    target.imgToolbarRight = null;
    target.txtToolbarTitle = null;
    target.txtCourceDetailConclusionCreatedByName = null;
    target.toolbarTitleback = null;
    target.resViewWhatIncludes = null;

    // Listeners are detached through the kept references because the matching activity fields were
    // already set to null above. Each kept field is then cleared too.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    seeAllChaptersView.setOnClickListener(null);
    seeAllChaptersView = null;
    viewProfileView.setOnClickListener(null);
    viewProfileView = null;
    seeAllCourcesView.setOnClickListener(null);
    seeAllCourcesView = null;
    seeMoreReviewsView.setOnClickListener(null);
    seeMoreReviewsView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    // After this the binder holds no view references, and a further unbind call throws at its
    // opening check.
    toolbarRightView = null;
  }
}
