/*
 * Shows the replies to one question as rows of picture, name, time, answer text and an optional
 * image. The adapter reads rows by position from the list given to its constructor. addData clears
 * or appends to that same list before redrawing all rows. Each bind rewrites every shown view,
 * because holders are reused for other positions.
 */
package com.welnoza.module.videoplay;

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

public class QuestionReplayAdapter extends RecyclerView.Adapter<QuestionReplayAdapter.MyVewiHolder> {
    private BaseActivity baseActivity;
    /**
     * Held by reference, so clearing or adding through addData also changes the caller's list.
     */
    private ArrayList<QuestionReplayModal> list;

    public QuestionReplayAdapter(BaseActivity baseActivity, ArrayList<QuestionReplayModal> list) {
        this.baseActivity = baseActivity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyVewiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_replay_question, parent, false);
        return new MyVewiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVewiHolder holder, int position) {
        QuestionReplayModal modal = list.get(position);
        String time_date = "";
        holder.txtRowReplayQuestionUserName.setText(modal.getName());
        holder.txtRowReplayQuestionAnswer.setContent(modal.getAnswer());
        // The picture is set in both branches, so a reused holder cannot show another reply's
        // photo. A null or empty URL falls back to the placeholder.
        if (StringUtils.isEmpty(modal.getProfile_pic()))
            holder.imgRowReplayQuestionPic.setImageResource(R.drawable.profile_pic);
        else
            JsLoadImageUsingGlide.setImageIntoView(baseActivity, modal.getProfile_pic(), holder.imgRowReplayQuestionPic);
        // Only the first attachment is shown.
        if (modal.getAttachment().size() > 0) {
            JsLoadImageUsingGlide.setImageIntoView(baseActivity, modal.getAttachment().get(0), holder.imgRowReplayQuestionAnswerIMage);
            // Made visible here and GONE otherwise, since a reused holder keeps whatever
            // visibility the last reply left.
            holder.imgRowReplayQuestionAnswerIMage.setVisibility(View.VISIBLE);
        } else
            holder.imgRowReplayQuestionAnswerIMage.setVisibility(View.GONE);
        try {
            // An hour of 21 in the stored value prints as 09 with PM. Locale.US keeps month
            // abbreviations and AM/PM in English.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(modal.getCreated_at());
            time_date = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).format(date);
            holder.txtRowReplayQuestionDate.setText(time_date);
        } catch (ParseException e) {
            // time_date is still empty here, so an unparsable timestamp blanks the date rather
            // than leaving a reused row's old date.
            holder.txtRowReplayQuestionDate.setText(time_date);
            e.printStackTrace();
        }

    }

    /**
     * true replaces the replies, and false appends after the existing ones. notifyDataSetChanged
     * then rebinds every visible row.
     */
    void addData(boolean isClear, ArrayList<QuestionReplayModal> list) {
        if (isClear)
            this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it reflects any change made through addData.
        return list.size();
    }

    public class MyVewiHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rowReplayQuestion_pic)
        CircleImageView imgRowReplayQuestionPic;
        @BindView(R.id.txt_rowReplayQuestion_userName)
        TextView txtRowReplayQuestionUserName;
        @BindView(R.id.txt_rowReplayQuestion_date)
        TextView txtRowReplayQuestionDate;
        @BindView(R.id.txt_rowReplayQuestion_lectureId)
        TextView txtRowReplayQuestionLectureId;
        @BindView(R.id.constraintLayout5)
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout5;
        @BindView(R.id.txt_rowReplayQuestion_answer)
        SeeMoreTextView txtRowReplayQuestionAnswer;
        @BindView(R.id.img_rowReplayQuestion_answerIMage)
        ImageView imgRowReplayQuestionAnswerIMage;
        @BindView(R.id.img_rowReplayQuestion_divider)
        ImageView imgRowReplayQuestionDivider;

        public MyVewiHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
