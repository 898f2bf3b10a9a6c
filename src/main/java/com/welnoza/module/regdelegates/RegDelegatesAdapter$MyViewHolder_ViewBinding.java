/*
 * Looks up the four row views of RegDelegatesAdapter.MyViewHolder inside the inflated row view and
 * stores them in the holder's fields; unbind clears those fields again.
 */
package com.welnoza.module.regdelegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegDelegatesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RegDelegatesAdapter.MyViewHolder target;

  @UiThread
  public RegDelegatesAdapter$MyViewHolder_ViewBinding(RegDelegatesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // its view has another type, so the layout must keep all four ids.
    target.imgRowStudentsProPic = Utils.findRequiredViewAsType(source, R.id.img_rowStudents_proPic, "field 'imgRowStudentsProPic'", CircleImageView.class);
    target.txtRowStudentsName = Utils.findRequiredViewAsType(source, R.id.txt_rowStudents_name, "field 'txtRowStudentsName'", TextView.class);
    target.txtRowStudentsPercentage = Utils.findRequiredViewAsType(source, R.id.txt_rowStudents_percentage, "field 'txtRowStudentsPercentage'", TextView.class);
    target.txtRowStudentsExpired = Utils.findRequiredViewAsType(source, R.id.txt_rowStudents_expired, "field 'txtRowStudentsExpired'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegDelegatesAdapter.MyViewHolder target = this.target;
    // target is set to null by the first unbind, so a second call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowStudentsProPic = null;
    target.txtRowStudentsName = null;
    target.txtRowStudentsPercentage = null;
    target.txtRowStudentsExpired = null;
  }
}
