/*
 * Finds every view the event detail screen uses by resource id under one root view and stores each
 * in the matching field of an MDSEventDetailActivity. It also attaches click listeners to five
 * views: the register button, the show-more text, the bottom buy-now button, the bottom enroll
 * card and the toolbar left image. All five listeners forward to the activity's single
 * onViewClicked method. The constructor does all lookups and wiring in one pass, so the activity's
 * fields are usable as soon as it returns. unbind reverses this by nulling every field it filled
 * and detaching the five listeners, and it may run only once per binding.
 */
package com.welnoza.module.mdsevent;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welnoza.R;

public class MDSEventDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MDSEventDetailActivity target;

  /**
   * Kept only so unbind can remove the register button's listener. The four view fields below do
   * the same for the show-more text, the bottom buy-now button, the enroll card and the toolbar
   * left image, in that order.
   */
  private View view7f090072;

  private View view7f0903ee;

  private View view7f090071;

  private View view7f09009c;

  private View view7f0901a8;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set; otherwise the first required lookup finds nothing and throws.
   */
  public MDSEventDetailActivity_ViewBinding(MDSEventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls back into it. Lookups
   * run top to bottom and stop at the first failure. A missing id or a view of another class
   * throws IllegalStateException whose message includes the quoted field description, leaving
   * earlier fields already assigned and later ones untouched.
   */
  public MDSEventDetailActivity_ViewBinding(final MDSEventDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which needs the raw View both for its
    // typed field and for attaching a listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class in one
    // step.
    target.imgEventDetyailPlayThumb = Utils.findRequiredViewAsType(source, R.id.img_EventDetyail_playThumb, "field 'imgEventDetyailPlayThumb'", ImageView.class);
    target.framEventDetyailPlayVideo = Utils.findRequiredViewAsType(source, R.id.fram_EventDetyail_playVideo, "field 'framEventDetyailPlayVideo'", FrameLayout.class);
    target.txtEventDetyailFree = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_free, "field 'txtEventDetyailFree'", TextView.class);
    target.txtEventDetyailPrice = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_price, "field 'txtEventDetyailPrice'", TextView.class);
    target.txtEventDetyailPriceOrignol = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_priceOrignol, "field 'txtEventDetyailPriceOrignol'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // For clickable views the lookup and cast are split. findRequiredView gets the raw View,
    // castView types it for the field, and the same raw View is saved for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_EventDetyail_register, "field 'btnEventDetyailRegister' and method 'onViewClicked'");
    target.btnEventDetyailRegister = Utils.castView(view, R.id.btn_EventDetyail_register, "field 'btnEventDetyailRegister'", Button.class);
    view7f090072 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // finished its main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.progressBarEventDetyailRegister = Utils.findRequiredViewAsType(source, R.id.progressBar_EventDetyail_register, "field 'progressBarEventDetyailRegister'", ProgressBar.class);
    target.relEventDetyailRegister = Utils.findRequiredViewAsType(source, R.id.rel_EventDetyail_register, "field 'relEventDetyailRegister'", RelativeLayout.class);
    target.txtEventDetyailDays = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_days, "field 'txtEventDetyailDays'", TextView.class);
    target.txtEventDetyailHours = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_hours, "field 'txtEventDetyailHours'", TextView.class);
    target.txtEventDetyailMinutes = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_minutes, "field 'txtEventDetyailMinutes'", TextView.class);
    target.txtEventDetyailSeets = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_seets, "field 'txtEventDetyailSeets'", TextView.class);
    target.txtEventDetyailDateFromTo = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_dateFromTo, "field 'txtEventDetyailDateFromTo'", TextView.class);
    target.txtEventDetyailVanue = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_vanue, "field 'txtEventDetyailVanue'", TextView.class);
    target.txtEventDetyailExpirDate = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_expirDate, "field 'txtEventDetyailExpirDate'", TextView.class);
    target.txtEventDetyailDescriptionText = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_descriptionText, "field 'txtEventDetyailDescriptionText'", TextView.class);
    // Same split pattern as the register button: the show-more text is both stored as a TextView
    // and made clickable.
    view = Utils.findRequiredView(source, R.id.txt_EventDetyail_showMore, "field 'txtEventDetyailShowMore' and method 'onViewClicked'");
    target.txtEventDetyailShowMore = Utils.castView(view, R.id.txt_EventDetyail_showMore, "field 'txtEventDetyailShowMore'", TextView.class);
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.resViewWhatWillLern = Utils.findRequiredViewAsType(source, R.id.resView_WhatWillLern, "field 'resViewWhatWillLern'", RecyclerView.class);
    target.resViewSpeaker = Utils.findRequiredViewAsType(source, R.id.resView_Speaker, "field 'resViewSpeaker'", RecyclerView.class);
    target.txtEventDetyailPriceBottomfree = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_priceBottomfree, "field 'txtEventDetyailPriceBottomfree'", TextView.class);
    target.txtEventDetyailPriceBottom = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_priceBottom, "field 'txtEventDetyailPriceBottom'", TextView.class);
    target.txtEventDetyailPriceOrignolBottom = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_priceOrignolBottom, "field 'txtEventDetyailPriceOrignolBottom'", TextView.class);
    // The bottom buy-now button follows the same pattern and forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_EventDetyail_buyNowBottom, "field 'btnEventDetyailBuyNowBottom' and method 'onViewClicked'");
    target.btnEventDetyailBuyNowBottom = Utils.castView(view, R.id.btn_EventDetyail_buyNowBottom, "field 'btnEventDetyailBuyNowBottom'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBarEventDetyailBuyNowBottom = Utils.findRequiredViewAsType(source, R.id.progressBar_EventDetyail_buyNowBottom, "field 'progressBarEventDetyailBuyNowBottom'", ProgressBar.class);
    // The enroll card is clickable as a whole CardView rather than through a button inside it.
    view = Utils.findRequiredView(source, R.id.card_EventDetyail_enrollNowBottom, "field 'cardEventDetyailEnrollNowBottom' and method 'onViewClicked'");
    target.cardEventDetyailEnrollNowBottom = Utils.castView(view, R.id.card_EventDetyail_enrollNowBottom, "field 'cardEventDetyailEnrollNowBottom'", CardView.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgEventDetyailHeaderBlurry = Utils.findRequiredViewAsType(source, R.id.img_EventDetyail_headerBlurry, "field 'imgEventDetyailHeaderBlurry'", ImageView.class);
    target.txtEventDetyailTitle = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_title, "field 'txtEventDetyailTitle'", TextView.class);
    target.txtEventDetyailDateAndTime = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_dateAndTime, "field 'txtEventDetyailDateAndTime'", TextView.class);
    // Fifth and last clickable view. Like the others, it must exist under source or construction
    // throws here, after the four earlier listeners are already attached.
    view = Utils.findRequiredView(source, R.id.img_Toolbar_left, "field 'imgToolbarLeft' and method 'onViewClicked'");
    target.imgToolbarLeft = Utils.castView(view, R.id.img_Toolbar_left, "field 'imgToolbarLeft'", ImageView.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_Toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayoutEventDetyail = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout_EventDetyail, "field 'collapsingToolbarLayoutEventDetyail'", CollapsingToolbarLayout.class);
    target.appbarEventDetyail = Utils.findRequiredViewAsType(source, R.id.appbar_EventDetyail, "field 'appbarEventDetyail'", AppBarLayout.class);
    target.txtEventDetyailSecond = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_second, "field 'txtEventDetyailSecond'", TextView.class);
    target.flEventDetyailBuyNowBottom = Utils.findRequiredViewAsType(source, R.id.fl_EventDetyail_buyNowBottom, "field 'flEventDetyailBuyNowBottom'", FrameLayout.class);
    target.cardEventDetyailDays = Utils.findRequiredViewAsType(source, R.id.card_EventDetyail_days, "field 'cardEventDetyailDays'", CardView.class);
    // Bound as a TextView, so if the layout puts a different widget class at this id the cast
    // fails here, after every earlier field and listener is already set.
    target.emptyViewEventDetail = Utils.findRequiredViewAsType(source, R.id.emptyView_EventDetail, "field 'emptyViewEventDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field so the nulling below still has the
    // activity to work on.
    MDSEventDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the activity no longer references its views.
    // Activity code that touches these fields after unbind gets a NullPointerException.
    target.imgEventDetyailPlayThumb = null;
    target.framEventDetyailPlayVideo = null;
    target.txtEventDetyailFree = null;
    target.txtEventDetyailPrice = null;
    target.txtEventDetyailPriceOrignol = null;
    target.linearLayout2 = null;
    target.btnEventDetyailRegister = null;
    target.progressBarEventDetyailRegister = null;
    target.relEventDetyailRegister = null;
    target.txtEventDetyailDays = null;
    target.txtEventDetyailHours = null;
    target.txtEventDetyailMinutes = null;
    target.txtEventDetyailSeets = null;
    target.txtEventDetyailDateFromTo = null;
    target.txtEventDetyailVanue = null;
    target.txtEventDetyailExpirDate = null;
    target.txtEventDetyailDescriptionText = null;
    target.txtEventDetyailShowMore = null;
    target.resViewWhatWillLern = null;
    target.resViewSpeaker = null;
    target.txtEventDetyailPriceBottomfree = null;
    target.txtEventDetyailPriceBottom = null;
    target.txtEventDetyailPriceOrignolBottom = null;
    target.btnEventDetyailBuyNowBottom = null;
    target.progressBarEventDetyailBuyNowBottom = null;
    target.cardEventDetyailEnrollNowBottom = null;
    target.imgEventDetyailHeaderBlurry = null;
    target.txtEventDetyailTitle = null;
    target.txtEventDetyailDateAndTime = null;
    target.imgToolbarLeft = null;
    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.collapsingToolbarLayoutEventDetyail = null;
    target.appbarEventDetyail = null;
    target.txtEventDetyailSecond = null;
    target.flEventDetyailBuyNowBottom = null;
    target.cardEventDetyailDays = null;
    target.emptyViewEventDetail = null;

    // Each listener holds the activity, so clearing it lets the views outlive the binding without
    // keeping the activity reachable. The saved view reference is then dropped as well.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
