/*
 * Connects VideoActivity's annotated fields to views in its layout and routes clicks from five of
 * them to target.onViewClicked. The constructor looks up each id under the root, casts the view to
 * the field type, and fails on a missing view. For each clickable view it also keeps the View in a
 * private field, so that unbind can later detach the listener. unbind clears every field, removes
 * the five listeners and then drops those references, and it can run only once.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welnoza.R;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the binding as already released.
   */
  private VideoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the four fields below work the same
   * way.
   */
  private View pdfViewBackButtonView;

  private View openDocumentButtonView;

  private View downloadButtonView;

  private View takeQuizeButtonView;

  private View takeCertificateButtonView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the lookup root, so VideoActivity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first, so the same object can be
    // cast into the field and also given a listener.
    View view;
    // PlayerView is the ExoPlayer UI widget, so the layout element with this id must be of that
    // type or the cast fails.
    target.exoplayerView = Utils.findRequiredViewAsType(source, R.id.exoplayer_view, "field 'exoplayerView'", PlayerView.class);
    target.relVideoActivityPlayerView = Utils.findRequiredViewAsType(source, R.id.rel_VideoActivity_playerView, "field 'relVideoActivityPlayerView'", RelativeLayout.class);
    target.txtVideoActivityTitle = Utils.findRequiredViewAsType(source, R.id.txt_VideoActivity_title, "field 'txtVideoActivityTitle'", TextView.class);
    target.txtVideoActivityCreatedBy = Utils.findRequiredViewAsType(source, R.id.txt_VideoActivity_createdBy, "field 'txtVideoActivityCreatedBy'", TextView.class);
    target.tabLayoutVideoPlayActivity = Utils.findRequiredViewAsType(source, R.id.tabLayout_VideoPlayActivity, "field 'tabLayoutVideoPlayActivity'", TabLayout.class);
    target.viewPagerVideoPlayActivity = Utils.findRequiredViewAsType(source, R.id.viewPager_VideoPlayActivity, "field 'viewPagerVideoPlayActivity'", ViewPager.class);
    // The field is cast to CoordinatorLayout despite its name, so the layout element with this id
    // must be a CoordinatorLayout.
    target.llVideoActivityBottomView = Utils.findRequiredViewAsType(source, R.id.ll_VideoActivity_bottomView, "field 'llVideoActivityBottomView'", CoordinatorLayout.class);
    target.relVideoActivityMain = Utils.findRequiredViewAsType(source, R.id.rel_VideoActivity_main, "field 'relVideoActivityMain'", RelativeLayout.class);
    target.progressBarVideoActivityBuffering = Utils.findRequiredViewAsType(source, R.id.progress_bar_VideoActivity_buffering, "field 'progressBarVideoActivityBuffering'", ProgressBar.class);
    // The description names both the field and the method, so a missing view reports both in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.img_VideoActivity_pdfViewBack, "field 'imgVideoActivityPdfViewBack' and method 'onViewClicked'");
    target.imgVideoActivityPdfViewBack = Utils.castView(view, R.id.img_VideoActivity_pdfViewBack, "field 'imgVideoActivityPdfViewBack'", ImageView.class);
    pdfViewBackButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so quick
    // double taps call onViewClicked only once. All five clickable views share onViewClicked,
    // which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relVideoActivityPdfView = Utils.findRequiredViewAsType(source, R.id.rel_VideoActivity_pdfView, "field 'relVideoActivityPdfView'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.btn_VideoActivity_openDocument, "field 'btnVideoActivityOpenDocument' and method 'onViewClicked'");
    target.btnVideoActivityOpenDocument = Utils.castView(view, R.id.btn_VideoActivity_openDocument, "field 'btnVideoActivityOpenDocument'", Button.class);
    openDocumentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_VideoActivity_download, "field 'imgVideoActivityDownload' and method 'onViewClicked'");
    target.imgVideoActivityDownload = Utils.castView(view, R.id.img_VideoActivity_download, "field 'imgVideoActivityDownload'", ImageView.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_VideoActivity_takeQuize, "field 'txtVideoActivityTakeQuize' and method 'onViewClicked'");
    target.txtVideoActivityTakeQuize = Utils.castView(view, R.id.txt_VideoActivity_takeQuize, "field 'txtVideoActivityTakeQuize'", TextView.class);
    takeQuizeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_VideoActivity_takeCertificate, "field 'txtVideoActivityTakeCertificate' and method 'onViewClicked'");
    target.txtVideoActivityTakeCertificate = Utils.castView(view, R.id.txt_VideoActivity_takeCertificate, "field 'txtVideoActivityTakeCertificate'", TextView.class);
    takeCertificateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last bound view has no listener, so no reference to it is kept for unbind.
    target.llVideoActivityTakeQuize = Utils.findRequiredViewAsType(source, R.id.ll_VideoActivity_takeQuize, "field 'llVideoActivityTakeQuize'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second call throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity object no longer points at its views after
    // unbind.
    target.exoplayerView = null;
    target.relVideoActivityPlayerView = null;
    target.txtVideoActivityTitle = null;
    target.txtVideoActivityCreatedBy = null;
    target.tabLayoutVideoPlayActivity = null;
    target.viewPagerVideoPlayActivity = null;
    target.llVideoActivityBottomView = null;
    target.relVideoActivityMain = null;
    target.progressBarVideoActivityBuffering = null;
    target.imgVideoActivityPdfViewBack = null;
    target.relVideoActivityPdfView = null;
    target.toolbarLayout = null;
    target.pdfView = null;
    target.btnVideoActivityOpenDocument = null;
    target.imgVideoActivityDownload = null;
    target.txtVideoActivityTakeQuize = null;
    target.txtVideoActivityTakeCertificate = null;
    target.llVideoActivityTakeQuize = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, which hold the captured final target.
    pdfViewBackButtonView.setOnClickListener(null);
    pdfViewBackButtonView = null;
    openDocumentButtonView.setOnClickListener(null);
    openDocumentButtonView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    takeQuizeButtonView.setOnClickListener(null);
    takeQuizeButtonView = null;
    takeCertificateButtonView.setOnClickListener(null);
    takeCertificateButtonView = null;
  }
}
