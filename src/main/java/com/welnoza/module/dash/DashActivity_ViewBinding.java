/*
 * Attaches seven views of the dashboard layout to fields of a DashActivity and clears them on
 * unbind. These include the drawer, toolbar, carousel, list and refresh layout.
 */
package com.welnoza.module.dash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.welnoza.module.views.MDSCartView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.synnapps.carouselview.CarouselView;

public class DashActivity_ViewBinding implements Unbinder {
  private DashActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups throw.
   */
  @UiThread
  public DashActivity_ViewBinding(DashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashActivity_ViewBinding(DashActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class. Fields assigned
    // before the failing line stay set, leaving the activity partly bound.
    target.carouselViewDashAdd = Utils.findRequiredViewAsType(source, R.id.carouselView_Dash_add, "field 'carouselViewDashAdd'", CarouselView.class);
    target.resViewDash = Utils.findRequiredViewAsType(source, R.id.resView_Dash, "field 'resViewDash'", RecyclerView.class);
    target.nstDashActiivty = Utils.findRequiredViewAsType(source, R.id.nst_DashActiivty, "field 'nstDashActiivty'", NestedScrollView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipyDash = Utils.findRequiredViewAsType(source, R.id.swipy_Dash, "field 'swipyDash'", SwipyRefreshLayout.class);
    target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
  }

  /**
   * Nulls every bound field on the activity. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is rejected by the check above.
    this.target = null;

    target.carouselViewDashAdd = null;
    target.resViewDash = null;
    target.nstDashActiivty = null;
    target.drawer = null;
    target.toolbar = null;
    target.swipyDash = null;
    target.mdsCartView = null;
  }
}
