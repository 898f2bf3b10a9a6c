/*
 * Wires a CourseIncludesAdapter row holder to its icon and text views by id when constructed, and
 * unbind clears both fields along with its own target.
 */
package com.welnoza.module.course.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class CourseIncludesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseIncludesAdapter.MyViewHolder target;

  public CourseIncludesAdapter$MyViewHolder_ViewBinding(CourseIncludesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not an ImageView.
    target.imgRowWhatWillILearn = Utils.findRequiredViewAsType(source, R.id.img_rowWhatWillILearn, "field 'imgRowWhatWillILearn'", ImageView.class);
    target.txtRowWhatWillILearn = Utils.findRequiredViewAsType(source, R.id.txt_rowWhatWillILearn, "field 'txtRowWhatWillILearn'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseIncludesAdapter.MyViewHolder target = this.target;
    // Once target is null the bindings are gone, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowWhatWillILearn = null;
    target.txtRowWhatWillILearn = null;
  }
}
