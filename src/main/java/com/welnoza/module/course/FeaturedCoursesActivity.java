/*
 * Lists featured courses page by page, with a SwipyRefreshLayout that can be pulled from either
 * end. A pull from the top resets the offset to "0" and asks for the first page. A pull from the
 * bottom sends the offset the server returned last time. Each parsed page goes to a single
 * CourseListAdapter together with the refresh flag. The first load and the sign-in event both post
 * a top refresh through the same stored listener. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class FeaturedCoursesActivity extends BaseActivity {


    @BindView(R.id.appBarAutherAllCaurse)
    AppBarLayout appBarAutherAllCaurse;
    @BindView(R.id.resView_AutherAllCaurse)
    RecyclerView resViewAutherAllCaurse;
    @BindView(R.id.pbar_AllRelatedCources)
    ProgressBar pbarAllRelatedCources;
    @BindView(R.id.swipy_AutherAllCaurse)
    SwipyRefreshLayout swipyAutherAllCaurse;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.bgExoplayer_Component)
    BgExoComponent bgExoplayerComponent;


    /**
     * Kept in a field so the startup load and the sign-in event can call the same refresh path a
     * user swipe takes.
     */
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * Paging cursor sent as "offset". "0" asks for the first page, and each successful reply
     * replaces it with the server's next value.
     */
    private String offset = "0";
    /**
     * Created once in intialize with an empty list; later pages only reach it through addData.
     */
    private CourseListAdapter courseListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auther_all_caurse);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy, so events reach this
        // screen only while it exists.
        registerEventUpdateScreenOnSignIn();
        intialize();

    }

    private void serviceCallAllCources(final boolean isRefresh) {

        if (isRefresh) {
            // A top refresh always starts again from the first page, whatever offset earlier pages
            // left behind.
            offset= "0";
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        param.put("offset", offset);
        // The "featured" flag set to "1" is what sets this list apart from the general all-courses
        // call.
        param.put("featured", "1");

        new ServiceCall(this, "https://learn-portal.example/ws/v6/api/allCourseList", param, new ServiceCall.IRestApiListener() {
            @Override
            public void onNoNetwork() {
                // The swipe spinner always stops, but the no-network message appears only on a
                // refresh. After a failed load-more, the rows already shown stay visible.
                swipyAutherAllCaurse.setRefreshing(false);
                if (isRefresh) {
                    pbarAllRelatedCources.setVisibility(View.GONE);
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                }
            }

            @Override
            public void onNetowkisOn() {
                // The central bar appears only when the swipe spinner is not already showing, so
                // two spinners never show at once.
                pbarAllRelatedCources.setVisibility(swipyAutherAllCaurse.isRefreshing() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                pbarAllRelatedCources.setVisibility(View.GONE);
                swipyAutherAllCaurse.setRefreshing(false);
            }

            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                String arrayString = response.getJSONObject(0).getJSONArray("list").toString();
                Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                final ArrayList<DashObjectsModel> list = (ArrayList<DashObjectsModel>) AppClass.getGson().fromJson(arrayString, type);

                // The refresh flag goes along with the page so the adapter can tell a first page
                // from a later one.
                setRecyclerView(list, isRefresh);

                // The next offset is read after the page is handed over. If "offset" is missing,
                // the JSONException thrown here skips hiding the empty view.
                offset = response.getJSONObject(0).getString("offset");

                emptView.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                setLogOut(FeaturedCoursesActivity.this, response);
                // The empty message is shown only for a first-page request, so a false reply to
                // load-more leaves the current list alone.
                if (isRefresh) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.empty_featured));
                }
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
                if (isRefresh) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork_msg_two));
                }
            }
        }).setAllowDisAllowInternetMessage(true);
    }

    private void intialize() {
        ToolbarOne toolbarOne = new ToolbarOne(this, getString(R.string.featured), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(FeaturedCoursesActivity.this, SearchActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // Lets the toolbar title wrap onto as many lines as it needs instead of being cut short.
        toolbarOne.getTxt_Toolbar_title().setMaxLines(Integer.MAX_VALUE);

        resViewAutherAllCaurse.setLayoutManager(new LinearLayoutManager(FeaturedCoursesActivity.this));
        resViewAutherAllCaurse.setNestedScrollingEnabled(false);
        courseListAdapter = new CourseListAdapter(FeaturedCoursesActivity.this, new ArrayList<DashObjectsModel>());

        resViewAutherAllCaurse.setAdapter(courseListAdapter);

        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top counts as a refresh, while a pull from the bottom loads the
                // next page.
                serviceCallAllCources(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };

        swipyAutherAllCaurse.setColorSchemeColors(ContextCompat.getColor(FeaturedCoursesActivity.this, R.color.colorPrimary));
        swipyAutherAllCaurse.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyAutherAllCaurse.setOnRefreshListener(onRefreshListener);

        // Posted so it runs once the layout is attached. Setting refreshing first makes
        // onNetowkisOn keep the central bar hidden.
        swipyAutherAllCaurse.post(new Runnable() {
            @Override
            public void run() {
                swipyAutherAllCaurse.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }


    private void setRecyclerView(ArrayList<DashObjectsModel> list, boolean isRefresh) {

        // The fall-down layout animation is scheduled again for every page, so each batch animates
        // into the list.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(resViewAutherAllCaurse.getContext(), R.anim.layout_animation_fall_down);
        resViewAutherAllCaurse.setLayoutAnimation(controller);
        resViewAutherAllCaurse.scheduleLayoutAnimation();

        courseListAdapter.addData(isRefresh, list);

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, so no event is delivered to a destroyed
        // screen.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }


    /**
     * Delivered on the main thread. After sign-in the list reloads from the first page, reading
     * the stored user id again.
     */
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
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }
}
