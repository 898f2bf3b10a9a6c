/*
 * Shows a list of questions as rows, each with the asker's picture, name, posting time, an
 * optional lecture label, the question, its description, an optional image and a response count.
 * The adapter keeps the list it was given and reads it by position when binding. addData clears or
 * extends that same list and then redraws every row. Each row is inflated once and its views are
 * bound to holder fields, and every bind refills all views because holders are reused. Tapping the
 * response count opens QuestionReplayListActivity for that question.
 */
package com.welnoza.module.videoplay;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
import com.welnoza.R;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.module.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.MyViewHolder> {
    /**
     * Used for string resources, image loading and starting the reply screen.
     */
    private BaseActivity baseActivity;
    /**
     * This is the caller's list itself, not a copy, so addData changes what the caller holds too.
     */
    private ArrayList<QuestionModal> list;

    QuestionListAdapter(BaseActivity baseActivity, ArrayList<QuestionModal> list) {
        this.baseActivity = baseActivity;
        this.list = list;
    }

    @NonNull
    @Override
    public QuestionListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_question_answer, parent, false);
        return new QuestionListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionListAdapter.MyViewHolder holder, int position) {
        // The row is looked up by the position argument.
        QuestionModal modal = list.get(position);
        String time_date = "";
        holder.txtRowQuestionAnswerUserName.setText(modal.getName());
        holder.txtRowQuestionAnswerQuestion.setText(modal.getQuestion());
        holder.txtRowQuestionAnswerAnswer.setContent(modal.getDescription());
        // isNoneEmpty with one argument is true only for a non-null, non-empty id. For an id of 3
        // the label reads the lecture string, a space, then 3. Otherwise the label is blanked, so
        // a recycled row loses its old text.
        holder.txtRowQuestionAnswerLectureId.setText(StringUtils.isNoneEmpty(modal.getCourse_chapter_id()) ?
                String.format("%s %s", baseActivity.getString(R.string.lecture), modal.getCourse_chapter_id()) : "");
        holder.txtRowQuestionAnswerResponse.setText(String.format("%s %s", baseActivity.getString(R.string.response), modal.getResponse_count()));
        // Both branches set the picture, so a reused holder never keeps the previous row's photo.
        // A null or empty URL shows the bundled placeholder.
        if (StringUtils.isEmpty(modal.getProfile_pic()))
            holder.imgRowQuestionAnswerPic.setImageResource(R.drawable.profile_pic);
        else
            JsLoadImageUsingGlide.setImageIntoView(baseActivity, modal.getProfile_pic(), holder.imgRowQuestionAnswerPic);
        // Visibility is set in both branches for the same reuse reason. GONE also removes the
        // image's space from the row.
        if (modal.getImage().length() > 0) {
            JsLoadImageUsingGlide.setImageIntoView(baseActivity, modal.getImage(), holder.imgRowQuestionAnswerAnswerIMage);
            holder.imgRowQuestionAnswerAnswerIMage.setVisibility(View.VISIBLE);
        } else
            holder.imgRowQuestionAnswerAnswerIMage.setVisibility(View.GONE);

        try {
            // Stored 24-hour times are reprinted in 12-hour form, so hour 14 shows as 02 followed
            // by PM. Locale.US keeps month names and AM/PM in English whatever the device
            // language.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(modal.getCreated_at());
            time_date = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).format(date);
            holder.txtRowQuestionAnswerDate.setText(time_date);


        } catch (ParseException e) {
            // When parsing fails, the date view is cleared.
            holder.txtRowQuestionAnswerDate.setText(time_date);
            e.printStackTrace();
        }
        // The listener is replaced on every bind and captures this position's modal, so a reused
        // row always opens the question it currently shows.
        holder.txtRowQuestionAnswerResponse.setOnClickListener(view -> {
            baseActivity.startActivity(new Intent(baseActivity, QuestionReplayListActivity.class)
                    .putExtra("course_qa_id", modal.getCourse_qa_id())
                    .putExtra("question", modal.getQuestion())
                    .putExtra("question_detail", modal.getDescription()));
        });
    }



    /**
     * isClear true replaces the content, and false appends the new items after the existing ones.
     * Either way, all rows are redrawn.
     */
    void addData(boolean isClear, ArrayList<QuestionModal> list) {
        if (isClear)
            this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowQuestionAnswer_pic)
        CircleImageView imgRowQuestionAnswerPic;
        @BindView(R.id.txt_rowQuestionAnswer_userName)
        TextView txtRowQuestionAnswerUserName;
        @BindView(R.id.txt_rowQuestionAnswer_date)
        TextView txtRowQuestionAnswerDate;
        @BindView(R.id.txt_rowQuestionAnswer_lectureId)
        TextView txtRowQuestionAnswerLectureId;
        @BindView(R.id.constraintLayout5)
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout5;
        @BindView(R.id.txt_rowQuestionAnswer_question)
        TextView txtRowQuestionAnswerQuestion;
        @BindView(R.id.txt_rowQuestionAnswer_answer)
        SeeMoreTextView txtRowQuestionAnswerAnswer;
        @BindView(R.id.img_rowQuestionAnswer_answerIMage)
        ImageView imgRowQuestionAnswerAnswerIMage;
        @BindView(R.id.txt_rowQuestionAnswer_response)
        TextView txtRowQuestionAnswerResponse;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
