/*
 * Fills the activity's five view fields by looking up each id in a view tree, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it needs the
 * content view to be set first.
 */
package com.welnoza.module.faculties;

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

public class FacultiesActivity_ViewBinding implements Unbinder {
  private FacultiesActivity target;

  @UiThread
  public FacultiesActivity_ViewBinding(FacultiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacultiesActivity_ViewBinding(FacultiesActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has another type.
    target.resViewFaculties = Utils.findRequiredViewAsType(source, R.id.resView_Faculties, "field 'resViewFaculties'", RecyclerView.class);
    target.swipyFaculties = Utils.findRequiredViewAsType(source, R.id.swipy_Faculties, "field 'swipyFaculties'", SwipyRefreshLayout.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultiesActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewFaculties = null;
    target.swipyFaculties = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
