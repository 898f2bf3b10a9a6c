/*
 * Binds the progress bar, the course list and the three empty-state views of OfflineVideosActivity
 * to its fields, and clears them again on unbind. The one-argument constructor searches from the
 * window's decor view, so every id must be somewhere in the content the activity has set. A
 * missing id or a view of the wrong type throws an exception that names the field.
 */
package com.welnoza.module.offlinevideos;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class OfflineVideosActivity_ViewBinding implements Unbinder {
  private OfflineVideosActivity target;

  @UiThread
  public OfflineVideosActivity_ViewBinding(OfflineVideosActivity target) {
    // Needs the content view to be set already, which is why onCreate calls setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineVideosActivity_ViewBinding(OfflineVideosActivity target, View source) {
    this.target = target;

    target.pBarOfflineVideo = Utils.findRequiredViewAsType(source, R.id.pBar_OfflineVideo, "field 'pBarOfflineVideo'", ProgressBar.class);
    target.resViewOfflineVideos = Utils.findRequiredViewAsType(source, R.id.resView_OfflineVideos, "field 'resViewOfflineVideos'", RecyclerView.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineVideosActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pBarOfflineVideo = null;
    target.resViewOfflineVideos = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
