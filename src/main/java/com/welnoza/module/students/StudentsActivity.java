/*
 * Lists the students of one course, one page at a time. The course id comes from the COURCE_ID
 * extra. Each request to the student endpoint sends that id with the offset returned by the
 * previous response, and the first offset is an empty string. The first request runs at start-up
 * with the full-screen spinner, and later ones start from the scroll listener and use the bottom
 * spinner. isLoading keeps a second page request from starting while one is still pending.
 */
package com.welnoza.module.students;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class StudentsActivity extends BaseActivity {

    @BindView(R.id.resView_StudentsActivity)
    RecyclerView resViewStudentsActivity;
    @BindView(R.id.pBar_StudentsActivity)
    ProgressBar pBarStudentsActivity;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.txt_StudentsActivity_cs)
    TextView txtStudentsActivityCs;
    @BindView(R.id.txt_StudentsActivity_exs)
    TextView txtStudentsActivityExs;
    @BindView(R.id.card_StudentsActivity)
    CardView cardStudentsActivity;
    @BindView(R.id.pBar_StudentsActivity_bottom)
    ProgressBar pBarStudentsActivityBottom;
    /**
     * offset is the paging value from the last successful response. It is sent back unchanged, so
     * the server decides where the next page starts.
     */
    private String course_id = "", offset = "";
    private StudemtAdpter mStudentAdapter;
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students);
        ButterKnife.bind(this);
        getIntentData();
        initialize();
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {

            // If the extra is absent, getStringExtra returns null, so course_id becomes null
            // instead of staying empty.
            course_id = getIntent().getStringExtra("COURCE_ID");

        }
    }

    private void initialize() {

        new ToolbarOne(this, getString(R.string.students), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        resViewStudentsActivity.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and keeps it for the life of the screen, and each
        // page is appended to it.
        mStudentAdapter = new StudemtAdpter(this, new ArrayList<>());
        resViewStudentsActivity.setAdapter(mStudentAdapter);

        resViewStudentsActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the list can't scroll any further down
                if (!recyclerView.canScrollVertically(1) && dy != 1 && !isLoading) {
                    // Passing false marks a follow-up page, so the bottom spinner is used and a
                    // failure leaves the current rows in place.
                    apiCallGetStudents(false);
                }
            }
        });

        apiCallGetStudents(true);
    }

    private void apiCallGetStudents(final boolean isLaodingForTheFirstTime) {

        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", course_id);
        params.put("offset", offset);
        // The flag is set before the request is sent, so a scroll event during the call cannot
        // start another page.
        isLoading = true;

        new ServiceCall(this, "https://courses.example/ws/v6/api/student_by_course", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray result) throws JSONException {

                JSONArray resArray = result.getJSONObject(0).getJSONArray("list");
                // The new offset is stored before the rows are added, so the next bottom scroll
                // asks for the page after this one.
                offset = result.getJSONObject(0).getString("offset");

                String currentStudnt = result.getJSONObject(0).getString("current_Student");
                String exStudnt = result.getJSONObject(0).getString("ex_Student");

                txtStudentsActivityCs.setText(currentStudnt);
                txtStudentsActivityExs.setText(exStudnt);

                Type type = new TypeToken<ArrayList<StudentModel>>() {
                }.getType();
                ArrayList<StudentModel> itemsList = new Gson().fromJson(resArray.toString(), type);
                // Rows are appended and never replaced. The empty view is then hidden and the card
                // with the current and former student counts is shown.
                mStudentAdapter.addStudent(itemsList);
                emptView.setVisibility(View.GONE);
                cardStudentsActivity.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponseFalse(JSONArray result) throws JSONException {

                setLogOut(StudentsActivity.this, result);
                // Only a failed first load shows the empty view with response_msg; when a later
                // page fails, the loaded rows stay on screen.
                if (isLaodingForTheFirstTime) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(result.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onError(JSONArray result) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                isLoading = false;
            }

            @Override
            public void onNetowkisOn() {

                if (!isLaodingForTheFirstTime) {
                    pBarStudentsActivityBottom.setVisibility(View.VISIBLE);
                } else {
                    pBarStudentsActivity.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCallFinish() {

                // Clearing the flag lets the next bottom scroll request a page again. The spinner
                // that is hidden here matches the one shown in onNetowkisOn.
                isLoading = false;
                if (!isLaodingForTheFirstTime) {
                    pBarStudentsActivityBottom.setVisibility(View.GONE);
                } else {
                    pBarStudentsActivity.setVisibility(View.GONE);
                }
            }
        });
    }

}
