/*
 * Assigns the five view fields of an MDSEventActivity from views looked up by id in a source view,
 * and sets them back to null on unbind(). Utils.findRequiredViewAsType throws if an id is missing
 * from the source or the view has another type. Because of that, binding must happen after the
 * layout containing those ids is set.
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

public class MDSEventActivity_ViewBinding implements Unbinder {
  private MDSEventActivity target;

  @UiThread
  public MDSEventActivity_ViewBinding(MDSEventActivity target) {
    // The window's decor view is the root that holds the content set by setContentView, so this
    // constructor finds views only if it is called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MDSEventActivity_ViewBinding(MDSEventActivity target, View source) {
    this.target = target;

    target.resViewMDSEvent = Utils.findRequiredViewAsType(source, R.id.resView_MDSEvent, "field 'resViewMDSEvent'", RecyclerView.class);
    target.swipyMDSEvent = Utils.findRequiredViewAsType(source, R.id.swipy_MDSEvent, "field 'swipyMDSEvent'", SwipyRefreshLayout.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDSEventActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind() hits this check and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewMDSEvent = null;
    target.swipyMDSEvent = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
