/*
 * Binds the views of the bundle detail screen onto fields of a MegabundleDetailActivity and routes
 * clicks on five of them to its onViewClicked method. The two-argument constructor looks up each
 * listed view by resource ID under a source view, casts it to the field's declared type and
 * assigns it to the target. The one-argument constructor uses the activity window's decor view as
 * that source. The five clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind clears every assigned field and listener, and it refuses a second call.
 */
package com.welnoza.module.megabundle;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welnoza.R;

public class MegabundleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written into; set in the constructor and nulled by unbind, which uses a
   * null here to detect a repeated call.
   */
  private MegabundleDetailActivity target;

  /**
   * Each of these five fields keeps one clickable view found in the constructor, so unbind can
   * remove the listener it was given; they stay null until the constructor assigns them.
   */
  private View view7f0901ff;

  private View view7f0901fe;

  private View view7f09007b;

  private View view7f09007a;

  private View view7f0901a8;

  /**
   * Searches the whole window content for the views, so it only works once setContentView has
   * given the activity a layout; otherwise the first required lookup fails with an exception.
   */
  public MegabundleDetailActivity_ViewBinding(MegabundleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call back into it.
   * Lookups run in the order written and stop at the first failure, so a layout that lacks a
   * listed ID, or holds a view of another type, leaves the activity only partly bound.
   */
  public MegabundleDetailActivity_ViewBinding(final MegabundleDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, whose raw View must be kept for listener
    // removal as well as cast into the typed field.
    View view;
    target.imgMegabundleDetailPlayThumb = Utils.findRequiredViewAsType(source, R.id.img_MegabundleDetail_playThumb, "field 'imgMegabundleDetailPlayThumb'", ImageView.class);
    target.framMegabundleDetailPlayVideo = Utils.findRequiredViewAsType(source, R.id.fram_MegabundleDetail_playVideo, "field 'framMegabundleDetailPlayVideo'", FrameLayout.class);
    target.txtMegabundleDetailFree = Utils.findRequiredViewAsType(source, R.id.txt_MegabundleDetail_free, "field 'txtMegabundleDetailFree'", TextView.class);
    target.txtMegabundleDetailPrice = Utils.findRequiredViewAsType(source, R.id.txt_MegabundleDetail_price, "field 'txtMegabundleDetailPrice'", TextView.class);
    target.txtMegabundleDetailPriceOrignol = Utils.findRequiredViewAsType(source, R.id.txt_MegabundleDetail_priceOrignol, "field 'txtMegabundleDetailPriceOrignol'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.txtMegabundleDetailYearPrice = Utils.findRequiredViewAsType(source, R.id.txt_MegabundleDetail_yearPrice, "field 'txtMegabundleDetailYearPrice'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_CourseDetail_llYear, "field 'llCourseDetailLlYear' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout instead of looking it up a
    // second time.
    target.llCourseDetailLlYear = Utils.castView(view, R.id.ll_CourseDetail_llYear, "field 'llCourseDetailLlYear'", LinearLayout.class);
    view7f0901ff = view;
    // The debouncing listener filters taps that come in too quickly after a previous one before it
    // forwards the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by the view itself, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    target.txtMegabundleDetailLifeTimePrice = Utils.findRequiredViewAsType(source, R.id.txt_MegabundleDetail_lifeTimePrice, "field 'txtMegabundleDetailLifeTimePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_CourseDetail_llLifeTime, "field 'llCourseDetailLlLifeTime' and method 'onViewClicked'");
    target.llCourseDetailLlLifeTime = Utils.castView(view, R.id.ll_CourseDetail_llLifeTime, "field 'llCourseDetailLlLifeTime'", LinearLayout.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMegabundleDetailPriceOption = Utils.findRequiredViewAsType(source, R.id.ll_MegabundleDetail_priceOption, "field 'llMegabundleDetailPriceOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_MegabundleDetail_register, "field 'btnMegabundleDetailRegister' and method 'onViewClicked'");
    target.btnMegabundleDetailRegister = Utils.castView(view, R.id.btn_MegabundleDetail_register, "field 'btnMegabundleDetailRegister'", Button.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBarMegabundleDetailRegister = Utils.findRequiredViewAsType(source, R.id.progressBar_MegabundleDetail_register, "field 'progressBarMegabundleDetailRegister'", ProgressBar.class);
    target.relMegabundleDetailRegister = Utils.findRequiredViewAsType(source, R.id.rel_MegabundleDetail_register, "field 'relMegabundleDetailRegister'", RelativeLayout.class);
    target.resViewWhatWillLern = Utils.findRequiredViewAsType(source, R.id.resView_WhatWillLern, "field 'resViewWhatWillLern'", RecyclerView.class);
    target.txtMegabundleDetailPriceBottom = Utils.findRequiredViewAsType(source, R.id.txt_MegabundleDetail_priceBottom, "field 'txtMegabundleDetailPriceBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_MegabundleDetail_buyNowBottom, "field 'btnMegabundleDetailBuyNowBottom' and method 'onViewClicked'");
    target.btnMegabundleDetailBuyNowBottom = Utils.castView(view, R.id.btn_MegabundleDetail_buyNowBottom, "field 'btnMegabundleDetailBuyNowBottom'", Button.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBarMegabundleDetailBuyNowBottom = Utils.findRequiredViewAsType(source, R.id.progressBar_MegabundleDetail_buyNowBottom, "field 'progressBarMegabundleDetailBuyNowBottom'", ProgressBar.class);
    target.flMegabundleDetailBuyNowBottom = Utils.findRequiredViewAsType(source, R.id.fl_MegabundleDetail_buyNowBottom, "field 'flMegabundleDetailBuyNowBottom'", FrameLayout.class);
    target.cardMegabundleDetailEnrollNowBottom = Utils.findRequiredViewAsType(source, R.id.card_MegabundleDetail_enrollNowBottom, "field 'cardMegabundleDetailEnrollNowBottom'", CardView.class);
    target.imgMegabundleDetailHeaderBlurry = Utils.findRequiredViewAsType(source, R.id.img_MegabundleDetail_headerBlurry, "field 'imgMegabundleDetailHeaderBlurry'", ImageView.class);
    target.txtMegabundleDetailTitle = Utils.findRequiredViewAsType(source, R.id.txt_MegabundleDetail_title, "field 'txtMegabundleDetailTitle'", TextView.class);
    // The toolbar's left image is bound for clicks like the price rows and buttons, so back
    // navigation on this screen also goes through onViewClicked.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayoutMegabundleDetail = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout_MegabundleDetail, "field 'collapsingToolbarLayoutMegabundleDetail'", CollapsingToolbarLayout.class);
    target.appbarMegabundleDetail = Utils.findRequiredViewAsType(source, R.id.appbar_MegabundleDetail, "field 'appbarMegabundleDetail'", AppBarLayout.class);
    target.nstdMegabundleDetail = Utils.findRequiredViewAsType(source, R.id.nstd_MegabundleDetail, "field 'nstdMegabundleDetail'", NestedScrollView.class);
    target.resViewMegabundleDetailCourceList = Utils.findRequiredViewAsType(source, R.id.resView_MegabundleDetail_courceList, "field 'resViewMegabundleDetailCourceList'", RecyclerView.class);
    target.pBarMegabundleDetailCourceList = Utils.findRequiredViewAsType(source, R.id.pBar_MegabundleDetail_courceList, "field 'pBarMegabundleDetailCourceList'", ProgressBar.class);
    target.pBarMegabundleDetailCategory = Utils.findRequiredViewAsType(source, R.id.pBar_MegabundleDetail_category, "field 'pBarMegabundleDetailCategory'", ProgressBar.class);
    target.llMegabundleDetailBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_MegabundleDetail_bottomPrice, "field 'llMegabundleDetailBottomPrice'", LinearLayout.class);
    target.txtMegabundleDetailExpiredOn = Utils.findRequiredViewAsType(source, R.id.txt_MegabundleDetail_expiredOn, "field 'txtMegabundleDetailExpiredOn'", TextView.class);
  }

  /**
   * Works in three steps: check and drop the target, clear each bound field on it, then detach and
   * forget the five clickable views.
   */
  @Override
  public void unbind() {
    MegabundleDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of one of these fields in the activity sees null instead of a
    // view.
    target.imgMegabundleDetailPlayThumb = null;
    target.framMegabundleDetailPlayVideo = null;
    target.txtMegabundleDetailFree = null;
    target.txtMegabundleDetailPrice = null;
    target.txtMegabundleDetailPriceOrignol = null;
    target.linearLayout2 = null;
    target.txtMegabundleDetailYearPrice = null;
    target.llCourseDetailLlYear = null;
    target.txtMegabundleDetailLifeTimePrice = null;
    target.llCourseDetailLlLifeTime = null;
    target.llMegabundleDetailPriceOption = null;
    target.btnMegabundleDetailRegister = null;
    target.progressBarMegabundleDetailRegister = null;
    target.relMegabundleDetailRegister = null;
    target.resViewWhatWillLern = null;
    target.txtMegabundleDetailPriceBottom = null;
    target.btnMegabundleDetailBuyNowBottom = null;
    target.progressBarMegabundleDetailBuyNowBottom = null;
    target.flMegabundleDetailBuyNowBottom = null;
    target.cardMegabundleDetailEnrollNowBottom = null;
    target.imgMegabundleDetailHeaderBlurry = null;
    target.txtMegabundleDetailTitle = null;
    target.imgToolbarLeft = null;
    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.collapsingToolbarLayoutMegabundleDetail = null;
    target.appbarMegabundleDetail = null;
    target.nstdMegabundleDetail = null;
    target.resViewMegabundleDetailCourceList = null;
    target.pBarMegabundleDetailCourceList = null;
    target.pBarMegabundleDetailCategory = null;
    target.llMegabundleDetailBottomPrice = null;
    target.txtMegabundleDetailExpiredOn = null;

    // Removing the listeners matters because each one holds the final target; a view kept alive
    // elsewhere would otherwise still route clicks into the unbound activity.
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
