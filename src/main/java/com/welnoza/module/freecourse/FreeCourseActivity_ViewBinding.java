/*
 * Assigns each annotated view field of FreeCourseActivity by looking up its ID under a root view,
 * and sets them all back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required: an ID that is absent, or that
 * belongs to a view of the wrong type, fails when the binding is created rather than later on use.
 */
package com.welnoza.module.freecourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.welnoza.module.videoplay.BgExoComponent;
import com.welnoza.module.views.MDSCartView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FreeCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks a binding that has already been cleared.
   */
  private FreeCourseActivity target;

  public FreeCourseActivity_ViewBinding(FreeCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeCourseActivity_ViewBinding(FreeCourseActivity target, View source) {
    this.target = target;

    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.resViewAllRealtedCources = Utils.findRequiredViewAsType(source, R.id.resView_AllRealtedCources, "field 'resViewAllRealtedCources'", RecyclerView.class);
    target.swipyAllRealtedCources = Utils.findRequiredViewAsType(source, R.id.swipy_AllRealtedCources, "field 'swipyAllRealtedCources'", SwipyRefreshLayout.class);
    target.pbarAllRelatedCources = Utils.findRequiredViewAsType(source, R.id.pbar_AllRelatedCources, "field 'pbarAllRelatedCources'", ProgressBar.class);
    target.bgExoplayerComponent = Utils.findRequiredViewAsType(source, R.id.bgExoplayer_Component, "field 'bgExoplayerComponent'", BgExoComponent.class);
    target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
  }

  @Override
  public void unbind() {
    FreeCourseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding keeps no link to the activity
    // after unbinding.
    this.target = null;

    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.resViewAllRealtedCources = null;
    target.swipyAllRealtedCources = null;
    target.pbarAllRelatedCources = null;
    target.bgExoplayerComponent = null;
    target.mdsCartView = null;
  }
}
