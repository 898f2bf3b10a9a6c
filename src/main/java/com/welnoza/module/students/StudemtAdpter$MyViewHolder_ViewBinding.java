/*
 * Fills the four view fields of a StudemtAdpter.MyViewHolder from its row view and clears them in
 * unbind. Each lookup is required and checks the view type, so a row layout that lacks one of
 * these ids fails when the holder is created. unbind throws IllegalStateException on a second
 * call, after the target has been cleared.
 */
package com.welnoza.module.students;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudemtAdpter$MyViewHolder_ViewBinding implements Unbinder {
  private StudemtAdpter.MyViewHolder target;

  public StudemtAdpter$MyViewHolder_ViewBinding(StudemtAdpter.MyViewHolder target, View source) {
    this.target = target;

    target.imgRowStudentsProPic = Utils.findRequiredViewAsType(source, R.id.img_rowStudents_proPic, "field 'imgRowStudentsProPic'", CircleImageView.class);
    target.txtRowStudentsName = Utils.findRequiredViewAsType(source, R.id.txt_rowStudents_name, "field 'txtRowStudentsName'", TextView.class);
    target.txtRowStudentsPercentage = Utils.findRequiredViewAsType(source, R.id.txt_rowStudents_percentage, "field 'txtRowStudentsPercentage'", TextView.class);
    target.txtRowStudentsExpired = Utils.findRequiredViewAsType(source, R.id.txt_rowStudents_expired, "field 'txtRowStudentsExpired'", TextView.class);
  }

  @Override
  public void unbind() {
    StudemtAdpter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowStudentsProPic = null;
    target.txtRowStudentsName = null;
    target.txtRowStudentsPercentage = null;
    target.txtRowStudentsExpired = null;
  }
}
