/*
 * Connects ResourcesActivity's annotated view fields to the views in its layout and clears them
 * again later. The one-argument constructor searches the window's decor view. The two-argument
 * form looks up each id under source, casts the view to the field's type, and fails if a view is
 * missing. unbind nulls every field and can be called only once.
 */
package com.welnoza.module.videoplay;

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

public class ResourcesActivity_ViewBinding implements Unbinder {
  private ResourcesActivity target;

  @UiThread
  public ResourcesActivity_ViewBinding(ResourcesActivity target) {
    // Uses the whole window as the lookup root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcesActivity_ViewBinding(ResourcesActivity target, View source) {
    this.target = target;

    target.resViewResourcesActivity = Utils.findRequiredViewAsType(source, R.id.resView_ResourcesActivity, "field 'resViewResourcesActivity'", RecyclerView.class);
    target.progressBarResourcesActivity = Utils.findRequiredViewAsType(source, R.id.progressBar_ResourcesActivity, "field 'progressBarResourcesActivity'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewResourcesActivity = null;
    target.progressBarResourcesActivity = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
