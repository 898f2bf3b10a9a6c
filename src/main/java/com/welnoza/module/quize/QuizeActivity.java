/*
 * Shows a course's quiz and submits the answers. The course arrives as JSON in the launching
 * intent; its title and image are shown, and its id is sent to fetch the questions. One
 * QuizeFragment page is built per question in a ViewPager2 with swiping turned off, so the pager
 * only moves forward when a page reports a chosen answer. When the last page submits,
 * apiCallSaveQuize sends every page's question, chosen answer and right answer, indexed by page,
 * together with mQuizId. The result either opens CourseCompleteActivity or shows the score panel,
 * whose retry card runs the fetch again.
 */
package com.welnoza.module.quize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsFragmentPagerAdapterPager2;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.coursecomplete.CourseCompleteActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.toolbar.ToolbarOne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizeActivity extends BaseActivity {
    @BindView(R.id.img_QuizeActivity_courseImage)
    ImageView imgQuizeActivityCourseImage;
    @BindView(R.id.txt_QuizeActivity_courseTitle)
    TextView txtQuizeActivityCourseTitle;
    @BindView(R.id.resView_QuizeActivity_pager)
    ViewPager2 resViewQuizeActivityPager;
    @BindView(R.id.pBar_QuizeActivity_pager)
    ProgressBar pBarQuizeActivityPager;
    @BindView(R.id.txt_QuizeActivity_score)
    TextView txtQuizeActivityScore;
    @BindView(R.id.txt_QuizeActivity_achiveMessage)
    TextView txtQuizeActivityAchiveMessage;
    @BindView(R.id.card_QuizeActivity_retryQuiz)
    CardView cardQuizeActivityRetryQuiz;
    @BindView(R.id.card_QuizeActivity_home)
    CardView cardQuizeActivityHome;
    @BindView(R.id.ll_QuizeActivity_score)
    LinearLayout llQuizeActivityScore;
    /**
     * Course parsed from the launching intent in initialize; its course id is sent by both the
     * fetch and the save call.
     */
    private DashObjectsModel dashObjectsModel;
    /**
     * Holds one page per question, in the order the server listed them. Index i here becomes the
     * bracket index i in the save request.
     */
    private final List<QuizeFragment> mFragmentList = new ArrayList<>();
    /**
     * Stays empty until a fetch succeeds. It is sent as quiz_id, so a save is only meaningful
     * after a successful fetch.
     */
    private String mQuizId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quize);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        // Precondition: the intent must carry the course JSON under this key, because the lines
        // below read its fields without a null check.
        dashObjectsModel = new Gson().fromJson(getIntent().getStringExtra("DASH_OBJECT_MODAL_STRNG"), DashObjectsModel.class);
        // Only the back button does anything; the right-button callback is left empty.
        new ToolbarOne(this, getString(R.string.quiz), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        txtQuizeActivityCourseTitle.setText(dashObjectsModel.getCourse());
        Glide.with(this).load(dashObjectsModel.getFile_img()).into(imgQuizeActivityCourseImage);
        // The quiz is loaded afresh on every create, so the pager keeps no pages of an earlier one
        resViewQuizeActivityPager.setSaveEnabled(false);
        // The quiz is fetched only after the title, image and pager setting are in place, because
        // the response handler fills the pager.
        apiCallQuizeByCourseId();
    }

    private void apiCallQuizeByCourseId() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("course_id", dashObjectsModel.getCourse_id());
        new ServiceCall(this, "https://academy.example/ws/v6/api/getQuizByCourse", datas, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // The first array element's "list" object carries both the quiz id and its
                // questions.
                JSONObject jsonObject = jsonArray.getJSONObject(0).getJSONObject("list");
                QuizListModal quizListModal = new Gson().fromJson(jsonObject.toString(), QuizListModal.class);
                mQuizId = quizListModal.getId();
                // Drop fragments of a previous attempt so only the current questions are submitted
                mFragmentList.clear();
                JsFragmentPagerAdapterPager2 jsFragmentPagerAdapterPager2 = new JsFragmentPagerAdapterPager2(QuizeActivity.this);
                int position = 0;
                for (QuizListModal.Questions question : quizListModal.getQuestions()) {
                    // With 3 questions, size() - 1 is 2, so only the page at position 2 gets
                    // isLast true and shows the submit label.
                    boolean isLast = position == quizListModal.getQuestions().size() - 1;
                    QuizeFragment quizeFragment = new QuizeFragment(QuizeActivity.this, question, position, isLast, new QuizeFragment.OnAnswerSubmitedListener() {
                        @Override
                        public void answerSubmited(int position, boolean isLast) {
                            if (isLast) {
                                apiCallSaveQuize();
                            } else {
                                resViewQuizeActivityPager.setCurrentItem(position + 1);
                            }
                        }
                    });
                    mFragmentList.add(quizeFragment);
                    jsFragmentPagerAdapterPager2.addFragment(quizeFragment);
                    position++;
                }
                // A fresh adapter is set on every fetch, so a retry replaces all pages of the
                // earlier attempt.
                resViewQuizeActivityPager.setAdapter(jsFragmentPagerAdapterPager2);
                // With swiping off, pages change only through answerSubmited. Each page is
                // therefore passed in order and has an answer before the next one appears.
                resViewQuizeActivityPager.setUserInputEnabled(false);
                resViewQuizeActivityPager.clearAnimation();

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Hands the failed response to setLogOut and then shows the server's response_msg
                // from the first element.
                setLogOut(QuizeActivity.this, jsonArray);
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // The progress bar is shown when the call starts and hidden again in onCallFinish.
                pBarQuizeActivityPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(JSONArray jsError) throws JSONException {
                showSnackbar("Something went wrong. Please try again.");
            }

            @Override
            public void onCallFinish() {
                pBarQuizeActivityPager.setVisibility(View.GONE);
            }
        });
    }

    private void apiCallSaveQuize() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("quiz_id", mQuizId);
        datas.put("course_id", dashObjectsModel.getCourse_id());
        // For two pages this adds question_id[0], question[0], answer[0], right_answer[0], and the
        // same four keys with [1].
        for (int i = 0; i < mFragmentList.size(); i++) {
            QuizeFragment quizeFragment = mFragmentList.get(i);
            datas.put("question_id[" + i + "]", quizeFragment.getQuestion_id());
            datas.put("question[" + i + "]", quizeFragment.getQuestion());
            datas.put("answer[" + i + "]", quizeFragment.getmAnswer());
            datas.put("right_answer[" + i + "]", quizeFragment.getRight_answer());
        }

        new ServiceCall(this, "https://academy.example/ws/v6/api/saveQuiz", datas, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                JSONObject jsonObject = jsonArray.getJSONObject(0).getJSONObject("list");
                QuizListModal quizListModal = new Gson().fromJson(jsonObject.toString(), QuizListModal.class);
                // Both values arrive as strings and are parsed as doubles. The quiz passes when
                // the result is at least the pass mark: with a pass mark of 60, a result of 60
                // passes and a result of 55 shows the score panel.
                if (Double.parseDouble(quizListModal.getPass_percentage()) <= Double.parseDouble(quizListModal.getResult_percentage())) {
                    // The course goes on under "DASH_OBJECT_MODAL", a different key from the one
                    // this screen reads, together with the result. This activity stays in the back
                    // stack.
                    QuizeActivity.this.startActivity(new Intent(QuizeActivity.this, CourseCompleteActivity.class)
                            .putExtra("RESULT_PERCENTAGE", quizListModal.getResult_percentage())
                            .putExtra("DASH_OBJECT_MODAL", new Gson().toJson(dashObjectsModel))
                    );
                } else {
                    llQuizeActivityScore.setVisibility(View.VISIBLE);
                    // "%%" prints a literal percent sign, so a result of "40" shows as "Your Score
                    // : 40%".
                    txtQuizeActivityScore.setText(String.format("Your Score : %s%%", quizListModal.getResult_percentage()));
                    txtQuizeActivityAchiveMessage.setText("You have not achieved the passing percentage of " + dashObjectsModel.getCourse() + " quiz. " + quizListModal.getPass_percentage() + " % minimum percentage required for complete quiz.");

                }
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(QuizeActivity.this, jsonArray);
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                pBarQuizeActivityPager.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(JSONArray jsError) throws JSONException {
                showSnackbar("Something went wrong. Please try again.");
            }

            @Override
            public void onCallFinish() {
                pBarQuizeActivityPager.setVisibility(View.GONE);

            }
        });
    }

    private void checkForCOurseCertificateAndRedirectToCourseComplete() {
        String courseObjectString = new Gson().toJson(dashObjectsModel);

        if (dashObjectsModel != null && dashObjectsModel.getIs_reviewed() != null && dashObjectsModel.getIs_certificate() != null && dashObjectsModel.getCompeted_percentage() != null && dashObjectsModel.getCompeted_percentage().equals("100")) {
            if (dashObjectsModel.getVisibility_type().equals("free")) {
                if (!dashObjectsModel.getIs_reviewed().equals("1")) {
                    if (dashObjectsModel.getIs_certificate().equals("0")) {
                        startActivity(new Intent(QuizeActivity.this, CourseCompleteActivity.class).putExtra("DASH_OBJECT_MODAL", courseObjectString));
                    }
                } else {
                    if (dashObjectsModel.getIs_certificate().equals("0") || dashObjectsModel.getIs_reviewed().equals("1")) {

                        startActivity(new Intent(QuizeActivity.this, CourseCompleteActivity.class).putExtra("DASH_OBJECT_MODAL", courseObjectString));
                    }

                }
            } else {
                if (dashObjectsModel.getIs_certificate().equals("0") || dashObjectsModel.getIs_reviewed().equals("1")) {
                    startActivity(new Intent(QuizeActivity.this, CourseCompleteActivity.class).putExtra("DASH_OBJECT_MODAL", courseObjectString));
                }
            }
        }
    }

    /**
     * Handles both cards of the score panel, which is visible only after a failed attempt.
     */
    @OnClick({R.id.card_QuizeActivity_home, R.id.card_QuizeActivity_retryQuiz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_QuizeActivity_home:
                // Returns to DashActivity using the helper's clear-top intent and closes this
                // screen.
                startActivity(JsSystemHelper.getIntentWithClearTop(this, DashActivity.class));
                finish();
                break;
            case R.id.card_QuizeActivity_retryQuiz:
                // Hides the panel and fetches again. That response clears mFragmentList and sets
                // new pages starting at the first question.
                llQuizeActivityScore.setVisibility(View.GONE);
                apiCallQuizeByCourseId();
                break;
        }
    }
}
