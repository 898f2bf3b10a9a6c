/*
 * Collects a one-to-five star rating and a written review for a finished course and posts them to
 * the rating service. The course model comes from the constructor or, after recreation, from the
 * arguments. It fills a course card, where the price, rating-count and progress views are hidden.
 * Star taps update the rating field and setRating repaints the five stars. Submit validates the
 * input before sending the request. A successful submit and skip both branch on
 * generate_certificate: "1" sends a Message with arg1 set to 2 to the callback, and any other
 * value opens DashActivity with a cleared back stack and finishes the host.
 */
package com.welnoza.module.coursecomplete;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.dash.DashObjectsModel;

import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragCourseFeedbackScreen extends Fragment {


    @BindView(R.id.txt_FragCourseFeedBack_skip)
    TextView txtFragCourseFeedBackSkip;
    @BindView(R.id.btn_FragCourseFeedBack_submit)
    Button btnFragCourseFeedBackSubmit;
    @BindView(R.id.img_WishListAdapter_courceImg)
    ImageView imgWishListAdapterCourceImg;
    @BindView(R.id.txt_WishListAdapter_title)
    TextView txtWishListAdapterTitle;
    @BindView(R.id.ratingBar_WishListAdapter)
    MaterialRatingBar ratingBarWishListAdapter;
    @BindView(R.id.txt_WishListAdapter_totalRating)
    TextView txtWishListAdapterTotalRating;
    @BindView(R.id.txt_WishlistAdapter_depriPrice)
    TextView txtWishlistAdapterDepriPrice;
    @BindView(R.id.txt_WishListAdapter_price)
    TextView txtWishListAdapterPrice;
    @BindView(R.id.txt_WishListAdapter_description)
    TextView txtWishListAdapterDescription;
    @BindView(R.id.txt_WishListAdapter_progress)
    TextView txtWishListAdapterProgress;
    @BindView(R.id.seekbar_WishListAdapter_progress)
    SeekBar seekbarWishListAdapterProgress;
    @BindView(R.id.ll_WishListAdapter_progress)
    LinearLayout llWishListAdapterProgress;
    @BindView(R.id.img_FragCourseFeedBack_starone)
    ImageView imgFragCourseFeedBackStarone;
    @BindView(R.id.img_FragCourseFeedBack_startwo)
    ImageView imgFragCourseFeedBackStartwo;
    @BindView(R.id.img_FragCourseFeedBack_starthree)
    ImageView imgFragCourseFeedBackStarthree;
    @BindView(R.id.img_FragCourseFeedBack_startfour)
    ImageView imgFragCourseFeedBackStartfour;
    @BindView(R.id.img_FragCourseFeedBack_starfive)
    ImageView imgFragCourseFeedBackStarfive;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.ed_FragCourseFeedBack_review)
    EditText edFragCourseFeedBackReview;
    @BindView(R.id.cardView)
    CardView cardView;


    /**
     * Number of selected stars, from 0 to 5; 0 means none is chosen and blocks submission.
     */
    private int rating = 0;
    private Unbinder unbinder;
    /**
     * Host used for the snackbar, progress dialog, logout handling and navigation. onCreateView
     * casts to BaseActivity, so the host must extend it.
     */
    private BaseActivity baseActivity;
    private Handler.Callback callback;
    private DashObjectsModel dashObjectsModel;


    /**
     * Parses the course JSON once. Both the card contents and the certificate branch depend on
     * this model. The JSON is kept as an argument too.
     */
    FragCourseFeedbackScreen(Handler.Callback callback, String json) {
        this.callback = callback;
        this.dashObjectsModel = AppClass.getGson().fromJson(json, DashObjectsModel.class);
        Bundle arguments = new Bundle();
        arguments.putString("DASH_OBJECT_MODAL", json);
        setArguments(arguments);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frag_course_feedback_screen, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A null model means the fragment was rebuilt through the no-arg constructor, so the model
        // and callback are restored from the arguments and CourseCompleteActivity.
        if (dashObjectsModel == null) {
            dashObjectsModel = AppClass.getGson().fromJson(getArguments().getString("DASH_OBJECT_MODAL"), DashObjectsModel.class);
            callback = ((CourseCompleteActivity) getActivity()).callback;
        }
        baseActivity = (BaseActivity) getActivity();
        // The shared card layout also has price, total-rating and progress views; this screen
        // shows only the image, title, average rating and description.
        txtWishListAdapterTotalRating.setVisibility(View.GONE);
        txtWishListAdapterPrice.setVisibility(View.GONE);
        txtWishlistAdapterDepriPrice.setVisibility(View.GONE);
        txtWishListAdapterProgress.setVisibility(View.GONE);
        seekbarWishListAdapterProgress.setVisibility(View.GONE);
        JsLoadImageUsingGlide.setImageIntoView(getContext(), dashObjectsModel.getFile_img(), imgWishListAdapterCourceImg);
        txtWishListAdapterTitle.setText(dashObjectsModel.getCourse());
        // avg_rating arrives as text and is parsed to a float, for example "4.5" becomes 4.5f on
        // the rating bar.
        ratingBarWishListAdapter.setRating(Float.parseFloat(dashObjectsModel.getAvg_rating()));
        txtWishListAdapterDescription.setText(dashObjectsModel.getDescription());
        return view;
    }


    /**
     * The rating is checked before the review, so with no stars only the snackbar shows and the
     * review field gets no error.
     */
    private void serViceAddFeddback() {
        if (rating <= 0) {
            baseActivity.showSnackbar(baseActivity.getString(R.string.pleas_add_rating));
            return;
        }
        // A review made only of spaces is not empty by this test and is accepted.
        if (StringUtils.isEmpty(edFragCourseFeedBackReview.getText().toString())) {
            edFragCourseFeedBackReview.setError(getString(R.string.pleas_enter_review));
            return;
        }
        HashMap params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        // Sent as text, for example a rating of 4 becomes "4".
        params.put("rating", rating + "");
        params.put("review", edFragCourseFeedBackReview.getText().toString());
        // The listener methods below drive the progress dialog and the result handling for this
        // request.
        new ServiceCall(getActivity(), "https://course-platform.example/ws/v6/api/addCourseRating", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Same branch as skip, so a submitted review and a skipped one lead to the same
                // next step.
                if (dashObjectsModel.getGenerate_certificate().equals("1")) {
                    Message message = new Message();
                    message.arg1 = 2;
                    callback.handleMessage(message);
                } else {
                    baseActivity.startActivity(JsSystemHelper.getIntentWithClearTop(baseActivity, DashActivity.class));
                    baseActivity.finish();
                }
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // setLogOut receives the response first; then the response_msg of the first
                // element of the array is shown.
                baseActivity.setLogOut(baseActivity, jsonArray);
                baseActivity.showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {
                // The dialog is shown once the network is reported available, and onCallFinish
                // dismisses it.
                baseActivity.progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                baseActivity.progressDialog.dismiss();
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the field bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Android recreates fragments through this public no-arg constructor. onCreateView then reads
     * the course from the arguments and the callback from CourseCompleteActivity.
     */
    public FragCourseFeedbackScreen() {

    }


    @OnClick({R.id.img_FragCourseFeedBack_starone, R.id.img_FragCourseFeedBack_startwo, R.id.img_FragCourseFeedBack_starthree, R.id.img_FragCourseFeedBack_startfour, R.id.img_FragCourseFeedBack_starfive, R.id.txt_FragCourseFeedBack_skip, R.id.btn_FragCourseFeedBack_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_FragCourseFeedBack_starone:
                // Only the first star toggles: with rating 1, tapping it sets 0 and clears all
                // stars. Any other star sets its own value directly, so tapping star three twice
                // leaves the rating at 3.
                rating = rating == 1 ? 0 : 1;
                setRating();
                break;
            case R.id.img_FragCourseFeedBack_startwo:
                rating = 2;
                setRating();
                break;
            case R.id.img_FragCourseFeedBack_starthree:
                rating = 3;
                setRating();
                break;
            case R.id.img_FragCourseFeedBack_startfour:
                rating = 4;
                setRating();
                break;
            case R.id.img_FragCourseFeedBack_starfive:
                rating = 5;
                setRating();
                break;
            case R.id.txt_FragCourseFeedBack_skip:
                // Skipping posts nothing; the certificate flag alone decides between handing off
                // to the callback with arg1 set to 2 and returning to DashActivity.
                if (dashObjectsModel.getGenerate_certificate().equals("1")) {
                    Message message = new Message();
                    message.arg1 = 2;
                    callback.handleMessage(message);
                } else {
                    baseActivity.startActivity(JsSystemHelper.getIntentWithClearTop(baseActivity, DashActivity.class));
                    baseActivity.finish();
                }

                break;
            case R.id.btn_FragCourseFeedBack_submit:
                serViceAddFeddback();
                break;
        }
    }


    /**
     * Fills each star up to the rating and empties the rest. For example, a rating of 3 gives
     * three selected and two unselected stars. The fifth star's test is written inverted but
     * selects it only when the rating is 5.
     */
    private void setRating() {
        imgFragCourseFeedBackStarone.setImageResource(rating >= 1 ? R.drawable.selected_star : R.drawable.unselected_star);
        imgFragCourseFeedBackStartwo.setImageResource(rating >= 2 ? R.drawable.selected_star : R.drawable.unselected_star);
        imgFragCourseFeedBackStarthree.setImageResource(rating >= 3 ? R.drawable.selected_star : R.drawable.unselected_star);
        imgFragCourseFeedBackStartfour.setImageResource(rating >= 4 ? R.drawable.selected_star : R.drawable.unselected_star);
        imgFragCourseFeedBackStarfive.setImageResource(rating < 5 ? R.drawable.unselected_star : R.drawable.selected_star);
    }
}
