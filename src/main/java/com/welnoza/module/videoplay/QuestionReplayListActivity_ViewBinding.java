/*
 * Connects QuestionReplayListActivity's annotated view fields to views found under a source view.
 * Taps on the delete, capture-image and send icons are routed to the activity's onViewClicked. The
 * constructor looks up each view by id, and the Utils lookups throw if a required view is missing
 * or has another type. unbind sets every field to null and removes the three click listeners; one
 * instance can be unbound only once.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class QuestionReplayListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private QuestionReplayListActivity target;

  /**
   * Holds the delete icon so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view7f0a02aa;

  /**
   * Holds the capture-image icon for the same listener removal in unbind.
   */
  private View view7f0a02a9;

  /**
   * Holds the send icon for the same listener removal in unbind.
   */
  private View view7f0a02ac;

  /**
   * Binds against the activity's decor view, so any view in its window can be found.
   */
  public QuestionReplayListActivity_ViewBinding(QuestionReplayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionReplayListActivity_ViewBinding(final QuestionReplayListActivity target,
      View source) {
    this.target = target;

    View view;
    target.resViewQuestionReplay = Utils.findRequiredViewAsType(source, R.id.resView_QuestionReplay, "field 'resViewQuestionReplay'", RecyclerView.class);
    target.imgQuestionReplayQuestionImage = Utils.findRequiredViewAsType(source, R.id.img_QuestionReplay_questionImage, "field 'imgQuestionReplayQuestionImage'", ImageView.class);
    // Each clickable view is looked up as a plain View, kept in its own field, then cast for the
    // activity field, so its listener can still be removed after that field is nulled.
    view = Utils.findRequiredView(source, R.id.img_QuestionReplay_delete, "field 'imgQuestionReplayDelete' and method 'onViewClicked'");
    target.imgQuestionReplayDelete = Utils.castView(view, R.id.img_QuestionReplay_delete, "field 'imgQuestionReplayDelete'", ImageView.class);
    view7f0a02aa = view;
    // The debouncing listener ignores taps that follow each other too closely, then forwards the
    // tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relQuestionReplayQuestionImage = Utils.findRequiredViewAsType(source, R.id.rel_QuestionReplay_questionImage, "field 'relQuestionReplayQuestionImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_QuestionReplay_captyreImage, "field 'imgQuestionReplayCaptyreImage' and method 'onViewClicked'");
    target.imgQuestionReplayCaptyreImage = Utils.castView(view, R.id.img_QuestionReplay_captyreImage, "field 'imgQuestionReplayCaptyreImage'", ImageView.class);
    view7f0a02a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edQuestionReplaySendReplay = Utils.findRequiredViewAsType(source, R.id.ed_QuestionReplay_sendReplay, "field 'edQuestionReplaySendReplay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_QuestionReplay_send, "field 'imgQuestionReplaySend' and method 'onViewClicked'");
    target.imgQuestionReplaySend = Utils.castView(view, R.id.img_QuestionReplay_send, "field 'imgQuestionReplaySend'", ImageView.class);
    view7f0a02ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardQuestionReplaySendBox = Utils.findRequiredViewAsType(source, R.id.card_QuestionReplay_sendBox, "field 'cardQuestionReplaySendBox'", CardView.class);
    target.txtQuestionReplayQuestion = Utils.findRequiredViewAsType(source, R.id.txt_QuestionReplay_question, "field 'txtQuestionReplayQuestion'", TextView.class);
    target.txtQuestionReplayAnswer = Utils.findRequiredViewAsType(source, R.id.txt_QuestionReplay_answer, "field 'txtQuestionReplayAnswer'", SeeMoreTextView.class);
    target.swipyQuestionReplay = Utils.findRequiredViewAsType(source, R.id.swipy_QuestionReplay, "field 'swipyQuestionReplay'", SwipyRefreshLayout.class);
    target.txtQuestionReplayEmptyView = Utils.findRequiredViewAsType(source, R.id.txt_QuestionReplay_emptyView, "field 'txtQuestionReplayEmptyView'", TextView.class);
    target.progressbarQuestionReplayProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_QuestionReplay_progressbar, "field 'progressbarQuestionReplayProgressbar'", ProgressBar.class);
    target.nstdQuestionReplayQuestion = Utils.findRequiredViewAsType(source, R.id.nstd_QuestionReplay_question, "field 'nstdQuestionReplayQuestion'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    QuestionReplayListActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resViewQuestionReplay = null;
    target.imgQuestionReplayQuestionImage = null;
    target.imgQuestionReplayDelete = null;
    target.relQuestionReplayQuestionImage = null;
    target.imgQuestionReplayCaptyreImage = null;
    target.edQuestionReplaySendReplay = null;
    target.imgQuestionReplaySend = null;
    target.cardQuestionReplaySendBox = null;
    target.txtQuestionReplayQuestion = null;
    target.txtQuestionReplayAnswer = null;
    target.swipyQuestionReplay = null;
    target.txtQuestionReplayEmptyView = null;
    target.progressbarQuestionReplayProgressbar = null;
    target.nstdQuestionReplayQuestion = null;

    // Removing the listeners stops taps from reaching the activity after unbinding.
    view7f0a02aa.setOnClickListener(null);
    view7f0a02aa = null;
    view7f0a02a9.setOnClickListener(null);
    view7f0a02a9 = null;
    view7f0a02ac.setOnClickListener(null);
    view7f0a02ac = null;
  }
}
