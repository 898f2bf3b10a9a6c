/*
 * Links each annotated field of the liked-courses activity to the view with the matching id and
 * clears the fields again on unbind. findRequiredViewAsType throws if an id is absent or the view
 * has the wrong type, and the quoted field text goes into that error message. unbind nulls every
 * field and can succeed only once.
 */
package com.welnoza.module.likedvideos;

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

import com.welnoza.R;
import com.welnoza.module.views.MDSCartView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class LikedCouresesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private LikedCouresesActivity target;

  @UiThread
  public LikedCouresesActivity_ViewBinding(LikedCouresesActivity target) {
    // The decor view is the root of the whole window, so views with these ids are found anywhere
    // in the content layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikedCouresesActivity_ViewBinding(LikedCouresesActivity target, View source) {
    this.target = target;

    target.resViewWishList = Utils.findRequiredViewAsType(source, R.id.resView_WishList, "field 'resViewWishList'", RecyclerView.class);
    target.swipyWishList = Utils.findRequiredViewAsType(source, R.id.swipy_WishList, "field 'swipyWishList'", SwipyRefreshLayout.class);
    target.progressBarWishList = Utils.findRequiredViewAsType(source, R.id.progress_bar_WishList, "field 'progressBarWishList'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikedCouresesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.resViewWishList = null;
    target.swipyWishList = null;
    target.progressBarWishList = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.mdsCartView = null;
  }
}
