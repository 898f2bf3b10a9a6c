/*
 * Reads the instructor id from the intent, sets up the screen, and loads the profile once per
 * creation. serviceGetInstructorProfile fills the header, the follow label and the horizontal
 * course strip from one reply. setProfile must run before setCourses, because the adapter receives
 * the name text that setProfile writes. Tapping follow first checks the login. Then
 * serviceFollowTutor keeps the button disabled while its call runs and sets the label from the
 * server's answer. Both calls send the stored USERID together with instructor_id.
 */
package com.welnoza.module.course;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashBigCourceAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.faculties.ModalFaculties;
import com.welnoza.toolbar.ToolbarOne;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instructor's profile, started with extra "instructor_id". instructorProfile returns the
 * instructor under "list" (the same fields as a faculty row) and the courses under "list.courses".
 * The course strip ends in a footer that opens AutherAllCaurseActivity for the full list. The
 * follow button toggles following through followTutor, whose answer carries the new "is_follow".
 */
public class AuthorProfileActivity extends BaseActivity {

    @BindView(R.id.img_AuthorProfile_pic)
    ImageView imgAuthorProfilePic;
    @BindView(R.id.txt_AuthorProfile_name)
    TextView txtAuthorProfileName;
    @BindView(R.id.txt_AuthorProfile_courses)
    TextView txtAuthorProfileCourses;
    @BindView(R.id.txt_AuthorProfile_students)
    TextView txtAuthorProfileStudents;
    @BindView(R.id.txt_AuthorProfile_rating)
    TextView txtAuthorProfileRating;
    @BindView(R.id.btn_AuthorProfile_follow)
    Button btnAuthorProfileFollow;
    @BindView(R.id.ll_AuthorProfile_courses)
    LinearLayout llAuthorProfileCourses;
    @BindView(R.id.resView_AuthorProfile_courses)
    RecyclerView resViewAuthorProfileCourses;
    @BindView(R.id.pBar_AuthorProfile)
    ProgressBar pBarAuthorProfile;

    /**
     * Stays "" when the extra is missing and is then sent as an empty id in both calls.
     */
    private String instructor_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_profile);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null && getIntent().hasExtra("instructor_id"))
            instructor_id = getIntent().getStringExtra("instructor_id");
        initialize();
        serviceGetInstructorProfile();
    }

    private void initialize() {
        new ToolbarOne(this, getString(R.string.instructor), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Horizontal, so the courses scroll sideways in one row.
        resViewAuthorProfileCourses.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A guest gets the login prompt and no request is sent.
        btnAuthorProfileFollow.setOnClickListener(v -> {
            if (!isLogin()) {
                showDialogLoginToContinue();
            } else {
                serviceFollowTutor();
            }
        });
    }

    /**
     * Disabling the button in onNetowkisOn and enabling it again in onCallFinish means taps made
     * while a toggle is pending do nothing, so one toggle cannot be sent twice.
     */
    private void serviceFollowTutor() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("instructor_id", instructor_id);

        new ServiceCall(this, "https://learning-portal.example/ws/v6/api/followTutor", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // The label follows the server's "is_follow" rather than flipping the current
                // text, so it matches the stored state even if that changed elsewhere.
                setFollow(jsonArray.getJSONObject(0).getString("is_follow"));
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(AuthorProfileActivity.this, jsonArray);
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                btnAuthorProfileFollow.setEnabled(false);
            }

            @Override
            public void onCallFinish() {
                btnAuthorProfileFollow.setEnabled(true);
            }
        });
    }

    /**
     * Only the exact string "1" shows "following"; "0", "", or null show "follow".
     */
    private void setFollow(String is_follow) {
        btnAuthorProfileFollow.setText("1".equals(is_follow) ? R.string.following : R.string.follow);
    }

    private void serviceGetInstructorProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("instructor_id", instructor_id);

        new ServiceCall(this, "https://learning-portal.example/ws/v6/api/instructorProfile", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Profile fields, "is_follow" and "courses" all sit on the same "list" object.
                JSONObject list = jsonArray.getJSONObject(0).getJSONObject("list");
                setProfile(AppClass.getGson().fromJson(list.toString(), ModalFaculties.class));
                // optString yields "" when the key is absent, which shows "follow".
                setFollow(list.optString("is_follow"));

                // If "courses" is missing or not an array, optJSONArray returns null and the empty
                // list stays, which hides the course section.
                ArrayList<DashObjectsModel> courses = new ArrayList<>();
                if (list.optJSONArray("courses") != null)
                    courses = AppClass.getGson().fromJson(list.getJSONArray("courses").toString(),
                            new TypeToken<ArrayList<DashObjectsModel>>() {
                            }.getType());
                setCourses(courses);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(AuthorProfileActivity.this, jsonArray);
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // The progress bar is visible only while the profile call is running.
                pBarAuthorProfile.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                pBarAuthorProfile.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same wording as the faculty rows: name, last name and the degree in parentheses.
     */
    private void setProfile(ModalFaculties modal) {
        // Name "Ana", last name "Ruiz" and degree "PhD" read "Ana Ruiz (PhD)"; an empty or null
        // degree gives "Ana Ruiz".
        String degree = StringUtils.isNotEmpty(modal.getDegree()) ? " (" + modal.getDegree() + ")" : "";
        txtAuthorProfileName.setText(String.format("%s %s%s", modal.getName(), modal.getLast_name(), degree));
        JsLoadImageUsingGlide.setImageIntoView(this, modal.getProfile_pic(), imgAuthorProfilePic);
        // The counts are shown as the server sends them, for example "12" becomes "12 Courses".
        txtAuthorProfileCourses.setText(String.format("%s Courses", modal.getCourses_count()));
        txtAuthorProfileStudents.setText(String.format("%s Delegates", modal.getStudents()));
        txtAuthorProfileRating.setText(String.format("%s Average rating", modal.getTotal_rating()));
    }

    private void setCourses(ArrayList<DashObjectsModel> courses) {
        // The whole course section, heading included, is hidden when there are no courses.
        llAuthorProfileCourses.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter gets the instructor id and the name already shown in the header.
        resViewAuthorProfileCourses.setAdapter(new DashBigCourceAdapter(this, courses, resViewAuthorProfileCourses,
                false, true, instructor_id, txtAuthorProfileName.getText().toString()));
    }

    /**
     * The toolbar back button calls this too; both end with the same fade.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
