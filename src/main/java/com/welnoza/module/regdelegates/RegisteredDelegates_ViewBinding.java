/*
 * Finds the seven view fields of RegisteredDelegates by id and assigns them, and unbind sets them
 * back to null. The one-argument constructor takes the window's decor view as the source, so it
 * must run after setContentView has put the layout in place. A missing id, or a view of the wrong
 * type, throws an exception naming the field, so every id used here must exist in
 * activity_registered_delegates.
 */
package com.welnoza.module.regdelegates;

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

import com.google.android.material.appbar.AppBarLayout;
import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class RegisteredDelegates_ViewBinding implements Unbinder {
  private RegisteredDelegates target;

  @UiThread
  public RegisteredDelegates_ViewBinding(RegisteredDelegates target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredDelegates_ViewBinding(RegisteredDelegates target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.resViewRegdelegates = Utils.findRequiredViewAsType(source, R.id.resView_Regdelegates, "field 'resViewRegdelegates'", RecyclerView.class);
    target.swipyRegdelegates = Utils.findRequiredViewAsType(source, R.id.swipy_Regdelegates, "field 'swipyRegdelegates'", SwipyRefreshLayout.class);
    target.pBarRegdelegates = Utils.findRequiredViewAsType(source, R.id.pBar_Regdelegates, "field 'pBarRegdelegates'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredDelegates target = this.target;
    // The first unbind nulls target, so calling it twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.resViewRegdelegates = null;
    target.swipyRegdelegates = null;
    target.pBarRegdelegates = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
