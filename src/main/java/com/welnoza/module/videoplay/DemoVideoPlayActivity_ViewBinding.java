/*
 * Connects the activity's player view and buffering spinner to their layout ids, and clears both
 * fields on unbind.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welnoza.R;

public class DemoVideoPlayActivity_ViewBinding implements Unbinder {
  private DemoVideoPlayActivity target;

  public DemoVideoPlayActivity_ViewBinding(DemoVideoPlayActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DemoVideoPlayActivity_ViewBinding(DemoVideoPlayActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.exoplayerViewDemoVideoPlayer = Utils.findRequiredViewAsType(source, R.id.exoplayer_view_DemoVideoPlayer, "field 'exoplayerViewDemoVideoPlayer'", PlayerView.class);
    target.progressBarDemoVideoplayBuffering = Utils.findRequiredViewAsType(source, R.id.progress_bar_DemoVideoplay_buffering, "field 'progressBarDemoVideoplayBuffering'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DemoVideoPlayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exoplayerViewDemoVideoPlayer = null;
    target.progressBarDemoVideoplayBuffering = null;
  }
}
