/*
 * Lists the user's wishlisted courses and reloads them from the server. Every load goes through
 * serviceWishList, which posts the stored user id and then either fills the RecyclerView or shows
 * the empty view with a message that depends on the outcome. Loads start on each onResume, on a
 * pull from the top, and on a sign-in event from the EventBus. The bus registration made in
 * onCreate is dropped in onDestroy. An adapter observer also toggles the empty view whenever the
 * list's contents change.
 */
package com.welnoza.module.wishlist;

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

public class WishlistActivity extends BaseActivity {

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
     * Kept in a field so onResume can run the same load path as a user pull by calling it
     * directly.
     */
    SwipyRefreshLayout.OnRefreshListener onRefreshListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        ButterKnife.bind(this);
        registerEventUpdateScreenOnSignIn();

        new ToolbarOne(this, getString(R.string.wish_list),
                R.drawable.back, 0, false,
                new ToolbarOne.OnClickOfToolbarButton() {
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
                // Only a pull from the top reloads, and the layout is limited to that direction
                // below.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    serviceWishList();
                }
            }
        };

        swipyWishList.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyWishList.setDirection(SwipyRefreshLayoutDirection.TOP);
        swipyWishList.setOnRefreshListener(onRefreshListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (swipyWishList != null) {
            // Posting queues the load on the main thread to run after onResume returns; the null
            // check covers bindings that are not in place.
            swipyWishList.post(new Runnable() {
                @Override
                public void run() {
                    // Calling the listener directly does not start the pull spinner, so
                    // isRefreshing is false and onNetowkisOn shows the central progress bar
                    // instead.
                    onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                }
            });
        }
        mdsCartView.updateView();
    }

    private void serviceWishList() {

        HashMap<String, String> input_data = new HashMap<>();
        // The server identifies the user by the value stored in preferences under "USERID".
        input_data.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));

        new ServiceCall(this, "https://learning.example/ws/v6/api/wishlistedCourse", input_data, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Expects the first element of the response array to hold a "list" array; the
                // TypeToken keeps the full ArrayList<DashObjectsModel> type that Gson needs to
                // build the elements.
                String listData = jsonArray.getJSONObject(0).getJSONArray("list").toString();
                Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> objectsModelArrayList = AppClass.getGson().fromJson(listData, type);
                setRecyclerView(objectsModelArrayList);
                emptView.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Hands the failure response to setLogOut first, then clears the list and shows
                // the empty-wishlist message.
                setLogOut(WishlistActivity.this, jsonArray);
                resViewWishList.setAdapter(null);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.empty_wish));
            }

            @Override
            public void onNoNetwork() {
                swipyWishList.setRefreshing(false);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {
                resViewWishList.setAdapter(null);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork_msg_two));
            }

            @Override
            public void onNetowkisOn() {
                // A user pull already shows the spinner, so the bar stays hidden. After an
                // onResume load, isRefreshing is false and the bar becomes visible.
                progressBarWishList.setVisibility(swipyWishList.isRefreshing() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                // Clears both loading indicators, whichever one was showing.
                progressBarWishList.setVisibility(View.GONE);
                swipyWishList.setRefreshing(false);
            }
        });
    }

    private void setRecyclerView(ArrayList<DashObjectsModel> objectsModelArrayList) {
        // Each load builds a new layout manager and adapter, so the observer below is attached to
        // the new adapter every time.
        resViewWishList.setLayoutManager(new LinearLayoutManager(this));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation((resViewWishList.getContext()), R.anim.layout_animation_fall_down);
        resViewWishList.setAdapter(new CourseListAdapter(this, objectsModelArrayList, true));
        resViewWishList.setLayoutAnimation(animation);
        resViewWishList.scheduleLayoutAnimation();
        // Re-checks emptiness when the adapter reports a change; for example, once the count drops
        // to 0 the empty view shows the empty-wishlist message.
        resViewWishList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (resViewWishList.getAdapter().getItemCount() <= 0) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.empty_wish));
                } else emptView.setVisibility(View.GONE);
                super.onChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // Applies a fade in place of the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no sign-in event reaches a destroyed activity.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because the load it starts updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone event) {
        serviceWishList();
    }

    private void registerEventUpdateScreenOnSignIn() {
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }
}
