/*
 * Hosts the app's home dashboard: a navigation drawer, a pull-to-refresh home feed with a banner
 * carousel and a list of sections, and a toolbar that opens the drawer or search. On creation it
 * binds views, registers for EventBus events, then starts several requests. These load the home
 * feed, a suggested-course popup and the signed-in user's courses, which it caches in Realm. It
 * also routes notification extras and VIEW deep links to course screens. Sign-in events and
 * request code 6 rerun the same refresh listener. Update-check events may raise a forced or a
 * dismissible update dialog, throttled by a stored timestamp.
 */
package com.welnoza.module.dash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.downloader.IdocDownloader;
import com.welnoza.event.EventCheckForUpdate;
import com.welnoza.event.EventCheckRemainingField;
import com.welnoza.events.EventUpdatScreenOnSignInDone;
import com.welnoza.fcm.RegisterFCMToken;
import com.welnoza.js_api_classes.EntireAppBundelStatus;
import com.welnoza.js_api_classes.IALinkToCaurseDetail;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.authantication.RemainingFieldActivity;
import com.welnoza.module.idocdialogs.IdocCourseSuggestionDialog;
import com.welnoza.module.idocdialogs.IdocCustomCoursePopupDialog;
import com.welnoza.module.search.SearchActivity;
import com.welnoza.module.videoplay.QuestionReplayListActivity;
import com.welnoza.module.views.MDSCartView;
import com.welnoza.module.views.PriceIncreaseCounterDialog;
import com.welnoza.realm.IdocDashObjectModal;
import com.welnoza.realm.IdocFileDownloadingModal;
import com.welnoza.realm.RealmController;
import com.welnoza.toolbar.ToolbarHome;
import com.welnoza.utils.mdsUtils;
import com.welnoza.workers.DashResumeWorkManager;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, so no method that touches them may
 * run before that call.
 */
public class DashActivity extends BaseActivity {

    @BindView(R.id.swipy_Dash)
    SwipyRefreshLayout swipyDash;
    @BindView(R.id.nst_DashActiivty)
    NestedScrollView nstDashActiivty;
    @BindView(R.id.carouselView_Dash_add)
    CarouselView carouselViewDashAdd;
    @BindView(R.id.resView_Dash)
    RecyclerView resViewDash;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.mdsCartView)
    MDSCartView mdsCartView;

    /**
     * Set in initialize from the fragment declared in the layout; sign-in events and request code
     * 6 call initlaize(true) on it to rebuild the drawer.
     */
    public NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Created in initialize and reused by the first automatic load, the sign-in event and request
     * code 6, so those paths need initialize to have run first.
     */
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Keeps the last update dialog shown, so showPopUpForUpdateVErsion can dismiss it before
     * showing a new one and never stacks two.
     */
    AlertDialog alertDialog;

    /**
     * Order matters: views are bound before EventBus registration and initialize, because the
     * subscribers and the refresh listener use the bound views. initialize schedules the first
     * home-feed load. Notification extras, the suggested-course request, the my-courses request
     * and deep-link handling follow, then the price counter fetch and cache deletion.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash);
        ButterKnife.bind(this);
        EntireAppBundelStatus entireAppBundelStatus = new EntireAppBundelStatus(this);
        registerEventUpdateScreenOnSignIn();
        // Waits one second, then resumes downloads only when at least one IdocFileDownloadingModal
        // row exists in Realm.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RealmController.with(DashActivity.this).hasRealmObject(IdocFileDownloadingModal.class)) {
                    IdocDownloader.resumeDownloading(DashActivity.this);
                }
            }
        }, 1000);
        initialize();
        checkIsForNotificationAndDoStuff(getIntent());
        cgeckForSuggestedCourse();
        serviceMyAllCources();
        // A launch through an ACTION_VIEW link carries its URL as the data string; onNewIntent
        // repeats this check for links delivered later.
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            getCode(data);
        }
        PriceIncreaseCounterDialog priceIncreaseCounterDialog = new PriceIncreaseCounterDialog(this);
        priceIncreaseCounterDialog.fetchCounterDetial();
        // A failure while clearing the cache is only logged, so it never stops the screen from
        // opening.
        try {
            JsSystemHelper.deleteCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the suggested course with an empty parameter map. On a true response it reads the
     * "list" object of the first array element into a DashObjectsModel and shows it in
     * IdocCourseSuggestionDialog. Every other outcome is left empty, so nothing shows when there
     * is no suggestion or no network.
     */
    private void cgeckForSuggestedCourse() {
        HashMap<String, String> map = new HashMap<>();
        ServiceCall serviceCall = new ServiceCall(DashActivity.this, "https://api.example/ws/v6/api/suggested_course", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                JSONObject list = response.getJSONObject(0).getJSONObject("list");
                DashObjectsModel dash_model = new Gson().fromJson(list.toString(), DashObjectsModel.class);
                IdocCourseSuggestionDialog idocCustomCoursePopupDialog = new IdocCourseSuggestionDialog(DashActivity.this, DashActivity.this, dash_model);
                idocCustomCoursePopupDialog.show();
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {

            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onCallFinish() {
            }
        });
    }

    /**
     * Sets up the window, the drawer toggle, the drawer fragment, the toolbar and the
     * swipe-refresh listener. It then posts one refresh so the home feed loads as soon as the
     * layout is attached.
     */
    private void initialize() {
        // this code allow to display the where the toolbar display over top bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the status bar is made transparent so the toolbar can draw
            // beneath it.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // define hamburgur menu
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, null, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            // Moves the main container right while the drawer slides. drawerView.getWidth() / 2 is
            // integer division, so a 600 px drawer at offset 0.5 moves the content 0.5 * 300 = 150
            // px.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                float slideX = slideOffset * (drawerView.getWidth() / 2);
                findViewById(R.id.container).setTranslationX(slideX);
            }
        };
        // allow to animate the link between drawer and main acitivty
        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // This cast needs the layout to declare fragment_drawer as a NavigationDrawerFragment;
        // setUp then ties it to the same drawer.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
        mNavigationDrawerFragment.setUp(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer));

        // The left toolbar button only opens the drawer when it is closed, and the right button
        // opens search with a fade transition.
        ToolbarHome toolbarHome = new ToolbarHome(this, R.drawable.menu, R.drawable.search, new ToolbarHome.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton(int backid) {
                if (!drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.openDrawer(GravityCompat.START);
                }
            }

            @Override
            public void onRightButtonClick(int rightid) {
                startActivity(new Intent(DashActivity.this, SearchActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // Loads the home feed with an empty parameter map. It is run by a pull from the top, by
        // the first post in initialize, by sign-in events and by request code 6. Callers that run
        // it directly call setRefreshing(true) first so the spinner shows.
        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                Log.e("HOME====>", "https://api.example/ws/v6/api/appHome");
                HashMap<String, String> map = new HashMap<>();
                new ServiceCall(DashActivity.this, "https://api.example/ws/v6/api/appHome", map, new ServiceCall.IRestApiListener() {
                    @Override
                    public void onResponseTrue(JSONArray response) throws JSONException {
                        Log.e("ARRAY=====>", response.toString());
                        // After a successful load the pull gesture is switched off; only
                        // onResponseFalse, onError and onNoNetwork switch it back on. Code paths
                        // that call onRefresh directly still reload.
                        swipyDash.setEnabled(false);
                        ArrayList<DashModel> list_dash;
                        JSONObject home = response.getJSONObject(0).getJSONObject("list");
                        JSONArray banner = home.getJSONArray("banner");
                        JSONArray dashnormal = home.getJSONArray("dynamic_list");

                        // Finds the index of the first dynamic_list entry whose type is
                        // "mega_grid"; -1 means there is none, and later mega_grid entries are
                        // left unchanged.
                        int megagrid_position = -1;
                        for (int loc = 0; loc < dashnormal.length(); loc++) {
                            JSONObject jsonObject = dashnormal.getJSONObject(loc);
                            if (jsonObject.getString("type").equals("mega_grid")) {
                                megagrid_position = loc;
                                break;
                            }
                        }

                        if (megagrid_position != -1) {
                            JSONObject megagrid = dashnormal.getJSONObject(megagrid_position);
                            JSONArray data = megagrid.getJSONArray("data");
                            // Renames each item's "category" array to "mcategory" before Gson
                            // parses the list, so the parsed DashModel data sees that array under
                            // the new key. getJSONArray throws JSONException if an item lacks
                            // "category".
                            for (int loc = 0; loc < data.length(); loc++) {
                                JSONObject jsonObject = data.getJSONObject(loc);
                                jsonObject.put("mcategory", jsonObject.getJSONArray("category"));
                                jsonObject.remove("category");
                            }
                        }


                        // Banners parse with the app's shared Gson; the sections need a Gson with
                        // DashModel.DataDeSerailize registered to build each DashModel.
                        Type type = new TypeToken<ArrayList<BannerListModel>>() {
                        }.getType();
                        ArrayList<BannerListModel> list_banner = AppClass.getGson().fromJson(banner.toString(), type);
                        displayBanners(list_banner);


                        Type type_second = new TypeToken<ArrayList<DashModel>>() {
                        }.getType();
                        list_dash = new GsonBuilder().registerTypeAdapter(DashModel.class, new DashModel.DataDeSerailize()).create().fromJson(dashnormal.toString(), type_second);
                        setRecyclerView(list_dash);

                    }

                    @Override
                    public void onResponseFalse(JSONArray response) throws JSONException {
                        // setLogOut receives the false response, and the pull gesture is enabled
                        // again so the user can retry.
                        setLogOut(DashActivity.this, response);
                        swipyDash.setEnabled(true);
                    }

                    @Override
                    public void onError(JSONArray response) throws JSONException {
                        swipyDash.setEnabled(true);
                    }

                    @Override
                    public void onNetowkisOn() {

                    }

                    @Override
                    public void onNoNetwork() {
                        swipyDash.setEnabled(true);
                        swipyDash.setRefreshing(false);
                        Toast.makeText(DashActivity.this, "No internet", Toast.LENGTH_SHORT).show();
                    }

                    // Clears the spinner after every request. The no-network path also clears it,
                    // because it sets refreshing false itself.
                    @Override
                    public void onCallFinish() {
                        swipyDash.setRefreshing(false);
                    }
                });
            }
        };
        swipyDash.setOnRefreshListener(onRefreshListener);
        swipyDash.setDirection(SwipyRefreshLayoutDirection.TOP);
        swipyDash.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        // Posting to the view queue lets the first refresh start after the layout is attached, so
        // the spinner can show.
        swipyDash.post(new Runnable() {
            @Override
            public void run() {
                swipyDash.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });

    }

    /**
     * Nested scrolling is turned off so the outer NestedScrollView does the scrolling. The adapter
     * is set 150 ms later, and a refresh replaces it with a new DashAdapter each time.
     */
    private void setRecyclerView(ArrayList<DashModel> list_cources) {
        resViewDash.setNestedScrollingEnabled(false);
        resViewDash.setLayoutManager(new LinearLayoutManager(this));
        resViewDash.postDelayed(new Runnable() {
            @Override
            public void run() {
                DashAdapter dashAdapter = new DashAdapter(DashActivity.this, list_cources);
                resViewDash.setAdapter(dashAdapter);
            }
        }, 150);

    }

    /**
     * After 120 ms this sizes the carousel to half the screen width (160 * width / 320) and makes
     * it visible. For a 1080 px wide screen that gives 172800 / 320 = 540 px. It then binds each
     * page to one banner.
     */
    private void displayBanners(ArrayList<BannerListModel> list_banner) {
        carouselViewDashAdd.postDelayed(new Runnable() {
            @Override
            public void run() {
                Resources resources = getResources();
                float imgepercentage = 160;
                float imagewidthpercentage = 320;
                DisplayMetrics dm = resources.getDisplayMetrics();
                float width = dm.widthPixels;
                float measuredheight = imgepercentage * width;
                float finalheight = measuredheight / imagewidthpercentage;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) carouselViewDashAdd.getLayoutParams();
                layoutParams.height = (int) finalheight;
                carouselViewDashAdd.setLayoutParams(layoutParams);
                carouselViewDashAdd.setVisibility(View.VISIBLE);
                carouselViewDashAdd.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {
                        View customView = getLayoutInflater().inflate(R.layout.view_dashbanner, null);
                        ImageView imageView = customView.findViewById(R.id.img_viewDashBoardAdd_img);
                        JsLoadImageUsingGlide.setImageIntoView(DashActivity.this, list_banner.get(position).getImage(), imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new IALinkToCaurseDetail(DashActivity.this, list_banner.get(position).getCourse_id());
                            }
                        });
                        return customView;
                    }
                });
                // The page count is set after the view listener, so the carousel can build pages;
                // position runs from 0 to list_banner.size() - 1.
                carouselViewDashAdd.setPageCount(list_banner.size());
            }
        }, 120);
    }

    /**
     * Handles a new intent delivered to the running activity instead of a new instance; only
     * ACTION_VIEW links with data are passed on. Notification extras are not checked here, only in
     * onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            getCode(data);
        }
    }

    /**
     * Runs on every resume: registers the FCM token again, enqueues a fresh one-time
     * DashResumeWorkManager job, and refreshes the cart view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new RegisterFCMToken(this);
        OneTimeWorkRequest periodicWorkRequest = new OneTimeWorkRequest.Builder(DashResumeWorkManager.class).build();
        WorkManager.getInstance().enqueue(periodicWorkRequest);
        mdsCartView.updateView();
    }

    /**
     * Back first closes an open drawer; otherwise it asks before closing the app. Any exception is
     * logged, so back never crashes the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                ExitApplicationDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On OK, API 16 to 20 finishes every activity in the task with finishAffinity. API 21 and
     * above also removes the task from recents. Below API 16 no finish call is made, and only the
     * transition is applied. Cancel only closes the dialog.
     */
    private void ExitApplicationDialog() {
        JsCommonDialog jsCommonDialog = new JsCommonDialog(this, 0, getString(R.string.sure_want_to_close_app), R.string.ok, R.string.cancel, new JsCommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick() {
                if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 21) {
                    finishAffinity();
                } else if (Build.VERSION.SDK_INT >= 21) {
                    finishAndRemoveTask();
                }
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onNegatievButtonClick() {

            }
        });
        jsCommonDialog.show();
    }

    /**
     * Only request code 6 is handled: the drawer is rebuilt, the home feed reloaded with the
     * spinner, and the mdsUtils.newSignUp flag cleared. Other request codes and any result code do
     * nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                mNavigationDrawerFragment.initlaize(true);
                swipyDash.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                if (mdsUtils.newSignUp) {
                    mdsUtils.newSignUp = false;
                }
                break;
        }
    }

    /**
     * Unregisters from EventBus before the activity is torn down, matching the register call in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views; it does the same reload as request code 6
     * but leaves newSignUp as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone event1) {
        mNavigationDrawerFragment.initlaize(true);
        swipyDash.setRefreshing(true);
        onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
    }


    /**
     * No threadMode is given, so EventBus calls this on the posting thread. A forced update ("1")
     * shows the dialog whenever the server version is above the installed versionCode. Otherwise,
     * if a check time is stored, the dialog shows only after 20 minutes. If none is stored, it
     * shows at once. Integer.parseInt throws on a non-numeric version.
     */
    @Subscribe
    public void eventResultCheckForUpdate(EventCheckForUpdate eventCheckForUpdate) {
        String result = eventCheckForUpdate.getAndroid_forcefully();
        String version = eventCheckForUpdate.getAndroid_version();
        String message = eventCheckForUpdate.getMessage();
        if (result.equals("1")) {
            if (Integer.parseInt(version) > getVersionCode()) {
                showPopUpForUpdateVErsion(message, result);
            }
        } else if (org.apache.commons.lang3.StringUtils.isNotEmpty(AppClass.preferences.getValueFromPreferance("DATE_AT_CHECKED"))) {
            if (Integer.parseInt(version) > getVersionCode()) {
                if (isTwentyMinutesSinceLastCheck()) {
                    showPopUpForUpdateVErsion(message, result);
                }
            }
        } else {
            if (Integer.parseInt(version) > getVersionCode()) {
                showPopUpForUpdateVErsion(message, result);
            }
        }
    }

    /**
     * Saves the current time as DATE_AT_CHECKED before showing, which starts the 20-minute wait
     * for later optional prompts. The dialog cannot be cancelled by back or outside taps. Only
     * optional updates get an "ask me later" button, so a forced update leaves just the update
     * button.
     */
    private void showPopUpForUpdateVErsion(String description, String result) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentDateAndTime = sdf.format(new Date());
        AppClass.preferences.storeDataIntoPreFerance("DATE_AT_CHECKED", currentDateAndTime);
        AlertDialog.Builder alertVersionCheckDialog = new AlertDialog.Builder(this);
        alertVersionCheckDialog.setTitle(getString(R.string.update_available));
        alertVersionCheckDialog.setMessage(description);
        alertVersionCheckDialog.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String appPackageName = getPackageName();
                // Tries the market: scheme first and falls back to the web store page when no app
                // can handle it. A failure of the fallback is not caught.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        if (!result.equals("1")) {
            alertVersionCheckDialog.setNegativeButton(getString(R.string.ask_me_later), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        alertVersionCheckDialog.setCancelable(false);
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        alertDialog = alertVersionCheckDialog.show();
    }

    /**
     * Parses the stored time and the current time, both at second precision. It returns true once
     * they differ by at least 20 * 60000 = 1,200,000 ms. For example, a check at 10:00:00 and now
     * 10:19:59 gives 1,199,000 ms, so false. A missing or unparsable stored value is logged and
     * returns false.
     */
    private boolean isTwentyMinutesSinceLastCheck() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date1 = sdf.parse(AppClass.preferences.getValueFromPreferance("DATE_AT_CHECKED"));
            SimpleDateFormat sharedPrefsDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String currentDate = sharedPrefsDate.format(new Date());
            Date date2 = sharedPrefsDate.parse(currentDate);
            long difference = date2.getTime() - date1.getTime();
            return difference >= 20 * 60000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the installed versionCode from PackageManager, or 0 if the package lookup fails,
     * which makes any positive server version count as newer.
     */
    public int getVersionCode() {
        try {
            return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }


    private void registerEventUpdateScreenOnSignIn() {
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only when the extra "openfrom" equals "FCM". Most notification types open course detail
     * for COURCE_ID. "custom_course_popup" shows a dialog with the notification message, and the
     * instructor-reply type opens the question list for course_qa_id. "course_completed",
     * "account_verify" and unlisted types do nothing.
     */
    private void checkIsForNotificationAndDoStuff(Intent getIntent) {
        if (getIntent != null && getIntent.getExtras() != null && getIntent.hasExtra("openfrom")) {
            if (getIntent.getStringExtra("openfrom").equals("FCM")) {
                switch (getIntent.getStringExtra("TYPE_OF_NOTIFICATION")) {
                    case "course_expire_in_month":
                        new IALinkToCaurseDetail(this, getIntent.getStringExtra("COURCE_ID"));
                        break;
                    case "pending_course_alert_fifteendays":
                        new IALinkToCaurseDetail(this, getIntent.getStringExtra("COURCE_ID"));
                        break;
                    case "custom_course":
                        new IALinkToCaurseDetail(this, getIntent.getStringExtra("COURCE_ID"));
                        break;
                    case "custom_course_popup":
                        new IdocCustomCoursePopupDialog(this, getIntent.getStringExtra("COURCE_ID"), getIntent.getStringExtra("MESSAGE_OF_NOTIFICATION"), this).show();
                        break;
                    case "buy_course":
                        new IALinkToCaurseDetail(this, getIntent.getStringExtra("COURCE_ID"));
                        break;
                    case "course_completed":
                        break;
                    case "account_verify":
                        break;
                    case "new_course_published":
                        new IALinkToCaurseDetail(this, getIntent.getStringExtra("COURCE_ID"));
                        break;
                    case "course_query_reply_from_instructor":
                        Intent questionIntent = new Intent(this, QuestionReplayListActivity.class).putExtra("course_qa_id", getIntent.getStringExtra("course_qa_id")).putExtra("openfrom", "FCM");
                        startActivity(questionIntent);
                        break;
                }
            }
        }
    }

    /**
     * Chooses which missing profile fields RemainingFieldActivity should ask for. Both flags give
     * COUNTRY_AND_PHONE, one flag gives that field, and neither starts nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDashUpdateEvent(EventCheckRemainingField eventCheckRemainingField) {
        if (eventCheckRemainingField.isCountry() && eventCheckRemainingField.isPhone()) {
            startActivity(new Intent(this, RemainingFieldActivity.class).putExtra("OPEN_FOR", "COUNTRY_AND_PHONE"));
        } else if (eventCheckRemainingField.isPhone()) {
            startActivity(new Intent(this, RemainingFieldActivity.class).putExtra("OPEN_FOR", "PHONE"));
        } else if (eventCheckRemainingField.isCountry()) {
            startActivity(new Intent(this, RemainingFieldActivity.class).putExtra("OPEN_FOR", "COUNTRY"));
        }
    }

    /**
     * Links containing "/coursedetail/home" are skipped; all others go to getLinkData, and any
     * exception is only logged.
     */
    private void getCode(String data) {
        try {
            if (StringUtils.isNotEmpty(data)) {
                if (!data.contains("/coursedetail/home")) {
                    getLinkData(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the URL on "/" and takes the last segment, then strips "?" and "course_id=". For
     * example, a URL ending in "/detail/?course_id=42" leaves "42", and it opens course detail
     * only if the result holds at least one digit.
     */
    private void getLinkData(String data) {
        try {
            StringTokenizer tokenizer = new StringTokenizer(data, "/");
            ArrayList<String> result = new ArrayList<String>();
            while (tokenizer.hasMoreTokens()) {
                result.add(tokenizer.nextToken());
            }
            String course_id = result.get(result.size() - 1).replace("?", "").replace("course_id=", "");
            try {
                if (course_id.matches(".*\\d.*")) {
                    new IALinkToCaurseDetail(this, course_id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns at once for a guest. Otherwise it asks for the user's courses with all four filter
     * flags "0" and caches the parsed list. An empty list or a failed call leaves the old cached
     * rows in place.
     */
    private void serviceMyAllCources() {
        if (!isLogin())
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("favourite", "0");
        map.put("archive", "0");
        map.put("completed", "0");
        map.put("pending", "0");
        ServiceCall serviceCall = new ServiceCall(this, "https://api.example/ws/v6/api/myCourse", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                JSONArray list = response.getJSONObject(0).getJSONArray("list");
                Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> listdata = AppClass.getGson().fromJson(list.toString(), type);
                if (listdata.size() > 0) {
                    storeMyCourceInToDatbase(listdata);
                }
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {

            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onCallFinish() {

            }
        });
    }

    /**
     * Deletes every stored IdocDashObjectModal row inside one write transaction and closes this
     * Realm instance afterwards.
     */
    private void removeExsistinCources() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<IdocDashObjectModal> objects = realm.where(IdocDashObjectModal.class).findAll();
        if (objects != null) {
            objects.clear();
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Clears the cache right away, then one second later writes each course in a single
     * transaction. Each row holds the course id and the course serialized back to JSON.
     * copyToRealmOrUpdate keys rows by primary key, so two entries with the same course id leave
     * one row, the later one.
     */
    private void storeMyCourceInToDatbase(ArrayList<DashObjectsModel> list_cources) {
        removeExsistinCources();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                for (DashObjectsModel dashobjectmodel : list_cources) {
                    IdocDashObjectModal idocDashObjectModal = new IdocDashObjectModal(dashobjectmodel.getCourse_id(), AppClass.getGson().toJson(dashobjectmodel));
                    realm.copyToRealmOrUpdate(idocDashObjectModal);
                }
                realm.commitTransaction();
                realm.close();
            }
        }, 1000);
    }


}
