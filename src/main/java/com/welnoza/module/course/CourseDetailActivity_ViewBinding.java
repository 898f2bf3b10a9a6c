/*
 * Looks up the views of the course detail screen inside a root view, stores each one in a field of
 * CourseDetailActivity, and routes taps on fifteen of them to the activity's single onViewClicked
 * method. The constructor does all lookups and listener wiring in one pass. Any missing id or
 * wrong view type aborts it with an exception, so the layout and the activity's fields must agree.
 * unbind reverses the work: it clears every activity field and detaches every listener. After that
 * the binding cannot be used again.
 */
package com.welnoza.module.course;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welnoza.R;
import com.welnoza.utils.tagview.TagView;

/**
 * Implements Unbinder so the activity can keep the instance it gets back and call unbind when its
 * views should be released. The binding holds the activity in target and holds the tapped views in
 * its own fields between construction and unbind.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; non-null from construction until unbind. unbind sets it to null,
     * and that null is how a second unbind call is detected and rejected.
     */
    private CourseDetailActivity target;

    /**
     * Each of these fields keeps one view that was given a click listener in the constructor, in
     * the same order as the listeners were set. unbind needs them to remove those listeners,
     * because the activity fields pointing at the same views are cleared first. None is reassigned
     * after construction.
     */
    private View view7f09015d;
    private View view7f09006e;
    private View view7f0903d7;
    private View view7f0903d5;
    private View view7f0903d4;
    private View view7f090182;
    private View view7f0903d6;
    private View view7f0901a8;
    private View view7f09006f;
    private View view7f0901ab;
    private View view7f0901aa;
    private View view7f0901ff;
    private View view7f0901fe;
    private View view7f09006d;
    private View view7f090099;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs. Otherwise the required lookups find nothing and throw.
     */
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings can be applied to a layout that is not the
     * activity's window. target is final so the anonymous listeners below can capture it; each
     * listener therefore holds a reference to the activity until unbind detaches it.
     */
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        // Reused scratch variable for the views that both fill a field and receive a listener; it
        // is overwritten for each such view.
        View view;
        // findRequiredViewAsType looks up the id under source and casts the result. It throws
        // IllegalStateException naming the quoted field when the id is absent or the view is of
        // another type, so a layout change can break binding at screen start rather than later at
        // first use.
        target.tagview = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'tagview'", TagView.class);
        target.resViewWhatWillLern = Utils.findRequiredViewAsType(source, R.id.resView_WhatWillLern, "field 'resViewWhatWillLern'", RecyclerView.class);
        // Clickable views take two steps: find the view untyped, then castView it to the field's
        // type. The description string names both the field and the method, so a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.fram_CourceDetail_playVideo, "field 'framCourceDetailPlayVideo' and method 'onViewClicked'");
        target.framCourceDetailPlayVideo = Utils.castView(view, R.id.fram_CourceDetail_playVideo, "field 'framCourceDetailPlayVideo'", FrameLayout.class);
        // Saved separately so unbind can detach the listener even after the activity field is
        // nulled.
        view7f09015d = view;
        // ButterKnife's DebouncingOnClickListener lets the first tap through and drops further
        // taps that arrive before the next frame. Because that state is shared across all such
        // listeners, a double tap on this view, or a tap on two bound views at once, reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, so onViewClicked must tell its fifteen sources
                // apart, typically by the view's id. For example, a tap on the play-video frame
                // arrives as that FrameLayout.
                target.onViewClicked(p0);
            }
        });
        // Current and original price TextViews sit next to the upper buy button; their bottom-bar
        // counterparts are bound further down.
        target.txtCourceDetailPrice = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_price, "field 'txtCourceDetailPrice'", TextView.class);
        target.txtCourceDetailPriceOrignol = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_priceOrignol, "field 'txtCourceDetailPriceOrignol'", TextView.class);
        // The upper buy button. The bottom-bar button bound later also routes to onViewClicked, so
        // the activity receives purchase taps from two distinct views.
        view = Utils.findRequiredView(source, R.id.btn_CourceDetail_buyNow, "field 'btnCourceDetailBuyNow' and method 'onViewClicked'");
        target.btnCourceDetailBuyNow = Utils.castView(view, R.id.btn_CourceDetail_buyNow, "field 'btnCourceDetailBuyNow'", Button.class);
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Description text and its show-more toggle are bound together; only the toggle gets a
        // listener.
        target.txtCourceDetailDescriptionText = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_descriptionText, "field 'txtCourceDetailDescriptionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_CourceDetail_showMore, "field 'txtCourceDetailShowMore' and method 'onViewClicked'");
        target.txtCourceDetailShowMore = Utils.castView(view, R.id.txt_CourceDetail_showMore, "field 'txtCourceDetailShowMore'", TextView.class);
        view7f0903d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Requirement text only; it has no listener.
        target.txtCourceDetailRequirmentText = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_requirmentText, "field 'txtCourceDetailRequirmentText'", TextView.class);
        // The RecyclerView for other courses, bound with its see-all link. Adapters and layout
        // managers are not set here and are left to the activity.
        target.resViewOtherCources = Utils.findRequiredViewAsType(source, R.id.resView_OtherCources, "field 'resViewOtherCources'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_CourceDetail_seeAllCources, "field 'txtCourceDetailSeeAllCources' and method 'onViewClicked'");
        target.txtCourceDetailSeeAllCources = Utils.castView(view, R.id.txt_CourceDetail_seeAllCources, "field 'txtCourceDetailSeeAllCources'", TextView.class);
        view7f0903d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Curriculum text, chapter list and see-all-chapters link follow the same pattern as the
        // other-courses section above.
        target.txtCourceDetailCurriculumText = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_curriculumText, "field 'txtCourceDetailCurriculumText'", TextView.class);
        target.resViewChapters = Utils.findRequiredViewAsType(source, R.id.resView_Chapters, "field 'resViewChapters'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_CourceDetail_seeAllChapters, "field 'txtCourceDetailSeeAllChapters' and method 'onViewClicked'");
        target.txtCourceDetailSeeAllChapters = Utils.castView(view, R.id.txt_CourceDetail_seeAllChapters, "field 'txtCourceDetailSeeAllChapters'", TextView.class);
        view7f0903d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Conclusion block. The three count and rating views are cast as TextView despite their
        // field prefixes, so the activity's field types must accept TextView or the casts throw.
        target.imgCourceDetailConclusionPropic = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_conclusionPropic, "field 'imgCourceDetailConclusionPropic'", ImageView.class);
        target.imgCourceDetailConclusionTotalStudents = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_conclusionTotalStudents, "field 'imgCourceDetailConclusionTotalStudents'", TextView.class);
        target.imgCourceDetailConclusionTotalCources = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_conclusionTotalCources, "field 'imgCourceDetailConclusionTotalCources'", TextView.class);
        target.imgCourceDetailConclusionAvgRatting = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_conclusionAvgRatting, "field 'imgCourceDetailConclusionAvgRatting'", TextView.class);
        // Only the view-profile link in this block receives a listener.
        view = Utils.findRequiredView(source, R.id.img_CourceDetail_conclusionViewProfile, "field 'imgCourceDetailConclusionViewProfile' and method 'onViewClicked'");
        target.imgCourceDetailConclusionViewProfile = Utils.castView(view, R.id.img_CourceDetail_conclusionViewProfile, "field 'imgCourceDetailConclusionViewProfile'", TextView.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Average rating text, then one ProgressBar and TextView pair per star level, from 5 down
        // to 1. The ten views are bound independently, so each pair must exist in the layout even
        // when a level has no reviews.
        target.txtCourceDetailFeedbackAverageRating = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedbackAverageRating, "field 'txtCourceDetailFeedbackAverageRating'", TextView.class);
        target.pbarCourceDetailFeedback5 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback5, "field 'pbarCourceDetailFeedback5'", ProgressBar.class);
        target.txtCourceDetailFeedback5 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback5, "field 'txtCourceDetailFeedback5'", TextView.class);
        target.pbarCourceDetailFeedback4 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback4, "field 'pbarCourceDetailFeedback4'", ProgressBar.class);
        target.txtCourceDetailFeedback4 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback4, "field 'txtCourceDetailFeedback4'", TextView.class);
        target.pbarCourceDetailFeedback3 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback3, "field 'pbarCourceDetailFeedback3'", ProgressBar.class);
        target.txtCourceDetailFeedback3 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback3, "field 'txtCourceDetailFeedback3'", TextView.class);
        target.pbarCourceDetailFeedback2 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback2, "field 'pbarCourceDetailFeedback2'", ProgressBar.class);
        target.txtCourceDetailFeedback2 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback2, "field 'txtCourceDetailFeedback2'", TextView.class);
        target.pbarCourceDetailFeedback1 = Utils.findRequiredViewAsType(source, R.id.pbar_CourceDetail_feedback1, "field 'pbarCourceDetailFeedback1'", ProgressBar.class);
        target.txtCourceDetailFeedback1 = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_feedback1, "field 'txtCourceDetailFeedback1'", TextView.class);
        // Review list and its see-more link; the link is the seventh view to get a listener.
        target.resViewReviews = Utils.findRequiredViewAsType(source, R.id.resView_Reviews, "field 'resViewReviews'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_CourceDetail_seeMoreReviews, "field 'txtCourceDetailSeeMoreReviews' and method 'onViewClicked'");
        target.txtCourceDetailSeeMoreReviews = Utils.castView(view, R.id.txt_CourceDetail_seeMoreReviews, "field 'txtCourceDetailSeeMoreReviews'", TextView.class);
        view7f0903d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Header images and the course title and description texts have no listeners. The play
        // action is attached to the enclosing FrameLayout bound earlier, not to the thumbnail
        // image.
        target.imgCourceDetailHeaderBlurry = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_headerBlurry, "field 'imgCourceDetailHeaderBlurry'", ImageView.class);
        target.imgCourceDetailPlayThumb = Utils.findRequiredViewAsType(source, R.id.img_CourceDetail_playThumb, "field 'imgCourceDetailPlayThumb'", ImageView.class);
        target.txtCoureceDetailCourename = Utils.findRequiredViewAsType(source, R.id.txt_CoureceDetail_courename, "field 'txtCoureceDetailCourename'", TextView.class);
        target.txtCoureceDetailCourceDescription = Utils.findRequiredViewAsType(source, R.id.txt_CoureceDetail_courceDescription, "field 'txtCoureceDetailCourceDescription'", TextView.class);
        // The left toolbar image also routes through onViewClicked, so any back or close behaviour
        // lives in the activity's dispatch, not here.
        view = Utils.findRequiredView(source, R.id.img_Toolbar_left, "field 'imgToolbarLeft' and method 'onViewClicked'");
        target.imgToolbarLeft = Utils.castView(view, R.id.img_Toolbar_left, "field 'imgToolbarLeft'", ImageView.class);
        view7f0901a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_Toolbar_title, "field 'txtToolbarTitle'", TextView.class);
        // Collapsing toolbar, app bar and nested scroll view are bound only as fields; any scroll
        // or offset listeners on them must be attached by the activity.
        target.collapsingToolbarLayoutCourceDetail = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout_CourceDetail, "field 'collapsingToolbarLayoutCourceDetail'", CollapsingToolbarLayout.class);
        target.appbarCourceDetail = Utils.findRequiredViewAsType(source, R.id.appbar_CourceDetail, "field 'appbarCourceDetail'", AppBarLayout.class);
        target.nestedScrollViewCourceDetail = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_CourceDetail, "field 'nestedScrollViewCourceDetail'", NestedScrollView.class);
        // Progress bar paired with the upper buy button; it is bound without a listener.
        target.progressBarCourceDetailBuyNow = Utils.findRequiredViewAsType(source, R.id.progressBar_CourceDetail_buyNow, "field 'progressBarCourceDetailBuyNow'", ProgressBar.class);
        target.llOthrCaurces = Utils.findRequiredViewAsType(source, R.id.ll_OthrCaurces, "field 'llOthrCaurces'", LinearLayout.class);
        // Bottom enroll card and, next, its own buy button with progress bar and price texts,
        // mirroring the upper set.
        target.cardCourceDetailEnrollNowBottom = Utils.findRequiredViewAsType(source, R.id.card_CourceDetail_enrollNowBottom, "field 'cardCourceDetailEnrollNowBottom'", CardView.class);
        view = Utils.findRequiredView(source, R.id.btn_CourceDetail_buyNowBottom, "field 'btnCourceDetailBuyNowBottom' and method 'onViewClicked'");
        target.btnCourceDetailBuyNowBottom = Utils.castView(view, R.id.btn_CourceDetail_buyNowBottom, "field 'btnCourceDetailBuyNowBottom'", Button.class);
        view7f09006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bottom-bar progress bar and price texts; the free-label variant for the bottom bar is
        // bound a few lines later.
        target.progressBarCourceDetailBuyNowBottom = Utils.findRequiredViewAsType(source, R.id.progressBar_CourceDetail_buyNowBottom, "field 'progressBarCourceDetailBuyNowBottom'", ProgressBar.class);
        target.txtCourceDetailPriceBottom = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_priceBottom, "field 'txtCourceDetailPriceBottom'", TextView.class);
        target.txtCourceDetailPriceOrignolBottom = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_priceOrignolBottom, "field 'txtCourceDetailPriceOrignolBottom'", TextView.class);
        target.txtCourceDetailConclusionCreatedByName = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_conclusionCreatedByName, "field 'txtCourceDetailConclusionCreatedByName'", TextView.class);
        // Remaining non-clickable views: the course-contents list, the free label, the
        // preview-course container and the bottom free label.
        target.resViewWhatIncludes = Utils.findRequiredViewAsType(source, R.id.resView_WhatIncludes, "field 'resViewWhatIncludes'", RecyclerView.class);
        target.txtCourceDetailFree = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_free, "field 'txtCourceDetailFree'", TextView.class);
        target.llCourceDetailPreviewcourse = Utils.findRequiredViewAsType(source, R.id.ll_CourceDetail_previewcourse, "field 'llCourceDetailPreviewcourse'", LinearLayout.class);
        target.txtCourceDetailPriceBottomfree = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_priceBottomfree, "field 'txtCourceDetailPriceBottomfree'", TextView.class);
        // Share and like toolbar images each get their own listener; both reach the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_Toolbar_right_share, "field 'imgToolbarRightShare' and method 'onViewClicked'");
        target.imgToolbarRightShare = Utils.castView(view, R.id.img_Toolbar_right_share, "field 'imgToolbarRightShare'", ImageView.class);
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Toolbar_right_like, "field 'imgToolbarRightLike' and method 'onViewClicked'");
        target.imgToolbarRightLike = Utils.castView(view, R.id.img_Toolbar_right_like, "field 'imgToolbarRightLike'", ImageView.class);
        view7f0901aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Yearly option: price and cut-price texts plus a clickable LinearLayout. The listener is
        // on the layout, so a tap anywhere inside it is reported with the layout as the source
        // view.
        target.txtCourceDetailYearPrice = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_yearPrice, "field 'txtCourceDetailYearPrice'", TextView.class);
        target.txtCourceDetailYearPriceCut = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_yearPriceCut, "field 'txtCourceDetailYearPriceCut'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_CourseDetail_llYear, "field 'llCourseDetailLlYear' and method 'onViewClicked'");
        target.llCourseDetailLlYear = Utils.castView(view, R.id.ll_CourseDetail_llYear, "field 'llCourseDetailLlYear'", LinearLayout.class);
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lifetime option, bound the same way as the yearly one; the container holding both
        // options is bound right after without a listener.
        target.txtCourceDetailLifeTimePrice = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_lifeTimePrice, "field 'txtCourceDetailLifeTimePrice'", TextView.class);
        target.txtCourceDetailLifeTimePriceCut = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_lifeTimePriceCut, "field 'txtCourceDetailLifeTimePriceCut'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_CourseDetail_llLifeTime, "field 'llCourseDetailLlLifeTime' and method 'onViewClicked'");
        target.llCourseDetailLlLifeTime = Utils.castView(view, R.id.ll_CourseDetail_llLifeTime, "field 'llCourseDetailLlLifeTime'", LinearLayout.class);
        view7f0901fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCourceDetailPriceOption = Utils.findRequiredViewAsType(source, R.id.ll_CourceDetail_priceOption, "field 'llCourceDetailPriceOption'", LinearLayout.class);
        // Wish-list button with its progress bar and the RelativeLayout around them; only the
        // button is clickable.
        view = Utils.findRequiredView(source, R.id.btn_CourceDetail_addToWishList, "field 'btnCourceDetailAddToWishList' and method 'onViewClicked'");
        target.btnCourceDetailAddToWishList = Utils.castView(view, R.id.btn_CourceDetail_addToWishList, "field 'btnCourceDetailAddToWishList'", Button.class);
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBarCourceDetailAddToWishList = Utils.findRequiredViewAsType(source, R.id.progressBar_CourceDetail_addToWishList, "field 'progressBarCourceDetailAddToWishList'", ProgressBar.class);
        target.relCourceDetailAddToWishList = Utils.findRequiredViewAsType(source, R.id.rel_CourceDetail_addToWishList, "field 'relCourceDetailAddToWishList'", RelativeLayout.class);
        // Cart badge text and its container; the tap target is the cart CardView bound next, not
        // the badge.
        target.txtCartCount = Utils.findRequiredViewAsType(source, R.id.txt_Cart_count, "field 'txtCartCount'", TextView.class);
        target.relCartCount = Utils.findRequiredViewAsType(source, R.id.rel_Cart_count, "field 'relCartCount'", RelativeLayout.class);
        // The fifteenth and last view with a listener.
        view = Utils.findRequiredView(source, R.id.card_CourseDetail_cart, "field 'cardCourseDetailCart' and method 'onViewClicked'");
        target.cardCourseDetailCart = Utils.castView(view, R.id.card_CourseDetail_cart, "field 'cardCourseDetailCart'", CardView.class);
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Days, hours, minutes and seconds texts plus a counter container and label. None has a
        // listener, so any periodic updates to them come from the activity.
        target.txtCourceDetailDays = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_days, "field 'txtCourceDetailDays'", TextView.class);
        target.txtCourceDetailHours = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_hours, "field 'txtCourceDetailHours'", TextView.class);
        target.txtCourceDetailMinutes = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_minutes, "field 'txtCourceDetailMinutes'", TextView.class);
        target.txtCourceDetailSecond = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_second, "field 'txtCourceDetailSecond'", TextView.class);
        target.llCourceDetailCounter = Utils.findRequiredViewAsType(source, R.id.ll_CourceDetail_counter, "field 'llCourceDetailCounter'", LinearLayout.class);
        target.txtCourceDetailCounter = Utils.findRequiredViewAsType(source, R.id.txt_CourceDetail_counter, "field 'txtCourceDetailCounter'", TextView.class);
    }

    /**
     * Must be called at most once; the second call throws. It clears the activity's view fields
     * and then removes the listeners.
     */
    @Override
    public void unbind() {
        // Read into a local before clearing the field, so the rest of the method still reaches the
        // activity while this binding no longer refers to it.
        CourseDetailActivity target = this.target;
        // A null target means unbind already ran; throwing here stops a double release from
        // passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, including those that also back a listener,
        // so the activity stops referencing the views. Any activity code that touches these fields
        // afterwards gets null.
        target.tagview = null;
        target.resViewWhatWillLern = null;
        target.framCourceDetailPlayVideo = null;
        target.txtCourceDetailPrice = null;
        target.txtCourceDetailPriceOrignol = null;
        target.btnCourceDetailBuyNow = null;
        target.txtCourceDetailDescriptionText = null;
        target.txtCourceDetailShowMore = null;
        target.txtCourceDetailRequirmentText = null;
        target.resViewOtherCources = null;
        target.txtCourceDetailSeeAllCources = null;
        target.txtCourceDetailCurriculumText = null;
        target.resViewChapters = null;
        target.txtCourceDetailSeeAllChapters = null;
        target.imgCourceDetailConclusionPropic = null;
        target.imgCourceDetailConclusionTotalStudents = null;
        target.imgCourceDetailConclusionTotalCources = null;
        target.imgCourceDetailConclusionAvgRatting = null;
        target.imgCourceDetailConclusionViewProfile = null;
        target.txtCourceDetailFeedbackAverageRating = null;
        target.pbarCourceDetailFeedback5 = null;
        target.txtCourceDetailFeedback5 = null;
        target.pbarCourceDetailFeedback4 = null;
        target.txtCourceDetailFeedback4 = null;
        target.pbarCourceDetailFeedback3 = null;
        target.txtCourceDetailFeedback3 = null;
        target.pbarCourceDetailFeedback2 = null;
        target.txtCourceDetailFeedback2 = null;
        target.pbarCourceDetailFeedback1 = null;
        target.txtCourceDetailFeedback1 = null;
        target.resViewReviews = null;
        target.txtCourceDetailSeeMoreReviews = null;
        target.imgCourceDetailHeaderBlurry = null;
        target.imgCourceDetailPlayThumb = null;
        target.txtCoureceDetailCourename = null;
        target.txtCoureceDetailCourceDescription = null;
        target.imgToolbarLeft = null;
        target.txtToolbarTitle = null;
        target.collapsingToolbarLayoutCourceDetail = null;
        target.appbarCourceDetail = null;
        target.nestedScrollViewCourceDetail = null;
        target.progressBarCourceDetailBuyNow = null;
        target.llOthrCaurces = null;
        target.cardCourceDetailEnrollNowBottom = null;
        target.btnCourceDetailBuyNowBottom = null;
        target.progressBarCourceDetailBuyNowBottom = null;
        target.txtCourceDetailPriceBottom = null;
        target.txtCourceDetailPriceOrignolBottom = null;
        target.txtCourceDetailConclusionCreatedByName = null;
        target.resViewWhatIncludes = null;
        target.txtCourceDetailFree = null;
        target.llCourceDetailPreviewcourse = null;
        target.txtCourceDetailPriceBottomfree = null;
        target.imgToolbarRightShare = null;
        target.imgToolbarRightLike = null;
        target.txtCourceDetailYearPrice = null;
        target.txtCourceDetailYearPriceCut = null;
        target.llCourseDetailLlYear = null;
        target.txtCourceDetailLifeTimePrice = null;
        target.txtCourceDetailLifeTimePriceCut = null;
        target.llCourseDetailLlLifeTime = null;
        target.llCourceDetailPriceOption = null;
        target.btnCourceDetailAddToWishList = null;
        target.progressBarCourceDetailAddToWishList = null;
        target.relCourceDetailAddToWishList = null;
        target.txtCartCount = null;
        target.relCartCount = null;
        target.cardCourseDetailCart = null;
        target.txtCourceDetailDays = null;
        target.txtCourceDetailHours = null;
        target.txtCourceDetailMinutes = null;
        target.txtCourceDetailSecond = null;
        target.llCourceDetailCounter = null;
        target.txtCourceDetailCounter = null;

        // The saved views are non-null here, because the constructor either set all fifteen or
        // threw before an instance existed. Removing each listener drops the anonymous listener,
        // which captures the activity. Nulling the field then lets the binding release the view
        // too.
        view7f09015d.setOnClickListener(null);
        view7f09015d = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f0903d7.setOnClickListener(null);
        view7f0903d7 = null;
        view7f0903d5.setOnClickListener(null);
        view7f0903d5 = null;
        view7f0903d4.setOnClickListener(null);
        view7f0903d4 = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f0903d6.setOnClickListener(null);
        view7f0903d6 = null;
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f0901fe.setOnClickListener(null);
        view7f0901fe = null;
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
    }
}
