/*
 * A ButterKnife binding for CompleteCorseProgress. The constructor looks up each required child by
 * id under a source view and writes it into the target's package-visible fields. unbind nulls
 * those fields again and detaches the binding from the target. The one-argument form uses the
 * target itself as the source, because the custom view already holds the inflated layout.
 */
package com.welnoza.module.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class CompleteCorseProgress_ViewBinding implements Unbinder {
  private CompleteCorseProgress target;

  public CompleteCorseProgress_ViewBinding(CompleteCorseProgress target) {
    // The view is its own root, so the lookups search the children that initView inflated into it.
    this(target, target);
  }

  public CompleteCorseProgress_ViewBinding(CompleteCorseProgress target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.imgCompleteCorseProgress1 = Utils.findRequiredViewAsType(source, R.id.img_CompleteCorseProgress_1, "field 'imgCompleteCorseProgress1'", ImageView.class);
    target.imgCompleteCorseProgress2 = Utils.findRequiredViewAsType(source, R.id.img_CompleteCorseProgress_2, "field 'imgCompleteCorseProgress2'", ImageView.class);
    target.imgCompleteCorseProgress3 = Utils.findRequiredViewAsType(source, R.id.img_CompleteCorseProgress_3, "field 'imgCompleteCorseProgress3'", ImageView.class);
    // No cast is needed here, because the field is declared as a plain View.
    target.viewCompleteCourseProgress3 = Utils.findRequiredView(source, R.id.view_CompleteCourseProgress_3, "field 'viewCompleteCourseProgress3'");
    target.flCompleteCourseProgress3 = Utils.findRequiredViewAsType(source, R.id.fl_CompleteCourseProgress_3, "field 'flCompleteCourseProgress3'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompleteCorseProgress target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCompleteCorseProgress1 = null;
    target.imgCompleteCorseProgress2 = null;
    target.imgCompleteCorseProgress3 = null;
    target.viewCompleteCourseProgress3 = null;
    target.flCompleteCourseProgress3 = null;
  }
}
