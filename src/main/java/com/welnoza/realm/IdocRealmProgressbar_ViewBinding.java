/*
 * Binds two views from a view hierarchy to fields of an IdocRealmProgressbar and sends clicks on
 * both to its onViewClicked method. The constructor finds each view by id, casts it into the
 * target's field, keeps the raw view in a private field and attaches a click listener. unbind
 * later uses those saved views to detach the listeners and clear the target's fields. unbind works
 * once; a second call throws.
 */
package com.welnoza.realm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class IdocRealmProgressbar_ViewBinding implements Unbinder {
  private IdocRealmProgressbar target;

  private View view7f090193;

  private View view7f090289;

  @UiThread
  public IdocRealmProgressbar_ViewBinding(IdocRealmProgressbar target) {
    // Uses the target as its own view root, which compiles only because IdocRealmProgressbar is a
    // View.
    this(target, target);
  }

  @UiThread
  public IdocRealmProgressbar_ViewBinding(final IdocRealmProgressbar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source. The message names the
    // field and the method so the failure points at the binding.
    view = Utils.findRequiredView(source, R.id.img_IdocRealmPregressbar_downloadButton, "field 'imgIdocRealmPregressbarDownloadButton' and method 'onViewClicked'");
    target.imgIdocRealmPregressbarDownloadButton = Utils.castView(view, R.id.img_IdocRealmPregressbar_downloadButton, "field 'imgIdocRealmPregressbarDownloadButton'", ImageView.class);
    // The view is kept here so unbind can remove its listener after the target's field is cleared.
    view7f090193 = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.preogressbar_IdocRealmPregressbar, "field 'preogressbarIdocRealmPregressbar' and method 'onViewClicked'");
    target.preogressbarIdocRealmPregressbar = Utils.castView(view, R.id.preogressbar_IdocRealmPregressbar, "field 'preogressbarIdocRealmPregressbar'", CircularProgressBar.class);
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdocRealmProgressbar target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of on the already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIdocRealmPregressbarDownloadButton = null;
    target.preogressbarIdocRealmPregressbar = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold it.
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
  }
}
