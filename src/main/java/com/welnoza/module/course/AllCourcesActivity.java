/*
 * Shows a paged list of courses for the category and sub-category passed in the launching Intent,
 * fetched from the allCourseList endpoint. onCreate binds the views, registers on the EventBus,
 * reads the extras and then calls intialize, which builds the toolbar and a swipe layout that can
 * be pulled both ways. Every load goes through the swipe listener into serviceCallAllCources. A
 * top pull resets the shared offset to "0" and rebuilds the adapter, while a bottom pull sends the
 * offset the server returned last time. The response callbacks switch between the progress bar,
 * the swipe spinner and the empty view.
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

import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.events.EventUpdatScreenOnSignInDone;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.search.SearchActivity;
import com.welnoza.module.views.MDSCartView;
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
import org.json.JSONObject;

public class AllCourcesActivity extends BaseActivity {
    @BindView(R.id.resView_AllCources)
    RecyclerView resViewAllCources;
    @BindView(R.id.swipy_AllCources)
    SwipyRefreshLayout swipyAllCources;
    @BindView(R.id.pbar_AllRelatedCources)
    ProgressBar pbarAllRelatedCources;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.mdsCartView)
    MDSCartView mdsCartView;

    /**
     * Kept as a field so the first-frame load and the sign-in event can call it directly, without
     * a user gesture.
     */
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * The offset is a String holding the server's last returned value and is sent back unchanged
     * on the next bottom pull.
     */
    private String category_id = "", sub_category_id = "", title = "", offset = "0", openfrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_cources);
        ButterKnife.bind(this);
        registerEventUpdateScreenOnSignIn();
        getIntentData();
        intialize();
    }

    private void getIntentData() {
        // With no extras at all, every field keeps its "" default (offset "0"), so the request
        // goes out with empty ids.
        if (getIntent().getExtras() == null) {
            return;
        }
        openfrom = getIntent().hasExtra("openfrom") ? getIntent().getStringExtra("openfrom") : "";
        category_id = getIntent().hasExtra("CATEGORY_ID") ? getIntent().getStringExtra("CATEGORY_ID") : "";
        // There is no hasExtra guard here, so title can be null. intialize handles that, because
        // StringUtils.isNotEmpty(null) is false and the default title is used.
        title = getIntent().getStringExtra("TITLE");
        sub_category_id = getIntent().hasExtra("SUB_CATEGORY_ID") ? getIntent().getStringExtra("SUB_CATEGORY_ID") : "";

    }

    private void serviceCallAllCources(boolean isLoadingFristTime) {
        // Example: the first load sends offset "0". If the server answers with offset "20", the
        // next bottom pull sends "20", but a later top pull sends "0" again.
        offset = isLoadingFristTime ? "0" : offset;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("category_id", category_id);
        params.put("sub_category_id", sub_category_id);
        params.put("offset", offset);
        ServiceCall serviceCall = new ServiceCall(this, "https://learning.example/ws/v6/api/allCourseList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonResponce) throws JSONException {
                JSONObject jsonObject = jsonResponce.getJSONObject(0);
                String strarrayList = jsonObject.getJSONArray("list").toString();
                Type listType = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> dashObjectsModels = AppClass.getGson().fromJson(strarrayList, listType);
                // A top pull replaces the list; a bottom pull appends the next page.
                offset = jsonObject.getString("offset");
                // The adapter is still null if no page has loaded yet, for example after a failed
                // first load. In that case even a bottom-pull result builds the list from scratch.
                if (isLoadingFristTime || resViewAllCources.getAdapter() == null) setRecyclerView(dashObjectsModels);
                else ((CourseListAdapter) resViewAllCources.getAdapter()).addData(false, dashObjectsModels);
                // Hidden after any successful page, so an empty view left by an earlier failure
                // goes away.
                emptView.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFalse(JSONArray jsonResponce) throws JSONException {
                // Every failure response is first handed to BaseActivity's setLogOut along with
                // the raw response.
                AllCourcesActivity.this.setLogOut(AllCourcesActivity.this, jsonResponce);
                // The server message replaces the screen only on a top pull. A failed next page
                // leaves the loaded list as it is.
                if (isLoadingFristTime) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(jsonResponce.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onNoNetwork() {
                // Unlike a failure response, a missing network shows the empty view for both pull
                // directions.
                swipyAllCources.setRefreshing(false);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
            }

            @Override
            public void onNetowkisOn() {
                // The bar only appears when the swipe spinner is not already showing. The first
                // load sets refreshing before it starts, so on that load only the spinner is
                // visible.
                pbarAllRelatedCources.setVisibility(swipyAllCources.isRefreshing() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                pbarAllRelatedCources.setVisibility(View.GONE);
                swipyAllCources.setRefreshing(false);
            }

            @Override
            public void onError(JSONArray jsonResponce) throws JSONException {
            }
        });
        serviceCall.setAllowDisAllowInternetMessage(true);
    }

    private void intialize() {
        // Falls back to the default string when TITLE is missing, null or empty.
        String titles = StringUtils.isNotEmpty(title) ? title : getString(R.string.all_related_courses);
        new ToolbarOne(this, titles, R.drawable.back, 0,
                false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                AllCourcesActivity.this.startActivity(new Intent(AllCourcesActivity.this, SearchActivity.class));
                AllCourcesActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }).getTxt_Toolbar_title().setMaxLines(Integer.MAX_VALUE);

        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP means a reload from offset 0. Any other direction, which here means BOTTOM,
                // fetches the next page.
                boolean isloadingFristTime = direction == SwipyRefreshLayoutDirection.TOP;
                serviceCallAllCources(isloadingFristTime);
            }
        };
        swipyAllCources.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        // BOTH enables pull-to-refresh at the top and load-more at the bottom of the same layout.
        swipyAllCources.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyAllCources.setOnRefreshListener(onRefreshListener);
        // Posted so that it runs after the layout is attached. The spinner is shown and the first
        // page is requested through the same listener a user pull would use.
        swipyAllCources.post(new Runnable() {
            @Override
            public void run() {
                swipyAllCources.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }


    /**
     * Called for every top-pull result. It installs a new adapter and replays the fall-down layout
     * animation, so the old rows are replaced and not merged.
     */
    private void setRecyclerView(ArrayList<DashObjectsModel> dashObjectsModelArrayList) {
        resViewAllCources.setLayoutManager(new LinearLayoutManager(this));
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(resViewAllCources.getContext(), R.anim.layout_animation_fall_down);
        resViewAllCources.setLayoutAnimation(animationController);
        resViewAllCources.scheduleLayoutAnimation();
        resViewAllCources.setAdapter(new CourseListAdapter(this, dashObjectsModelArrayList));
    }


    @Override
    public void onBackPressed() {
        // Finishes with a fade instead of the default transition, matching the fade used when
        // opening search.
        AllCourcesActivity.this.finish();
        AllCourcesActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so that EventBus no longer holds it or
        // delivers sign-in events to its released views.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone messageEvent) {
        swipyAllCources.post(new Runnable() {
            @Override
            public void run() {
                swipyAllCources.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    private void registerEventUpdateScreenOnSignIn() {
        // EventBus requires the registered object to have at least one @Subscribe method, and
        // onMessageEvent is that method.
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so cart changes made on other screens are shown when the user
        // returns.
        mdsCartView.updateView();
    }
}
