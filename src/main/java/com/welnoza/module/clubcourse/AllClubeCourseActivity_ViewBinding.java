/*
 * Connects the activity's view fields to the views in its layout and releases them again. The
 * one-argument constructor looks the views up from the window's decor view, while the two-argument
 * one takes any root view. Each field is assigned through findRequiredViewAsType, which fails if
 * an id is absent or has the wrong class. unbind nulls every field and can succeed only once.
 */
package com.welnoza.module.clubcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welnoza.R;
import com.welnoza.module.videoplay.BgExoComponent;
import com.welnoza.module.views.MDSCartView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AllClubeCourseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private AllClubeCourseActivity target;

  public AllClubeCourseActivity_ViewBinding(AllClubeCourseActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AllClubeCourseActivity_ViewBinding(AllClubeCourseActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or is of
    // another class.
    target.appBarAllCources = Utils.findRequiredViewAsType(source, R.id.appBarAllCources, "field 'appBarAllCources'", AppBarLayout.class);
    target.resViewAllClubCources = Utils.findRequiredViewAsType(source, R.id.resView_AllClubCources, "field 'resViewAllClubCources'", RecyclerView.class);
    target.swipyAllClubCources = Utils.findRequiredViewAsType(source, R.id.swipy_AllClubCources, "field 'swipyAllClubCources'", SwipyRefreshLayout.class);
    target.pbarAllClubCourses = Utils.findRequiredViewAsType(source, R.id.pbar_AllClubCourses, "field 'pbarAllClubCourses'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.bgExoplayerComponent = Utils.findRequiredViewAsType(source, R.id.bgExoplayer_Component, "field 'bgExoplayerComponent'", BgExoComponent.class);
    target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
  }

  @Override
  public void unbind() {
    AllClubeCourseActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.appBarAllCources = null;
    target.resViewAllClubCources = null;
    target.swipyAllClubCources = null;
    target.pbarAllClubCourses = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.bgExoplayerComponent = null;
    target.mdsCartView = null;
  }
}
