/*
 * Binds TutorialActivity's carousel field to the view with id carouselView_Tutorial and clears it
 * again on unbind.
 */
package com.welnoza.module.tutorial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.synnapps.carouselview.CarouselView;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.carouselViewTutorial = Utils.findRequiredViewAsType(source, R.id.carouselView_Tutorial, "field 'carouselViewTutorial'", CarouselView.class);
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselViewTutorial = null;
  }
}
