/*
 * Assigns the activity's view fields from the window's view tree by resource id, and clears them
 * again on unbind. Each field is looked up with findRequiredViewAsType, so an id missing from the
 * layout, or a view of another type, fails at bind time and not later at first use.
 */
package com.welnoza.module.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.welnoza.module.views.MDSCartView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AllCourcesActivity_ViewBinding implements Unbinder {
  private AllCourcesActivity target;

  public AllCourcesActivity_ViewBinding(AllCourcesActivity target) {
    // The decor view is used as the root, so the ids are searched in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AllCourcesActivity_ViewBinding(AllCourcesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error message.
    target.resViewAllCources = Utils.findRequiredViewAsType(source, R.id.resView_AllCources, "field 'resViewAllCources'", RecyclerView.class);
    target.swipyAllCources = Utils.findRequiredViewAsType(source, R.id.swipy_AllCources, "field 'swipyAllCources'", SwipyRefreshLayout.class);
    target.pbarAllRelatedCources = Utils.findRequiredViewAsType(source, R.id.pbar_AllRelatedCources, "field 'pbarAllRelatedCources'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
  }

  @Override
  public void unbind() {
    AllCourcesActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields are nulled, so this binding keeps no
    // reference to the activity afterwards.
    this.target = null;

    target.resViewAllCources = null;
    target.swipyAllCources = null;
    target.pbarAllRelatedCources = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.mdsCartView = null;
  }
}
