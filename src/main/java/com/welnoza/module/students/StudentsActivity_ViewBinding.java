/*
 * Assigns StudentsActivity's nine view fields from its layout and clears them again in unbind. The
 * one-argument constructor searches the activity window's decor view. Each lookup is required and
 * checks the view type, so a layout that lacks one of these ids, or has a different view class
 * under one, fails at bind time. No click listeners are set. unbind clears the target first, so a
 * second call throws IllegalStateException.
 */
package com.welnoza.module.students;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class StudentsActivity_ViewBinding implements Unbinder {
  private StudentsActivity target;

  public StudentsActivity_ViewBinding(StudentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentsActivity_ViewBinding(StudentsActivity target, View source) {
    this.target = target;

    target.resViewStudentsActivity = Utils.findRequiredViewAsType(source, R.id.resView_StudentsActivity, "field 'resViewStudentsActivity'", RecyclerView.class);
    target.pBarStudentsActivity = Utils.findRequiredViewAsType(source, R.id.pBar_StudentsActivity, "field 'pBarStudentsActivity'", ProgressBar.class);
    // These empty-view ids are the same ones SearchActivity binds, so both screens expect a logo
    // and a message view under the same ids in their layouts.
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.txtStudentsActivityCs = Utils.findRequiredViewAsType(source, R.id.txt_StudentsActivity_cs, "field 'txtStudentsActivityCs'", TextView.class);
    target.txtStudentsActivityExs = Utils.findRequiredViewAsType(source, R.id.txt_StudentsActivity_exs, "field 'txtStudentsActivityExs'", TextView.class);
    target.cardStudentsActivity = Utils.findRequiredViewAsType(source, R.id.card_StudentsActivity, "field 'cardStudentsActivity'", CardView.class);
    target.pBarStudentsActivityBottom = Utils.findRequiredViewAsType(source, R.id.pBar_StudentsActivity_bottom, "field 'pBarStudentsActivityBottom'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StudentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is set to null before the fields are cleared, a repeated call fails at the
    // check above instead of clearing the activity again.
    this.target = null;

    target.resViewStudentsActivity = null;
    target.pBarStudentsActivity = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.txtStudentsActivityCs = null;
    target.txtStudentsActivityExs = null;
    target.cardStudentsActivity = null;
    target.pBarStudentsActivityBottom = null;
  }
}
