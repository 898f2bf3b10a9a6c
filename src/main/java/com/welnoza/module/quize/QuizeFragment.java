/*
 * Shows one question with its options. The chosen option is stored in mAnswer, and the next/submit
 * button reports the page's position and isLast to the listener, but only once an answer exists.
 * The question id, text and right answer are copied in the constructor so QuizeActivity can read
 * them through the getters when saving. The constructor also stores the question JSON, position
 * and isLast as arguments; onCreateView reads them when the fragment was built empty.
 */
package com.welnoza.module.quize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.module.BaseActivity;

import org.apache.commons.lang3.StringUtils;

public class QuizeFragment extends Fragment {

    @BindView(R.id.txt_QuizeActivity_question)
    TextView txtQuizeActivityQuestion;
    @BindView(R.id.resView_QuizeAcktivity)
    RecyclerView resViewQuizeAcktivity;
    @BindView(R.id.txt_QuizeActivity_next)
    TextView txtQuizeActivityNext;
    private BaseActivity activity;
    private QuizListModal.Questions questions;
    private OnAnswerSubmitedListener listener;
    private int position;
    private boolean isLast;
    /**
     * The copies below start as empty strings, so the getters never return null for them.
     */
    private String question_id = "";
    private String question = "";
    /**
     * Set by the adapter callback each time a different option is picked; it holds the option
     * text.
     */
    private String mAnswer = "";
    private String right_answer = "";
    private Unbinder unbinder;

    public QuizeFragment(BaseActivity activity, QuizListModal.Questions questions, int position, boolean isLast, OnAnswerSubmitedListener onAnswerSubmitedListener) {
        this.activity = activity;
        this.questions = questions;
        this.listener = onAnswerSubmitedListener;
        this.position = position;
        this.isLast = isLast;
        question_id = questions.getId();
        question = questions.getQuestion();
        right_answer = questions.getRight_answer();
        // Keys read back in onCreateView: "QUESTION" holds the question as JSON, with "POSITION"
        // and "IS_LAST" alongside.
        Bundle arguments = new Bundle();
        arguments.putString("QUESTION", AppClass.getGson().toJson(questions));
        arguments.putInt("POSITION", position);
        arguments.putBoolean("IS_LAST", isLast);
        setArguments(arguments);
    }

    /**
     * Android re-creates the fragment through this constructor after rotation or process death.
     * onCreateView then reads the question from the arguments. QuizeActivity loads the quiz
     * afresh and shows new pages, so such a copy is not shown and has no listener.
     */
    public QuizeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quize, container, false);
        unbinder = ButterKnife.bind(this, view);
        // questions is null only when the no-argument constructor was used, so the arguments are
        // the source then.
        if (questions == null) {
            activity = (BaseActivity) getActivity();
            questions = AppClass.getGson().fromJson(getArguments().getString("QUESTION"), QuizListModal.Questions.class);
            position = getArguments().getInt("POSITION");
            isLast = getArguments().getBoolean("IS_LAST");
        }
        txtQuizeActivityQuestion.setText(questions.getQuestion());
        // A vertical staggered grid with one span lays the options out as a single column.
        resViewQuizeAcktivity.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        resViewQuizeAcktivity.setAdapter(new QuizeAdapter(activity, questions.getOptions(), new QuizeAdapter.OnAnswerSelection() {
            @Override
            public void OnSelectAnswer(String answer) {
                mAnswer = answer;
                // The button is colored once there is an answer, matching the moment its click
                // starts to take effect.
                txtQuizeActivityNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            }
        }));
        // The last page shows the submit label, while the others show next.
        txtQuizeActivityNext.setText(getString(isLast ? R.string.submit : R.string.next));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView a no-op, so unbind runs at most
        // once per bound view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getmAnswer() {
        return mAnswer;
    }

    public String getRight_answer() {
        return right_answer;
    }

    @OnClick(R.id.txt_QuizeActivity_next)
    public void onViewClicked() {
        // isNotEmpty treats both null and "" as empty, so a click before any choice does nothing.
        if (StringUtils.isNotEmpty(mAnswer)) {
            listener.answerSubmited(position, isLast);
        }
    }

    public interface OnAnswerSubmitedListener {
        void answerSubmited(int position, boolean isLast);
    }
}
