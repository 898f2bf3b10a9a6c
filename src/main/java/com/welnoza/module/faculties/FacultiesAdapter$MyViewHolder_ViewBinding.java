/*
 * Fills the eight view fields of a row holder by looking up each id under the row view passed in,
 * and clears them on unbind. The holder's constructor passes its own itemView as the source, so
 * each lookup searches only that row. A missing id or a view of the wrong type stops binding with
 * an exception naming the field. unbind nulls every field and the target, and it may be called
 * only once.
 */
package com.welnoza.module.faculties;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class FacultiesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FacultiesAdapter.MyViewHolder target;

  @UiThread
  public FacultiesAdapter$MyViewHolder_ViewBinding(FacultiesAdapter.MyViewHolder target,
      View source) {
    // The holder is kept only so that unbind can null its fields later.
    this.target = target;

    // Each lookup throws if the row layout lacks the id or has a view of another class there.
    target.txtFacultiesAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_FacultiesAdapter_title, "field 'txtFacultiesAdapterTitle'", TextView.class);
    target.imgFacultiesAdapterCourceImg = Utils.findRequiredViewAsType(source, R.id.img_FacultiesAdapter_courceImg, "field 'imgFacultiesAdapterCourceImg'", ImageView.class);
    target.txtFacultiesAdapterEnrolled = Utils.findRequiredViewAsType(source, R.id.txt_FacultiesAdapter_enrolled, "field 'txtFacultiesAdapterEnrolled'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtFacultiesAdapterCourses = Utils.findRequiredViewAsType(source, R.id.txt_FacultiesAdapter_courses, "field 'txtFacultiesAdapterCourses'", TextView.class);
    target.txtFacultiesAdapterDelegates = Utils.findRequiredViewAsType(source, R.id.txt_FacultiesAdapter_delegates, "field 'txtFacultiesAdapterDelegates'", TextView.class);
    target.txtFacultiesAdapterRating = Utils.findRequiredViewAsType(source, R.id.txt_FacultiesAdapter_rating, "field 'txtFacultiesAdapterRating'", TextView.class);
    target.llFacultiesAdapter = Utils.findRequiredViewAsType(source, R.id.ll_FacultiesAdapter, "field 'llFacultiesAdapter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultiesAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFacultiesAdapterTitle = null;
    target.imgFacultiesAdapterCourceImg = null;
    target.txtFacultiesAdapterEnrolled = null;
    target.cardView = null;
    target.txtFacultiesAdapterCourses = null;
    target.txtFacultiesAdapterDelegates = null;
    target.txtFacultiesAdapterRating = null;
    target.llFacultiesAdapter = null;
  }
}
