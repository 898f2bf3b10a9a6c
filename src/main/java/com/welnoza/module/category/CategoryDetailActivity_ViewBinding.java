/*
 * Connects CategoryDetailActivity's view fields to views in its layout and later clears them. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under that root with Utils.findRequiredViewAsType, which checks the
 * view's type and names the field in its failure message. unbind nulls every field and the stored
 * target, so it can run only once per binding.
 */
package com.welnoza.module.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.welnoza.module.views.MDSCartView;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks bindings that are already cleared.
   */
  private CategoryDetailActivity target;

  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
    // The decor view contains all of the window's content, so every id set by setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target, View source) {
    this.target = target;

    target.resViewTopCourses = Utils.findRequiredViewAsType(source, R.id.resView_TopCourses, "field 'resViewTopCourses'", RecyclerView.class);
    target.resViewTopCoursesSubcategories = Utils.findRequiredViewAsType(source, R.id.resView_TopCourses_subcategories, "field 'resViewTopCoursesSubcategories'", RecyclerView.class);
    target.progressBarCategoryDetailTopCource = Utils.findRequiredViewAsType(source, R.id.progress_bar_CategoryDetail_topCource, "field 'progressBarCategoryDetailTopCource'", ProgressBar.class);
    target.progressBarCategoryDetailCategory = Utils.findRequiredViewAsType(source, R.id.progress_bar_CategoryDetail_category, "field 'progressBarCategoryDetailCategory'", ProgressBar.class);
    target.txtCategorDetailTopCorce = Utils.findRequiredViewAsType(source, R.id.txt_CategorDetail_topCorce, "field 'txtCategorDetailTopCorce'", TextView.class);
    target.txtCategorDetailBrowswCategory = Utils.findRequiredViewAsType(source, R.id.txt_CategorDetail_browswCategory, "field 'txtCategorDetailBrowswCategory'", TextView.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
  }

  @Override
  public void unbind() {
    CategoryDetailActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call always hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.resViewTopCourses = null;
    target.resViewTopCoursesSubcategories = null;
    target.progressBarCategoryDetailTopCource = null;
    target.progressBarCategoryDetailCategory = null;
    target.txtCategorDetailTopCorce = null;
    target.txtCategorDetailBrowswCategory = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.mdsCartView = null;
  }
}
