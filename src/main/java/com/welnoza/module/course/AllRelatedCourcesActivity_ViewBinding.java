/*
 * Looks up seven views of the related-courses activity's layout by resource id, stores each in the
 * matching field of the activity, and clears those fields again on unbind. The two-argument
 * constructor does the lookups, the one-argument form supplies the window's root view, and unbind
 * drops the target reference before nulling the fields, so each binding instance can be cleared
 * once.
 */
package com.welnoza.module.course;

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
import com.welnoza.module.views.MDSCartView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AllRelatedCourcesActivity_ViewBinding implements Unbinder {
  private AllRelatedCourcesActivity target;

  @UiThread
  public AllRelatedCourcesActivity_ViewBinding(AllRelatedCourcesActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRelatedCourcesActivity_ViewBinding(AllRelatedCourcesActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an error
    // that names the field in the quoted description.
    target.resViewAllRealtedCources = Utils.findRequiredViewAsType(source, R.id.resView_AllRealtedCources, "field 'resViewAllRealtedCources'", RecyclerView.class);
    target.swipyAllRealtedCources = Utils.findRequiredViewAsType(source, R.id.swipy_AllRealtedCources, "field 'swipyAllRealtedCources'", SwipyRefreshLayout.class);
    target.pbarAllRelatedCources = Utils.findRequiredViewAsType(source, R.id.pbar_AllRelatedCources, "field 'pbarAllRelatedCources'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRelatedCourcesActivity target = this.target;
    // A second unbind on the same instance fails here rather than silently nulling fields on a
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so this binding holds no reference to
    // the activity afterwards.
    this.target = null;

    target.resViewAllRealtedCources = null;
    target.swipyAllRealtedCources = null;
    target.pbarAllRelatedCources = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.mdsCartView = null;
  }
}
