/*
 * Binds the post-question bottom sheet's views onto a
 * QuestionAnswerActivity.BottomSheetPostQuestionholder and routes its clicks. The constructor
 * looks up each view by id in the inflated sheet, casts it and stores it in the holder's fields.
 * The post button, the image area and the delete card each get a debouncing click listener, and
 * all three call the holder's single onViewClicked(View). unbind() reverses this: it nulls the
 * holder's fields and detaches the three listeners.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class QuestionAnswerActivity$BottomSheetPostQuestionholder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind() sets it to null, which is how a second unbind is detected.
   */
  private QuestionAnswerActivity.BottomSheetPostQuestionholder target;

  /**
   * The three clickable views are kept here, apart from the holder's fields, so unbind() can still
   * remove their listeners after it has cleared the holder.
   */
  private View postQuestionView;

  private View questionImageView;

  private View deleteView;

  @UiThread
  public QuestionAnswerActivity$BottomSheetPostQuestionholder_ViewBinding(
      final QuestionAnswerActivity.BottomSheetPostQuestionholder target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws, naming the field, if the id is absent from the sheet
    // layout or the view has another type, so the layout and the holder must stay in step.
    target.edBottomSheetPostQuestionTitle = Utils.findRequiredViewAsType(source, R.id.ed_bottomSheetPostQuestion_title, "field 'edBottomSheetPostQuestionTitle'", EditText.class);
    target.edBottomSheetPostQuestionQuestionDetail = Utils.findRequiredViewAsType(source, R.id.ed_bottomSheetPostQuestion_questionDetail, "field 'edBottomSheetPostQuestionQuestionDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bottomSheetPostQuestion_postQuestion, "field 'btnBottomSheetPostQuestionPostQuestion' and method 'onViewClicked'");
    target.btnBottomSheetPostQuestionPostQuestion = Utils.castView(view, R.id.btn_bottomSheetPostQuestion_postQuestion, "field 'btnBottomSheetPostQuestionPostQuestion'", Button.class);
    postQuestionView = view;
    // Taps pass through ButterKnife's DebouncingOnClickListener before reaching the holder, which
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbarBottomSheetPostQuestion = Utils.findRequiredViewAsType(source, R.id.progressbar_bottomSheetPostQuestion, "field 'progressbarBottomSheetPostQuestion'", ProgressBar.class);
    target.imgBottomSheetPostQuestionQuestionImage = Utils.findRequiredViewAsType(source, R.id.img_bottomSheetPostQuestion_questionImage, "field 'imgBottomSheetPostQuestionQuestionImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.realtive_bottomSheetPostQuestion_questionImage, "field 'realtiveBottomSheetPostQuestionQuestionImage' and method 'onViewClicked'");
    target.realtiveBottomSheetPostQuestionQuestionImage = Utils.castView(view, R.id.realtive_bottomSheetPostQuestion_questionImage, "field 'realtiveBottomSheetPostQuestionQuestionImage'", RelativeLayout.class);
    questionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_bottomSheetPostQuestion_delete, "field 'cardBottomSheetPostQuestionDelete' and method 'onViewClicked'");
    target.cardBottomSheetPostQuestionDelete = Utils.castView(view, R.id.card_bottomSheetPostQuestion_delete, "field 'cardBottomSheetPostQuestionDelete'", CardView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerActivity.BottomSheetPostQuestionholder target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edBottomSheetPostQuestionTitle = null;
    target.edBottomSheetPostQuestionQuestionDetail = null;
    target.btnBottomSheetPostQuestionPostQuestion = null;
    target.progressbarBottomSheetPostQuestion = null;
    target.imgBottomSheetPostQuestionQuestionImage = null;
    target.realtiveBottomSheetPostQuestionQuestionImage = null;
    target.cardBottomSheetPostQuestionDelete = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, which reference
    // the holder.
    postQuestionView.setOnClickListener(null);
    postQuestionView = null;
    questionImageView.setOnClickListener(null);
    questionImageView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
