/*
 * Shows a paged list of courses for one instructor, whose id and screen title come from the
 * intent. onCreate binds the views, registers on the event bus, reads the extras and then builds
 * the toolbar, list and refresh layout, posting a first top refresh. Each refresh calls the
 * course-list service with a string offset: a top pull resets it to "0" and reloads, and a bottom
 * pull sends the offset the server returned last time to get the next page. A sign-in event
 * triggers the same top reload, and onDestroy unregisters from the bus.
 */
package com.welnoza.module.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.events.EventUpdatScreenOnSignInDone;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.search.SearchActivity;
import com.welnoza.module.videoplay.BgExoComponent;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class AutherAllCaurseActivity extends BaseActivity {

    @BindView(R.id.appBarAutherAllCaurse)
    AppBarLayout appBarAutherAllCaurse;
    @BindView(R.id.pbar_AllRelatedCources)
    ProgressBar pbarAllRelatedCources;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.resView_AutherAllCaurse)
    RecyclerView resViewAutherAllCaurse;
    @BindView(R.id.swipy_AutherAllCaurse)
    SwipyRefreshLayout swipyAutherAllCaurse;
    @BindView(R.id.bgExoplayer_Component)
    BgExoComponent bgExoplayerComponent;
    private CourseListAdapter courseListAdapter;
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * The offset is a cursor copied from each successful response; the other two defaults hold
     * only when the intent carries no extras.
     */
    private String offset = "0",instructor_id="0",title="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auther_all_caurse);
        // Views must be bound and the extras read before intialize runs, because it reads the
        // title and the bound views.
        ButterKnife.bind(this);
        registerEventUpdateScreenOnSignIn();
        getIntentData();
        intialize();
    }

    private void getIntentData() {
        if(getIntent().getExtras()!=null) {
          // getStringExtra returns null for a missing key; a null title then fails isNotEmpty in
          // intialize and the toolbar falls back to the default heading.
          title=  getIntent().getStringExtra("TITLE");
          instructor_id=  getIntent().getStringExtra("instructor_id");
        }
    }

    private void serviceCallAllCources(boolean isTopPagination) {
        // A top pull restarts paging, so the request asks for the first page whatever was loaded
        // before.
        if (isTopPagination) {
            offset = "0";
        }

        HashMap<String, String> params = new HashMap<>();
        // The user id is read from preferences on every call, so a reload after sign-in sends the
        // new user.
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("offset", offset);
        params.put("instructor_id", instructor_id);

        new ServiceCall(this, "https://learning-portal.example/ws/v6/api/allCourseList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonObject) throws JSONException {
                // Expects the first element of the response array to hold both the course list and
                // the next offset.
                String coursesJson = jsonObject.getJSONObject(0).getJSONArray("list").toString();
                Type listType = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> authorCourses =
                        AppClass.getGson().fromJson(coursesJson, listType);
                setRecyclerView(authorCourses, isTopPagination);
                // The offset is stored only after the page is handed to the adapter; the next
                // bottom pull sends this value.
                offset = jsonObject.getJSONObject(0).getString("offset");
                emptView.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFalse(JSONArray jsonObject) throws JSONException {
                setLogOut(AutherAllCaurseActivity.this, jsonObject);
                // A failed bottom page leaves the loaded items in place; only a failed top reload
                // shows the empty view with the server's message.
                if (isTopPagination) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(jsonObject.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onNetowkisOn() {
                // The progress bar is shown only when the swipe spinner is not already showing;
                // the posted first load sets refreshing before calling, so it shows just the
                // spinner.
                pbarAllRelatedCources.setVisibility(swipyAutherAllCaurse.isRefreshing() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                // Both indicators are cleared here whatever the outcome.
                pbarAllRelatedCources.setVisibility(View.GONE);
                swipyAutherAllCaurse.setRefreshing(false);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {
                // Same rule as onResponseFalse: only a top reload shows the error message.
                if (isTopPagination) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork_msg_two));
                }
            }

            @Override
            public void onNoNetwork() {
                // The spinner is cleared in this callback too, and the message appears only for a
                // top reload, as in the other failure paths.
                swipyAutherAllCaurse.setRefreshing(false);
                if (isTopPagination) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                }
            }
        }).setAllowDisAllowInternetMessage(true);
    }

    private void intialize() {

        // The right button opens search with a fade; back goes through onBackPressed so the same
        // fade is used.
        ToolbarOne toolbarOne = new ToolbarOne(this, StringUtils.isNotEmpty(title) ? title : getString(R.string.all_related_courses), R.drawable.back, 0,
                false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(AutherAllCaurseActivity.this, SearchActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // Lets a long instructor title wrap over as many lines as it needs instead of being cut
        // off.
        toolbarOne.getTxt_Toolbar_title().setMaxLines(Integer.MAX_VALUE);
        resViewAutherAllCaurse.setLayoutManager(new LinearLayoutManager(this));
        resViewAutherAllCaurse.setNestedScrollingEnabled(false);
        // The adapter starts empty and is filled only through setRecyclerView.
        courseListAdapter = new CourseListAdapter(this, new ArrayList<>());
        resViewAutherAllCaurse.setAdapter(courseListAdapter);

        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP maps to true (reload from offset "0"); BOTTOM maps to false (fetch the next
                // page).
                serviceCallAllCources(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };
        swipyAutherAllCaurse.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        // BOTH enables pulling at either end, which is what drives paging.
        swipyAutherAllCaurse.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyAutherAllCaurse.setOnRefreshListener(onRefreshListener);
        // Posted so it runs once the layout is attached; setRefreshing only shows the spinner, so
        // the listener is called directly to start the load.
        swipyAutherAllCaurse.post(new Runnable() {
            @Override
            public void run() {
                swipyAutherAllCaurse.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    private void setRecyclerView(ArrayList<DashObjectsModel> listData, boolean isTopPagination) {
        // The fall-down animation is set and rescheduled on every load, so new rows animate in
        // each time.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(resViewAutherAllCaurse.getContext(), R.anim.layout_animation_fall_down);
        resViewAutherAllCaurse.setLayoutAnimation(controller);
        resViewAutherAllCaurse.scheduleLayoutAnimation();
        // The top flag is passed through so the adapter's addData receives both the rows and the
        // kind of refresh.
        courseListAdapter.addData(isTopPagination, listData);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no sign-in event reaches this destroyed screen.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone event) {
        swipyAutherAllCaurse.post(new Runnable() {
            @Override
            public void run() {
                swipyAutherAllCaurse.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    private void registerEventUpdateScreenOnSignIn() {
        // Registration needs at least one @Subscribe method on this class, which onMessageEvent
        // provides.
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }
}
