/*
 * Shows one megabundle that arrives as JSON in the launching intent, lets the user pick a lifetime
 * or one-year plan, lists the bundle's categories and pages in its courses from the server, and
 * starts payment. onCreate binds the views, getIntentData parses the bundle and derives the
 * purchased and entire-app flags, and initilize fills the screen, fetches the first course page
 * and wires the scroll listener. Shared fields tie the steps together: isLifeTime is set by the
 * plan clicks and read when building payment requests and results, while offset and isAPiCalling
 * carry paging state between course requests. Payment either opens a web view activity, whose
 * result comes back to onActivityResult, or registers a purchase with the server before starting a
 * payment SDK.
 */
package com.welnoza.module.megabundle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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
import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.events.EventUpdatScreenOnSignInDone;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.mdspayment.MDSFawryPaymentWebViewActivity;
import com.welnoza.module.mdspayment.MDSPaymentUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class MegabundleDetailActivity extends BaseActivity {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them can be
     * used before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_Toolbar_left)
    ImageView imgToolbarLeft;
    @BindView(R.id.txt_Toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_MegabundleDetail_title)
    TextView txtMegabundleDetailTitle;
    @BindView(R.id.collapsingToolbarLayout_MegabundleDetail)
    CollapsingToolbarLayout collapsingToolbarLayoutMegabundleDetail;
    @BindView(R.id.appbar_MegabundleDetail)
    AppBarLayout appbarMegabundleDetail;
    @BindView(R.id.img_MegabundleDetail_playThumb)
    ImageView imgMegabundleDetailPlayThumb;
    @BindView(R.id.img_MegabundleDetail_headerBlurry)
    ImageView imgMegabundleDetailHeaderBlurry;
    @BindView(R.id.fram_MegabundleDetail_playVideo)
    FrameLayout framMegabundleDetailPlayVideo;
    @BindView(R.id.pBar_MegabundleDetail_category)
    ProgressBar pBarMegabundleDetailCategory;
    @BindView(R.id.resView_WhatWillLern)
    RecyclerView resViewWhatWillLern;
    @BindView(R.id.pBar_MegabundleDetail_courceList)
    ProgressBar pBarMegabundleDetailCourceList;
    @BindView(R.id.resView_MegabundleDetail_courceList)
    RecyclerView resViewMegabundleDetailCourceList;
    @BindView(R.id.nstd_MegabundleDetail)
    NestedScrollView nstdMegabundleDetail;
    @BindView(R.id.txt_MegabundleDetail_price)
    TextView txtMegabundleDetailPrice;
    @BindView(R.id.txt_MegabundleDetail_priceOrignol)
    TextView txtMegabundleDetailPriceOrignol;
    @BindView(R.id.txt_MegabundleDetail_free)
    TextView txtMegabundleDetailFree;
    @BindView(R.id.btn_MegabundleDetail_register)
    Button btnMegabundleDetailRegister;
    @BindView(R.id.rel_MegabundleDetail_register)
    RelativeLayout relMegabundleDetailRegister;
    @BindView(R.id.txt_MegabundleDetail_priceBottom)
    TextView txtMegabundleDetailPriceBottom;
    @BindView(R.id.progressBar_MegabundleDetail_register)
    ProgressBar progressBarMegabundleDetailRegister;
    @BindView(R.id.btn_MegabundleDetail_buyNowBottom)
    Button btnMegabundleDetailBuyNowBottom;
    @BindView(R.id.progressBar_MegabundleDetail_buyNowBottom)
    ProgressBar progressBarMegabundleDetailBuyNowBottom;
    @BindView(R.id.fl_MegabundleDetail_buyNowBottom)
    FrameLayout flMegabundleDetailBuyNowBottom;
    @BindView(R.id.card_MegabundleDetail_enrollNowBottom)
    CardView cardMegabundleDetailEnrollNowBottom;
    @BindView(R.id.txt_MegabundleDetail_yearPrice)
    TextView txtMegabundleDetailYearPrice;
    @BindView(R.id.ll_CourseDetail_llYear)
    LinearLayout llCourseDetailLlYear;
    @BindView(R.id.txt_MegabundleDetail_lifeTimePrice)
    TextView txtMegabundleDetailLifeTimePrice;
    @BindView(R.id.ll_CourseDetail_llLifeTime)
    LinearLayout llCourseDetailLlLifeTime;
    @BindView(R.id.ll_MegabundleDetail_priceOption)
    LinearLayout llMegabundleDetailPriceOption;
    @BindView(R.id.txt_MegabundleDetail_expiredOn)
    TextView txtMegabundleDetailExpiredOn;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.ll_MegabundleDetail_bottomPrice)
    LinearLayout llMegabundleDetailBottomPrice;

    /**
     * Parsed from the intent and read by nearly every method; it stays null when the intent
     * carries no extras.
     */
    private MegabundleModal modal;
    /**
     * Courses from all pages fetched so far; the first load resets it and each later page is
     * appended.
     */
    private ArrayList<DashObjectsModel> mList;
    /**
     * Paging cursor sent with each course request; it starts at "0" and is replaced by the offset
     * the server returns after each successful page.
     */
    private String offset = "0";
    /**
     * True from the moment a course request starts until onCallFinish, so the paging callback
     * cannot start a second overlapping request.
     */
    private boolean isAPiCalling = false;
    /**
     * Selected plan, lifetime by default; it drives the shown price, the "type" value ("lifetime"
     * or "one_year") and the amount sent to payment.
     */
    private boolean isLifeTime = true;
    /**
     * True only when the bundle's validity is exactly "isactive"; it hides prices and turns both
     * buttons into a link to the user's bundles.
     */
    private boolean isPurchased = false;
    /**
     * True when the bundle type is "app"; such bundles send no mega_bundle_id when listing courses
     * and use their own payment SDK tags.
     */
    private boolean isForEntireApp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before setViews touches them, and modal must be
        // parsed before initilize reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_megabundle_detail);
        ButterKnife.bind(this);
        getIntentData();
        initilize();
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            // Example: validity "isactive" and type "app" give a purchased entire-app bundle; any
            // other strings leave both flags false.
            modal = new Gson().fromJson(getIntent().getStringExtra("MEGABUNDLE_MODAL"), MegabundleModal.class);
            isPurchased = modal.getValidity().equals("isactive");
            isForEntireApp = modal.getType().equals("app");

        }
    }

    private void initilize() {
        // Above API 19 the status bar turns translucent so the collapsing header image can draw
        // behind it.
        if (Build.VERSION.SDK_INT > 19)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setViews();
        setManageButtonEnrollNowOnScroll();
    }

    private void setViews() {

        txtMegabundleDetailTitle.setText(modal.getTitle());

        // Show the title in the toolbar only once the app bar is fully collapsed
        appbarMegabundleDetail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow remembers whether the title is showing, so the blank title is written once
            // per expansion rather than on every offset change.
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The scroll range is read once on the first callback and cached. The offset i is
                // 0 when expanded and negative while collapsing; with a range of 300, i = -300
                // sums to 0 and shows the title, while i = -120 sums to 180 and blanks it.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + i == 0) {
                    txtToolbarTitle.setText(modal.getTitle());
                    isShow = true;
                } else if (isShow) {
                    txtToolbarTitle.setText(" ");
                    isShow = false;
                }
            }
        });
        // Only the lifetime option starts with the primary border. Lifetime is the default
        // choice, matching isLifeTime = true.
        llCourseDetailLlYear.setBackgroundResource(R.drawable.color_dark_squre);
        llCourseDetailLlLifeTime.setBackgroundResource(R.drawable.squre_border_primary);
        // Each price is rendered as the currency string, a space, then the price; the year option
        // shows final_price and the lifetime option shows final_price_lifetime.
        txtMegabundleDetailPrice.setText(String.format("%s %s", getString(R.string.ruppy), modal.getFinal_price_lifetime()));
        txtMegabundleDetailPriceBottom.setText(String.format("%s %s", getString(R.string.ruppy), modal.getFinal_price_lifetime()));
        txtMegabundleDetailYearPrice.setText(String.format("%s %s", getString(R.string.ruppy), modal.getFinal_price()));
        txtMegabundleDetailLifeTimePrice.setText(String.format("%s %s", getString(R.string.ruppy), modal.getFinal_price_lifetime()));

        // The expiry line appears only for a purchased bundle with a non-empty date, reformatted
        // from year-month-day into day, full month name and year.
        if (isPurchased && StringUtils.isNotEmpty(modal.getExpiry_date())) {
            String expiredOn = JsSystemHelper.changeDateFormate(modal.getExpiry_date(), "yyyy-MM-dd", "dd MMMM yyyy");
            txtMegabundleDetailExpiredOn.setText(String.format("%s %s", getString(R.string.expire_on), expiredOn));
            txtMegabundleDetailExpiredOn.setVisibility(View.VISIBLE);
        } else {
            txtMegabundleDetailExpiredOn.setVisibility(View.GONE);
        }

        // A purchased bundle hides both price areas and the top price; the free label is always
        // hidden here.
        llMegabundleDetailBottomPrice.setVisibility(isPurchased ? View.GONE : View.VISIBLE);
        llMegabundleDetailPriceOption.setVisibility(isPurchased ? View.GONE : View.VISIBLE);
        txtMegabundleDetailPrice.setVisibility(isPurchased ? View.GONE : View.VISIBLE);
        txtMegabundleDetailFree.setVisibility(View.GONE);
        txtMegabundleDetailPriceBottom.setVisibility(View.VISIBLE);

        // Both buttons get the same label because onViewClicked handles them in the same branch.
        String buttonText = getString(isPurchased ? R.string.view_courses : R.string.enroll_now);
        btnMegabundleDetailBuyNowBottom.setText(buttonText);
        btnMegabundleDetailRegister.setText(buttonText);

        // Glide decodes the cover as a bitmap; the sharp copy goes into the thumbnail at once, and
        // a blurred copy of the same bitmap is drawn into the header 200 ms later.
        Glide.with(this)
                .load(modal.getCover_image())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> target) {
                        imgMegabundleDetailPlayThumb.setImageBitmap(resource);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Blurry.with(MegabundleDetailActivity.this)
                                        .from(resource)
                                        .into(imgMegabundleDetailHeaderBlurry);
                            }
                        }, 200);
                    }
                });

        // Categories fill a static list, then the first course page is requested with a reset
        // list.
        setWillgetRecyclerview(modal.getCategory());
        apiCallFetchMegaBundleCourseList(true);

    }

    /**
     * The parameter mList is the category list and hides the course-list field of the same name
     * inside this method.
     */
    private void setWillgetRecyclerview(final List<MegabundleModal.Category> mList) {
        resViewWhatWillLern.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the outer NestedScrollView scrolls this list along with the
        // page.
        resViewWhatWillLern.setNestedScrollingEnabled(false);
        resViewWhatWillLern.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_whatwillillearn, parent, false);
                // ViewHolder is abstract, so an anonymous subclass is needed; its toString only
                // delegates.
                return new RecyclerView.ViewHolder(v) {
                    @NonNull
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView txt_rowWhatWillILearn = holder.itemView.findViewById(R.id.txt_rowWhatWillILearn);
                String category = mList.get(position).getCategory();
                String course_count = mList.get(position).getCourse_count();
                // A missing count is treated as "0", and "0" drops the brackets: category "Design"
                // with count "4" shows "Design (4)", while a null count shows "Design " with a
                // trailing space.
                if (course_count == null) {
                    course_count = "0";
                }
                txt_rowWhatWillILearn.setText(String.format("%s %s", category, course_count.equals("0") ? "" : "(" + course_count + ")"));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
    }

    private void setManageButtonEnrollNowOnScroll() {

        // Hide the bottom enroll card while the register button is fully visible
        final Rect scrollBounds = new Rect();
        nstdMegabundleDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int i, int i1, int i2, int i3) {
                // The button counts as fully visible only when its visible rectangle matches its
                // full size; a 600x120 button with only 600x50 on screen is not, so the bottom
                // card is shown.
                boolean localVisibleRect = btnMegabundleDetailRegister.getGlobalVisibleRect(scrollBounds);
                boolean isVisble = localVisibleRect && btnMegabundleDetailRegister.getHeight() == scrollBounds.height() && btnMegabundleDetailRegister.getWidth() == scrollBounds.width();
                int visibility = cardMegabundleDetailEnrollNowBottom.getVisibility();
                if (isVisble) {
                    // The early returns skip setVisibility when the card is already in the wanted
                    // state.
                    if (visibility == View.GONE)
                        return;
                    cardMegabundleDetailEnrollNowBottom.setVisibility(View.GONE);
                } else {
                    if (visibility == View.VISIBLE)
                        return;
                    cardMegabundleDetailEnrollNowBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void apiCallFetchMegaBundleCourseList(final boolean isLoadingFirstTime) {
        // The offset is always sent, while the bundle id is sent only for bundles that are not
        // entire-app.
        HashMap<String, String> map = new HashMap<>();
        map.put("offset", offset);
        if (!isForEntireApp)
            map.put("mega_bundle_id", modal.getMega_bundle_id());
        // Set before the request so the paging callback ignores triggers while it runs;
        // onCallFinish clears it.
        isAPiCalling = true;
        new ServiceCall(this, "https://school.example/ws/v6/api/allCourseList", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // The first element of the response holds both the "list" array of courses and the
                // next "offset".
                final String listJson = jsonArray.getJSONObject(0).getJSONArray("list").toString();
                //  pass the list to the recycler view adapter
                Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> list = AppClass.getGson().fromJson(listJson, type);
                // A first load starts a fresh list; the null check covers a paging call arriving
                // before any list exists.
                if (isLoadingFirstTime) {
                    mList = new ArrayList<>();
                }
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.addAll(list);

                // A new adapter is built over the whole accumulated list after every page, and the
                // list's own scrolling is off so the outer scroll view drives it.
                CourseListAdapter adapter = new CourseListAdapter(MegabundleDetailActivity.this, mList);
                resViewMegabundleDetailCourceList.setLayoutManager(new LinearLayoutManager(MegabundleDetailActivity.this));
                resViewMegabundleDetailCourceList.setAdapter(adapter);
                resViewMegabundleDetailCourceList.setNestedScrollingEnabled(false);

                // The returned offset is stored before the paging callback is registered, so the
                // next request asks for the following page.
                offset = jsonArray.getJSONObject(0).getString("offset");
                // Each successful page registers the paging callback again with the helper;
                // whenever the helper invokes it, the next page is fetched unless a request is
                // still running.
                JsSystemHelper.setInfiniteRecyclerVIew(nstdMegabundleDetail, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (!isAPiCalling)
                            apiCallFetchMegaBundleCourseList(false);
                        return true;
                    }
                });
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // The failure array goes to setLogOut first, then its response_msg is shown in a
                // snackbar.
                setLogOut(MegabundleDetailActivity.this, jsonArray);
                String response_msg = jsonArray.getJSONObject(0).getString("response_msg");
                showSnackbar(response_msg);

            }

            // Errors and missing network leave the list as it is; the progress bar is still hidden
            // by onCallFinish.
            @Override
            public void onError(JSONArray jsone) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onNetowkisOn() {
                // The list progress bar is shown once the network is available and hidden again in
                // onCallFinish.
                pBarMegabundleDetailCourceList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                isAPiCalling = false;
                pBarMegabundleDetailCourceList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * ButterKnife routes clicks from these five views here.
     */
    @OnClick({R.id.img_Toolbar_left, R.id.btn_MegabundleDetail_register, R.id.btn_MegabundleDetail_buyNowBottom, R.id.ll_CourseDetail_llLifeTime, R.id.ll_CourseDetail_llYear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_MegabundleDetail_buyNowBottom:
            case R.id.btn_MegabundleDetail_register:

                // Both buy buttons: a signed-out user gets the sign-in dialog, an owner opens
                // MyMegabundleActivity, and anyone else goes to payment.
                if (!isLogin()) {
                    showDialogLoginToContinue(getString(R.string.you_will_need_account));
                } else {
                    if (isPurchased) {
                        startActivity(new Intent(this, MyMegabundleActivity.class));
                    } else {
                        startPayment();
                    }
                }

                break;
            case R.id.img_Toolbar_left:
                onBackPressed();
                break;
            // The plan toggles mirror setViews: only the chosen option gets the primary border,
            // and only the top and bottom price texts change.
            case R.id.ll_CourseDetail_llLifeTime:
                llCourseDetailLlYear.setBackgroundResource(R.drawable.color_dark_squre);
                llCourseDetailLlLifeTime.setBackgroundResource(R.drawable.squre_border_primary);
                txtMegabundleDetailPrice.setText(String.format("%s %s", getString(R.string.ruppy), modal.getFinal_price_lifetime()));
                txtMegabundleDetailPriceBottom.setText(String.format("%s %s", getString(R.string.ruppy), modal.getFinal_price_lifetime()));
                isLifeTime = true;
                break;
            case R.id.ll_CourseDetail_llYear:
                llCourseDetailLlYear.setBackgroundResource(R.drawable.squre_border_primary);
                llCourseDetailLlLifeTime.setBackgroundResource(R.drawable.color_dark_squre);
                txtMegabundleDetailPrice.setText(String.format("%s %s", getString(R.string.ruppy), modal.getFinal_price()));
                txtMegabundleDetailPriceBottom.setText(String.format("%s %s", getString(R.string.ruppy), modal.getFinal_price()));
                isLifeTime = false;
                break;

        }
    }

    public void startPayment() {
        // The map captures the bundle id and the plan chosen at the moment payment starts; it
        // travels to the web view as an intent extra.
        final HashMap fawryMap = new HashMap();
        fawryMap.put("mega_bundle_id", modal.getMega_bundle_id());
        fawryMap.put("type", isLifeTime ? "lifetime" : "one_year");

        // The bottom sheet reports the chosen option in msg.arg1: 9001 opens the payment web view
        // with request code 1023, 9002 calls generatePaymentKeyKaisher, and any other value does
        // nothing.
        MDSPaymentUtils.showBottomSheetPayWithOption(this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.arg1) {
                    // Fawry
                    case 9001: {
                        startActivityForResult(new Intent(MegabundleDetailActivity.this, MDSFawryPaymentWebViewActivity.class)
                                .putExtra("OPEN_FOR", "MEGA_BUNLDE")
                                .putExtra("FAWRY_MAP", fawryMap), 1023);
                        break;
                    }
                    // Dorteno
                    case 9002:
                        generatePaymentKeyKaisher();
                        break;
                }


                return false;
            }
        });
    }

    private void generatePaymentKeyKaisher() {
        // The local copy fixes the plan used for the amount and the "type" parameter; the SDK tag
        // later reads the field again when the response arrives.
        boolean isLifeTime = this.isLifeTime;
        String finalAmmount = isLifeTime ? modal.getFinal_price_lifetime() : modal.getFinal_price();
        // A 13-character random reference. The same value goes to the server request and to the
        // Dorteno SDK.
        final String merchantRefNumberKaisher = MDSPaymentUtils.randomAlphaNumeric(13);
        HashMap<String, String> map = new HashMap<>();
        map.put("mega_bundle_id", modal.getMega_bundle_id());
        map.put("merchantRefNumber", merchantRefNumberKaisher);
        map.put("type", isLifeTime ? "lifetime" : "one_year");

        // The server records the purchase with the reference first, and only a successful reply
        // starts the payment SDK with the same amount and reference.
        new ServiceCall(this, "https://school.example/ws/v6/api/buy_bundle_dorteno", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                MDSPaymentUtils.initDortenoPaymentSDK(MegabundleDetailActivity.this,
                        finalAmmount, merchantRefNumberKaisher,
                        isForEntireApp ? MegabundleDetailActivity.this.isLifeTime ? "MEGA_BUNLDE_ENITRE_APP_LIFETIME" : "MEGA_BUNLDE_ENITRE_APP" : "MEGA_BUNLDE");
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(MegabundleDetailActivity.this, jsonArray);
                String response_msg = jsonArray.getJSONObject(0).getString("response_msg");
                showSnackbar(response_msg);

            }

            // An error shows the payment-failed dialog and no network shows the no-internet
            // message; the progress dialog covers the call from start to finish.
            @Override
            public void onError(JSONArray jsone) throws JSONException {
                MDSPaymentUtils.showPaymentFailedDialog(MegabundleDetailActivity.this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1: on RESULT_OK, a "fail" extra shows a failure dialog whose buttons do
        // nothing further; otherwise the user's courses open and this screen closes. Other result
        // codes are ignored, and data is read only on RESULT_OK.
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    if (data.getStringExtra("fail") != null) {
                        new JsCommonDialog(this, R.string.payment_failed, "Your transaction is fail please try again", R.string.ok, 0, new JsCommonDialog.OnButtonClickListener() {
                            @Override
                            public void onPositiveButtonClick() {
                            }

                            @Override
                            public void onNegatievButtonClick() {
                            }
                        }).show();
                    } else {
                        startActivity(new Intent(MegabundleDetailActivity.this, MyCourcesActivity.class));
                        finish();
                    }
                }
                break;
            }
            // Request code 1023 comes from the payment web view. On success, entire-app bundles
            // show the purchase dialog for the chosen plan, while others post the sign-in-done
            // event so its subscribers refresh and then open the courses screen; this screen
            // finishes either way. A failure shows the payment-failed dialog and keeps the screen
            // open.
            case 1023: {
                if (resultCode == RESULT_OK) {
                    if (isForEntireApp)
                        MDSPaymentUtils.showEntireAppBundlePurchaseDialog(this, isLifeTime);
                    else {
                        EventBus.getDefault().post(new EventUpdatScreenOnSignInDone());
                        startActivity(new Intent(MegabundleDetailActivity.this, MyCourcesActivity.class));
                    }
                    finish();
                } else
                    MDSPaymentUtils.showPaymentFailedDialog(this);
                break;
            }

        }
    }
}
