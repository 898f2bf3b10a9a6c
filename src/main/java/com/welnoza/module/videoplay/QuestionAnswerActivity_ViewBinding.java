/*
 * Binds QuestionAnswerActivity's views into the activity's fields and wires the floating action
 * button to onViewClicked(). The one-argument constructor looks the views up in the window's decor
 * view, and the two-argument one does the lookups. unbind() nulls every bound field and removes
 * the button's listener.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  private QuestionAnswerActivity target;

  /**
   * The FAB is kept here so unbind() can detach its listener after the activity's fields are
   * cleared.
   */
  private View fabView;

  @UiThread
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the activity layout
    // must contain all seven of these views.
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.resViewQuestionAnswerActivity = Utils.findRequiredViewAsType(source, R.id.resView_QuestionAnswerActivity, "field 'resViewQuestionAnswerActivity'", RecyclerView.class);
    target.progressbarQuestionAnswerActivity = Utils.findRequiredViewAsType(source, R.id.progressbar_QuestionAnswerActivity, "field 'progressbarQuestionAnswerActivity'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fab_QuestionAnswerActivity, "field 'fabQuestionAnswerActivity' and method 'onViewClicked'");
    target.fabQuestionAnswerActivity = Utils.castView(view, R.id.fab_QuestionAnswerActivity, "field 'fabQuestionAnswerActivity'", FloatingActionButton.class);
    fabView = view;
    // Taps go through ButterKnife's debouncing listener to the no-argument onViewClicked(), which
    // opens the post-question sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipyQuestionAnswerActivity = Utils.findRequiredViewAsType(source, R.id.swipy_QuestionAnswerActivity, "field 'swipyQuestionAnswerActivity'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    // Unbinding twice throws instead of clearing an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.resViewQuestionAnswerActivity = null;
    target.progressbarQuestionAnswerActivity = null;
    target.fabQuestionAnswerActivity = null;
    target.swipyQuestionAnswerActivity = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
