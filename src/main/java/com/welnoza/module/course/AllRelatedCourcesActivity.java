/*
 * Shows a paged list of courses related to a course, category or sub-category taken from the
 * Intent, using the relatedCourses endpoint. intialize creates one empty CourseListAdapter that
 * every page is added to. It sets up a two-way swipe layout whose listener sends each load through
 * serviceAllRelatedCources, and it attaches an end-of-list hook that requests the next page. The
 * shared offset starts at "0" on a top load and otherwise carries the value the server last
 * returned. onNewIntent reads the extras again and repeats the whole setup, and a sign-in event
 * triggers a fresh top load.
 */
package com.welnoza.module.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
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

public class AllRelatedCourcesActivity extends BaseActivity {
    @BindView(R.id.resView_AllRealtedCources)
    RecyclerView resViewAllRealtedCources;
    @BindView(R.id.swipy_AllRealtedCources)
    SwipyRefreshLayout swipyAllRealtedCources;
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
     * Created in setRecyclerView and kept for the whole list, so the response handler adds pages
     * to it instead of replacing it.
     */
    private CourseListAdapter mCourseListAdapter;
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * course_id becomes "0" when extras exist but lack COURCE_ID. It stays "" when there are no
     * extras at all.
     */
    private String course_id = "", category_id = "", sub_category_id = "", title = "", offset = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_related_cources);
        ButterKnife.bind(this);
        registerEventUpdateScreenOnSignIn();
        getIntentData();
        intialize();
    }

    /**
     * When the activity is reused, the new intent replaces the old one before the extras are read
     * again. intialize then installs a fresh empty adapter and posts a new top load. If the new
     * intent has no extras, the previous ids are kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData();
        intialize();
    }

    private void getIntentData() {
        if (getIntent().getExtras() == null) {
            return;
        }
        course_id = getIntent().hasExtra("COURCE_ID") ? getIntent().getStringExtra("COURCE_ID") : "0";
        category_id = getIntent().hasExtra("CATEGORY_ID") ? getIntent().getStringExtra("CATEGORY_ID") : "";
        sub_category_id = getIntent().hasExtra("SUB_CATEGORY_ID") ? getIntent().getStringExtra("SUB_CATEGORY_ID") : "";
        title = getIntent().hasExtra("TITLE") ? getIntent().getStringExtra("TITLE") : "";
    }

    private void serviceAllRelatedCources(boolean isLoadingFristTime) {
        // Example: a top load sends "0". If the server returns offset "10", the next bottom load
        // sends "10".
        offset = isLoadingFristTime ? "0" : offset;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", course_id);
        params.put("category_id", category_id);
        params.put("sub_category_id", sub_category_id);
        params.put("offset", offset);
        // Sent as "0" on every request from this screen.
        params.put("is_home", "0");

        new ServiceCall(this, "https://learning.example/ws/v6/api/relatedCourses", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonResponce) throws JSONException {
                JSONObject jsonObject = jsonResponce.getJSONObject(0);
                String strarrayList = jsonObject.getJSONArray("list").toString();
                Type listType = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> dashObjectsModels = AppClass.getGson().fromJson(strarrayList, listType);
                // An empty page changes nothing: the offset, the empty view and the adapter
                // contents all stay as they were, so repeated bottom pulls keep sending the same
                // offset.
                if (dashObjectsModels.size() > 0) {
                    // The offset is only advanced when the page had items.
                    offset = jsonResponce.getJSONObject(0).getString("offset");
                    LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(resViewAllRealtedCources.getContext(),
                            R.anim.layout_animation_fall_down);
                    resViewAllRealtedCources.setLayoutAnimation(animationController);
                    resViewAllRealtedCources.scheduleLayoutAnimation();
                    // The flag is true for a top load and false for a bottom load, matching the
                    // addData(false, ...) call used for appending in AllCourcesActivity.
                    mCourseListAdapter.addData(isLoadingFristTime,dashObjectsModels);
                    emptView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFalse(JSONArray jsonResponce) throws JSONException {
                AllRelatedCourcesActivity.this.setLogOut(AllRelatedCourcesActivity.this, jsonResponce);
                // Only a failed top load replaces the screen with the server's message. A failed
                // next page keeps the current rows.
                if (isLoadingFristTime) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(jsonResponce.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onNoNetwork() {
                swipyAllRealtedCources.setRefreshing(false);
                // On a bottom load, only the spinner is stopped and the list stays visible.
                if (isLoadingFristTime) {
                    pbarAllRelatedCources.setVisibility(View.GONE);
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                }
            }

            @Override
            public void onNetowkisOn() {
                // The first load posted from intialize does not set refreshing, so that load shows
                // this progress bar instead of the swipe spinner.
                pbarAllRelatedCources.setVisibility(swipyAllRealtedCources.isRefreshing() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                pbarAllRelatedCources.setVisibility(View.GONE);
                swipyAllRealtedCources.setRefreshing(false);
            }

            @Override
            public void onError(JSONArray jsonResponce) throws JSONException {
            }
        });
    }

    private void intialize() {
        setRecyclerView();
        String title1 = StringUtils.isNotEmpty(title) ? title : getString(R.string.all_related_courses);
        new ToolbarOne(this, title1, R.drawable.back, 0,
                false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
            }
        }).getTxt_Toolbar_title().setMaxLines(Integer.MAX_VALUE);

        // BOTH lets the user pull at the bottom as well as at the top, in addition to the
        // end-of-list hook below.
        swipyAllRealtedCources.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyAllRealtedCources.setDirection(SwipyRefreshLayoutDirection.BOTH);
        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                boolean isloadingFristTime = direction == SwipyRefreshLayoutDirection.TOP;
                serviceAllRelatedCources(isloadingFristTime);
            }
        };
        swipyAllRealtedCources.setOnRefreshListener(onRefreshListener);
        swipyAllRealtedCources.post(new Runnable() {
            @Override
            public void run() {
                // Clears any offset left over from an earlier intent before the first top load.
                offset = "0";
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
        // Loads the next page when the list reaches its end
        JsSystemHelper.setInfiniteRecyclerVIew(resViewAllRealtedCources, (Message t) -> {
            // Posted to the layout's message queue. Setting refreshing first makes onNetowkisOn
            // keep the progress bar hidden during a next-page load.
            swipyAllRealtedCources.post(() -> {
                swipyAllRealtedCources.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            });
            return false;
        });
    }

    /**
     * The adapter starts with an empty list, and rows arrive only through addData in the response
     * handler.
     */
    private void setRecyclerView() {
        resViewAllRealtedCources.setLayoutManager(new LinearLayoutManager(this));
        mCourseListAdapter = new CourseListAdapter(this, new ArrayList<DashObjectsModel>());
        resViewAllRealtedCources.setAdapter(mCourseListAdapter);
    }

    @Override
    public void onBackPressed() {
        // Finishes with a fade instead of the default transition.
        AllRelatedCourcesActivity.this.finish();
        AllRelatedCourcesActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown, so that EventBus stops holding this activity and stops
        // delivering sign-in events to it.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone messageEvent) {
        swipyAllRealtedCources.post(new Runnable() {
            @Override
            public void run() {
                swipyAllRealtedCources.setRefreshing(true);
                // Registration in onCreate happens before intialize assigns the listener, so an
                // event arriving in between would otherwise have nothing to call.
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                }
            }
        });
    }

    private void registerEventUpdateScreenOnSignIn() {
        // EventBus requires at least one @Subscribe method on the registered object, and
        // onMessageEvent is that method.
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart view on every resume, so changes made on other screens show up when
        // the user returns.
        mdsCartView.updateView();
    }
}
