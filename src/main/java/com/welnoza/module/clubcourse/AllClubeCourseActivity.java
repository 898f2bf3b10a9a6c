/*
 * Shows a paged list of club entries fetched from a remote endpoint, with pull-to-refresh at the
 * top and load-more at the bottom. onCreate binds the views and reads an optional title from the
 * launching intent. It then builds the toolbar and the refresh wiring, and a posted runnable fires
 * the first top refresh. Each refresh calls serviceCallAllCources, which sends the current offset,
 * stores the offset the server returns and hands the parsed models to setRecyclerView. The offset
 * field is the shared paging cursor: a top refresh resets it to "0", while a bottom refresh reuses
 * the value the previous response stored.
 */
package com.welnoza.module.clubcourse;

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
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashClubModel;
import com.welnoza.module.search.SearchActivity;
import com.welnoza.module.videoplay.BgExoComponent;
import com.welnoza.module.views.MDSCartView;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class AllClubeCourseActivity extends BaseActivity {

    @BindView(R.id.bgExoplayer_Component)
    BgExoComponent bgExoplayerComponent;
    @BindView(R.id.resView_AllClubCources)
    RecyclerView resViewAllClubCources;
    @BindView(R.id.swipy_AllClubCources)
    SwipyRefreshLayout swipyAllClubCources;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.appBarAllCources)
    AppBarLayout appBarAllCources;
    @BindView(R.id.pbar_AllClubCourses)
    ProgressBar pbarAllClubCourses;
    @BindView(R.id.mdsCartView)
    MDSCartView mdsCartView;
    /**
     * Created on the first successful page or on any top refresh; later bottom pages are appended
     * to this same instance.
     */
    private ClubCourseAdapter clubCourseAdapter;
    /**
     * Kept as a field so the initial post and the end-of-list callback can start the same request
     * path as a user swipe.
     */
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * offset is sent with every request and replaced by the value in each successful response;
     * title comes from the TITLE extra and is passed to the toolbar and the adapter.
     */
    private String offset = "0", title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_club_courses);
        ButterKnife.bind(this);
        // Must run before intialize, because the toolbar text and the adapter both read title.
        getIntentData();
        intialize();
    }

    /**
     * Leaves title as the empty string when the intent has no extras; if extras exist without
     * TITLE the value becomes null, which the toolbar's isNotEmpty check treats like empty.
     */
    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            title = getIntent().getStringExtra("TITLE");
        }
    }

    /**
     * Requests one page of club entries. isClearOld true means a top refresh: paging restarts at
     * "0", the list is replaced and a failure may show the empty view; false appends the next page
     * using the stored offset.
     */
    private void serviceCallAllCources(final boolean isClearOld) {
        if (isClearOld) {
            offset = "0";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("offset", offset);
        ServiceCall serviceCall = new ServiceCall(this, "https://academy-api.example/ws/v6/api/clubCourseList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // The payload is read from the first array element, and its offset becomes the
                // cursor for the next load-more; for example, a response carrying offset 10 makes
                // the next bottom refresh send offset=10.
                offset = jsonArray.getJSONObject(0).getString("offset");
                String jsonList = jsonArray.getJSONObject(0).getJSONArray("list").toString();
                final Type type = new TypeToken<ArrayList<DashClubModel>>() {
                }.getType();
                // The TypeToken keeps the generic element type, so Gson builds DashClubModel
                // objects rather than untyped maps.
                ArrayList<DashClubModel> mList = AppClass.getGson().fromJson(jsonList, type);
                setRecyclerView(mList, isClearOld);
                emptView.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Every failure response goes to setLogOut first. The empty view with the server's
                // response_msg is shown only on a top refresh, so a failed load-more leaves the
                // current rows visible.
                setLogOut(AllClubeCourseActivity.this, jsonArray);
                if (isClearOld) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(jsonArray.getJSONObject(0).getString("response_msg"));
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
                // Stops the spinner here so it does not keep running when there is no connection.
                swipyAllClubCources.setRefreshing(false);
                showNoInternetMessage();
            }

            @Override
            public void onCallFinish() {
                swipyAllClubCources.setRefreshing(false);
            }
        });
        serviceCall.setAllowDisAllowInternetMessage(true);
    }

    /**
     * Builds the toolbar, wires the two-way swipe refresh and starts the first load.
     */
    private void intialize() {
        // Uses the all_related_courses string when no title was passed; back closes the screen,
        // and the right button opens search with a fade.
        ToolbarOne toolbarOne = new ToolbarOne(this, StringUtils.isNotEmpty(title) ? title : getString(R.string.all_related_courses), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(AllClubeCourseActivity.this, SearchActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // Lets a long title wrap onto as many lines as it needs instead of being cut off.
        toolbarOne.getTxt_Toolbar_title().setMaxLines(Integer.MAX_VALUE);
        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top reloads from the first page; a pull from the bottom, or any
                // direction other than TOP, loads the next page.
                serviceCallAllCources(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };
        swipyAllClubCources.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyAllClubCources.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyAllClubCources.setOnRefreshListener(onRefreshListener);
        // Posted so it runs once the view is attached; onRefresh is called explicitly to send the
        // first, clearing request while the spinner shows.
        swipyAllClubCources.post(new Runnable() {
            @Override
            public void run() {
                swipyAllClubCources.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    /**
     * A fresh load rebuilds the adapter, layout manager, fall-down animation and end-of-list
     * listener. Otherwise the page is appended to the existing adapter, or, when no adapter has
     * been created yet, it is set up as for a fresh load.
     */
    private void setRecyclerView(ArrayList<DashClubModel> mList, boolean isClearOld) {
        if (isClearOld || clubCourseAdapter == null) {
            clubCourseAdapter = new ClubCourseAdapter(this, mList, title);
            resViewAllClubCources.setLayoutManager(new LinearLayoutManager(this));
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                    resViewAllClubCources.getContext(), R.anim.layout_animation_fall_down);
            resViewAllClubCources.setLayoutAnimation(controller);
            resViewAllClubCources.scheduleLayoutAnimation();
            resViewAllClubCources.setAdapter(clubCourseAdapter);
            // On reaching the end of the list, posts a bottom refresh that shows the spinner and
            // requests the page after the stored offset.
            JsSystemHelper.setInfiniteRecyclerVIew(resViewAllClubCources, msg -> {
                swipyAllClubCources.post(() -> {
                    swipyAllClubCources.setRefreshing(true);
                    onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                });
                return false;
            });
        } else {
            // Only reached on a load-more after an adapter already exists, so the new page follows
            // the current rows.
            clubCourseAdapter.add(mList);
        }
    }

    /**
     * Finishes directly so leaving this screen uses the same fade as opening search.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart view on every resume so it reflects changes made while another screen
        // was in front.
        mdsCartView.updateView();
    }
}
