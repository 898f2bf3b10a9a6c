/*
 * Connects a FeaturedCoursesActivity to its views and later clears those fields again. The
 * one-argument constructor searches from the window's decor view, so the activity must already
 * have set its content view. The two-argument constructor looks up each id under the given root
 * and stops with an error if a view is missing or has the wrong type. unbind sets the same fields
 * to null and may run only once.
 */
package com.welnoza.module.course;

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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FeaturedCoursesActivity_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind clears it. A null value marks the bindings as already
     * cleared.
     */
    private FeaturedCoursesActivity target;

    public FeaturedCoursesActivity_ViewBinding(FeaturedCoursesActivity target) {
        // The decor view is the root of the whole window, so any id added through setContentView
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public FeaturedCoursesActivity_ViewBinding(FeaturedCoursesActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named class. The quoted
        // text names the field in that error.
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
    public void unbind() {
        FeaturedCoursesActivity target = this.target;
        // A second unbind call fails here rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
