/*
 * Shows registered delegates in pages fetched from a remote endpoint by offset. A top pull, or the
 * automatic refresh at start, resets the offset to "0" and replaces the list. A bottom pull, or
 * scrolling past the last row, requests the next page with the offset the server last returned and
 * appends it. requestGeneration numbers each request so callbacks of a superseded one leave the
 * views and flags alone. isLoadingPage stops overlapping bottom loads but not a top refresh.
 */
package com.welnoza.module.regdelegates;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class RegisteredDelegates extends BaseActivity {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.resView_Regdelegates)
    RecyclerView resViewRegdelegates;
    @BindView(R.id.swipy_Regdelegates)
    SwipyRefreshLayout swipyRegdelegates;
    @BindView(R.id.pBar_Regdelegates)
    ProgressBar pBarRegdelegates;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;

    /**
     * This is sent as it is and replaced by the server's "offset" after each successful response,
     * so the next page continues where the last one ended.
     */
    private String offset = "0";
    private RegDelegatesAdapter regDelegatesAdapter;
    /**
     * Set when a request starts, and cleared by onError, onNoNetwork or onCallFinish of the
     * current request only.
     */
    private boolean isLoadingPage;
    /**
     * Each request captures the incremented value, and its callbacks compare it with this field
     * before touching state.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_delegates);
        ButterKnife.bind(this);
        // Must run after bind, because initialize uses the bound views.
        initialize();
    }

    private void initialize() {

        new ToolbarOne(RegisteredDelegates.this,
                getString(R.string.registered_delegets),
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

        resViewRegdelegates.setLayoutManager(new LinearLayoutManager(this));
        regDelegatesAdapter = new RegDelegatesAdapter(this, new ArrayList<RegDelegatesModal>());
        resViewRegdelegates.setAdapter(regDelegatesAdapter);

        final SwipyRefreshLayout.OnRefreshListener onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP means a first load that resets and replaces the rows; BOTTOM means the next
                // page is appended.
                apiCallGetStudents(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };

        swipyRegdelegates.setColorSchemeColors(ContextCompat
                .getColor(this, R.color.colorPrimary));
        swipyRegdelegates.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyRegdelegates.setOnRefreshListener(onRefreshListener);

        // Posted so it runs after onCreate returns. The spinner is switched on here because
        // calling the listener directly does not show it.
        swipyRegdelegates.post(new Runnable() {
            @Override
            public void run() {
                swipyRegdelegates.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });

        // Load the next page once the list can no longer scroll down
        resViewRegdelegates.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 limits this to downward scrolls, canScrollVertically(1) being false means
                // the end is reached, and the flag keeps each scroll event from firing another
                // request while one is pending.
                if (!isLoadingPage && !recyclerView.canScrollVertically(1) && dy > 0) {
                    onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                }
            }
        });
    }

    private void apiCallGetStudents(final boolean isLoadingFirstTime) {

        // A bottom load is dropped while a request is pending, but a top refresh always goes ahead
        // and supersedes it.
        if (!isLoadingFirstTime && isLoadingPage)
            return;

        if (isLoadingFirstTime)
            offset = "0";

        // For example, with requestGeneration at 3, a refresh makes it 4, and later callbacks of
        // request 3 then return early.
        final int generation = ++requestGeneration;
        isLoadingPage = true;

        HashMap<String, String> params = new HashMap<>();

        params.put("offset", offset);
        new ServiceCall(RegisteredDelegates.this, "https://service.example/ws/v6/api/registeredDeligate", params, new ServiceCall.IRestApiListener() {


            @Override
            public void onResponseTrue(JSONArray jsonArry) throws JSONException {
                // A stale response is dropped so it cannot append rows or overwrite the offset.
                if (generation != requestGeneration)
                    return;
                emptView.setVisibility(View.GONE);
                // The stored offset changes before the list is parsed. A missing first object or
                // key throws JSONException out of this callback.
                offset = jsonArry.getJSONObject(0).getString("offset");
                JSONArray jsonArray = jsonArry.getJSONObject(0).getJSONArray("list");
                Type type = new TypeToken<ArrayList<RegDelegatesModal>>() {
                }.getType();
                Gson gson = new Gson();
                // Gson maps each entry of "list" onto RegDelegatesModal by its field names.
                ArrayList<RegDelegatesModal> mList = gson.fromJson(jsonArray.toString(), type);
                // Replace for a first load, append for a next page.
                regDelegatesAdapter.addAll(isLoadingFirstTime, mList);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArry) throws JSONException {

                // setLogOut runs for every false response. The empty view only appears for the
                // current first-page request, so a failed next page keeps the rows already shown.
                setLogOut(RegisteredDelegates.this, jsonArry);
                if (isLoadingFirstTime && generation == requestGeneration) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(jsonArry.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onError(JSONArray jsonArry) throws JSONException {
                if (generation != requestGeneration)
                    return;
                isLoadingPage = false;
                swipyRegdelegates.setRefreshing(false);
            }

            @Override
            public void onNoNetwork() {
                // Only the current request resets the flag and the spinner, but the no-internet
                // message shows for any request.
                if (generation == requestGeneration) {
                    isLoadingPage = false;
                    swipyRegdelegates.setRefreshing(false);
                }
                showNoInternetMessage();

            }

            @Override
            public void onCallFinish() {
                // Ends the loading state so a later scroll to the bottom can request another page.
                if (generation != requestGeneration)
                    return;
                isLoadingPage = false;
                swipyRegdelegates.setRefreshing(false);
            }

            @Override
            public void onNetowkisOn() {
            }
        });
    }
}
