/*
 * Connects QuizeActivity's annotated fields to its layout. Each field is found by id under a root
 * view and cast to its declared type; the find is required, so a missing or mistyped view fails at
 * bind time. The retry and home cards both get a debouncing click listener that forwards the
 * clicked view to onViewClicked, which then branches on its id. unbind nulls every field and
 * removes both listeners, and it can run only once.
 */
package com.welnoza.module.quize;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class QuizeActivity_ViewBinding implements Unbinder {
  private QuizeActivity target;

  /**
   * The retry card, kept so unbind can remove its click listener.
   */
  private View view7f0900a2;

  /**
   * The home card, kept for the same reason.
   */
  private View view7f0900a1;

  public QuizeActivity_ViewBinding(QuizeActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuizeActivity_ViewBinding(final QuizeActivity target, View source) {
    this.target = target;

    View view;
    target.imgQuizeActivityCourseImage = Utils.findRequiredViewAsType(source, R.id.img_QuizeActivity_courseImage, "field 'imgQuizeActivityCourseImage'", ImageView.class);
    target.txtQuizeActivityCourseTitle = Utils.findRequiredViewAsType(source, R.id.txt_QuizeActivity_courseTitle, "field 'txtQuizeActivityCourseTitle'", TextView.class);
    target.resViewQuizeActivityPager = Utils.findRequiredViewAsType(source, R.id.resView_QuizeActivity_pager, "field 'resViewQuizeActivityPager'", ViewPager2.class);
    target.pBarQuizeActivityPager = Utils.findRequiredViewAsType(source, R.id.pBar_QuizeActivity_pager, "field 'pBarQuizeActivityPager'", ProgressBar.class);
    target.txtQuizeActivityScore = Utils.findRequiredViewAsType(source, R.id.txt_QuizeActivity_score, "field 'txtQuizeActivityScore'", TextView.class);
    target.txtQuizeActivityAchiveMessage = Utils.findRequiredViewAsType(source, R.id.txt_QuizeActivity_achiveMessage, "field 'txtQuizeActivityAchiveMessage'", TextView.class);
    // The card is needed both as a field and as a click source, so it is found as a plain View
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.card_QuizeActivity_retryQuiz, "field 'cardQuizeActivityRetryQuiz' and method 'onViewClicked'");
    target.cardQuizeActivityRetryQuiz = Utils.castView(view, R.id.card_QuizeActivity_retryQuiz, "field 'cardQuizeActivityRetryQuiz'", CardView.class);
    view7f0900a2 = view;
    // The debouncing listener guards against rapid repeated clicks before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_QuizeActivity_home, "field 'cardQuizeActivityHome' and method 'onViewClicked'");
    target.cardQuizeActivityHome = Utils.castView(view, R.id.card_QuizeActivity_home, "field 'cardQuizeActivityHome'", CardView.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuizeActivityScore = Utils.findRequiredViewAsType(source, R.id.ll_QuizeActivity_score, "field 'llQuizeActivityScore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizeActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer holds the activity.
    this.target = null;

    target.imgQuizeActivityCourseImage = null;
    target.txtQuizeActivityCourseTitle = null;
    target.resViewQuizeActivityPager = null;
    target.pBarQuizeActivityPager = null;
    target.txtQuizeActivityScore = null;
    target.txtQuizeActivityAchiveMessage = null;
    target.cardQuizeActivityRetryQuiz = null;
    target.cardQuizeActivityHome = null;
    target.llQuizeActivityScore = null;

    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
