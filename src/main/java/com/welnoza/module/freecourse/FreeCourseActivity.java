/*
 * Shows a paged list of free courses fetched from the server, with pull-to-refresh at the top and
 * the bottom. onCreate binds the views, subscribes to EventBus, reads the "TITLE" extra and then
 * sets up the toolbar, list and refresh layout. A pull from the top reloads from offset "0". A
 * pull from the bottom, or a scroll to the end of the list, asks for the next page, using the
 * offset the server returned last. The offset field is the state shared between requests and
 * responses. A sign-in event forces a full reload, and the cart view is refreshed on every resume.
 */
package com.welnoza.module.freecourse;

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
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.videoplay.BgExoComponent;
import com.welnoza.module.views.MDSCartView;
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

public class FreeCourseActivity extends BaseActivity {
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.resView_AllRealtedCources)
    RecyclerView resViewAllRealtedCources;
    @BindView(R.id.swipy_AllRealtedCources)
    SwipyRefreshLayout swipyAllRealtedCources;
    @BindView(R.id.pbar_AllRelatedCources)
    ProgressBar pbarAllRelatedCources;
    @BindView(R.id.bgExoplayer_Component)
    BgExoComponent bgExoplayerComponent;
    @BindView(R.id.mdsCartView)
    MDSCartView mdsCartView;
    /**
     * Created in setRecyclerView before any request is posted; each successful response passes its
     * page to this adapter.
     */
    private CourseListAdapter mCourseListAdapter;
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Stays empty when the intent has no extras or no "TITLE" extra, so the toolbar always gets a
     * non-null string.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course);
        ButterKnife.bind(this);
        registerEventUpdateScreenOnSignIn();
        // Must run before intialize, because the toolbar is built from title there.
        getIntentData();
        intialize();
    }

    private void getIntentData() {
        if (getIntent().getExtras() == null)
            return;
        title = getIntent().hasExtra("TITLE") ? getIntent().getStringExtra("TITLE") : "";
    }

    /**
     * The recycler view and adapter are set up first, so mCourseListAdapter exists before the
     * first posted refresh can deliver data.
     */
    private void intialize() {
        setRecyclerView();
        // Removing the line limit lets a long course-group title wrap onto more lines instead of
        // being cut off.
        new ToolbarOne(this, title, R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        }).getTxt_Toolbar_title().setMaxLines(Integer.MAX_VALUE);

        swipyAllRealtedCources.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        // Pulls from both edges are allowed; the listener maps TOP to a first-page reload and any
        // other direction to a next-page load.
        swipyAllRealtedCources.setDirection(SwipyRefreshLayoutDirection.BOTH);

        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                serviceAllRelatedCources(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };
        swipyAllRealtedCources.setOnRefreshListener(onRefreshListener);
        // The first load is posted so it runs once the layout is attached. It calls the listener
        // directly without setRefreshing(true), so onNetowkisOn sees no spinner and shows the
        // centred progress bar instead.
        swipyAllRealtedCources.post(new Runnable() {
            @Override
            public void run() {
                offset = "0";
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });

        // load the next page when the list is scrolled to its end
        JsSystemHelper.setInfiniteRecyclerVIew(resViewAllRealtedCources, message -> {
            swipyAllRealtedCources.post(() -> {
                // The spinner is turned on before the call, so onNetowkisOn keeps the centred
                // progress bar hidden during paging.
                swipyAllRealtedCources.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            });
            return false;
        });
    }

    /**
     * Sent with every request as a string; "0" means the first page, and it changes only when a
     * non-empty page arrives.
     */
    private String offset = "0";

    private void serviceAllRelatedCources(boolean isLoadingFristTime) {
        // A top reload starts again from the first page whatever was loaded before.
        if (isLoadingFristTime)
            offset = "0";
        HashMap<String, String> mPostparam = new HashMap<>();
        mPostparam.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        mPostparam.put("free", "1");

        mPostparam.put("offset", offset);

        new ServiceCall(FreeCourseActivity.this, "https://learning.example/ws/v6/api/allCourseList", mPostparam, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(final JSONArray response) throws JSONException {
                // Expects the first element of the response array to hold a "list" array and an
                // "offset" value; if either is missing, the JSONException leaves through the
                // throws clause.
                String mStringArray = response.getJSONObject(0).getJSONArray("list").toString();
                Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> arrayList = AppClass.getGson().fromJson(mStringArray, type);
                // An empty page leaves the offset, the adapter and the empty view unchanged, so a
                // later bottom pull sends the same offset again.
                if (arrayList.size() > 0) {
                    // For example, if the first page comes back with offset "10", the next bottom
                    // pull sends offset "10".
                    offset = response.getJSONObject(0).getString("offset");

                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(resViewAllRealtedCources.getContext(), R.anim.layout_animation_fall_down);
                    resViewAllRealtedCources.setLayoutAnimation(animation);
                    resViewAllRealtedCources.scheduleLayoutAnimation();

                    // The first-load flag tells addData whether this page comes from a top reload
                    // or from paging.
                    mCourseListAdapter.addData(isLoadingFristTime, arrayList);
                    emptView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFalse(final JSONArray response) throws JSONException {
                setLogOut(FreeCourseActivity.this, response);

                // Only a first-page failure replaces the list with the empty view and the server's
                // "response_msg"; a failed next page leaves the shown courses in place.
                if (isLoadingFristTime) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(response.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onNoNetwork() {
                swipyAllRealtedCources.setRefreshing(false);

                // Without a network, a first load hides the progress bar and shows the no-network
                // message; a paging attempt only stops the spinner.
                if (isLoadingFristTime) {
                    pbarAllRelatedCources.setVisibility(View.GONE);
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                }
            }

            @Override
            public void onError(final JSONArray response) throws JSONException {
                if (isLoadingFristTime) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork_msg_two));
                }
            }

            @Override
            public void onCallFinish() {
                // Clears both loading indicators whatever the outcome of the call.
                pbarAllRelatedCources.setVisibility(View.GONE);
                swipyAllRealtedCources.setRefreshing(false);
            }

            @Override
            public void onNetowkisOn() {
                // Shows the centred progress bar only when no swipe spinner is already visible, so
                // two loading indicators never show at once.
                pbarAllRelatedCources.setVisibility(swipyAllRealtedCources.isRefreshing() ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void setRecyclerView() {
        resViewAllRealtedCources.setLayoutManager(new LinearLayoutManager(this));
        mCourseListAdapter = new CourseListAdapter(this, new ArrayList<DashObjectsModel>());
        resViewAllRealtedCources.setAdapter(mCourseListAdapter);
    }

    private void registerEventUpdateScreenOnSignIn() {
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; it reloads the first page with the spinner visible, so the
     * request carries the user id stored by the sign-in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone event) {
        swipyAllRealtedCources.post(new Runnable() {
            @Override
            public void run() {
                swipyAllRealtedCources.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so EventBus stops holding and calling this
        // destroyed activity.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cart view is current when the user comes back from another
        // screen.
        mdsCartView.updateView();
    }
}
