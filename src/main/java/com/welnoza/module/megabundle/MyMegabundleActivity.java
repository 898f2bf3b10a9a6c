/*
 * Shows a paged, pull-to-refresh list of courses that can be narrowed to one category chosen from
 * a toolbar popup. init reads the entire-app bundle flag from preferences, sets up the list
 * adapter and swipe listener, starts the first load and prefetches categories. Pull-down, pull-up
 * and the infinite-scroll callback all go through refreshTop into fetchCourseList, which sends
 * category_id and offset and hands the rows to the adapter. Categories come from a cached
 * preference string when the flag is set and the string is non-empty, and from the server
 * otherwise, with an "All" entry put first. Choosing a popup entry sets category_id and reloads
 * from the top, so offset, category_id, mListCategory and isEntirePurchase are shared by every
 * request.
 */
package com.welnoza.module.megabundle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.search.SearchActivity;
import com.welnoza.module.videoplay.BgExoComponent;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class MyMegabundleActivity extends BaseActivity {

    @BindView(R.id.img_ToolbarMyCourse_left)
    ImageView imgToolbarMyCourseLeft;
    @BindView(R.id.txt_ToolbarMyCourse_allCource)
    TextView txtToolbarMyCourseAllCource;
    @BindView(R.id.img_ToolbarMyCourse_right)
    ImageView imgToolbarMyCourseRight;
    @BindView(R.id.toolBar_MyMegabundle_toolbar)
    Toolbar toolBarMyMegabundleToolbar;
    @BindView(R.id.appBarLayout2)
    AppBarLayout appBarLayout2;
    @BindView(R.id.progress_bar_MyCaurce)
    ProgressBar progressBarMyCaurce;
    @BindView(R.id.resView_MyMegabundle_course)
    RecyclerView resViewMyMegabundleCourse;
    @BindView(R.id.bgExoplayer_Component)
    BgExoComponent bgExoplayerComponent;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.coordinatorLayout2)
    CoordinatorLayout coordinatorLayout2;
    @BindView(R.id.swipy_MyMegabundle_course)
    SwipyRefreshLayout swipyMyMegabundleCourse;
    @BindView(R.id.pBar_MyMegabundle_category)
    ProgressBar pBarMyMegabundleCategory;
    @BindView(R.id.txt_MyMegabundle_message)
    TextView txtMyMegabundleMessage;
    @BindView(R.id.card_MyMegabundle_message)
    CardView cardMyMegabundleMessage;
    private CourseListAdapter adapter;
    /**
     * Stays null until a category list has been parsed; the toolbar title click uses null to
     * decide whether to fetch before opening the popup. Each entry's index equals the id of its
     * popup menu item.
     */
    private ArrayList<ModalCategoryMyMegabundle> mListCategory;
    private SwipyRefreshLayout.OnRefreshListener listener;
    /**
     * category_id is sent with every course request, and offset holds the value the server
     * returned last, reset to "0" on each top load.
     */
    private String category_id = "", offset = "0";
    /**
     * Set once in init; it picks the category source, whether my_mega_bundle is sent, and which
     * message the empty view shows.
     */
    private boolean isEntirePurchase = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_megabundle);
        ButterKnife.bind(this);
        init();

    }


    private void init() {
        // True only when the stored value ends with "YES".
        isEntirePurchase = AppClass.preferences.getValueFromPreferance("ENTIRE_APP_MEGA_BUNDLE").endsWith("YES");
        if (isEntirePurchase) {
            // A stored type of exactly "lifetime" selects the lifetime message; any other value
            // selects the other string.
            int message=AppClass.preferences.getValueFromPreferance("ENTIRE_APP_MEGA_BUNDLE_TYPE").equals("lifetime")?R.string.entire_app_megabunlde_message_liftime: R.string.entire_app_megabunlde_message_oneyer;
            txtMyMegabundleMessage.setText(getString(message));
            cardMyMegabundleMessage.setVisibility(View.VISIBLE);

        }
        adapter = new CourseListAdapter(this, new ArrayList<>());
        resViewMyMegabundleCourse.setLayoutManager(new LinearLayoutManager(this));
        resViewMyMegabundleCourse.setAdapter(adapter);

        // Kept in a field so refreshTop can call it directly; TOP means start again from the first
        // page, and any other direction continues from the stored offset.
        listener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                fetchCourseList(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };
        // BOTH lets the user pull down to reload or pull up to fetch the next page.
        swipyMyMegabundleCourse.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyMyMegabundleCourse.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyMyMegabundleCourse.setDistanceToTriggerSync(10);
        swipyMyMegabundleCourse.setOnRefreshListener(listener);
        // Starts the first page load before the scroll callback is attached and before categories
        // are fetched.
        refreshTop(true);

        // When the scroll helper signals, the next page is requested the same way a pull-up would
        // request it.
        JsSystemHelper.setInfiniteRecyclerVIew(resViewMyMegabundleCourse, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                refreshTop(false);
                return false;
            }
        });
        // Categories are fetched without a popup, so a later title click can open the menu at
        // once.
        fetchCategory(false, null);
    }

    /**
     * Posting to the swipe layout queues the work on the UI thread, so the spinner is shown and
     * the load started as if the user had swiped in that direction.
     */
    private void refreshTop(boolean top) {
        swipyMyMegabundleCourse.post(new Runnable() {
            @Override
            public void run() {
                swipyMyMegabundleCourse.setRefreshing(true);
                listener.onRefresh(top ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTTOM);
            }
        });
    }


    /**
     * showPoup and view are carried through to initMlistCategory so the popup opens, anchored to
     * the clicked view, once the list is ready; a cached list skips the network call by returning
     * early.
     */
    private void fetchCategory(boolean showPoup, View view) {
        if(isEntirePurchase) {
            String megaCategoryList = AppClass.preferences.getValueFromPreferance("CATEGORY");
            if (StringUtils.isNotEmpty(megaCategoryList)) {
                Type bookListType = new TypeToken<ArrayList<ModalCategoryMyMegabundle>>() {
                }.getType();
                ArrayList<ModalCategoryMyMegabundle> list = new Gson().fromJson(megaCategoryList, bookListType);
                initMlistCategory(list, showPoup, view);
                return;
            }
        }
        new ServiceCall(this, "https://learning.example/ws/v6/api/myBundleCategoryList",
                new HashMap<>(), new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Only the "list" array of the first element is kept, turned back into a JSON
                // string so Gson can parse it into category objects.
                String megaCategoryList = jsonArray.getJSONObject(0).getJSONArray("list").toString();
                Type bookListType = new TypeToken<ArrayList<ModalCategoryMyMegabundle>>() {
                }.getType();
                ArrayList<ModalCategoryMyMegabundle> list = new Gson().fromJson(megaCategoryList, bookListType);
                initMlistCategory(list, showPoup, view);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(MyMegabundleActivity.this, jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNetowkisOn() {
                // The category spinner is shown when the call starts and hidden again in
                // onCallFinish.
                pBarMyMegabundleCategory.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onCallFinish() {
                pBarMyMegabundleCategory.setVisibility(View.GONE);
            }
        });
    }

    /**
     * "All" is always put at index 0, so server category k sits at index k + 1; for example a
     * reply [A, B] gives [All, A, B], and picking B yields item id 2.
     */
    private void initMlistCategory(ArrayList<ModalCategoryMyMegabundle> list, boolean showPoup, View view) {
        mListCategory = new ArrayList<>();
        mListCategory.add(new ModalCategoryMyMegabundle("All", "", "", "", ""));
        mListCategory.addAll(list);
        if (showPoup)
            popUpMenu(view);
    }


    private void fetchCourseList(boolean isLoadingFirstTime) {
        // A top load restarts at "0"; a bottom load reuses the offset stored from the last
        // successful reply.
        if (isLoadingFirstTime) offset = "0";
        HashMap<String, String> map = new HashMap<>();
        // Without entire-app access the request is narrowed with my_mega_bundle=1; with it the
        // parameter is left out.
        if(!isEntirePurchase) {
            map.put("my_mega_bundle", "1");
        }
        map.put("category_id", category_id);
        map.put("offset", offset);
        new ServiceCall(this, "https://learning.example/ws/v6/api/allCourseList", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                emptView.setVisibility(View.GONE);
                // The server supplies the next offset; if a reply carries "20", the next pull-up
                // sends offset=20.
                offset = jsonArray.getJSONObject(0).getString("offset");
                String list = jsonArray.getJSONObject(0).getJSONArray("list").toString();
                Type bookListType = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> courseList = AppClass.getGson().fromJson(list, bookListType);
                // The top/bottom flag is passed along so the adapter can tell a first page from a
                // following page.
                adapter.addData(isLoadingFirstTime, courseList);

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(MyMegabundleActivity.this, jsonArray);
                // With nothing loaded the full empty view is shown; once rows exist they stay and
                // the server message goes to a snackbar instead.
                if (adapter.getItemCount() <= 0) {
                    emptView.setVisibility(View.VISIBLE);
                    // Entire-app users see their plan message in the empty view rather than the
                    // server text.
                    if(isEntirePurchase) {
                        int message=AppClass.preferences.getValueFromPreferance("ENTIRE_APP_MEGA_BUNDLE_TYPE").equals("lifetime")?R.string.entire_app_megabunlde_message_liftime: R.string.entire_app_megabunlde_message_oneyer;
                        txtEmpttyViewMessage.setText(getString(message));
                    }else {
                        txtEmpttyViewMessage.setText(jsonArray.getJSONObject(0).getString("response_msg"));
                    }
                } else {
                    showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onNoNetwork() {
                // The spinner is stopped here as well, and the no-network text is shown only when
                // the list is still empty.
                if (swipyMyMegabundleCourse.isRefreshing())
                    swipyMyMegabundleCourse.setRefreshing(false);

                if (adapter.getItemCount() <= 0) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                }
            }

            @Override
            public void onCallFinish() {
                if (swipyMyMegabundleCourse.isRefreshing())
                    swipyMyMegabundleCourse.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.img_ToolbarMyCourse_left, R.id.txt_ToolbarMyCourse_allCource, R.id.img_ToolbarMyCourse_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Handles the three toolbar views: back, category popup and search.
            case R.id.img_ToolbarMyCourse_left:
                onBackPressed();
                break;
            case R.id.txt_ToolbarMyCourse_allCource:
                // category list open here
                if (mListCategory == null) {
                    fetchCategory(true, view);
                } else {
                    popUpMenu(view);
                }

                break;
            case R.id.img_ToolbarMyCourse_right:
                startActivity(new Intent(this, SearchActivity.class));
                // Replaces the default activity transition with a fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    private void popUpMenu(View view) {
        // Each category gets group, id and order equal to its index, so the clicked item id
        // indexes straight back into mListCategory.
        PopupMenu popup = new PopupMenu(this, view);
        int i = 0;
        for (ModalCategoryMyMegabundle category : mListCategory) {
            popup.getMenu().add(i, i, i, category.getCategory());
            i += 1;
        }
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Log.e("OnMenuSelection", item.getItemId() + " " + item.getTitle());
                // The toolbar title shows the chosen category, and the reload from the top resets
                // offset to "0".
                txtToolbarMyCourseAllCource.setText(item.getTitle());
                category_id = mListCategory.get(item.getItemId()).getCategory_id();
                refreshTop(true);
                return false;
            }
        });

        popup.show();
    }
}
