/*
 * Shows the details of one course, taken from a JSON string extra, then fetches related courses
 * and reviews from the server and adds them to the same scrolling screen as they arrive. onCreate
 * binds the views, initialize parses the extra into dashObjectsModel, and setViews fills the fixed
 * text and rating rows. setViews then builds the local lists and starts the two service calls,
 * whose success callbacks build the remaining adapters. The parsed model is the shared state that
 * every adapter reads and that the wishlist toggle changes in place, so it must be parsed before
 * anything touches the views.
 */
package com.welnoza.module.videoplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_api_classes.AddToWishlist;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.AllRelatedCourcesActivity;
import com.welnoza.module.course.AuthorProfileActivity;
import com.welnoza.module.course.CourceWithAllChaptersActivity;
import com.welnoza.module.course.RatingListActivity;
import com.welnoza.module.course.adapters.CourseIncludesAdapter;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.dash.Ratings;
import com.welnoza.utils.AnimationUtils;
import com.welnoza.utils.mdsUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated view fields stay null until ButterKnife.bind runs in onCreate. Every layout ID
 * named here must exist in activity_aboutthis_course.
 */
public class AboutthisCourseActivity extends BaseActivity {
    @BindView(R.id.img_Toolbar_left)
    ImageView imgToolbarLeft;
    @BindView(R.id.txt_Toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.img_Toolbar_right)
    ImageView imgToolbarRight;
    @BindView(R.id.toolbarTitleback)
    Toolbar toolbarTitleback;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.txt_CourceDetail_descriptionText)
    TextView txtCourceDetailDescriptionText;
    @BindView(R.id.txt_CourceDetail_showMore)
    TextView txtCourceDetailShowMore;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.resView_WhatIncludes)
    RecyclerView resViewWhatIncludes;
    @BindView(R.id.resView_WhatWillLern)
    RecyclerView resViewWhatWillLern;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.linearLayout6)
    LinearLayout linearLayout6;
    @BindView(R.id.txt_CourceDetail_curriculumText)
    TextView txtCourceDetailCurriculumText;
    @BindView(R.id.resView_Chapters)
    RecyclerView resViewChapters;
    @BindView(R.id.txt_CourceDetail_seeAllChapters)
    TextView txtCourceDetailSeeAllChapters;
    @BindView(R.id.linearLayout7)
    LinearLayout linearLayout7;
    @BindView(R.id.txt_CourceDetail_requirmentText)
    TextView txtCourceDetailRequirmentText;
    @BindView(R.id.linearLayout8)
    LinearLayout linearLayout8;
    @BindView(R.id.img_CourceDetail_conclusionPropic)
    ImageView imgCourceDetailConclusionPropic;
    @BindView(R.id.txt_CourceDetail_conclusionCreatedByName)
    TextView txtCourceDetailConclusionCreatedByName;
    @BindView(R.id.img_CourceDetail_conclusionTotalStudents)
    TextView imgCourceDetailConclusionTotalStudents;
    @BindView(R.id.img_CourceDetail_conclusionTotalCources)
    TextView imgCourceDetailConclusionTotalCources;
    @BindView(R.id.img_CourceDetail_conclusionAvgRatting)
    TextView imgCourceDetailConclusionAvgRatting;
    @BindView(R.id.img_CourceDetail_conclusionViewProfile)
    TextView imgCourceDetailConclusionViewProfile;
    @BindView(R.id.linearLayout9)
    LinearLayout linearLayout9;
    @BindView(R.id.ll_OthrCaurces)
    LinearLayout llOthrCaurces;
    @BindView(R.id.resView_OtherCources)
    RecyclerView resViewOtherCources;
    @BindView(R.id.txt_CourceDetail_seeAllCources)
    TextView txtCourceDetailSeeAllCources;
    @BindView(R.id.linearLayout10)
    LinearLayout linearLayout10;
    @BindView(R.id.ratingBar_CourceDetail_feedback1)
    MaterialRatingBar ratingBarCourceDetailFeedback1;
    @BindView(R.id.pbar_CourceDetail_feedback1)
    ProgressBar pbarCourceDetailFeedback1;
    @BindView(R.id.txt_CourceDetail_feedback1)
    TextView txtCourceDetailFeedback1;
    @BindView(R.id.ratingBar_CourceDetail_feedback2)
    MaterialRatingBar ratingBarCourceDetailFeedback2;
    @BindView(R.id.pbar_CourceDetail_feedback2)
    ProgressBar pbarCourceDetailFeedback2;
    @BindView(R.id.txt_CourceDetail_feedback2)
    TextView txtCourceDetailFeedback2;
    @BindView(R.id.ratingBar_CourceDetail_feedback3)
    MaterialRatingBar ratingBarCourceDetailFeedback3;
    @BindView(R.id.pbar_CourceDetail_feedback3)
    ProgressBar pbarCourceDetailFeedback3;
    @BindView(R.id.txt_CourceDetail_feedback3)
    TextView txtCourceDetailFeedback3;
    @BindView(R.id.ratingBar_CourceDetail_feedback4)
    MaterialRatingBar ratingBarCourceDetailFeedback4;
    @BindView(R.id.pbar_CourceDetail_feedback4)
    ProgressBar pbarCourceDetailFeedback4;
    @BindView(R.id.txt_CourceDetail_feedback4)
    TextView txtCourceDetailFeedback4;
    @BindView(R.id.ratingBar_CourceDetail_feedback5)
    MaterialRatingBar ratingBarCourceDetailFeedback5;
    @BindView(R.id.pbar_CourceDetail_feedback5)
    ProgressBar pbarCourceDetailFeedback5;
    @BindView(R.id.txt_CourceDetail_feedback5)
    TextView txtCourceDetailFeedback5;
    @BindView(R.id.txt_CourceDetail_feedbackAverageRating)
    TextView txtCourceDetailFeedbackAverageRating;
    @BindView(R.id.txt_CourceDetail_seeMoreReviews)
    TextView txtCourceDetailSeeMoreReviews;
    @BindView(R.id.resView_Reviews)
    RecyclerView resViewReviews;
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;
    @BindView(R.id.nestedScrollView_CourceDetail)
    NestedScrollView nestedScrollViewCourceDetail;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    /**
     * The course shown on this screen, parsed once in initialize. Only setUpWishListButton changes
     * it, by flipping in_whishlist. The adapters read it on each bind, so they always show its
     * current contents.
     */
    private DashObjectsModel dashObjectsModel;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutthis_course);
        // Binding has to follow setContentView because ButterKnife looks the IDs up in the
        // inflated layout. If the order were swapped, the fields would stay null and setViews
        // would throw.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        // The extra has to hold a complete course. setViews dereferences created_by, five_ratings,
        // avg_rating and the other fields without null checks, so a missing part stops onCreate
        // with an exception.
        dashObjectsModel = AppClass.getGson().fromJson(getIntent().getStringExtra("DASH_OBJECT_MODAL"), DashObjectsModel.class);
        setViews();
    }

    private void setViews() {
        imgToolbarLeft.setImageResource(R.drawable.back);
        txtToolbarTitle.setText(dashObjectsModel.getCourse());
        imgToolbarRight.setVisibility(View.VISIBLE);

        txtCourceDetailDescriptionText.setText(JsSystemHelper.html2text(dashObjectsModel.getDescription()));
        txtCourceDetailRequirmentText.setText(JsSystemHelper.html2text(dashObjectsModel.getRequirements()));
        txtCourceDetailConclusionCreatedByName.setText(String.format("%s %s", getString(R.string.instructor), dashObjectsModel.getCreated_by().getName()));
        JsLoadImageUsingGlide.setImageIntoView(this, dashObjectsModel.getCreated_by().getProfile_pic(), imgCourceDetailConclusionPropic);

        // With this pattern the grouping size is the last interval, three digits, and the word is
        // a literal suffix. For example, 12345 students format as "12,345 Delegates".
        DecimalFormat df = new DecimalFormat("#,##,### Delegates");
        imgCourceDetailConclusionTotalStudents.setText(df.format(dashObjectsModel.getCreated_by().getStudents()));

        // The same grouping applies here, so 1500 courses show as "1,500 Courses".
        df = new DecimalFormat("#,##,### Courses");
        imgCourceDetailConclusionTotalCources.setText(df.format(dashObjectsModel.getCreated_by().getCourses()));
        imgCourceDetailConclusionAvgRatting.setText(String.format("%s Average Ratings", dashObjectsModel.getCreated_by().getRating()));

        // Any parse failure, including a null or malformed total_hours, is caught here. In that
        // case the curriculum line keeps its text from the layout, and the same text is later
        // passed to the all-chapters screen.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            // Parsing in UTC makes the epoch milliseconds of the parsed Date equal the duration
            // itself, with no local offset added.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = sdf.parse(dashObjectsModel.getTotal_hours());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // getTime()/1000 is a long division, so any sub-second part is dropped before the
            // conversion to double.
            double totalSecond = d.getTime() / 1000;
            double totalHours = totalSecond / 3600;
            double totalMinutes = totalSecond / 60;
            // The unit is chosen from totalHours. For "02:30:00", 9000 s gives 2.5 hours, so the
            // line reads "Total Hours" with 2.5 formatted by the helper. For "00:45:00", 2700 s
            // gives 0.75 hours, which is below 1, so it falls back to 45 minutes and reads "Total
            // Minutes".
            txtCourceDetailCurriculumText.setText(String.format(Locale.US, "Lectures (%s), Total %s (%s)", dashObjectsModel.getTotal_chapter(), totalHours >= 1 ? "Hours" : "Minutes", totalHours >= 1 ? JsSystemHelper.getDoubleFormatedString(totalHours) : JsSystemHelper.getDoubleFormatedString(totalMinutes)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the exact string "0" hides the link, so "0.0" would still show it. INVISIBLE keeps
        // the space the link takes in the layout.
        txtCourceDetailSeeMoreReviews.setVisibility(dashObjectsModel.getAvg_rating().equals("0") ? View.INVISIBLE : View.VISIBLE);
        // Each percentage string is parsed as a double and formatted with the "#.#" pattern, so
        // "33.333" should read "33.3 %". The feedback1 row reads the "one" bucket and feedback5
        // reads the "five" bucket. A non-numeric value throws NumberFormatException, which nothing
        // here catches.
        txtCourceDetailFeedback1.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getOne().getPer()), "#.#")));
        txtCourceDetailFeedback2.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getTwo().getPer()), "#.#")));
        txtCourceDetailFeedback3.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getThree().getPer()), "#.#")));
        txtCourceDetailFeedback4.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getFour().getPer()), "#.#")));
        txtCourceDetailFeedback5.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getFive().getPer()), "#.#")));

        // Casting to int truncates the percentage, so "66.7" sets a progress of 66.
        pbarCourceDetailFeedback1.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getOne().getPer()));
        pbarCourceDetailFeedback2.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getTwo().getPer()));
        pbarCourceDetailFeedback3.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getThree().getPer()));
        pbarCourceDetailFeedback4.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getFour().getPer()));
        pbarCourceDetailFeedback5.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getFive().getPer()));
        txtCourceDetailFeedbackAverageRating.setText(String.format(Locale.US, "%s %s", dashObjectsModel.getAvg_rating(), getString(R.string.average_ratings)));

        // The lists built from local data come first. The network-backed sections follow, and
        // their callbacks fill them later.
        setRecyclerView();

        serviceGetRelatedCaurces();
        serviceGetAllRatings();

        // Passing false only draws the icon for the current in_whishlist value, without toggling
        // it.
        setUpWishListButton(false);
    }

    private void setRecyclerView() {
        // This adapter is attached at once. The other lists attach theirs from postDelayed
        // runnables after 100 to 130 ms, which run on the UI thread once the current layout pass
        // has been queued.
        resViewWhatIncludes.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, each list lays out in full and scrolls with the outer
        // NestedScrollView instead of on its own.
        resViewWhatIncludes.setNestedScrollingEnabled(false);
        resViewWhatIncludes.setAdapter(new CourseIncludesAdapter(this, dashObjectsModel));

        resViewWhatWillLern.setLayoutManager(new LinearLayoutManager(this));
        resViewWhatWillLern.setNestedScrollingEnabled(false);
        resViewWhatWillLern.postDelayed(new Runnable() {
            @Override
            public void run() {
                resViewWhatWillLern.setAdapter(new RecyclerView.Adapter() {
                    @NonNull @Override
                    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_whatwillillearn, parent, false)) {
                        };
                        return viewHolder;
                    }

                    @Override
                    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                        TextView txt_rowWhatWillILearn = holder.itemView.findViewById(R.id.txt_rowWhatWillILearn);

                        // Each row shows one string from what_i_learn, and the list size sets the
                        // number of rows.
                        txt_rowWhatWillILearn.setText(dashObjectsModel.getWhat_i_learn().get(position));
                    }

                    @Override
                    public int getItemCount() {
                        return dashObjectsModel.getWhat_i_learn().size();
                    }
                });
            }
        }, 100);

        resViewChapters.setLayoutManager(new LinearLayoutManager(this));
        resViewChapters.setNestedScrollingEnabled(false);
        resViewChapters.postDelayed(new Runnable() {
            @Override
            public void run() {
                resViewChapters.setAdapter(new RecyclerView.Adapter() {
                    // Holds the positions of the expanded sections, each stored as both key and
                    // value. It belongs to this adapter instance, so every section starts
                    // collapsed whenever the adapter is created.
                    HashMap<Integer, Integer> selected_positions = new HashMap<>();

                    @NonNull @Override
                    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter_adapter, parent, false)) {
                        };
                        return viewHolder;
                    }

                    @Override
                    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                        RecyclerView resView_rowChapterAdapter_chapterSub = holder.itemView.findViewById(R.id.resView_rowChapterAdapter_chapterSub);
                        TextView txtview = holder.itemView.findViewById(R.id.txt_rowChapterAdapter_title);
                        // The title is looked up by holder.getAdapterPosition() rather than by the
                        // position parameter. The click listener and the inner sub-list use the
                        // same index.
                        txtview.setText(dashObjectsModel.getSections().get(holder.getAdapterPosition()).getSection_name());

                        // In the expanded state the title shows every line and a minus icon. The
                        // expand animation runs only when the sub-list is hidden, so rebinding a
                        // row that is already open does not replay it.
                        if (selected_positions.containsKey(holder.getAdapterPosition())) {
                            txtview.setMaxLines(Integer.MAX_VALUE);
                            txtview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
                            if (resView_rowChapterAdapter_chapterSub.getVisibility() == View.GONE) {
                                AnimationUtils.expand(resView_rowChapterAdapter_chapterSub);
                            }
                            resView_rowChapterAdapter_chapterSub.setLayoutManager(new LinearLayoutManager(AboutthisCourseActivity.this));
                            resView_rowChapterAdapter_chapterSub.setNestedScrollingEnabled(false);
                            // A new inner adapter is created on every bind of an expanded row, so
                            // it always lists the chapters of the section currently at that row.
                            resView_rowChapterAdapter_chapterSub.setAdapter(new RecyclerView.Adapter() {
                                @NonNull @Override
                                public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                    ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subchapter, parent, false)) {
                                    };
                                    return viewHolder;
                                }

                                @Override
                                public void onBindViewHolder(@NonNull ViewHolder subHolder, int subPosition) {
                                    TextView txt_rowSubChapter_index = subHolder.itemView.findViewById(R.id.txt_rowSubChapter_index);
                                    TextView txt_rowSubChapter_title = subHolder.itemView.findViewById(R.id.txt_rowSubChapter_title);
                                    TextView txt_rowSubChapter_videoTime = subHolder.itemView.findViewById(R.id.txt_rowSubChapter_videoTime);
                                    TextView txt_rowSubChapter_preview = subHolder.itemView.findViewById(R.id.txt_rowSubChapter_preview);
                                    // the section comes from the enclosing chapter row
                                    DashObjectsModel.Chapter chapter = dashObjectsModel.getSections().get(holder.getAdapterPosition()).getChapter().get(subPosition);

                                    txt_rowSubChapter_index.setText(chapter.getCourse_chapter_id());
                                    txt_rowSubChapter_title.setText(chapter.getChapter_name());
                                    // The time field is filled with the chapter's file_type value.
                                    txt_rowSubChapter_videoTime.setText(chapter.getFile_type());

                                    // Only an is_free value of exactly "1" shows the preview link,
                                    // which opens DemoVideoPlayActivity with the chapter's
                                    // video360 value. A null is_free would throw here.
                                    if (chapter.getIs_free().equals("1")) {
                                        txt_rowSubChapter_preview.setVisibility(View.VISIBLE);
                                        txt_rowSubChapter_preview.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent(AboutthisCourseActivity.this, DemoVideoPlayActivity.class)
                                                        .putExtra("VIDEO_TUTORIAL", chapter.getVideo().getVideo360()));
                                            }
                                        });
                                    } else {
                                        // Row views are recycled, so hiding the link here stops a
                                        // row that once showed a free chapter from keeping a
                                        // visible link with the wrong target.
                                        txt_rowSubChapter_preview.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public int getItemCount() {
                                    // The count comes from the outer holder's current adapter
                                    // position, so the sub-list follows the section that its row
                                    // is showing.
                                    return dashObjectsModel.getSections().get(holder.getAdapterPosition()).getChapter().size();
                                }
                            });
                        } else {
                            // In the collapsed state the title shows one line and a plus icon. The
                            // collapse animation runs only if the sub-list is still visible.
                            txtview.setMaxLines(1);
                            txtview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
                            if (resView_rowChapterAdapter_chapterSub.getVisibility() == View.VISIBLE) {
                                AnimationUtils.collapse(resView_rowChapterAdapter_chapterSub);
                            }
                        }

                        // A click toggles this row in selected_positions. notifyItemChanged then
                        // rebinds the row, and that bind performs the expand or collapse above.
                        // The listener is set again on every bind.
                        txtview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selected_positions.containsKey(holder.getAdapterPosition())) {
                                    selected_positions.remove(holder.getAdapterPosition());
                                    notifyItemChanged(holder.getAdapterPosition());
                                } else {
                                    selected_positions.put(holder.getAdapterPosition(), holder.getAdapterPosition());
                                    notifyItemChanged(holder.getAdapterPosition());
                                }
                            }
                        });
                    }

                    @Override
                    public int getItemCount() {
                        return dashObjectsModel.getSections().size();
                    }
                });
            }
        }, 120);
    }

    //---------------------------service calling---------------------------
    private void serviceGetRelatedCaurces() {
        // Both requests send the user ID from preferences along with the course's IDs. Here
        // is_home is fixed at "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        params.put("category_id", dashObjectsModel.getCategory_id());
        params.put("sub_category_id", dashObjectsModel.getSub_category_id());
        params.put("is_home", "1");

        // Only onResponseTrue acts in this listener. A false response, an error or having no
        // network leaves the other-courses section in its layout state.
        new ServiceCall(this, "https://academy.example/ws/v6/api/relatedCourses", params, new ServiceCall.IRestApiListener() {
            @Override public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // The reply is expected as an array whose first object holds a string status and a
                // list. A status other than "true" does nothing. Missing keys throw JSONException,
                // which the listener method declares.
                JSONObject mainObj = jsonArray.getJSONObject(0);
                if (mainObj.getString("status").equals("true")) {
                    String strList = mainObj.getJSONArray("list").toString();
                    Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                    }.getType();
                    ArrayList<DashObjectsModel> lisrAllRelatedcaurces = AppClass.getGson().fromJson(strList, type);
                    setUpAllRelatedCaurce(lisrAllRelatedcaurces);
                    // The section is made visible right away, while its adapter attaches 110 ms
                    // later through setUpAllRelatedCaurce.
                    llOthrCaurces.setVisibility(View.VISIBLE);
                }
            }

            @Override public void onResponseFalse(JSONArray jsonArray) throws JSONException {
            }

            @Override public void onError(JSONArray jsonArray) throws JSONException {
            }

            @Override public void onCallFinish() {
            }

            @Override public void onNetowkisOn() {
            }

            @Override public void onNoNetwork() {
            }
        });
    }

    /**
     * The runnable captures the list, and the adapter is attached once the delay has passed.
     */
    private void setUpAllRelatedCaurce(ArrayList<DashObjectsModel> lisrAllRelatedcaurces) {
        resViewOtherCources.setLayoutManager(new LinearLayoutManager(this));
        resViewOtherCources.setNestedScrollingEnabled(false);
        resViewOtherCources.postDelayed(new Runnable() {
            @Override
            public void run() {
                resViewOtherCources.setAdapter(new CourseListAdapter(AboutthisCourseActivity.this, lisrAllRelatedcaurces));
            }
        }, 110);
    }

    private void serviceGetAllRatings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());

        new ServiceCall(this, "https://academy.example/ws/v6/api/courseReviewList", params, new ServiceCall.IRestApiListener() {
            @Override public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // This reply has the same shape as the related-courses one: the first object
                // carries the status and a list of reviews.
                JSONObject rootObj = jsonArray.getJSONObject(0);
                if (rootObj.getString("status").equals("true")) {
                    String strList = rootObj.getJSONArray("list").toString();
                    Type type = new TypeToken<ArrayList<Ratings>>() {
                    }.getType();
                    ArrayList<Ratings> list = AppClass.getGson().fromJson(strList, type);
                    setUpRating(list);
                }
            }

            @Override public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Unlike the related-courses call, a false response here is passed to setLogOut
                // along with the reply.
                setLogOut(AboutthisCourseActivity.this, jsonArray);
            }

            @Override public void onError(JSONArray jsonArray) throws JSONException {
            }

            @Override public void onCallFinish() {
            }

            @Override public void onNetowkisOn() {
            }

            @Override public void onNoNetwork() {
            }
        });
    }

    private void setUpRating(ArrayList<Ratings> listratings) {
        resViewReviews.setLayoutManager(new LinearLayoutManager(this));
        resViewReviews.setNestedScrollingEnabled(false);
        resViewReviews.postDelayed(new Runnable() {
            @Override
            public void run() {
                resViewReviews.setAdapter(new RecyclerView.Adapter() {
                    @NonNull @Override
                    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false)) {
                        };
                        return viewHolder;
                    }

                    @Override
                    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                        // Each row handles its own errors. A rating that is not numeric or a date
                        // that cannot be reformatted is printed, and the row keeps whatever the
                        // recycled view held for the fields not yet set.
                        try {
                            MaterialRatingBar ratingBar_rowReview = holder.itemView.findViewById(R.id.ratingBar_rowReview);
                            TextView txt_rowReview_feedabck = holder.itemView.findViewById(R.id.txt_rowReview_feedabck);
                            TextView txt_rowReview_studentname = holder.itemView.findViewById(R.id.txt_rowReview_studentname);
                            TextView txt_rowReview_date = holder.itemView.findViewById(R.id.txt_rowReview_date);
                            Ratings ratings = listratings.get(position);

                            // A rating string such as "4.5" sets four and a half stars.
                            ratingBar_rowReview.setRating(Float.parseFloat(ratings.getRating()));
                            txt_rowReview_feedabck.setText(ratings.getReview());
                            txt_rowReview_studentname.setText(ratings.getName());
                            // The server date in "yyyy-MM-dd HH:mm:ss" is shown as day, short
                            // month name, year and 12-hour time.
                            txt_rowReview_date.setText(JsSystemHelper.changeDateFormate(ratings.getDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy h:mm a"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public int getItemCount() {
                        // At most two reviews are shown. A list of 5 shows 2, a list of 1 shows 1,
                        // and an empty list shows none. The full list is reached through the
                        // see-more-reviews link.
                        return listratings.size() < 2 ? listratings.size() : 2;
                    }
                });
            }
        }, 130);
    }

    /**
     * ButterKnife sends clicks on these seven views here, and the switch tells them apart by view
     * ID.
     */
    @OnClick({R.id.img_Toolbar_left, R.id.img_Toolbar_right, R.id.img_CourceDetail_conclusionViewProfile, R.id.txt_CourceDetail_showMore, R.id.txt_CourceDetail_seeAllChapters, R.id.txt_CourceDetail_seeAllCources, R.id.txt_CourceDetail_seeMoreReviews})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Toolbar_left:
                onBackPressed();
                break;
            case R.id.img_Toolbar_right:
                // Changing the wishlist needs a logged-in user. Otherwise a login dialog appears
                // and neither the flag nor the icon changes.
                if (!isLogin()) {
                    showDialogLoginToContinue();
                    return;
                }
                // The local flag and icon flip before AddToWishlist is constructed, and nothing
                // here checks the request's result.
                setUpWishListButton(true);
                new AddToWishlist(this, dashObjectsModel.getCourse_id());
                break;
            case R.id.img_CourceDetail_conclusionViewProfile:
                startActivity(new Intent(this, AuthorProfileActivity.class)
                        .putExtra("instructor_id", dashObjectsModel.getInstructor_id()));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.txt_CourceDetail_showMore:
                // Posting runs the change after any pending layout. It lifts the line limit and
                // hides the button, so the description cannot be collapsed again.
                txtCourceDetailDescriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        txtCourceDetailDescriptionText.setMaxLines(Integer.MAX_VALUE);
                        txtCourceDetailShowMore.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.txt_CourceDetail_seeAllChapters:
                // This passes the curriculum text exactly as it is shown, whether it is the
                // computed line or the layout's text.
                startActivity(new Intent(this, CourceWithAllChaptersActivity.class)
                        .putExtra("CARICULAM_TEXT", txtCourceDetailCurriculumText.getText().toString())
                        .putExtra("COURCE_ID", dashObjectsModel.getCourse_id()));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.txt_CourceDetail_seeAllCources:
                startActivity(new Intent(this, AllRelatedCourcesActivity.class)
                        .putExtra("COURCE_ID", dashObjectsModel.getCourse_id())
                        .putExtra("CATEGORY_ID", dashObjectsModel.getCategory_id())
                        .putExtra("SUB_CATEGORY_ID", dashObjectsModel.getSub_category_id()));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.txt_CourceDetail_seeMoreReviews:
                // The totals passed here come from the model parsed at start-up, not from the
                // fetched review list.
                startActivity(new Intent(this, RatingListActivity.class)
                        .putExtra("TOTAL_RATING", dashObjectsModel.getTotal_rating())
                        .putExtra("AVERAGE_RATING", dashObjectsModel.getAvg_rating())
                        .putExtra("COURCE_ID", dashObjectsModel.getCourse_id()));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    // 0- remove cource from your wishlist, 1-add cource to your wishlist
    private void setUpWishListButton(boolean isUpdate) {
        // When isUpdate is true, "0" becomes "1" and any other value becomes "0". The filled icon
        // shows only for "1". A null flag throws on equals.
        if (isUpdate) {
            dashObjectsModel.setIn_whishlist(dashObjectsModel.getIn_whishlist().equals("0") ? "1" : "0");
        }
        imgToolbarRight.setImageResource(dashObjectsModel.getIn_whishlist().equals("1") ? R.drawable.likefilled : R.drawable.like);
        // The primary-colour tint is applied to both the filled and outline icons.
        imgToolbarRight.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
    }
}
