/*
 * Shows the detail screen for one course, built from a JSON course model that arrives in the
 * launching intent. initialize runs the same fixed order on first creation and on every new
 * intent: intent data, header tags, lists, views, then the sale countdown. Each step reads the
 * shared dashObjectsModel field, so that field must be set first. Server calls fill related
 * courses, reviews and the countdown, and report likes. Enrolling goes through startPayment, which
 * checks the user profile and then either confirms a free purchase or writes a Realm cart row.
 * manageCartVisisbility reads that Realm row back to relabel the enroll buttons and set the
 * isAddedTocart flag, which later clicks depend on.
 */
package com.welnoza.module.course;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.event.EventUpdateWishList;
import com.welnoza.events.EventUpdatScreenOnSignInDone;
import com.welnoza.js_api_classes.AddToWishlist;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.cart.MDSCartActivity;
import com.welnoza.module.course.adapters.CourseIncludesAdapter;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.dash.Ratings;
import com.welnoza.module.profile.ProfileModal;
import com.welnoza.module.videoplay.DemoVideoPlayActivity;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.module.wishlist.WishlistActivity;
import com.welnoza.realm.MDSCartModal;
import com.welnoza.utils.AnimationUtils;
import com.welnoza.utils.mdsUtils;
import com.welnoza.utils.tagview.Tag;
import com.welnoza.utils.tagview.TagView;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Course detail screen. Its state lives in the course model, the chosen price plan, the cart flag
 * and one countdown handler. Every other member reads or updates these.
 */
public class CourseDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so each is null before that call. The
     * top and bottom buy buttons, their spinners and their price labels come in pairs, and most
     * text changes are written to both members of a pair.
     */
    @BindView(R.id.img_Toolbar_left)
    ImageView imgToolbarLeft;
    @BindView(R.id.img_Toolbar_right_like)
    ImageView imgToolbarRightLike;
    @BindView(R.id.img_Toolbar_right_share)
    ImageView imgToolbarRightShare;
    @BindView(R.id.txt_Toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_Cart_count)
    TextView txtCartCount;
    @BindView(R.id.rel_Cart_count)
    RelativeLayout relCartCount;
    @BindView(R.id.collapsingToolbarLayout_CourceDetail)
    CollapsingToolbarLayout collapsingToolbarLayoutCourceDetail;
    @BindView(R.id.txt_CoureceDetail_courename)
    TextView txtCoureceDetailCourename;
    @BindView(R.id.txt_CoureceDetail_courceDescription)
    TextView txtCoureceDetailCourceDescription;
    @BindView(R.id.txt_CourceDetail_curriculumText)
    TextView txtCourceDetailCurriculumText;
    @BindView(R.id.resView_WhatWillLern)
    RecyclerView resViewWhatWillLern;
    @BindView(R.id.resView_Chapters)
    RecyclerView resViewChapters;
    @BindView(R.id.resView_Reviews)
    RecyclerView resViewReviews;
    @BindView(R.id.resView_WhatIncludes)
    RecyclerView resViewWhatIncludes;
    @BindView(R.id.txt_CourceDetail_showMore)
    TextView txtCourceDetailShowMore;
    @BindView(R.id.resView_OtherCources)
    RecyclerView resViewOtherCources;
    @BindView(R.id.txt_CourceDetail_seeAllChapters)
    TextView txtCourceDetailSeeAllChapters;
    @BindView(R.id.img_CourceDetail_conclusionPropic)
    ImageView imgCourceDetailConclusionPropic;
    @BindView(R.id.txt_CourceDetail_conclusionCreatedByName)
    TextView txtCourceDetailConclusionCreatedByName;
    @BindView(R.id.img_CourceDetail_conclusionTotalCources)
    TextView imgCourceDetailConclusionTotalCources;
    @BindView(R.id.img_CourceDetail_conclusionTotalStudents)
    TextView imgCourceDetailConclusionTotalStudents;
    @BindView(R.id.img_CourceDetail_conclusionAvgRatting)
    TextView imgCourceDetailConclusionAvgRatting;
    @BindView(R.id.img_CourceDetail_conclusionViewProfile)
    TextView imgCourceDetailConclusionViewProfile;
    @BindView(R.id.txt_CourceDetail_descriptionText)
    TextView txtCourceDetailDescriptionText;
    @BindView(R.id.txt_CourceDetail_price)
    TextView txtCourceDetailPrice;
    @BindView(R.id.txt_CourceDetail_yearPrice)
    TextView txtCourceDetailYearPrice;
    @BindView(R.id.txt_CourceDetail_priceOrignol)
    TextView txtCourceDetailPriceOrignol;
    /**
     * Top enroll button. manageEnrollButtonAccordingToStatus sets its text and visibility, and its
     * on-screen visibility decides whether the bottom enroll bar is shown.
     */
    @BindView(R.id.btn_CourceDetail_buyNow)
    Button btnCourceDetailBuyNow;
    @BindView(R.id.progressBar_CourceDetail_buyNow)
    ProgressBar progressBarCourceDetailBuyNow;
    @BindView(R.id.rel_CourceDetail_addToWishList)
    RelativeLayout relCourceDetailAddToWishList;
    @BindView(R.id.btn_CourceDetail_addToWishList)
    Button btnCourceDetailAddToWishList;
    @BindView(R.id.progressBar_CourceDetail_addToWishList)
    ProgressBar progressBarCourceDetailAddToWishList;
    @BindView(R.id.img_CourceDetail_playThumb)
    ImageView imgCourceDetailPlayThumb;
    @BindView(R.id.fram_CourceDetail_playVideo)
    FrameLayout framCourceDetailPlayVideo;
    @BindView(R.id.txt_CourceDetail_days)
    TextView txtCourceDetailDays;
    @BindView(R.id.txt_CourceDetail_hours)
    TextView txtCourceDetailHours;
    @BindView(R.id.txt_CourceDetail_minutes)
    TextView txtCourceDetailMinutes;
    @BindView(R.id.txt_CourceDetail_second)
    TextView txtCourceDetailSecond;
    @BindView(R.id.txt_CourceDetail_counter)
    TextView txtCourceDetailCounter;
    @BindView(R.id.ll_CourceDetail_counter)
    LinearLayout llCourceDetailCounter;
    /**
     * Bottom twin of the top enroll button. It gets the same label, but its own visibility is
     * never set directly; the card around it is toggled on scroll instead.
     */
    @BindView(R.id.btn_CourceDetail_buyNowBottom)
    Button btnCourceDetailBuyNowBottom;
    @BindView(R.id.progressBar_CourceDetail_buyNowBottom)
    ProgressBar progressBarCourceDetailBuyNowBottom;
    @BindView(R.id.img_CourceDetail_headerBlurry)
    ImageView imgCourceDetailHeaderBlurry;
    @BindView(R.id.appbar_CourceDetail)
    AppBarLayout appbarCourceDetail;
    @BindView(R.id.nestedScrollView_CourceDetail)
    NestedScrollView nestedScrollViewCourceDetail;
    @BindView(R.id.card_CourseDetail_cart)
    CardView cardCourseDetailCart;
    @BindView(R.id.card_CourceDetail_enrollNowBottom)
    CardView cardCourceDetailEnrollNowBottom;
    @BindView(R.id.tagview)
    TagView tagview;
    @BindView(R.id.txt_CourceDetail_priceOrignolBottom)
    TextView txtCourceDetailPriceOrignolBottom;
    @BindView(R.id.txt_CourceDetail_priceBottom)
    TextView txtCourceDetailPriceBottom;
    @BindView(R.id.txt_CourceDetail_requirmentText)
    TextView txtCourceDetailRequirmentText;
    @BindView(R.id.pbar_CourceDetail_feedback1)
    ProgressBar pbarCourceDetailFeedback1;
    @BindView(R.id.pbar_CourceDetail_feedback2)
    ProgressBar pbarCourceDetailFeedback2;
    @BindView(R.id.pbar_CourceDetail_feedback3)
    ProgressBar pbarCourceDetailFeedback3;
    @BindView(R.id.pbar_CourceDetail_feedback4)
    ProgressBar pbarCourceDetailFeedback4;
    @BindView(R.id.pbar_CourceDetail_feedback5)
    ProgressBar pbarCourceDetailFeedback5;
    @BindView(R.id.txt_CourceDetail_feedback1)
    TextView txtCourceDetailFeedback1;
    @BindView(R.id.txt_CourceDetail_feedback2)
    TextView txtCourceDetailFeedback2;
    @BindView(R.id.txt_CourceDetail_feedback3)
    TextView txtCourceDetailFeedback3;
    @BindView(R.id.txt_CourceDetail_feedback4)
    TextView txtCourceDetailFeedback4;
    @BindView(R.id.txt_CourceDetail_feedback5)
    TextView txtCourceDetailFeedback5;
    @BindView(R.id.txt_CourceDetail_feedbackAverageRating)
    TextView txtCourceDetailFeedbackAverageRating;
    @BindView(R.id.txt_CourceDetail_seeMoreReviews)
    TextView txtCourceDetailSeeMoreReviews;
    @BindView(R.id.ll_OthrCaurces)
    LinearLayout llOthrCaurces;
    @BindView(R.id.txt_CourceDetail_seeAllCources)
    TextView txtCourceDetailSeeAllCources;
    @BindView(R.id.ll_CourceDetail_priceOption)
    LinearLayout llCourceDetailPriceOption;
    @BindView(R.id.txt_CourceDetail_free)
    TextView txtCourceDetailFree;
    @BindView(R.id.txt_CourceDetail_priceBottomfree)
    TextView txtCourceDetailPriceBottomfree;
    @BindView(R.id.ll_CourceDetail_previewcourse)
    LinearLayout llCourceDetailPreviewcourse;
    /**
     * Year plan box. It and the lifetime box below act as a two-way choice: the selected one gets
     * the primary border drawable and the other gets the dark square drawable.
     */
    @BindView(R.id.ll_CourseDetail_llYear)
    LinearLayout llCourseDetailLlYear;

    @BindView(R.id.ll_CourseDetail_llLifeTime)
    LinearLayout llCourseDetailLlLifeTime;
    @BindView(R.id.txt_CourceDetail_lifeTimePrice)
    TextView txtCourceDetailLifeTimePrice;
    @BindView(R.id.txt_CourceDetail_lifeTimePriceCut)
    TextView txtCourceDetailLifeTimePriceCut;
    @BindView(R.id.txt_CourceDetail_yearPriceCut)
    TextView txtCourceDetailYearPriceCut;
    /**
     * The course shown on screen. getIntentData replaces it on every initialize, and every view
     * fill, request and click handler reads it. A null value here makes almost every later step
     * throw.
     */
    private DashObjectsModel dashObjectsModel;
    /**
     * mEnrollButtonText holds the label last chosen by manageEnrollButtonAccordingToStatus, so
     * setBuyNowProgress can put it back after blanking the buttons. mPromoCode is sent as "code"
     * by serviceCallBuyeCaurse and starts empty.
     */
    private String mEnrollButtonText = "", mPromoCode = "", mDiscouuntedPrice="";
    /**
     * isFroEnrolled comes from the intent and makes setViews click the buy button automatically.
     * isLifeTime records the chosen price plan for startPayment. isAddedTocart caches the last
     * Realm cart lookup and sends startPayment straight to the cart.
     */
    private boolean isFroEnrolled = false,isLifeTime=false,isAddedTocart=false;
    /**
     * Kept so setViews can detach the previous collapse listener before attaching a new one.
     * Without it, each onNewIntent would stack another listener on the app bar.
     */
    private AppBarLayout.OnOffsetChangedListener mOffsetChangedListener;
    /**
     * One shared handler for countdown ticks. displayTimeDifferance clears it before posting and
     * onDestroy clears it, so at most one tick loop runs and none outlives the activity.
     */
    private final Handler mCounterHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        // Registration happens before the network check. When offline, finish() still leads to
        // onDestroy, which unregisters, so the register/unregister pair stays balanced.
        EventBus.getDefault().register(this);
        // Without a connection, the screen shows a toast and closes before any view is filled.
        if (isInernetConnectionIsAvailable()) {
            initialize(getIntent());
        } else {
            JsSystemHelper.showToast(getString(R.string.nonetwork));
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity may be scrolled down or have its app bar collapsed. Resetting both
        // first makes the new course start at the top before initialize rebuilds every section
        // from the new intent.
        nestedScrollViewCourceDetail.scrollTo(0, 0);
        appbarCourceDetail.setExpanded(true);
        initialize(intent);
    }

    private void initialize(Intent intent) {
        // SDK_INT above 19 means API level 20 and newer get a translucent status bar, so the
        // blurred header can draw behind it.
        if (Build.VERSION.SDK_INT > 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // This must run first: setUpTagView, setRecyclerView, setViews and fetchCounterDetial all
        // read dashObjectsModel.
        getIntentData(intent);
        setUpTagView();
        setRecyclerView();
        setViews();
        fetchCounterDetial();
    }

    private void getIntentData(Intent intent) {
        // Precondition: the intent must carry COURCE_MODAL. If extras are absent, the model keeps
        // its previous value, which is null on first creation.
        if (intent.getExtras() != null) {
            String dashData = intent.getStringExtra("COURCE_MODAL");
            dashObjectsModel = new Gson().fromJson(dashData, DashObjectsModel.class);
            // The flag is only overwritten when the extra is present. A later intent without it
            // leaves an earlier true value in place, which triggers the auto-click again.
            if (intent.hasExtra("IS_FRO_ENROLLED")) {
                isFroEnrolled = intent.getBooleanExtra("IS_FRO_ENROLLED",false);
            }
        }

    }

    /**
     * Fills every static section of the page from the current model. It also starts the
     * related-course and review requests, and may trigger an automatic enroll click at the end.
     */
    private void setViews() {
        // Detaches the listener left by an earlier initialize. The new listener captures fresh
        // state, with scrollRange reset to -1.
        if (mOffsetChangedListener != null) {
            appbarCourceDetail.removeOnOffsetChangedListener(mOffsetChangedListener);
        }
        mOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read lazily on the first offset callback, because it
                // is only known once the app bar has been laid out.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when the bar is expanded to minus the range when
                // fully collapsed. With a range of 400, an offset of -400 gives 0 and the course
                // name appears. isShow makes the title blank only once each time the bar leaves
                // the collapsed state.
                if (scrollRange + verticalOffset == 0) {
                    txtToolbarTitle.setText(dashObjectsModel.getCourse());
                    isShow = true;
                } else if (isShow) {
                    txtToolbarTitle.setText(" ");
                    isShow = false;
                }
            }
        };
        appbarCourceDetail.addOnOffsetChangedListener(mOffsetChangedListener);


        // total_hours is parsed as a UTC time of day, so getTime() gives the duration in
        // milliseconds since the epoch. Any parse failure skips the curriculum text and leaves it
        // as it was.
        try {
            DateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d1 = sdf.parse(dashObjectsModel.getTotal_hours());
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            // Worked example: "01:30:00" gives 5,400,000 ms, which is 5400 s, 1.5 hours and 90
            // minutes. That shows Hours with 1.5. "00:45:00" gives 0.75 hours, which is under 1,
            // so it shows Minutes with 45. The default lenient parsing lets an hour field above 23
            // roll into the next day, and it still counts toward the total.
            double totalSeconds = d1.getTime() / 1000;
            double totalHours = totalSeconds / 3600;
            double totalMinutes = totalSeconds / 60;

            txtCourceDetailCurriculumText.setText(String.format(Locale.US, "Lectures (%s), Total %s (%s)",
                    dashObjectsModel.getTotal_chapter(),
                    totalHours >= 1 ? "Hours" : "Minutes",
                    totalHours >= 1 ? JsSystemHelper.getDoubleFormatedString(totalHours) : JsSystemHelper.getDoubleFormatedString(totalMinutes)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtCoureceDetailCourename.setText(dashObjectsModel.getCourse());
        txtCoureceDetailCourceDescription.setText(JsSystemHelper.html2text(dashObjectsModel.getTagline()));
        // Only the tagline is limited to four lines here. The show-more link expands a different
        // view, the description text.
        txtCoureceDetailCourceDescription.setMaxLines(4);
        // The screen opens with the year plan selected, which matches isLifeTime being false until
        // the lifetime box is tapped.
        llCourseDetailLlYear.setBackgroundResource(R.drawable.squre_border_primary);
        llCourseDetailLlLifeTime.setBackgroundResource(R.drawable.color_dark_squre);
        txtCourceDetailPrice.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getFinal_price()));
        txtCourceDetailPriceOrignol.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getOriginal_price()));
        txtCourceDetailPriceBottom.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getFinal_price()));
        txtCourceDetailPriceOrignolBottom.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getOriginal_price()));
        txtCourceDetailYearPrice.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getFinal_price()));
        txtCourceDetailYearPriceCut.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getOriginal_price()));
        txtCourceDetailLifeTimePrice.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getFinal_price_lifetime()));
        txtCourceDetailLifeTimePriceCut.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getOriginal_price_lifetime()));
        // Strikes through each "original price" label so it reads as the pre-discount amount next
        // to the final price.
        txtCourceDetailPriceOrignol.setPaintFlags(txtCourceDetailPriceOrignol.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtCourceDetailYearPriceCut.setPaintFlags(txtCourceDetailPriceOrignol.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtCourceDetailLifeTimePriceCut.setPaintFlags(txtCourceDetailPriceOrignol.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtCourceDetailPriceOrignolBottom.setPaintFlags(txtCourceDetailPriceOrignolBottom.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtCourceDetailDescriptionText.setText(JsSystemHelper.html2text(dashObjectsModel.getDescription()));
        txtCourceDetailRequirmentText.setText(JsSystemHelper.html2text(dashObjectsModel.getRequirements()));
        // created_by must be present in the course JSON; the name, picture, students, courses and
        // rating all come from it.
        txtCourceDetailConclusionCreatedByName.setText(String.format("%s %s", getString(R.string.instructor), dashObjectsModel.getCreated_by().getName()));
        JsLoadImageUsingGlide.setImageIntoView(this, dashObjectsModel.getCreated_by().getProfile_pic(), imgCourceDetailConclusionPropic);
        DecimalFormat decimalFormat;
        // The last grouping interval in a DecimalFormat pattern wins, so this groups by three:
        // 1234567 students becomes "1,234,567 Delegates". The words after the digits are a literal
        // suffix.
        decimalFormat = new DecimalFormat("#,##,### Delegates");
        imgCourceDetailConclusionTotalStudents.setText(decimalFormat.format(dashObjectsModel.getCreated_by().getStudents()));
        decimalFormat = new DecimalFormat("#,##,### Courses");
        imgCourceDetailConclusionTotalCources.setText(decimalFormat.format(dashObjectsModel.getCreated_by().getCourses()));
        imgCourceDetailConclusionAvgRatting.setText(String.format("%s Average Ratings", dashObjectsModel.getCreated_by().getRating()));
        // These two lines overwrite the texts set a few lines earlier on the same views, so the
        // final price ends up without a space after the currency symbol.
        txtCourceDetailPrice.setText(String.format("%s%s", getString(R.string.ruppy), dashObjectsModel.getFinal_price()));
        txtCourceDetailPriceBottom.setText(String.format("%s%s", getString(R.string.ruppy), dashObjectsModel.getFinal_price()));
        // A visibility_type of "free" shows the free labels and hides the prices and the plan
        // chooser. Any other value shows the prices. A null visibility_type would throw here.
        txtCourceDetailFree.setVisibility(dashObjectsModel.getVisibility_type().equals("free") ? View.VISIBLE : View.GONE);
        txtCourceDetailPrice.setVisibility(dashObjectsModel.getVisibility_type().equals("free") ? View.GONE : View.VISIBLE);
        txtCourceDetailPriceBottomfree.setVisibility(dashObjectsModel.getVisibility_type().equals("free") ? View.VISIBLE : View.GONE);
        txtCourceDetailPriceBottom.setVisibility(dashObjectsModel.getVisibility_type().equals("free") ? View.GONE : View.VISIBLE);
        llCourceDetailPriceOption.setVisibility(dashObjectsModel.getVisibility_type().equals("free") ? View.GONE : View.VISIBLE);
        // An average rating of exactly "0" hides the link with INVISIBLE rather than GONE, so the
        // layout keeps its space.
        txtCourceDetailSeeMoreReviews.setVisibility(dashObjectsModel.getAvg_rating().equals("0") ? View.INVISIBLE : View.VISIBLE);
        // Each star bucket's per string is parsed as a double and formatted with the "#.#"
        // pattern, then a space and a percent sign are added. For example "42.7" shows as "42.7
        // %". A non-numeric per throws NumberFormatException out of setViews.
        txtCourceDetailFeedback1.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getOne().getPer()), "#.#")));
        txtCourceDetailFeedback2.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getTwo().getPer()), "#.#")));
        txtCourceDetailFeedback3.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getThree().getPer()), "#.#")));
        txtCourceDetailFeedback4.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getFour().getPer()), "#.#")));
        txtCourceDetailFeedback5.setText(String.format("%s %%", mdsUtils.getDoubleFormatedString(Double.parseDouble(dashObjectsModel.getFive_ratings().getFive().getPer()), "#.#")));

        // The bar takes the integer part of the same percentage, so "42.7" sets progress 42.
        pbarCourceDetailFeedback1.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getOne().getPer()));
        pbarCourceDetailFeedback2.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getTwo().getPer()));
        pbarCourceDetailFeedback3.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getThree().getPer()));
        pbarCourceDetailFeedback4.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getFour().getPer()));
        pbarCourceDetailFeedback5.setProgress((int) Double.parseDouble(dashObjectsModel.getFive_ratings().getFive().getPer()));
        txtCourceDetailFeedbackAverageRating.setText(String.format(Locale.US, "%s %s", dashObjectsModel.getAvg_rating(), getString(R.string.average_ratings)));
        // In the wishlist and like flags, "0" means not added. Any other value shows the filled
        // state.
        btnCourceDetailAddToWishList.setText(getString(dashObjectsModel.getIn_whishlist().equals("0") ? R.string.add_to_wishlist : R.string.view_wish_list));
        imgToolbarRightLike.setImageResource(dashObjectsModel.getIn_like().equals("0") ? R.drawable.like : R.drawable.likefilled);

        // The preview block appears only when a preview file exists. A null or empty file hides
        // it.
        if (StringUtils.isEmpty(dashObjectsModel.getFile())) {
            llCourceDetailPreviewcourse.setVisibility(View.GONE);
        } else {
            llCourceDetailPreviewcourse.setVisibility(View.VISIBLE);

        }
        // The course image is loaded as a bitmap once. It fills the play thumbnail directly and
        // then feeds the blurred header.
        Glide.with(this).load(dashObjectsModel.getFile_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imgCourceDetailPlayThumb.setImageBitmap(resource);
                // The blur is applied 200 ms later on the main thread instead of inside the load
                // callback.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Blurry.with(CourseDetailActivity.this).from(resource).into(imgCourceDetailHeaderBlurry);
                    }
                }, 200);
            }
        });

        // These requests run on every initialize and fill their sections asynchronously when the
        // responses arrive.
        serviceGetRelatedCaurces();
        serviceGetAllRatings();

        // A simulated tap goes through the same login check and startPayment path as a real tap on
        // the top buy button.
        if (isFroEnrolled)
            btnCourceDetailBuyNow.performClick();
    }

    /**
     * Chooses the enroll label and whether the top button shows, based on the course's validity
     * string and whether the course is already in the cart. It also stores the cart flag in the
     * field that startPayment reads.
     */
    private void manageEnrollButtonAccordingToStatus(boolean isAddedTocart) {
        this.isAddedTocart=isAddedTocart;
        int vititity = View.VISIBLE;
        // A null validity becomes "", which falls into the default branch like any other unlisted
        // value.
        String validity = dashObjectsModel.getValidity() != null ? dashObjectsModel.getValidity() : "";
        // "active" and "no_more_available" hide the top button. "expired_renew" shows Renew, or Go
        // to cart when the course is in the cart. Every other value shows Go to cart, Enroll for
        // free, or Add to cart.
        switch (validity) {
            case "active":
                vititity = View.GONE;
                break;
            case "expired_renew":
                if (isAddedTocart)
                    mEnrollButtonText = getString(R.string.go_to_cart);
                else
                    mEnrollButtonText = getString(R.string.renew);
                break;
            case "no_more_available":
                vititity = View.GONE;
                break;
            default:
                if (isAddedTocart)
                    mEnrollButtonText = getString(R.string.go_to_cart);
                else if (dashObjectsModel.getVisibility_type().equals("free"))
                    mEnrollButtonText = getString(R.string.enroll_for_free);
                else
                    mEnrollButtonText = getString(R.string.add_to_cart);
                break;
        }
        // Both buttons get the label, but only the top button's visibility changes here. The
        // bottom one follows the scroll logic.
        btnCourceDetailBuyNow.setText(mEnrollButtonText);
        btnCourceDetailBuyNowBottom.setText(mEnrollButtonText);
        btnCourceDetailBuyNow.setVisibility(vititity);
        // The scroll listener that swaps the bottom bar is attached only while the top button is
        // visible. Hiding the button leaves any earlier listener in place.
        if (vititity == View.VISIBLE)
            setManageButtonEnrollNowOnScroll();
    }

    /**
     * Replaces the scroll view's single scroll listener. On each scroll, the top button's
     * visibility decides whether the bottom enroll bar is shown and how high the cart card sits.
     */
    private void setManageButtonEnrollNowOnScroll() {
        final Rect scrollBounds = new Rect();
        nestedScrollViewCourceDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int i, int i1, int i2, int i3) {
                // The button counts as visible only when its whole rectangle is on screen: the
                // visible rect must match its full width and height. A partly clipped button
                // counts as hidden.
                boolean isVisible = btnCourceDetailBuyNow.getGlobalVisibleRect(scrollBounds) && btnCourceDetailBuyNow.getHeight() == scrollBounds.height() &&
                        btnCourceDetailBuyNow.getWidth() == scrollBounds.width();
                int isVisibleEnroolButtonBottom = cardCourceDetailEnrollNowBottom.getVisibility();
                if (isVisible) {
                    // The early returns skip layout changes when the bar is already in the wanted
                    // state, so most scroll events do no work.
                    if (isVisibleEnroolButtonBottom == View.GONE)
                        return;
                    cardCourceDetailEnrollNowBottom.setVisibility(View.GONE);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                            cardCourseDetailCart.getLayoutParams();
                    // With the bottom bar gone, the cart card drops to a 16 dp margin at the right
                    // and bottom.
                    int dpir = JsSystemHelper.dpToPx(CourseDetailActivity.this, 16);
                    params.setMargins(0, 0, dpir, dpir);
                    cardCourseDetailCart.setLayoutParams(params);

                } else {
                    if (isVisibleEnroolButtonBottom == View.VISIBLE)
                        return;
                    cardCourceDetailEnrollNowBottom.setVisibility(View.VISIBLE);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                            cardCourseDetailCart.getLayoutParams();
                    // With the bottom bar shown, the cart card's bottom margin rises to 80 dp so
                    // it sits above the bar. The right margin stays at 16 dp.
                    int dpir = JsSystemHelper.dpToPx(CourseDetailActivity.this, 80);
                    params.setMargins(0, 0, JsSystemHelper.dpToPx(CourseDetailActivity.this, 16), dpir);
                    cardCourseDetailCart.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Builds the includes, what-you-learn and chapter lists. Nested scrolling is turned off on
     * each so the outer NestedScrollView handles all scrolling.
     */
    private void setRecyclerView() {
        resViewWhatIncludes.setLayoutManager(new LinearLayoutManager(this));
        resViewWhatIncludes.setNestedScrollingEnabled(false);
        CourseIncludesAdapter includesAdapter = new CourseIncludesAdapter(this, dashObjectsModel);
        resViewWhatIncludes.setAdapter(includesAdapter);


        resViewWhatWillLern.setLayoutManager(new LinearLayoutManager(this));
        resViewWhatWillLern.setNestedScrollingEnabled(false);
        // The adapter is attached 100 ms later. getWhat_i_learn must be non-null by then, or item
        // counting throws.
        resViewWhatWillLern.postDelayed(new Runnable() {
            @Override
            public void run() {
                resViewWhatWillLern.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        getLayoutInflater();
                        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_whatwillillearn, parent, false)) {
                            @Override
                            public String toString() {
                                return super.toString();
                            }
                        };
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        TextView txt = holder.itemView.findViewById(R.id.txt_rowWhatWillILearn);
                        txt.setText(dashObjectsModel.getWhat_i_learn().get(position));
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
                    // Holds the adapter positions of expanded sections. The key is the only thing
                    // checked; the value just repeats the position. The map lives as long as this
                    // adapter, so a new initialize starts with every section collapsed.
                    HashMap<Integer, Integer> selected_positions = new HashMap<>();

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        getLayoutInflater();
                        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter_adapter, parent, false)) {
                            @Override
                            public String toString() {
                                return super.toString();
                            }
                        };
                    }

                    @Override
                    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                        RecyclerView subChapterList = holder.itemView.findViewById(R.id.resView_rowChapterAdapter_chapterSub);
                        TextView txtTitel = holder.itemView.findViewById(R.id.txt_rowChapterAdapter_title);
                        // Reads the section by the holder's current adapter position, which the
                        // sub-list adapter below also captures through holder.
                        txtTitel.setText(dashObjectsModel.getSections().get(holder.getAdapterPosition()).getSection_name());

                        // In an expanded section, the title wraps fully and shows the minus icon.
                        // The sub-list animates open only if it is currently hidden, which avoids
                        // replaying the animation on rebinds.
                        if (selected_positions.containsKey(holder.getAdapterPosition())) {
                            txtTitel.setMaxLines(Integer.MAX_VALUE);
                            txtTitel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
                            if (subChapterList.getVisibility() == View.GONE) {
                                AnimationUtils.expand(subChapterList);
                            }

                            // A fresh sub-adapter is created on every bind of an expanded section,
                            // so each lecture row is rebuilt after every toggle.
                            subChapterList.setLayoutManager(new LinearLayoutManager(CourseDetailActivity.this));
                            subChapterList.setNestedScrollingEnabled(false);
                            subChapterList.setAdapter(new RecyclerView.Adapter() {
                                @Override
                                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                    getLayoutInflater();
                                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subchapter, parent, false)) {
                                        @Override
                                        public String toString() {
                                            return super.toString();
                                        }
                                    };
                                }

                                @Override
                                public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position2) {
                                    TextView txtIndex = holder1.itemView.findViewById(R.id.txt_rowSubChapter_index);
                                    TextView txvTitle = holder1.itemView.findViewById(R.id.txt_rowSubChapter_title);
                                    TextView txvTime = holder1.itemView.findViewById(R.id.txt_rowSubChapter_videoTime);
                                    TextView txvPreview = holder1.itemView.findViewById(R.id.txt_rowSubChapter_preview);
                                    // The chapter is found through the outer holder's position,
                                    // not the sub-list's own index. The sub-list therefore shows
                                    // whichever section that row currently holds.
                                    final DashObjectsModel.Chapter chapter = dashObjectsModel.getSections().get(holder.getAdapterPosition()).getChapter().get(position2);
                                    // running lecture number across all sections
                                    int index = position2 + 1;
                                    // Example: with sections of 3 and 4 chapters, the second
                                    // chapter of the second section gets 2 + 3 = 5.
                                    for (int i = 0; i < holder.getAdapterPosition(); i++)
                                        index += dashObjectsModel.getSections().get(i).getChapter().size();
                                    txtIndex.setText(String.valueOf(index));
                                    txvTitle.setText(chapter.getChapter_name());
                                    txvTime.setText(chapter.getFile_type());
                                    // Only chapters with is_free "1" get a preview link, which
                                    // plays the chapter's 360 video URL in the demo player.
                                    if (chapter.getIs_free().equals("1")) {
                                        txvPreview.setVisibility(View.VISIBLE);
                                        txvPreview.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                startActivity(new Intent(CourseDetailActivity.this, DemoVideoPlayActivity.class)
                                                        .putExtra("VIDEO_TUTORIAL", chapter.getVideo().getVideo360()));
                                            }
                                        });

                                    } else {
                                        txvPreview.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public int getItemCount() {
                                    return dashObjectsModel.getSections().get(holder.getAdapterPosition()).getChapter().size();
                                }
                            });
                        } else {
                            // In a collapsed section, the title is one line with the plus icon.
                            // The sub-list animates shut only if it is visible.
                            txtTitel.setMaxLines(1);
                            txtTitel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
                            if (subChapterList.getVisibility() == View.VISIBLE) {
                                AnimationUtils.collapse(subChapterList);
                            }
                        }
                        // Tapping a title adds or removes its position in selected_positions.
                        // notifyItemChanged then rebinds that row, and the rebind performs the
                        // expand or collapse.
                        txtTitel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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

    /**
     * Requests courses related to this one by category and sub-category, with is_home set to "1".
     * A successful status fills and reveals the other-courses section; otherwise the section stays
     * hidden.
     */
    private void serviceGetRelatedCaurces() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        params.put("category_id", dashObjectsModel.getCategory_id());
        params.put("sub_category_id", dashObjectsModel.getSub_category_id());
        params.put("is_home", "1");
        ServiceCall call = new ServiceCall(this, "https://learning-portal.example/ws/v6/api/relatedCourses", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // The response is an array whose first object carries a status string. Only the
                // exact text "true" counts as success.
                JSONObject object = jsonArray.getJSONObject(0);
                boolean isStatus = object.getString("status").equals("true");
                if (isStatus) {
                    String array = object.getJSONArray("list").toString();
                    Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                    }.getType();
                    ArrayList<DashObjectsModel> relatedCourses = AppClass.getGson().fromJson(array, type);
                    setUpAllRelatedCaurce(relatedCourses);
                    llOthrCaurces.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Negative responses go to BaseActivity's setLogOut with the raw array. Errors and
                // network callbacks are left empty here.
                setLogOut(CourseDetailActivity.this, jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onCallFinish() {

            }

        });
    }

    /**
     * Attaches the related-course list to CourseListAdapter 110 ms later. The list is held by
     * reference from the response parse.
     */
    private void setUpAllRelatedCaurce(final ArrayList<DashObjectsModel> lisrAllRelatedcaurces) {

        resViewOtherCources.setLayoutManager(new LinearLayoutManager(CourseDetailActivity.this));
        resViewOtherCources.setNestedScrollingEnabled(false);
        resViewOtherCources.postDelayed(new Runnable() {
            @Override
            public void run() {
                CourseListAdapter courseListAdapter = new CourseListAdapter(CourseDetailActivity.this, lisrAllRelatedcaurces);
                resViewOtherCources.setAdapter(courseListAdapter);
            }
        }, 110);
    }

    /**
     * Requests this course's reviews for the current user. A true status hands the parsed Ratings
     * list to setUpRating, and any other outcome leaves the review list empty.
     */
    private void serviceGetAllRatings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        ServiceCall call = new ServiceCall(this, "https://learning-portal.example/ws/v6/api/courseReviewList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                JSONObject object = jsonArray.getJSONObject(0);
                boolean isStatus = object.getString("status").equals("true");
                if (isStatus) {
                    String array = object.getJSONArray("list").toString();
                    Type type = new TypeToken<ArrayList<Ratings>>() {
                    }.getType();
                    ArrayList<Ratings> ratings = AppClass.getGson().fromJson(array, type);
                    setUpRating(ratings);
                }

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(CourseDetailActivity.this, jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onCallFinish() {

            }

        });
    }

    /**
     * Shows at most the first two reviews, 130 ms after the response arrives. The full list is
     * only reachable through the see-more link.
     */
    private void setUpRating(final ArrayList<Ratings> listratings) {
        resViewReviews.setLayoutManager(new LinearLayoutManager(CourseDetailActivity.this));
        resViewReviews.setNestedScrollingEnabled(false);
        resViewReviews.postDelayed(new Runnable() {
            @Override
            public void run() {
                resViewReviews.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        getLayoutInflater();
                        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false)) {
                            @Override
                            public String toString() {
                                return super.toString();
                            }
                        };
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        // Any bad review field, such as a non-numeric rating, is caught per row,
                        // so the rest of the row stays as it was without crashing the list.
                        try {
                            MaterialRatingBar ratingBar = holder.itemView.findViewById(R.id.ratingBar_rowReview);
                            TextView txtFeedback = holder.itemView.findViewById(R.id.txt_rowReview_feedabck);
                            TextView txtName = holder.itemView.findViewById(R.id.txt_rowReview_studentname);
                            TextView txtDate = holder.itemView.findViewById(R.id.txt_rowReview_date);
                            Ratings ratings = listratings.get(position);
                            // The rating string is parsed as a float for the star bar. For example
                            // "4.5" shows four and a half stars.
                            ratingBar.setRating(Float.parseFloat(ratings.getRating()));
                            txtFeedback.setText(ratings.getReview());
                            txtName.setText(ratings.getName());
                            // Dates come as "yyyy-MM-dd HH:mm:ss" and are shown as "dd MMM yyyy
                            // h:mm a".
                            txtDate.setText(JsSystemHelper.changeDateFormate(ratings.getDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy h:mm a"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public int getItemCount() {
                        // Caps the count at two: 5 reviews show 2, 1 shows 1, and 0 shows none.
                        return listratings.size() < 2 ? listratings.size() : 2;
                    }
                });
            }
        }, 130);
    }

    /**
     * Rebuilds the header chips: stars, enrolled count, duration and creator. All are
     * white-bordered on a transparent background.
     */
    private void setUpTagView() {
        // Clearing first keeps chips from piling up when initialize runs again from onNewIntent.
        tagview.removeAllTags();
        tagview.setTextPaddingTop(3);
        tagview.setTexPaddingBottom(3);
        tagview.setTextPaddingLeft(15f);
        tagview.setTextPaddingRight(30f);


        // The average rating string is used as-is in the chip text, for example "4.3 Stars".
        Tag tag = new Tag(dashObjectsModel.getAvg_rating() + " Stars");
        tag.tagTextColor = Color.parseColor("#ffffff");
        tag.tagTextSize = 12.0f;
        tag.layoutColor = ContextCompat.getColor(this, android.R.color.transparent);
        tag.drawable_left = R.drawable.star;
        tag.isSelected = 0;
        tag.layoutBorderColor = ContextCompat.getColor(this, android.R.color.white);
        tag.layoutBorderSize = 1f;
        tagview.addTag(tag);

        Tag tag1 = new Tag(dashObjectsModel.getEnrolled_student() + " Enrolled");
        tag1.tagTextColor = Color.parseColor("#ffffff");
        tag1.tagTextSize = 12.0f;
        tag1.layoutColor = ContextCompat.getColor(this, android.R.color.transparent);
        tag1.drawable_left = R.drawable.enrolled;
        tag1.isSelected = 0;
        tag1.layoutBorderColor = ContextCompat.getColor(this, android.R.color.white);
        tag1.layoutBorderSize = 1f;
        tagview.addTag(tag1);


        // The duration chip uses the same UTC time-of-day parse as the curriculum line. If parsing
        // fails, only this chip is skipped and the header shows three chips.
        try {
            DateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d1 = sdf.parse(dashObjectsModel.getTotal_hours());
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            double totalSeconds = d1.getTime() / 1000;
            double totalHours = totalSeconds / 3600;
            double totalMinutes = totalSeconds / 60;
            Tag tag2 = new Tag(totalHours >= 1 ? JsSystemHelper.getDoubleFormatedString(totalHours) + " Hours"
                    : JsSystemHelper.getDoubleFormatedString(totalMinutes) + " Minutes");
            tag2.tagTextColor = Color.parseColor("#ffffff");
            tag2.tagTextSize = 12.0f;
            tag2.layoutColor = ContextCompat.getColor(this, android.R.color.transparent);
            tag2.drawable_left = R.drawable.hours;
            tag2.isSelected = 0;
            tag2.layoutBorderColor = ContextCompat.getColor(this, android.R.color.white);
            tag2.layoutBorderSize = 1f;
            tagview.addTag(tag2);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The creator chip is the only one without a left icon.
        Tag tag3 = new Tag("Created By : " + dashObjectsModel.getCreated_by().getName());
        tag3.tagTextColor = Color.parseColor("#ffffff");
        tag3.tagTextSize = 12.0f;
        tag3.layoutColor = ContextCompat.getColor(this, android.R.color.transparent);
        tag3.isSelected = 0;
        tag3.layoutBorderColor = ContextCompat.getColor(this, android.R.color.white);
        tag3.layoutBorderSize = 1f;
        tagview.addTag(tag3);

    }

    /**
     * Single click handler for the toolbar, plan boxes, buy buttons, wishlist, cart, video and
     * navigation links. Actions that change account state check isLogin first and otherwise show
     * the login dialog.
     */
    @OnClick({R.id.img_Toolbar_left, R.id.img_Toolbar_right_like, R.id.img_Toolbar_right_share,
            R.id.txt_CourceDetail_showMore, R.id.ll_CourseDetail_llYear, R.id.ll_CourseDetail_llLifeTime,
            R.id.txt_CourceDetail_seeAllChapters, R.id.btn_CourceDetail_buyNow, R.id.fram_CourceDetail_playVideo,
            R.id.btn_CourceDetail_addToWishList, R.id.txt_CourceDetail_seeAllCources, R.id.btn_CourceDetail_buyNowBottom,
            R.id.img_CourceDetail_conclusionViewProfile, R.id.card_CourseDetail_cart, R.id.txt_CourceDetail_seeMoreReviews})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Toolbar_left:
                onBackPressed();
                break;
            case R.id.img_Toolbar_right_like:
                if (!isLogin()) {
                    showDialogLoginToContinue();
                    return;
                }
                // The like flag and icon flip locally before the request is sent, so the icon
                // changes at once whatever the server answers.
                dashObjectsModel.setIn_like(dashObjectsModel.getIn_like().equals("0") ? "1" : "0");
                imgToolbarRightLike.setImageResource(dashObjectsModel.getIn_like().equals("0") ? R.drawable.like : R.drawable.likefilled);
                apiCallAddToLiked();
                break;
            case R.id.img_Toolbar_right_share:
                shareCourse();

                break;
            case R.id.txt_CourceDetail_showMore:
                // Expanding is posted to the view's queue, then the description shows all its
                // lines and the link disappears.
                txtCourceDetailDescriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        txtCourceDetailDescriptionText.setMaxLines(Integer.MAX_VALUE);
                        txtCourceDetailShowMore.setVisibility(View.GONE);
                    }
                });
                break;
            // Year plan selection: swaps the highlight and shows the year prices in the top and
            // bottom labels. The separate year and lifetime box labels are left untouched.
            case R.id.ll_CourseDetail_llYear:
                llCourseDetailLlYear.setBackgroundResource(R.drawable.squre_border_primary);
                llCourseDetailLlLifeTime.setBackgroundResource(R.drawable.color_dark_squre);
                txtCourceDetailPrice.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getFinal_price()));
                txtCourceDetailPriceOrignol.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getOriginal_price()));
                txtCourceDetailPriceBottom.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getFinal_price()));
                txtCourceDetailPriceOrignolBottom.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getOriginal_price()));
                // startPayment reads this flag when it writes the cart row, so it decides which
                // price pair is stored.
                isLifeTime=false;
                break;
            // Lifetime plan selection: the mirror of the year case, using the lifetime final and
            // original prices.
            case R.id.ll_CourseDetail_llLifeTime:

                llCourseDetailLlYear.setBackgroundResource(R.drawable.color_dark_squre);
                llCourseDetailLlLifeTime.setBackgroundResource(R.drawable.squre_border_primary);
                txtCourceDetailPrice.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getFinal_price_lifetime()));
                txtCourceDetailPriceOrignol.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getOriginal_price_lifetime()));
                txtCourceDetailPriceBottom.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getFinal_price_lifetime()));
                txtCourceDetailPriceOrignolBottom.setText(String.format("%s %s", getString(R.string.ruppy), dashObjectsModel.getOriginal_price_lifetime()));
                isLifeTime=true;
                break;
            case R.id.txt_CourceDetail_seeAllChapters:
                // Hands the curriculum line exactly as displayed, along with the course id, to the
                // chapter list screen.
                startActivity(new Intent(this, CourceWithAllChaptersActivity.class)
                        .putExtra("CARICULAM_TEXT", txtCourceDetailCurriculumText.getText().toString())
                        .putExtra("COURCE_ID", dashObjectsModel.getCourse_id()));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // The top button's login prompt carries an extra message; the bottom button's does
            // not. Both then call startPayment, which ignores the empty amount string passed here.
            case R.id.btn_CourceDetail_buyNow:
                if (!isLogin()) {
                    showDialogLoginToContinue(getString(R.string.you_will_need_account));
                    return;
                }
                startPayment("");
                break;
            case R.id.card_CourseDetail_cart:
                startActivity(new Intent(this, MDSCartActivity.class));
                break;
            case R.id.btn_CourceDetail_buyNowBottom:
                if (!isLogin()) {
                    showDialogLoginToContinue();
                    return;
                }
                startPayment("");
                break;
            case R.id.fram_CourceDetail_playVideo:
                // Plays the preview file only when it exists; otherwise the tap does nothing.
                if (StringUtils.isNotEmpty(dashObjectsModel.getFile()))
                    startActivity(new Intent(this, DemoVideoPlayActivity.class)
                            .putExtra("VIDEO_TUTORIAL", dashObjectsModel.getFile()));
                break;
            case R.id.txt_CourceDetail_seeMoreReviews:
                startActivity(new Intent(this, RatingListActivity.class)
                        .putExtra("TOTAL_RATING", dashObjectsModel.getTotal_rating())
                        .putExtra("AVERAGE_RATING", dashObjectsModel.getAvg_rating())
                        .putExtra("COURCE_ID", dashObjectsModel.getCourse_id()));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.txt_CourceDetail_seeAllCources:
                startActivity(new Intent(this, AllRelatedCourcesActivity.class)
                        .putExtra("COURCE_ID", dashObjectsModel.getCourse_id())
                        .putExtra("CATEGORY_ID", dashObjectsModel.getCategory_id())
                        .putExtra("SUB_CATEGORY_ID", dashObjectsModel.getSub_category_id())
                );
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.btn_CourceDetail_addToWishList:
                if (!isLogin()) {
                    showDialogLoginToContinue();
                    return;
                }
                // On the first tap, the model flag is set to "1" before the request, and the label
                // switches to View wishlist on the next frame. A later tap opens the wishlist
                // screen instead.
                if (dashObjectsModel.getIn_whishlist().equals("0")) {
                    dashObjectsModel.setIn_whishlist("1");
                    btnCourceDetailAddToWishList.post(new Runnable() {
                        @Override
                        public void run() {
                            btnCourceDetailAddToWishList.setText(getString(dashObjectsModel.getIn_whishlist().equals("1") ? R.string.view_wish_list : R.string.add_to_wishlist));
                        }
                    });
                    // The result of this call is not observed here. onWishListUpdate is the only
                    // path shown that resets the flag to "0".
                    new AddToWishlist(CourseDetailActivity.this, dashObjectsModel.getCourse_id());
                } else {
                    startActivity(new Intent(CourseDetailActivity.this, WishlistActivity.class));
                }
                break;

            case R.id.img_CourceDetail_conclusionViewProfile:
                startActivity(new Intent(CourseDetailActivity.this, AuthorProfileActivity.class)
                        .putExtra("instructor_id", dashObjectsModel.getInstructor_id()));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    /**
     * Sends only the user id and course id. The new like state is not part of the request, and a
     * true response changes nothing on screen.
     */
    private void apiCallAddToLiked() {

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        ServiceCall call = new ServiceCall(this, "https://learning-portal.example/ws/v6/api/addToLike", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(CourseDetailActivity.this, jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onCallFinish() {

            }
        });
    }

    private void shareCourse() {
        // Asks for both storage permissions. Sharing starts only if both are granted; a denial
        // ends the flow silently.
        Dexter.withActivity(CourseDetailActivity.this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Glide.with(CourseDetailActivity.this).load(dashObjectsModel.getFile_img()).asBitmap().into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The course image is saved through JsSystemHelper.getImageUri, and
                            // the resulting Uri is attached as the shared stream.
                            Uri bmpUri = JsSystemHelper.getImageUri(CourseDetailActivity.this, resource);
                            // The share text quotes the course name and the app name, followed by
                            // the course's web page built from its id.
                            String shareText = "Learn course \"" + dashObjectsModel.getCourse() + "\" through " +
                                    getString(R.string.app_name) + " at  https://learning-portal.example/coursedetail/courseView/" + dashObjectsModel.getCourse_id();
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                            // The read grant lets the receiving app open the image Uri.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setType("image/*");
                            startActivity(shareIntent);
                        }
                    });
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system prompt without showing any rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Enrolls the user. If the course is already in the cart, it opens the cart. Otherwise it
     * fetches the user's own profile to see whether enrolment is allowed, then takes the free or
     * paid path.
     */
    public void startPayment(final String amount) {
        // Set by the last Realm lookup in manageEnrollButtonAccordingToStatus. When true, no
        // request is made and the Go to cart label behaves as its name says.
        if(isAddedTocart){
            startActivity(new Intent(this, MDSCartActivity.class));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        // user_id and to_user_id are both the current user, so the profile returned is the
        // caller's own.
        params.put("to_user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        ServiceCall call = new ServiceCall(this, "https://learning-portal.example/ws/v6/api/userProfile", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                JSONObject object1 = jsonArray.getJSONObject(0).getJSONObject("list");
                ProfileModal profileModal = AppClass.getGson().fromJson(object1.toString(), ProfileModal.class);
                // Only an allow_enroll of exactly "1" permits enrolling. Anything else shows the
                // informational dialog below.
                boolean isAllowEnrol = profileModal.getAllow_enroll().equals("1");
                if (isAllowEnrol) {
                    // Free courses need confirmation first. Only the positive button starts
                    // serviceCallPurchaseFreeCourse, and cancel does nothing.
                    if (dashObjectsModel.getVisibility_type().equals("free")) {
                        String message = getString(R.string.one_month_msg);
                        JsCommonDialog.OnButtonClickListener listener = new JsCommonDialog.OnButtonClickListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                serviceCallPurchaseFreeCourse();
                            }

                            @Override
                            public void onNegatievButtonClick() {

                            }
                        };
                        JsCommonDialog dialog = new JsCommonDialog(CourseDetailActivity.this, 0, message, R.string.ok, R.string.cancel, listener);
                        dialog.show();
                    } else {

                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // Looks for an existing cart row keyed by this course id.
                        MDSCartModal cartModal = realm.where(MDSCartModal.class).equalTo("mCoureseId", dashObjectsModel.getCourse_id()).findFirst();
                        realm.commitTransaction();

                        // When the course is already in the cart, the user is sent to the cart
                        // screen and nothing is written.
                        if (cartModal != null) {
                            CourseDetailActivity.this.startActivity(new Intent(CourseDetailActivity.this, MDSCartActivity.class));

                        } else {
                            realm.beginTransaction();
                            // Stores the whole model as JSON, plus the prices of the chosen plan.
                            // With isLifeTime true, the row holds the lifetime final and original
                            // prices. The free flag is stored as well.
                            realm.copyToRealmOrUpdate(new MDSCartModal(dashObjectsModel.getCourse_id(),
                                    new Gson().toJson(dashObjectsModel),
                                    isLifeTime ? dashObjectsModel.getFinal_price_lifetime() : dashObjectsModel.getFinal_price(),
                                    isLifeTime ? dashObjectsModel.getOriginal_price_lifetime() : dashObjectsModel.getOriginal_price(),
                                    isLifeTime,
                                    dashObjectsModel.getVisibility_type().equals("free")));
                            realm.commitTransaction();
                            // Re-reads the cart so the badge updates and the enroll label changes
                            // to Go to cart, which also sets isAddedTocart.
                            manageCartVisisbility();
                        }
                        // Closes the Realm instance on both paid branches after its last use.
                        realm.close();
                    }
                } else {
                    String message = getString(R.string.enroll_active_message);
                    JsCommonDialog.OnButtonClickListener listener = new JsCommonDialog.OnButtonClickListener() {
                        @Override
                        public void onPositiveButtonClick() {

                        }

                        @Override
                        public void onNegatievButtonClick() {

                        }
                    };
                    // A zero negative label shows only the OK button. Both listener methods are
                    // empty, so the dialog just informs the user.
                    JsCommonDialog dialog = new JsCommonDialog(CourseDetailActivity.this, 0,
                            message, R.string.ok, 0, listener);
                    dialog.show();
                }

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Negative responses go to BaseActivity's setLogOut, and then the server's
                // response_msg is shown in a snackbar.
                CourseDetailActivity.this.setLogOut(CourseDetailActivity.this, jsonArray);
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));

            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                // progressDialog, shown in onNetowkisOn, is dismissed both here and when the call
                // finishes.
                progressDialog.dismiss();
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Records a paid purchase with the payment id and the promo code held in mPromoCode. On
     * success, it opens My Courses marked as coming from this screen and closes this one.
     */
    public void serviceCallBuyeCaurse(String paymentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        params.put("razorpay_payment_id", paymentId);
        params.put("code", mPromoCode);
        ServiceCall call = new ServiceCall(this, "https://learning-portal.example/ws/v6/api/buy_course", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                startActivity(new Intent(CourseDetailActivity.this, MyCourcesActivity.class)
                        .putExtra("openfrom", "COURSE_DETAIl"));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(CourseDetailActivity.this, jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {
                // While the purchase call runs, both buy buttons lose their text and show their
                // spinners. onCallFinish restores them.
                setBuyNowProgress(true);
            }

            @Override
            public void onCallFinish() {
                setBuyNowProgress(false);
            }
        });


    }

    /**
     * Switches both buy buttons together between the spinner state and mEnrollButtonText. The
     * spinners use INVISIBLE, so the button layout does not shift.
     */
    private void setBuyNowProgress(boolean isShowProgress) {
        btnCourceDetailBuyNow.setText(isShowProgress ? "" : mEnrollButtonText);
        progressBarCourceDetailBuyNow.setVisibility(isShowProgress ? View.VISIBLE : View.INVISIBLE);

        btnCourceDetailBuyNowBottom.setText(isShowProgress ? "" : mEnrollButtonText);
        progressBarCourceDetailBuyNowBottom.setVisibility(isShowProgress ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 6 with RESULT_OK. It broadcasts that sign-in is done and
        // re-fetches the course for the signed-in user.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new EventUpdatScreenOnSignInDone());
            serviceCallCourseDetail();
        }
    }

    /**
     * Reloads this course for the current user. If it is already purchased, the video screen opens
     * with the model, name, creator, image and sections, and this screen closes. Otherwise
     * startPayment continues the enroll flow.
     */
    private void serviceCallCourseDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        ServiceCall call = new ServiceCall(this, "https://learning-portal.example/ws/v6/api/singleCourseById", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                JSONObject object = jsonArray.getJSONObject(0).getJSONObject("list");
                DashObjectsModel objectsModel = AppClass.getGson().fromJson(object.toString(), DashObjectsModel.class);
                // is_purchased of exactly "1" counts as owned. A null value would throw before
                // either branch.
                if (objectsModel.getIs_purchased().equals("1")) {
                    startActivity(new Intent(CourseDetailActivity.this, VideoActivity.class)
                            .putExtra("DASH_OBJECT_MODAL", AppClass.getGson().toJson(objectsModel))
                            .putExtra("COURCE_NAME", objectsModel.getCourse())
                            .putExtra("COURCE_CREATOR", objectsModel.getCreated_by().getName())
                            .putExtra("COURCE_IMAGE", objectsModel.getFile_img())
                            .putExtra("SECTION_LIST ", AppClass.getGson().toJson(objectsModel.getSections()))
                    );
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                } else {
                    startPayment("");
                }

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                CourseDetailActivity.this.setLogOut(CourseDetailActivity.this, jsonArray);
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
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Enrolls the user in a free course without payment. On success, it opens My Courses and
     * closes this screen, just like a paid purchase.
     */
    private void serviceCallPurchaseFreeCourse() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        ServiceCall call = new ServiceCall(this, "https://learning-portal.example/ws/v6/api/buy_course_free", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                startActivity(new Intent(CourseDetailActivity.this, MyCourcesActivity.class)
                        .putExtra("openfrom", "COURSE_DETAIl"));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                CourseDetailActivity.this.setLogOut(CourseDetailActivity.this, jsonArray);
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
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending countdown ticks stops them from touching views after destruction.
        // Unregistering balances the registration done in onCreate.
        mCounterHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. When the event's course id matches this course, the screen returns
     * to the not-in-wishlist state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWishListUpdate(EventUpdateWishList eventUpdateWishList) {
        if (eventUpdateWishList.getCourseId().equals(dashObjectsModel.getCourse_id())) {
            dashObjectsModel.setIn_whishlist("0");
            btnCourceDetailAddToWishList.setText(getString(R.string.add_to_wishlist));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Handler handler = new Handler();
        // Cart state is refreshed 500 ms after every resume. This picks up cart changes made on
        // other screens, such as removing this course.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                manageCartVisisbility();
            }
        },500);
    }

    private void manageCartVisisbility() {
        // mdsUtils.manageCartVisibility handles the badge views. The callback given to it
        // re-checks Realm for this course's cart row.
        mdsUtils.manageCartVisibility(relCartCount, txtCartCount, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                Realm realm = Realm.getDefaultInstance();
                // Each time the callback is invoked, it opens and closes its own Realm instance
                // around the lookup.
                realm.beginTransaction();
                MDSCartModal cartModal = realm.where(MDSCartModal.class).equalTo("mCoureseId", dashObjectsModel.getCourse_id()).findFirst();
                realm.commitTransaction();
                realm.close();
                // A found row gives true and an absent row gives false. The result sets both
                // isAddedTocart and the enroll button labels.
                manageEnrollButtonAccordingToStatus(cartModal!=null ? true : false);
                return false;
            }
        });
    }

    /**
     * Fetches the sale countdown settings for the user. The countdown bar shows only when status
     * is "ENABLE" and the target date is still ahead; any other outcome hides it.
     */
    public void fetchCounterDetial() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        ServiceCall call = new ServiceCall(this, "https://learning-portal.example/ws/v6/api/price_counter", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                JSONObject object = jsonArray.getJSONObject(0).getJSONObject("list");
                // The response's list object is mapped onto ModalPriceCounter by its serialized
                // names.
                ModalPriceCounter priceCounter = AppClass.getGson().fromJson(object.toString(), ModalPriceCounter.class);
                if (priceCounter.isEnable()) {
                    if (verifyTime(priceCounter.getDate())) {
                        llCourceDetailCounter.setVisibility(View.VISIBLE);
                        txtCourceDetailCounter.setText(priceCounter.getMessage());
                        displayTimeDifferance(priceCounter.getDate());

                    } else {
                        llCourceDetailCounter.setVisibility(View.GONE);
                    }
                } else {
                    llCourceDetailCounter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onCallFinish() {

            }
        });

    }

    /**
     * Returns true only when the given "yyyy-MM-dd HH:mm:ss" time, read in the device's default
     * time zone, is strictly later than now. A ParseException is caught and gives false.
     */
    private boolean verifyTime(String startTime) {
        boolean isFetchData = false;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            final long timeDiff = simpleDateFormat.parse(startTime).getTime() - System.currentTimeMillis();
            if (timeDiff > 0) {
                isFetchData = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isFetchData;
    }

    /**
     * Starts a once-per-second tick that recomputes the time left until the target date and splits
     * it into days, hours, minutes and seconds.
     */
    private void displayTimeDifferance(final String dateee) {
        final Handler handler = mCounterHandler;
        // Clears any loop left from an earlier course, so a new intent does not leave two
        // countdowns updating the same views.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    final long timeDiff = simpleDateFormat.parse(dateee).getTime() - System.currentTimeMillis();
                    // Worked example: 93,784,000 ms left is 93,784 s. That gives 1 day; 26 hours
                    // minus 24 = 2 hours; 1563 minutes minus 1560 = 3 minutes; and 93,784 minus
                    // 93,780 = 4 seconds.
                    int d = (int) TimeUnit.SECONDS.toDays(timeDiff / 1000);
                    long h = TimeUnit.SECONDS.toHours(timeDiff / 1000) - (TimeUnit.SECONDS.toDays(timeDiff / 1000) * 24);
                    long m = TimeUnit.SECONDS.toMinutes(timeDiff / 1000) - (TimeUnit.SECONDS.toHours(timeDiff / 1000) * 60);
                    long s = TimeUnit.SECONDS.toSeconds(timeDiff / 1000) - (TimeUnit.SECONDS.toMinutes(timeDiff / 1000) * 60);

                    txtCourceDetailDays.setText(String.format("%s", d));
                    txtCourceDetailHours.setText(String.format("%s", h));
                    txtCourceDetailMinutes.setText(String.format("%s", m));
                    txtCourceDetailSecond.setText(String.format("%s", s));
                    // At or past the target, the bar hides and the loop stops because nothing is
                    // reposted. The last values stay written in the hidden fields.
                    if (timeDiff <= 0) {
                        llCourceDetailCounter.setVisibility(View.GONE);
                    } else {
                        // The same runnable reposts itself about every second, so the loop runs
                        // until the deadline or until onDestroy clears the handler.
                        handler.postDelayed(this, 999);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 999);
    }

    /**
     * Gson model for the countdown response. Only date, message and status are read by this
     * screen.
     */
    private static class ModalPriceCounter {

        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("id")
        @Expose
        private String id;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Only the exact, case-sensitive status "ENABLE" turns the countdown on.
         */
        public boolean isEnable() {
            return status.equals("ENABLE");
        }

    }
}
