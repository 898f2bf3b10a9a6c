/*
 * Guides the user through the steps after finishing a course: a congratulations page, a feedback
 * page and, only when the course generates certificates, a certificate page, all in a pager the
 * user cannot swipe. onCreate reads the course JSON and an optional result percentage from the
 * intent. initialize then builds the pages and hands each one the shared callback that moves the
 * pager. A page listener keeps the toolbar title and step indicator in line with the visible page,
 * and the starting page depends on which steps are already done.
 */
package com.welnoza.module.coursecomplete;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_utils.JsFragmentPagerAdapter;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.js_utils.NonSwipeableViewPager;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.views.CompleteCorseProgress;
import com.welnoza.toolbar.ToolbarOne;

import org.apache.commons.lang3.StringUtils;

public class CourseCompleteActivity extends BaseActivity {
    @BindView(R.id.pager_CourseComplete)
    NonSwipeableViewPager pagerCourseComplete;
    @BindView(R.id.progress_CourseComplete)
    CompleteCorseProgress progressCourseComplete;

    /**
     * Raw course JSON from the intent; it is parsed again wherever a flag is needed and handed to
     * each page.
     */
    private String strDashObjectsModel;
    private boolean is_reviewed = false;
    private boolean is_certificate = false;
    /**
     * Whether this is empty decides both the starting page and where callback code 1 leads.
     */
    private String resultPersentage = "";
    /** The pages' callback; a page the framework re-creates after rotation or process death takes it from here. */
    Handler.Callback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_complete);
        ButterKnife.bind(this);
        // getintentData must run first, because initialize parses strDashObjectsModel and reads
        // the flags it sets.
        getintentData();
        initialize();
    }

    private void getintentData() {
        if (getIntent().getExtras() != null) {
            strDashObjectsModel = getIntent().getStringExtra("DASH_OBJECT_MODAL");
            DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(strDashObjectsModel, DashObjectsModel.class);
            if (dashObjectsModel != null) {
                // Only the string "1" counts as done; any other value leaves the flag false.
                is_reviewed = dashObjectsModel.getIs_reviewed().equals("1");
                is_certificate = dashObjectsModel.getIs_certificate().equals("1");
            }
            if (getIntent().hasExtra("RESULT_PERCENTAGE")) {
                resultPersentage = getIntent().getStringExtra("RESULT_PERCENTAGE");
            }
        }
    }

    private void initialize() {
        final ToolbarOne toolbarOne = new ToolbarOne(CourseCompleteActivity.this,
                "Title", R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

        });


        callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // The step code is read from arg1, not from what. Code 1 picks the next step as
                // traced below, and code 2 always goes to the certificate page, index 2.
                int what = msg.arg1;
                switch (what) {
                    case 1:
                        // With a percentage: if not reviewed, go to feedback; if reviewed but
                        // without a certificate, go to the certificate page when the course
                        // generates one; otherwise nothing is left. Without a percentage, code 1
                        // always goes to feedback.
                        if (StringUtils.isNotEmpty(resultPersentage)) {
                            if (!is_reviewed) {
                                pagerCourseComplete.setCurrentItem(1);
                            } else if (!is_certificate && new Gson().fromJson(strDashObjectsModel, DashObjectsModel.class).getGenerate_certificate().equals("1")) {
                                pagerCourseComplete.setCurrentItem(2);
                            } else {
                                // No step is left to show, so this returns to DashActivity and
                                // finishes, and this screen does not stay in the back stack.
                                startActivity(JsSystemHelper.getIntentWithClearTop(CourseCompleteActivity.this,
                                        DashActivity.class));
                                finish();
                            }
                        } else {
                            pagerCourseComplete.setCurrentItem(1);
                        }
                        break;
                    case 2:
                        pagerCourseComplete.setCurrentItem(2);
                        break;
                }
                return false;
            }
        };

        JsFragmentPagerAdapter jsFragmentPagerAdapter = new JsFragmentPagerAdapter(getSupportFragmentManager());
        jsFragmentPagerAdapter.addFragment(new FragCongratulationsScreen(callback, strDashObjectsModel, resultPersentage), "Congratulations");
        jsFragmentPagerAdapter.addFragment(new FragCourseFeedbackScreen(callback, strDashObjectsModel), "Feedback");
        DashObjectsModel dashObjectsModel = new Gson().fromJson(strDashObjectsModel, DashObjectsModel.class);
        // Without a certificate page the pager holds only pages 0 and 1, and the progress view
        // switches to its no-certificate form.
        if (dashObjectsModel.getGenerate_certificate().equals("1")) {
            jsFragmentPagerAdapter.addFragment(new FragCertificateScreen(callback, strDashObjectsModel), "Certificate");
        } else {
            progressCourseComplete.setWithoutCertificateGeneration();
        }
        pagerCourseComplete.setAdapter(jsFragmentPagerAdapter);
        pagerCourseComplete.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each position maps to its step number minus one: 0 congratulations, 1 feedback,
                // 2 certificate.
                switch (position) {
                    case 0:
                        toolbarOne.setTitle(getString(R.string.congratulations));
                        progressCourseComplete.setProgress(1);
                        break;
                    case 1:
                        toolbarOne.setTitle(getString(R.string.feedback));
                        progressCourseComplete.setProgress(2);
                        break;
                    case 2:
                        toolbarOne.setTitle(getString(R.string.certificate));
                        progressCourseComplete.setProgress(3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Picks the starting page. With no percentage and at least one step done: if not reviewed
        // (so a certificate exists), open feedback; if reviewed without a certificate, open the
        // certificate page, or return to DashActivity if none is generated; if both are done, just
        // finish. Every other case opens congratulations.
        if ((is_reviewed || is_certificate) && !StringUtils.isNotEmpty(resultPersentage)) {
            if (!is_reviewed) {
                toolbarOne.setTitle(getString(R.string.feedback));
                progressCourseComplete.setProgress(2);
                // Posting runs the page change later on the main thread, after onCreate has
                // returned; the title and step are set directly above so they show from the start.
                pagerCourseComplete.post(new Runnable() {
                    @Override
                    public void run() {
                        pagerCourseComplete.setCurrentItem(1);
                    }
                });
            } else if (!is_certificate) {
                if (new Gson().fromJson(strDashObjectsModel, DashObjectsModel.class).getGenerate_certificate().equals("1")) {
                    toolbarOne.setTitle(getString(R.string.certificate));
                    progressCourseComplete.setProgress(3);
                    pagerCourseComplete.post(new Runnable() {
                        @Override
                        public void run() {
                            pagerCourseComplete.setCurrentItem(2);
                        }
                    });
                } else {
                    startActivity(JsSystemHelper.getIntentWithClearTop(CourseCompleteActivity.this, DashActivity.class));
                    finish();
                }
            } else {
                // Review and certificate are both done, so nothing is left and the screen closes.
                finish();
            }
        } else {
            // ViewPager notifies the listener only when the item changes, and the pager already
            // starts at 0, so this branch sets the title and step itself.
            toolbarOne.setTitle(getString(R.string.congratulations));
            progressCourseComplete.setProgress(1);
            pagerCourseComplete.post(new Runnable() {
                @Override
                public void run() {
                    pagerCourseComplete.setCurrentItem(0);
                }
            });

        }
    }
}
