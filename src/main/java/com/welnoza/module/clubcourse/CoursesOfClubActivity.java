/*
 * Shows the courses bundled in one club offer and lets a logged-in user pay for the ones they
 * still need. onCreate reads a title and a JSON-encoded club model from the launching intent, then
 * builds the toolbar, the course list and the price banner from that model. setRecyclerView also
 * fills mSelectedIds, which the enroll click and generatePaymentKeyForComboOfferFawery read to
 * decide whether payment is possible and which course ids go into the request map. The payment
 * type chosen in a bottom sheet selects either a web view started for result or a server call
 * followed by an SDK start. onActivityResult handles request codes 1 and 1023 and opens the user's
 * course list on success.
 */
package com.welnoza.module.clubcourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashClubModel;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.mdspayment.MDSFawryPaymentWebViewActivity;
import com.welnoza.module.mdspayment.MDSPaymentActivity;
import com.welnoza.module.mdspayment.MDSPaymentUtils;
import com.welnoza.module.search.SearchActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class CoursesOfClubActivity extends BaseActivity {

    static final int ACCEPT_PAYMENT_REQUEST = 10;
    private static final String TAG = "";
    @BindView(R.id.resView_CoursesOfClubActivity)
    RecyclerView resViewCoursesOfClubActivity;
    @BindView(R.id.swipy_CoursesOfClubActivity)
    SwipyRefreshLayout swipyCoursesOfClubActivity;
    @BindView(R.id.pbar_CoursesOfClubActivity)
    ProgressBar pbarCoursesOfClubActivity;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.txtView_CoursesOfClubActivity_enroll)
    TextView txtViewCoursesOfClubActivityEnroll;
    @BindView(R.id.txtView_CoursesOfClubActivity_offer)
    TextView txtViewCoursesOfClubActivityOffer;
    @BindView(R.id.txtView_CoursesOfClubActivity_numberOfSelection)
    TextView txtViewCoursesOfClubActivityNumberOfSelection;
    @BindView(R.id.img_CoursesOfClubActivity_offer)
    ImageView imgCoursesOfClubActivityOffer;
    @BindView(R.id.txtView_CoursesOfClubActivity_price)
    TextView txtViewCoursesOfClubActivityPrice;
    @BindView(R.id.card_CourseOfClubActivity_detail)
    CardView cardCourseOfClubActivityDetail;
    private CourseListAdapter mCourseListAdapter;
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * title stays empty unless the intent carries TITLE; a null or empty title makes the toolbar
     * fall back to a string resource.
     */
    private String title = "", offset = "0";
    private DashClubModel mDashClubModal;
    /**
     * Only setRecyclerView appends to this list, in list order, and nothing in this class removes
     * entries, so its contents depend on how many times setRecyclerView runs.
     */
    private ArrayList<String> mSelectedIds = new ArrayList<>();
    int IframeID = 23998;
    String Endpoint = "https://accept.paymobsolutions.com/api/acceptance/post_pay";
    /**
     * These hold the extras of a successful result for request code 1; they are written in
     * onActivityResult just before the activity finishes.
     */
    String success = "", Id = "", amount_cents = "", integration_id = "", has_parent_transaction = "", txn_response_code = "", acq_response_code = "";
    String merchantRefNumber = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses_of_club);
        ButterKnife.bind(this);

        // getIntentData must run before intialize, because intialize reads both title and
        // mDashClubModal.
        getIntentData();
        intialize();
    }

    private void getIntentData() {

        if (getIntent().getExtras() != null) {
            title = getIntent().getStringExtra("TITLE");
            Gson gson = new Gson();
            // Gson parses the DASH_CLUB extra, a JSON string, into the club model that every later
            // step reads.
            mDashClubModal = gson.fromJson(getIntent().getStringExtra("DASH_CLUB"), DashClubModel.class);
        }
    }

    private void intialize() {
        // The back button routes through onBackPressed so it gets the same fade transition, and
        // the right button opens the search screen.
        ToolbarOne toolbarOne = new ToolbarOne(CoursesOfClubActivity.this,
                StringUtils.isNotEmpty(title) ? title : getString(R.string.all_related_courses), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(CoursesOfClubActivity.this, SearchActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });


        // Pull-to-refresh is turned off, so the list shown is only what the intent's model
        // contained.
        swipyCoursesOfClubActivity.setEnabled(false);

        //  Allowing multiline of toolbar  Title Text ( up to Infinity Characters )
        toolbarOne.getTxt_Toolbar_title().setMaxLines(Integer.MAX_VALUE);

        // This call also fills mSelectedIds, which the enroll button depends on.
        setRecyclerView(mDashClubModal.getCourses());

        txtViewCoursesOfClubActivityOffer.setText(mDashClubModal.getName());

        JsLoadImageUsingGlide.setImageIntoView(this, mDashClubModal.getImage(), imgCoursesOfClubActivityOffer);


        txtViewCoursesOfClubActivityOffer.setText(String.format("%s", mDashClubModal.getName()));
        // Example: a club with 3 courses and club price "500" shows "Combo of 3 courses at just
        // <currency string> 500", with the currency taken from R.string.ruppy.
        txtViewCoursesOfClubActivityPrice.setText(String.format("Combo of %s courses at just %s %s", mDashClubModal.getCourses().size(), (getString(R.string.ruppy)), mDashClubModal.getClub_price()));
    }

    private void setRecyclerView(ArrayList<DashObjectsModel> mData) {

        // Collect the courses the user neither teaches nor has already bought
        for (int i = 0; i < mData.size(); i++) {
            boolean is_purchased;

            // Only the exact string "1" counts as purchased; "0", an empty string or any other
            // value counts as not purchased.
            is_purchased = (mData.get(i).getIs_purchased().equals("1") ? true : false);

            // The course id is added only when the instructor id differs from the stored USERID
            // and the course is not purchased. Example: with USERID "7", a course taught by "7" is
            // skipped, and a course taught by "9" with is_purchased "0" is added.
            if (!((!mData.get(i).getInstructor_id().equals(AppClass.preferences.getValueFromPreferance("USERID"))) && !is_purchased)) {

            } else {
                mSelectedIds.add(mData.get(i).getCourse_id());
            }
        }

        resViewCoursesOfClubActivity.setLayoutManager(new LinearLayoutManager(this));

        // The fall-down layout animation is scheduled before the adapter is attached, so the rows
        // animate in on the first layout.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(resViewCoursesOfClubActivity.getContext(),
                R.anim.layout_animation_fall_down);

        resViewCoursesOfClubActivity.setLayoutAnimation(layoutAnimationController);
        resViewCoursesOfClubActivity.scheduleLayoutAnimation();

        // Integer.parseInt throws NumberFormatException if the club's max course purchase is not a
        // plain integer string. The selection callback does nothing, so choices made in the
        // adapter do not change mSelectedIds.
        mCourseListAdapter = new CourseListAdapter(this, mData, true, Integer.parseInt(mDashClubModal.getMax_course_purchase()), new CourseListAdapter.OnComboCourseSelectedListener() {
            @Override
            public void onComboOfferSelected(String id, boolean isCheckedSelected) {
            }
        });

        resViewCoursesOfClubActivity.setAdapter(mCourseListAdapter);
    }

    @Override
    public void onBackPressed() {
        // finish comes first and the fade transition is applied to the exit.
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.txtView_CoursesOfClubActivity_enroll)
    public void onViewClicked() {

        // Three outcomes: a logged-out user gets the login dialog, a logged-in user with no
        // remaining course ids gets a snackbar, and otherwise the payment options sheet opens.
        if (isLogin()) {

            if (mSelectedIds.size() > 0) {
                MDSPaymentUtils.showBottomSheetPayWithOption(CoursesOfClubActivity.this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // msg.arg1 carries the payment type chosen in the sheet (9001 or 9002),
                        // which picks the branch in generatePaymentKeyForComboOfferFawery.
                        generatePaymentKeyForComboOfferFawery(msg.arg1);
                        return false;
                    }
                });
            } else
                showSnackbar("All courses are purchased.");
        } else {

            showDialogLoginToContinue();
        }

    }

    /**
     * Uses request code 1, so its result is handled by the first case in onActivityResult.
     */
    private void StartPayActivity(String payment_key) {
        Intent intent = new Intent(this, MDSPaymentActivity.class);
        intent.putExtra("payment_key", payment_key);
        intent.putExtra("iframe_id", IframeID);
        intent.putExtra("endpoint_url", Endpoint);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // A "fail" extra marks the payment as failed even when the result code is OK;
                    // both dialog buttons only close it and the user stays on this screen.
                    if (data.getStringExtra("fail") != null) {
                        new JsCommonDialog(CoursesOfClubActivity.this, R.string.payment_failed, "Your transaction is fail please try again", R.string.ok, 0, new JsCommonDialog.OnButtonClickListener() {
                            @Override
                            public void onPositiveButtonClick() {

                            }

                            @Override
                            public void onNegatievButtonClick() {

                            }
                        }).show();
                    } else {
                        success = data.getStringExtra("success");
                        Id = data.getStringExtra("ID");
                        amount_cents = data.getStringExtra("amount_cents");
                        integration_id = data.getStringExtra("integration_id");
                        has_parent_transaction = data.getStringExtra("has_parent_transaction");
                        txn_response_code = data.getStringExtra("txn_response_code");
                        acq_response_code = data.getStringExtra("acq_response_code");

                        // Finishing after opening the course list keeps Back from returning to
                        // this paid-for offer.
                        Intent intent = new Intent(CoursesOfClubActivity.this, MyCourcesActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }
                break;
            // Request code 1023 comes from the web-view payment; any result other than RESULT_OK,
            // including a cancel, shows the failure dialog.
            case 1023: {
                if (resultCode == Activity.RESULT_OK) {


                    Intent intent = new Intent(CoursesOfClubActivity.this, MyCourcesActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    MDSPaymentUtils.showPaymentFailedDialog(CoursesOfClubActivity.this);
                }
            }
        }
    }

    /**
     * Type 9001 (Fawry) builds the request map and opens the web view, with no server call here.
     * Type 9002 (Dorteno) posts the map to the server first and starts the SDK only when the
     * server accepts it.
     */
    private void generatePaymentKeyForComboOfferFawery(int type) {
        // For a type other than 9001 or 9002, url stays empty and merchantRefNumber keeps its
        // previous value.
        String url = "";
        switch (type) {
            case 9001: {
                // Kept in a field so the same reference is sent in the map and later handed to the
                // Dorteno SDK. Fawry uses 16 characters and Dorteno 13.
                merchantRefNumber = MDSPaymentUtils.randomAlphaNumeric(16);
                url = "https://learning.example/ws/v6/api/generatePaymentKeyFavryClub";
                break;
            }
            case 9002: {
                merchantRefNumber = MDSPaymentUtils.randomAlphaNumeric(13);
                url = "https://learning.example/ws/v6/api/generatePaymentKeyKashieryClub";
                break;
            }
        }

        // The same map is either handed to the web view or posted to the server, so both paths get
        // identical keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("final_amount", mDashClubModal.getClub_price());
        map.put("club_course_id", mDashClubModal.getClub_course_id());
        map.put("currency", "EGP");
        map.put("merchantRefNumber", merchantRefNumber);

        // The ids become indexed keys. Example: ids ["12", "15"] produce course_id[0]=12 and
        // course_id[1]=15.
        int index = 0;
        for (String courseId : mSelectedIds) {
            map.put("course_id[" + index + "]", courseId);
            index++;
        }

        Log.e("CLUB_MAP", map.toString());

        if (type == 9001) {
            // HashMap is Serializable, so the map can travel as an intent extra; the result comes
            // back under request code 1023.
            startActivityForResult(new Intent(this, MDSFawryPaymentWebViewActivity.class).putExtra("OPEN_FOR", "CLUB").putExtra("FAWRY_MAP", map), 1023);
        } else
            new ServiceCall(CoursesOfClubActivity.this, url, map, new ServiceCall.IRestApiListener() {
                @Override
                public void onResponseTrue(JSONArray response) throws JSONException {
                    // The SDK starts only for type 9002, using the same club price and reference
                    // number that were just sent in the map.
                    if (type == 9002) {
                        MDSPaymentUtils.initDortenoPaymentSDK(CoursesOfClubActivity.this, mDashClubModal.getClub_price(), merchantRefNumber, "CLUB");
                    }
                }

                @Override
                public void onResponseFalse(JSONArray response) throws JSONException {
                    // setLogOut receives the server response before the first entry's response_msg
                    // is shown in a snackbar.
                    setLogOut(CoursesOfClubActivity.this, response);
                    showSnackbar(response.getJSONObject(0).getString("response_msg"));
                }

                @Override
                public void onNoNetwork() {
                    showNoInternetMessage();
                }

                @Override
                public void onNetowkisOn() {
                    // The progress dialog opens once the network check passes and is closed in
                    // onCallFinish.
                    progressDialog.show();
                }

                @Override
                public void onCallFinish() {
                    progressDialog.dismiss();
                }

                @Override
                public void onError(JSONArray response) throws JSONException {
                    // A server error shows the same failure dialog used for a non-OK web-view
                    // result.
                    MDSPaymentUtils.showPaymentFailedDialog(CoursesOfClubActivity.this);
                }
            });
    }
}
