/*
 * Assigns the five view fields of MDSMyEventsActivity by looking up each id in the activity's view
 * tree, and nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as the root, so it only finds views after setContentView has run.
 */
package com.welnoza.module.mdsevent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MDSMyEventsActivity_ViewBinding implements Unbinder {
  private MDSMyEventsActivity target;

  @UiThread
  public MDSMyEventsActivity_ViewBinding(MDSMyEventsActivity target) {
    // The decor view holds the content set by setContentView, which is why onCreate binds only
    // after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MDSMyEventsActivity_ViewBinding(MDSMyEventsActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the quoted field description in the
    // error.
    target.resViewMDSEventActivity = Utils.findRequiredViewAsType(source, R.id.resView_MDSEventActivity, "field 'resViewMDSEventActivity'", RecyclerView.class);
    target.swipyMDSEventActivity = Utils.findRequiredViewAsType(source, R.id.swipy_MDSEventActivity, "field 'swipyMDSEventActivity'", SwipyRefreshLayout.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDSMyEventsActivity target = this.target;
    // unbind works once; calling it a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewMDSEventActivity = null;
    target.swipyMDSEventActivity = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
