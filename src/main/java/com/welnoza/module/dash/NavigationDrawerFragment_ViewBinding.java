/*
 * Looks up the drawer's profile image, user name, header layout, list and edit icon, and stores
 * them in the fragment's fields. It sends header clicks to the fragment's onViewClicked. The
 * header view is also kept in a field of its own, so unbind can remove the click listener after
 * nulling the fragment's fields. A second unbind throws, because target is already null.
 */
package com.welnoza.module.dash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  private NavigationDrawerFragment target;

  private View view7f0900d0;

  public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target,
      View source) {
    this.target = target;

    View view;
    target.imgNavDrawerPropic = Utils.findRequiredViewAsType(source, R.id.img_NavDrawer_propic, "field 'imgNavDrawerPropic'", ImageView.class);
    target.txtNavDrawerUserName = Utils.findRequiredViewAsType(source, R.id.txt_NavDrawer_userName, "field 'txtNavDrawerUserName'", TextView.class);
    // Found as a plain View first, so the same reference can serve both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'onViewClicked'");
    target.constraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    view7f0900d0 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.resViewNavDrawer = Utils.findRequiredViewAsType(source, R.id.resView_NavDrawer, "field 'resViewNavDrawer'", RecyclerView.class);
    target.imgNavDrawerEdit = Utils.findRequiredViewAsType(source, R.id.img_NavDrawer_edit, "field 'imgNavDrawerEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNavDrawerPropic = null;
    target.txtNavDrawerUserName = null;
    target.constraintLayout = null;
    target.resViewNavDrawer = null;
    target.imgNavDrawerEdit = null;

    // The listener holds the fragment through target, so removing it lets the fragment be released
    // even if the view outlives it.
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
