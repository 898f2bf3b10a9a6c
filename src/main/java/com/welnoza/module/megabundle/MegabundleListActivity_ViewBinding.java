/*
 * Binds the five views of the bundle list screen to fields of a MegabundleListActivity by resource
 * ID, casting each one to its field type, and nulls them again in unbind. No click listeners are
 * set, so unbind only has to clear fields.
 */
package com.welnoza.module.megabundle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MegabundleListActivity_ViewBinding implements Unbinder {
  private MegabundleListActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public MegabundleListActivity_ViewBinding(MegabundleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MegabundleListActivity_ViewBinding(MegabundleListActivity target, View source) {
    this.target = target;

    target.resViewMegaBundleList = Utils.findRequiredViewAsType(source, R.id.resView_MegaBundleList, "field 'resViewMegaBundleList'", RecyclerView.class);
    target.swipyMegaBundleList = Utils.findRequiredViewAsType(source, R.id.swipy_MegaBundleList, "field 'swipyMegaBundleList'", SwipyRefreshLayout.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MegabundleListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewMegaBundleList = null;
    target.swipyMegaBundleList = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
