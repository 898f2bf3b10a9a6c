/*
 * Finds the menu's RecyclerView under a root view and stores it in the activity's field. unbind
 * clears that field and throws IllegalStateException if called a second time.
 */
package com.welnoza.module.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class ProfileMenuActivity_ViewBinding implements Unbinder {
  private ProfileMenuActivity target;

  public ProfileMenuActivity_ViewBinding(ProfileMenuActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileMenuActivity_ViewBinding(ProfileMenuActivity target, View source) {
    this.target = target;

    target.resViewProfileMenuActivity = Utils.findRequiredViewAsType(source, R.id.resView_ProfileMenuActivity, "field 'resViewProfileMenuActivity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewProfileMenuActivity = null;
  }
}
