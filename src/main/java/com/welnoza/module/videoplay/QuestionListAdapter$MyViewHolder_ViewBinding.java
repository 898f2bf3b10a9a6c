/*
 * Wires the views of one question row into the matching holder fields, and later releases them.
 * The constructor finds each view by id in the given row and stores it in the holder, so the
 * holder's fields are usable only after construction. unbind clears the same fields and may run
 * only once.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
import com.welnoza.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private QuestionListAdapter.MyViewHolder target;

  public QuestionListAdapter$MyViewHolder_ViewBinding(QuestionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type. The row passed in must therefore contain every id below with a
    // matching view type.
    target.imgRowQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.img_rowQuestionAnswer_pic, "field 'imgRowQuestionAnswerPic'", CircleImageView.class);
    target.txtRowQuestionAnswerUserName = Utils.findRequiredViewAsType(source, R.id.txt_rowQuestionAnswer_userName, "field 'txtRowQuestionAnswerUserName'", TextView.class);
    target.txtRowQuestionAnswerDate = Utils.findRequiredViewAsType(source, R.id.txt_rowQuestionAnswer_date, "field 'txtRowQuestionAnswerDate'", TextView.class);
    target.txtRowQuestionAnswerLectureId = Utils.findRequiredViewAsType(source, R.id.txt_rowQuestionAnswer_lectureId, "field 'txtRowQuestionAnswerLectureId'", TextView.class);
    target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
    target.txtRowQuestionAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.txt_rowQuestionAnswer_question, "field 'txtRowQuestionAnswerQuestion'", TextView.class);
    target.txtRowQuestionAnswerAnswer = Utils.findRequiredViewAsType(source, R.id.txt_rowQuestionAnswer_answer, "field 'txtRowQuestionAnswerAnswer'", SeeMoreTextView.class);
    target.imgRowQuestionAnswerAnswerIMage = Utils.findRequiredViewAsType(source, R.id.img_rowQuestionAnswer_answerIMage, "field 'imgRowQuestionAnswerAnswerIMage'", ImageView.class);
    target.txtRowQuestionAnswerResponse = Utils.findRequiredViewAsType(source, R.id.txt_rowQuestionAnswer_response, "field 'txtRowQuestionAnswerResponse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListAdapter.MyViewHolder target = this.target;
    // A second call finds the field already null and throws here instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any later code that touches them gets a
    // NullPointerException.
    target.imgRowQuestionAnswerPic = null;
    target.txtRowQuestionAnswerUserName = null;
    target.txtRowQuestionAnswerDate = null;
    target.txtRowQuestionAnswerLectureId = null;
    target.constraintLayout5 = null;
    target.txtRowQuestionAnswerQuestion = null;
    target.txtRowQuestionAnswerAnswer = null;
    target.imgRowQuestionAnswerAnswerIMage = null;
    target.txtRowQuestionAnswerResponse = null;
  }
}
