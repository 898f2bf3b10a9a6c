/*
 * Connects the course-chapters activity's annotated fields to views found by id, and detaches them
 * again. The one-argument constructor searches the window's decor view; the two-argument
 * constructor fills each field with Utils.findRequiredViewAsType, which fails with the quoted
 * field name when a view is missing or of the wrong type. unbind clears every field and the stored
 * target.
 */
package com.welnoza.module.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class CourceWithAllChaptersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is set to null on unbind so a second unbind can be detected.
   */
  private CourceWithAllChaptersActivity target;

  public CourceWithAllChaptersActivity_ViewBinding(CourceWithAllChaptersActivity target) {
    // Uses the whole window as the search root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CourceWithAllChaptersActivity_ViewBinding(CourceWithAllChaptersActivity target,
      View source) {
    this.target = target;

    target.txtCourceWithAllChaptersCurriculumText = Utils.findRequiredViewAsType(source, R.id.txt_CourceWithAllChapters_curriculumText, "field 'txtCourceWithAllChaptersCurriculumText'", TextView.class);
    target.resViewCourceWithAllChapters = Utils.findRequiredViewAsType(source, R.id.resView_CourceWithAllChapters, "field 'resViewCourceWithAllChapters'", RecyclerView.class);
    target.nestedScrollViewCourceWithAllChapters = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_CourceWithAllChapters, "field 'nestedScrollViewCourceWithAllChapters'", NestedScrollView.class);
    target.progressBarCourceWithAllChapters = Utils.findRequiredViewAsType(source, R.id.progress_bar_CourceWithAllChapters, "field 'progressBarCourceWithAllChapters'", ProgressBar.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CourceWithAllChaptersActivity target = this.target;
    // A second unbind throws here instead of clearing fields on an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCourceWithAllChaptersCurriculumText = null;
    target.resViewCourceWithAllChapters = null;
    target.nestedScrollViewCourceWithAllChapters = null;
    target.progressBarCourceWithAllChapters = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
  }
}
