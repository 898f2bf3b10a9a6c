/*
 * Connects the views of one reply row to the fields of its holder and releases them again. The
 * constructor finds each view by id in the row and assigns it. unbind nulls the same fields and
 * may run only once per binding object.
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

public class QuestionReplayAdapter$MyVewiHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private QuestionReplayAdapter.MyVewiHolder target;

  public QuestionReplayAdapter$MyVewiHolder_ViewBinding(QuestionReplayAdapter.MyVewiHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type stops construction with an exception naming the
    // field. The row passed in must therefore declare every id here with a matching view type.
    target.imgRowReplayQuestionPic = Utils.findRequiredViewAsType(source, R.id.img_rowReplayQuestion_pic, "field 'imgRowReplayQuestionPic'", CircleImageView.class);
    target.txtRowReplayQuestionUserName = Utils.findRequiredViewAsType(source, R.id.txt_rowReplayQuestion_userName, "field 'txtRowReplayQuestionUserName'", TextView.class);
    target.txtRowReplayQuestionDate = Utils.findRequiredViewAsType(source, R.id.txt_rowReplayQuestion_date, "field 'txtRowReplayQuestionDate'", TextView.class);
    target.txtRowReplayQuestionLectureId = Utils.findRequiredViewAsType(source, R.id.txt_rowReplayQuestion_lectureId, "field 'txtRowReplayQuestionLectureId'", TextView.class);
    target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
    target.txtRowReplayQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.txt_rowReplayQuestion_answer, "field 'txtRowReplayQuestionAnswer'", SeeMoreTextView.class);
    target.imgRowReplayQuestionAnswerIMage = Utils.findRequiredViewAsType(source, R.id.img_rowReplayQuestion_answerIMage, "field 'imgRowReplayQuestionAnswerIMage'", ImageView.class);
    target.imgRowReplayQuestionDivider = Utils.findRequiredViewAsType(source, R.id.img_rowReplayQuestion_divider, "field 'imgRowReplayQuestionDivider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionReplayAdapter.MyVewiHolder target = this.target;
    // Calling unbind twice reaches this throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, later use of the holder's views fails with a NullPointerException.
    target.imgRowReplayQuestionPic = null;
    target.txtRowReplayQuestionUserName = null;
    target.txtRowReplayQuestionDate = null;
    target.txtRowReplayQuestionLectureId = null;
    target.constraintLayout5 = null;
    target.txtRowReplayQuestionAnswer = null;
    target.imgRowReplayQuestionAnswerIMage = null;
    target.imgRowReplayQuestionDivider = null;
  }
}
