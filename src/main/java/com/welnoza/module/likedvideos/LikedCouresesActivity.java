/*
 * Shows the signed-in user's liked courses in a pull-to-refresh list and reloads them from the
 * server each time the screen resumes or a sign-in completes. onResume triggers the same
 * top-refresh handler that a swipe uses, and that handler runs serviceWishList, which sends the
 * stored user id and hands the outcome to one of the listener callbacks. A successful response is
 * parsed with Gson into course models and passed to setRecyclerView. The failure, error and
 * no-network callbacks show the shared empty view, each with its own message. The progress bar and
 * the swipe spinner are coordinated so that only one of them shows during a load.
 */
package com.welnoza.module.likedvideos;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.welnoza.module.views.MDSCartView;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class LikedCouresesActivity extends BaseActivity {


    /**
     * ButterKnife fills these fields during the bind call in onCreate, so they are null before
     * that call and must not be touched earlier.
     */
    @BindView(R.id.resView_WishList)
    RecyclerView resViewWishList;
    @BindView(R.id.swipy_WishList)
    SwipyRefreshLayout swipyWishList;
    @BindView(R.id.progress_bar_WishList)
    ProgressBar progressBarWishList;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.mdsCartView)
    MDSCartView mdsCartView;
    /**
     * Kept as a field so that onResume can call the same handler a swipe gesture calls; it is
     * assigned in onCreate, which always runs before onResume.
     */
    SwipyRefreshLayout.OnRefreshListener onRefreshListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        // Binding has to happen before anything below touches the annotated view fields, including
        // the toolbar and swipe setup.
        ButterKnife.bind(this);
        // Registration lasts until onDestroy, so a sign-in event reloads the list even while the
        // screen is paused in the background.
        registerEventUpdateScreenOnSignIn();
        new ToolbarOne(this, getString(R.string.liked_courses), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // Only top pulls reload, which matches the single TOP direction configured below.
                if (direction == SwipyRefreshLayoutDirection.TOP) serviceWishList();
            }
        };

        swipyWishList.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyWishList.setDirection(SwipyRefreshLayoutDirection.TOP);
        swipyWishList.setOnRefreshListener(onRefreshListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the reload to a later pass of the main-thread queue instead of running it
        // inside onResume. Calling the listener directly does not start the swipe spinner, so
        // isRefreshing stays false and onNetowkisOn shows the progress bar instead.
        if (swipyWishList != null) swipyWishList.post(new Runnable() {
            @Override
            public void run() {
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
        // The cart view is refreshed on every resume, independently of the list request.
        mdsCartView.updateView();
    }

    private void serviceWishList() {
        HashMap<String, String> params = new HashMap<>();
        // The user id is read from preferences under "USERID" and sent as-is.
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));

        new ServiceCall(this, "https://courses.example/ws/v6/api/likedCourse", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Expects the first object of the response array to hold a "list" array. If it is
                // missing, the JSONException propagates out of the callback.
                String details = jsonArray.getJSONObject(0).getJSONArray("list").toString();
                Type listType = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> dataArray = AppClass.getGson().fromJson(details, listType);
                setRecyclerView(dataArray);
                emptView.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // setLogOut receives the raw response first, then the list is cleared and the
                // empty-likes message is shown.
                setLogOut(LikedCouresesActivity.this, jsonArray);
                resViewWishList.setAdapter(null);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.empty_like));
            }

            @Override
            public void onNoNetwork() {
                swipyWishList.setRefreshing(false);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
            }

            @Override
            public void onNetowkisOn() {
                // When the user swiped, the swipe spinner is already showing and the progress bar
                // stays hidden. For a load started from onResume, isRefreshing is false and the
                // progress bar appears.
                progressBarWishList.setVisibility(swipyWishList.isRefreshing() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                // Both indicators are hidden here whatever the outcome of the call.
                progressBarWishList.setVisibility(View.GONE);
                swipyWishList.setRefreshing(false);

            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {
                resViewWishList.setAdapter(null);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork_msg_two));
            }

        });
    }

    private void setRecyclerView(ArrayList<DashObjectsModel> dataArray) {

        // Every load installs a fresh layout manager and adapter, replacing the previous ones. The
        // observer below is attached to the new adapter only.
        resViewWishList.setLayoutManager(new LinearLayoutManager(this));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(resViewWishList.getContext(), R.anim.layout_animation_fall_down);
        resViewWishList.setAdapter(new CourseListAdapter(this, dataArray, 0));
        resViewWishList.setLayoutAnimation(controller);
        // Scheduling the animation makes the rows of this new adapter play the fall-down entry
        // animation on the next layout.
        resViewWishList.scheduleLayoutAnimation();
        // onChanged fires only for whole-data-set notifications, not for item-range ones. For
        // example, if the adapter drops to 0 items and calls notifyDataSetChanged, the count check
        // fails and the empty-likes message appears.
        resViewWishList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (resViewWishList.getAdapter().getItemCount() > 0) emptView.setVisibility(View.GONE);
                else {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.empty_like));
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
        // The fade transition must be set right after finish so that it applies to this closing
        // screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps bus events from reaching the activity while it is being
        // destroyed.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone event) {
        // Reloads with the current stored user id. ThreadMode.MAIN guarantees the view updates in
        // the callbacks run on the UI thread.
        serviceWishList();
    }


    private void registerEventUpdateScreenOnSignIn() {
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }
}
