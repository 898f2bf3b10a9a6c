/*
 * Shows a course's average rating and a paged list of its individual reviews, fetched from one of
 * two endpoints depending on whether the screen was opened for an instructor. onCreate binds the
 * views, reads intent extras for the course id and summary figures, and sets up the toolbar and
 * two-way swipe refresh. It then requests the first page. Each request sends the stored user id,
 * the course id and the current offset. A successful response replaces or extends mListRatings and
 * stores the server's next offset, and a single lazily created adapter renders that list. Pulling
 * from the top reloads from offset zero, while pulling from the bottom or scrolling to the end
 * appends the next page.
 */
package com.welnoza.module.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.Ratings;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingListActivity extends BaseActivity {

    /**
     * mOffset holds the paging position to send next: it is reset to "0" for a first load and then
     * replaced by the "offset" value of each successful response. mCourseId comes from the
     * "COURCE_ID" extra.
     */
    private String mCourseId = "", mOffset = "";
    /**
     * Null until the first non-empty page arrives. The adapter reads this field directly, so a
     * list replaced on reload is picked up by the next notifyDataSetChanged.
     */
    private ArrayList<Ratings> mListRatings;
    /**
     * True when the launching intent carries an "OPEN_FOR" extra, whatever its value. It picks the
     * instructor endpoint and makes each row show approval status instead of a date.
     */
    private boolean isForInstructor = false;

    @BindView(R.id.txt_RatingList_rating)
    TextView txtRatingListRating;
    @BindView(R.id.ratingBar_RatingList)
    MaterialRatingBar ratingBarRatingList;
    @BindView(R.id.txt_RatingList_userRatingCount)
    TextView txtRatingListUserRatingCount;
    @BindView(R.id.resView_RatingList)
    RecyclerView resViewRatingList;
    @BindView(R.id.nstd_RatingList)
    NestedScrollView nstdRatingList;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.progressbar_RatingList)
    ProgressBar progressbarRatingList;
    @BindView(R.id.swipy_RatingList)
    SwipyRefreshLayout swipyRatingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_list);
        ButterKnife.bind(this);
        // Must run before the first request, because isForInstructor chooses the endpoint URL.
        getIntentData();
        initialize();
        serviceGetAllRatings(true);
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            isForInstructor = getIntent().hasExtra("OPEN_FOR");
        }
    }

    private void initialize() {
        if (getIntent().getExtras() != null) {
            mCourseId = getIntent().getStringExtra("COURCE_ID");
            String totalRating = getIntent().getStringExtra("TOTAL_RATING");
            String averageRating = getIntent().getStringExtra("AVERAGE_RATING");

            // Whenever any extras are present, AVERAGE_RATING and TOTAL_RATING must be numeric
            // strings; a missing or non-numeric value throws here and stops the activity from
            // starting.
            ratingBarRatingList.setRating(Float.parseFloat(averageRating));
            // The pattern groups digits in threes, so a total of "12345" is shown as "12,345
            // Ratings" where the default locale uses a comma separator.
            txtRatingListUserRatingCount.setText(String.format(Locale.US, "%s Ratings", new DecimalFormat("#,##,###").format(Integer.parseInt(totalRating))));
            txtRatingListRating.setText(averageRating);
        }

        new ToolbarOne(this, getString(R.string.all_feedbacks), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        swipyRatingList.setColorSchemeColors(ContextCompat.getColor(RatingListActivity.this, R.color.colorPrimary));
        // BOTH lets the user pull from the top to reload and from the bottom to fetch the next
        // page.
        swipyRatingList.setDirection(SwipyRefreshLayoutDirection.BOTH);

        // A TOP pull counts as a first load, which resets the offset and replaces the list; any
        // other direction continues from the stored offset and appends.
        SwipyRefreshLayout.OnRefreshListener onRefreshListener = direction -> serviceGetAllRatings(direction == SwipyRefreshLayoutDirection.TOP);
        swipyRatingList.setOnRefreshListener(onRefreshListener);
        // Loads the next page when the scroll view reaches its end
        JsSystemHelper.setInfiniteRecyclerVIew(nstdRatingList, message -> {
            // Posting runs this on the UI thread and marks the layout as refreshing, so
            // onNetowkisOn skips the centre progress bar and onCallFinish later clears the swipe
            // spinner.
            swipyRatingList.post(() -> {
                swipyRatingList.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            });
            return false;
        });

    }

    private void setRecyclerView() {
        // The adapter is created once; later pages only call notifyDataSetChanged on it.
        if (resViewRatingList.getAdapter() != null) {
            return;
        }

        // With nested scrolling off, the enclosing NestedScrollView does the scrolling, and it is
        // the view watched for reaching the end.
        resViewRatingList.setNestedScrollingEnabled(false);
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false)) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Views are looked up on every bind because the anonymous holder keeps no
                // references to them.
                MaterialRatingBar ratingBarRowReview = holder.itemView.findViewById(R.id.ratingBar_rowReview);
                TextView txtRowReviewRating = holder.itemView.findViewById(R.id.txt_rowReview_feedabck);
                TextView txtRowReviewStudentname = holder.itemView.findViewById(R.id.txt_rowReview_studentname);
                TextView txtRowReviewDate = holder.itemView.findViewById(R.id.txt_rowReview_date);

                Ratings ratings = mListRatings.get(holder.getAdapterPosition());
                // The rating string must parse as a float, such as "4.5".
                ratingBarRowReview.setRating(Float.parseFloat(ratings.getRating()));
                txtRowReviewRating.setText(ratings.getReview());
                txtRowReviewStudentname.setText(ratings.getName());
                if (isForInstructor) {
                    // For instructors, a status of "1" shows the approved label in dark green; any
                    // other status shows pending in translucent black.
                    txtRowReviewDate.setText(mListRatings.get(position).getStatus().equals("1") ? getString(R.string.approved) : getString(R.string.pending));
                    txtRowReviewDate.setTextColor(ContextCompat.getColor(RatingListActivity.this, mListRatings.get(position).getStatus().equals("1") ? R.color.color_green_dark : R.color.color_trans_black));
                } else {
                    // Converts the server's "yyyy-MM-dd HH:mm:ss" text to the "dd MMM yyyy h:mm a"
                    // display form.
                    txtRowReviewDate.setText(JsSystemHelper.changeDateFormate(ratings.getDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy h:mm a"));
                }
            }

            @Override
            public int getItemCount() {
                // Only reached once mListRatings holds at least one page, since the adapter is
                // attached after the first non-empty response.
                return mListRatings.size();
            }
        };
        resViewRatingList.setAdapter(adapter);
    }

    private void serviceGetAllRatings(boolean isLoadingFirsyTime) {
        // First loads restart paging at offset "0"; later calls send whatever offset the last
        // successful response returned.
        if (isLoadingFirsyTime) {
            mOffset = "0";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", mCourseId);
        params.put("offset", mOffset);
        new ServiceCall(RatingListActivity.this, isForInstructor ? "https://api.example/ws/v6/api/getCourseReviewForInsturctor" : "https://api.example/ws/v6/api/courseReviewList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                JSONObject jsonObjectStatus = jsonArray.getJSONObject(0);
                // Status is the string "true" in the first array element, which also carries the
                // next offset and the page's list.
                if (jsonObjectStatus.getString("status").equals("true")) {
                    mOffset = jsonArray.getJSONObject(0).getString("offset");
                    String arrayListRatings = jsonObjectStatus.getJSONArray("list").toString();
                    Type listType = new TypeToken<ArrayList<Ratings>>() {
                    }.getType();
                    ArrayList<Ratings> newRatings = AppClass.getGson().fromJson(arrayListRatings, listType);
                    // An empty page leaves the list, adapter and empty view as they were, so a
                    // bottom pull past the last page changes nothing on screen.
                    if (newRatings.size() > 0) {
                        // A reload from the top replaces the list instead of appending a second
                        // copy of page one.
                        if (isLoadingFirsyTime || mListRatings == null) {
                            mListRatings = new ArrayList<>();
                        }
                        mListRatings.addAll(newRatings);
                        emptView.setVisibility(View.GONE);
                        setRecyclerView();
                        // setRecyclerView has just run, so the adapter is attached here.
                        Objects.requireNonNull(resViewRatingList.getAdapter()).notifyDataSetChanged();
                    }
                    // Restores the scroll view that onNoNetwork hides when nothing had been
                    // loaded.
                    if (nstdRatingList.getVisibility() == View.GONE) {
                        nstdRatingList.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Every failure response goes to setLogOut first. The empty view with the server's
                // message appears only for a first load, so a failed later page keeps the loaded
                // list visible.
                setLogOut(RatingListActivity.this, jsonArray);

                if (isLoadingFirsyTime) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(jsonArray.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                swipyRatingList.setRefreshing(false);
                // With nothing loaded, the offline message takes the place of the list area;
                // otherwise the loaded reviews stay and showNoInternetMessage reports the lost
                // connection.
                if (mListRatings == null || mListRatings.size() <= 0) {
                    nstdRatingList.setVisibility(View.GONE);
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                } else {
                    showNoInternetMessage();
                }
            }

            @Override
            public void onNetowkisOn() {
                // The centre progress bar appears only for a first load not started by a pull, so
                // one request does not show both spinners.
                if (isLoadingFirsyTime && !swipyRatingList.isRefreshing()) {
                    progressbarRatingList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCallFinish() {
                // Mirrors onNetowkisOn: it hides the progress bar that method showed, and
                // otherwise stops the swipe spinner.
                if (isLoadingFirsyTime && !swipyRatingList.isRefreshing()) {
                    progressbarRatingList.setVisibility(View.GONE);
                } else {
                    swipyRatingList.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // Replaces the default exit animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
