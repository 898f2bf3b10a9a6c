/*
 * Wires AuthorProfileActivity to its layout. The constructor looks up the nine views by id under
 * the given root and assigns each to the matching field of the activity. No click listeners are
 * set here; the follow button gets its listener in the activity itself. unbind nulls the same nine
 * fields, and calling it a second time throws.
 */
package com.welnoza.module.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

/**
 * Assigns AuthorProfileActivity's profile, follow button, course strip and progress views from the layout and
 * clears them on unbind.
 */
public class AuthorProfileActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind call fail.
   */
  private AuthorProfileActivity target;

  public AuthorProfileActivity_ViewBinding(AuthorProfileActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorProfileActivity_ViewBinding(AuthorProfileActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw, with the quoted field name
    // in the message.
    target.imgAuthorProfilePic = Utils.findRequiredViewAsType(source, R.id.img_AuthorProfile_pic, "field 'imgAuthorProfilePic'", ImageView.class);
    target.txtAuthorProfileName = Utils.findRequiredViewAsType(source, R.id.txt_AuthorProfile_name, "field 'txtAuthorProfileName'", TextView.class);
    target.txtAuthorProfileCourses = Utils.findRequiredViewAsType(source, R.id.txt_AuthorProfile_courses, "field 'txtAuthorProfileCourses'", TextView.class);
    target.txtAuthorProfileStudents = Utils.findRequiredViewAsType(source, R.id.txt_AuthorProfile_students, "field 'txtAuthorProfileStudents'", TextView.class);
    target.txtAuthorProfileRating = Utils.findRequiredViewAsType(source, R.id.txt_AuthorProfile_rating, "field 'txtAuthorProfileRating'", TextView.class);
    target.btnAuthorProfileFollow = Utils.findRequiredViewAsType(source, R.id.btn_AuthorProfile_follow, "field 'btnAuthorProfileFollow'", Button.class);
    target.llAuthorProfileCourses = Utils.findRequiredViewAsType(source, R.id.ll_AuthorProfile_courses, "field 'llAuthorProfileCourses'", LinearLayout.class);
    target.resViewAuthorProfileCourses = Utils.findRequiredViewAsType(source, R.id.resView_AuthorProfile_courses, "field 'resViewAuthorProfileCourses'", RecyclerView.class);
    target.pBarAuthorProfile = Utils.findRequiredViewAsType(source, R.id.pBar_AuthorProfile, "field 'pBarAuthorProfile'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AuthorProfileActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAuthorProfilePic = null;
    target.txtAuthorProfileName = null;
    target.txtAuthorProfileCourses = null;
    target.txtAuthorProfileStudents = null;
    target.txtAuthorProfileRating = null;
    target.btnAuthorProfileFollow = null;
    target.llAuthorProfileCourses = null;
    target.resViewAuthorProfileCourses = null;
    target.pBarAuthorProfile = null;
  }
}
