/*
 * Binds the views of a course feedback layout onto a FragCourseFeedbackScreen and later clears
 * them. The constructor looks up thirteen display-only views and seven clickable ones inside the
 * given root view, and stores each one on the target. The clickable ones are the submit button,
 * five star images and the skip text, and all of them forward clicks to the target's single
 * onViewClicked handler. Each clickable view is also kept in a field here so that unbind can
 * remove its listener. Construction must happen after the layout is inflated, and unbind may be
 * called only once.
 */
package com.welnoza.module.coursecomplete;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FragCourseFeedbackScreen_ViewBinding implements Unbinder {
  /**
   * The bound screen. Unbind sets it to null, and that null is how a second unbind is detected.
   */
  private FragCourseFeedbackScreen target;

  /**
   * Holds the submit button so unbind can detach its click listener; the six fields below do the
   * same for the five star images and the skip text.
   */
  private View view7f090076;

  private View view7f09018f;

  private View view7f090192;

  private View view7f090191;

  private View view7f090190;

  private View view7f09018e;

  private View view7f09040e;

  /**
   * Each required lookup throws if its id is missing from source or the view is not of the
   * requested class, so the layout must contain every id used here.
   */
  @UiThread
  public FragCourseFeedbackScreen_ViewBinding(final FragCourseFeedbackScreen target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because that view is both stored on the
    // target and given a listener.
    View view;
    // Display-only views get no listener and need no field in this class; unbind only nulls them
    // on the target.
    target.imgWishListAdapterCourceImg = Utils.findRequiredViewAsType(source, R.id.img_WishListAdapter_courceImg, "field 'imgWishListAdapterCourceImg'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtWishListAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_title, "field 'txtWishListAdapterTitle'", TextView.class);
    target.ratingBarWishListAdapter = Utils.findRequiredViewAsType(source, R.id.ratingBar_WishListAdapter, "field 'ratingBarWishListAdapter'", MaterialRatingBar.class);
    target.txtWishListAdapterTotalRating = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_totalRating, "field 'txtWishListAdapterTotalRating'", TextView.class);
    target.txtWishListAdapterDescription = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_description, "field 'txtWishListAdapterDescription'", TextView.class);
    target.txtWishListAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_price, "field 'txtWishListAdapterPrice'", TextView.class);
    target.txtWishlistAdapterDepriPrice = Utils.findRequiredViewAsType(source, R.id.txt_WishlistAdapter_depriPrice, "field 'txtWishlistAdapterDepriPrice'", TextView.class);
    target.seekbarWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.seekbar_WishListAdapter_progress, "field 'seekbarWishListAdapterProgress'", SeekBar.class);
    target.txtWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_progress, "field 'txtWishListAdapterProgress'", TextView.class);
    target.llWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.ll_WishListAdapter_progress, "field 'llWishListAdapterProgress'", LinearLayout.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.edFragCourseFeedBackReview = Utils.findRequiredViewAsType(source, R.id.ed_FragCourseFeedBack_review, "field 'edFragCourseFeedBackReview'", EditText.class);
    // Clickable views are found untyped first, so the same reference can be cast for the target
    // field and also kept for unbind. The message names both the field and the handler so a lookup
    // failure can be reported clearly.
    view = Utils.findRequiredView(source, R.id.btn_FragCourseFeedBack_submit, "field 'btnFragCourseFeedBackSubmit' and method 'onViewClicked'");
    target.btnFragCourseFeedBackSubmit = Utils.castView(view, R.id.btn_FragCourseFeedBack_submit, "field 'btnFragCourseFeedBackSubmit'", Button.class);
    view7f090076 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, then
    // calls doClick. All seven listeners call the same onViewClicked, so the view passed in is the
    // only thing that tells submit, stars and skip apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five star images follow the same pattern as the submit button, with one listener each.
    view = Utils.findRequiredView(source, R.id.img_FragCourseFeedBack_starone, "field 'imgFragCourseFeedBackStarone' and method 'onViewClicked'");
    target.imgFragCourseFeedBackStarone = Utils.castView(view, R.id.img_FragCourseFeedBack_starone, "field 'imgFragCourseFeedBackStarone'", ImageView.class);
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_FragCourseFeedBack_startwo, "field 'imgFragCourseFeedBackStartwo' and method 'onViewClicked'");
    target.imgFragCourseFeedBackStartwo = Utils.castView(view, R.id.img_FragCourseFeedBack_startwo, "field 'imgFragCourseFeedBackStartwo'", ImageView.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_FragCourseFeedBack_starthree, "field 'imgFragCourseFeedBackStarthree' and method 'onViewClicked'");
    target.imgFragCourseFeedBackStarthree = Utils.castView(view, R.id.img_FragCourseFeedBack_starthree, "field 'imgFragCourseFeedBackStarthree'", ImageView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_FragCourseFeedBack_startfour, "field 'imgFragCourseFeedBackStartfour' and method 'onViewClicked'");
    target.imgFragCourseFeedBackStartfour = Utils.castView(view, R.id.img_FragCourseFeedBack_startfour, "field 'imgFragCourseFeedBackStartfour'", ImageView.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_FragCourseFeedBack_starfive, "field 'imgFragCourseFeedBackStarfive' and method 'onViewClicked'");
    target.imgFragCourseFeedBackStarfive = Utils.castView(view, R.id.img_FragCourseFeedBack_starfive, "field 'imgFragCourseFeedBackStarfive'", ImageView.class);
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The skip text is the last clickable view and is wired to the same handler.
    view = Utils.findRequiredView(source, R.id.txt_FragCourseFeedBack_skip, "field 'txtFragCourseFeedBackSkip' and method 'onViewClicked'");
    target.txtFragCourseFeedBackSkip = Utils.castView(view, R.id.txt_FragCourseFeedBack_skip, "field 'txtFragCourseFeedBackSkip'", TextView.class);
    view7f09040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target's view fields and detaches every click listener, so the views no longer hold
   * the screen through their listeners. Calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragCourseFeedbackScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.imgWishListAdapterCourceImg = null;
    target.cardView = null;
    target.txtWishListAdapterTitle = null;
    target.ratingBarWishListAdapter = null;
    target.txtWishListAdapterTotalRating = null;
    target.txtWishListAdapterDescription = null;
    target.txtWishListAdapterPrice = null;
    target.txtWishlistAdapterDepriPrice = null;
    target.seekbarWishListAdapterProgress = null;
    target.txtWishListAdapterProgress = null;
    target.llWishListAdapterProgress = null;
    target.constraintLayout2 = null;
    target.edFragCourseFeedBackReview = null;
    target.btnFragCourseFeedBackSubmit = null;
    target.imgFragCourseFeedBackStarone = null;
    target.imgFragCourseFeedBackStartwo = null;
    target.imgFragCourseFeedBackStarthree = null;
    target.imgFragCourseFeedBackStartfour = null;
    target.imgFragCourseFeedBackStarfive = null;
    target.txtFragCourseFeedBackSkip = null;

    // Each listener is removed before its field is dropped, because the listener's anonymous class
    // captures target and would otherwise keep it reachable from the view.
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
  }
}
