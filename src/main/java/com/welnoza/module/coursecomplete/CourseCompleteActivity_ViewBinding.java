/*
 * Binds CourseCompleteActivity's pager and progress view by id and clears them again on unbind.
 */
package com.welnoza.module.coursecomplete;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.welnoza.js_utils.NonSwipeableViewPager;
import com.welnoza.module.views.CompleteCorseProgress;

public class CourseCompleteActivity_ViewBinding implements Unbinder {
  private CourseCompleteActivity target;

  /**
   * Without an explicit root, the lookup searches the whole window through its decor view.
   */
  @UiThread
  public CourseCompleteActivity_ViewBinding(CourseCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCompleteActivity_ViewBinding(CourseCompleteActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is of another type, so after a successful bind
    // both fields are set.
    target.pagerCourseComplete = Utils.findRequiredViewAsType(source, R.id.pager_CourseComplete, "field 'pagerCourseComplete'", NonSwipeableViewPager.class);
    target.progressCourseComplete = Utils.findRequiredViewAsType(source, R.id.progress_CourseComplete, "field 'progressCourseComplete'", CompleteCorseProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerCourseComplete = null;
    target.progressCourseComplete = null;
  }
}
