/*
 * Binds eight views of the instructor course-list activity, including its app bar and background
 * player component, into the activity's fields and nulls them on unbind. The one-argument
 * constructor passes the window's decor view to the two-argument constructor, which performs every
 * lookup. unbind can run once per instance, because it clears the stored target before clearing
 * the fields.
 */
package com.welnoza.module.course;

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
import com.welnoza.module.videoplay.BgExoComponent;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AutherAllCaurseActivity_ViewBinding implements Unbinder {
  private AutherAllCaurseActivity target;

  @UiThread
  public AutherAllCaurseActivity_ViewBinding(AutherAllCaurseActivity target) {
    // Searches from the window's decor view, so this must run after setContentView has put the
    // layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutherAllCaurseActivity_ViewBinding(AutherAllCaurseActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class stops binding with an
    // error naming the field.
    target.appBarAutherAllCaurse = Utils.findRequiredViewAsType(source, R.id.appBarAutherAllCaurse, "field 'appBarAutherAllCaurse'", AppBarLayout.class);
    target.pbarAllRelatedCources = Utils.findRequiredViewAsType(source, R.id.pbar_AllRelatedCources, "field 'pbarAllRelatedCources'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.resViewAutherAllCaurse = Utils.findRequiredViewAsType(source, R.id.resView_AutherAllCaurse, "field 'resViewAutherAllCaurse'", RecyclerView.class);
    target.swipyAutherAllCaurse = Utils.findRequiredViewAsType(source, R.id.swipy_AutherAllCaurse, "field 'swipyAutherAllCaurse'", SwipyRefreshLayout.class);
    target.bgExoplayerComponent = Utils.findRequiredViewAsType(source, R.id.bgExoplayer_Component, "field 'bgExoplayerComponent'", BgExoComponent.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutherAllCaurseActivity target = this.target;
    // Calling unbind twice on the same binding fails here instead of acting on an already cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first leaves this binding without any reference to the activity once
    // unbind returns.
    this.target = null;

    target.appBarAutherAllCaurse = null;
    target.pbarAllRelatedCources = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.resViewAutherAllCaurse = null;
    target.swipyAutherAllCaurse = null;
    target.bgExoplayerComponent = null;
  }
}
