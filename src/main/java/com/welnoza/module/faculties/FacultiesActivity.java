/*
 * Shows a paged, vertically scrolling list of instructors loaded from a remote service. A refresh
 * from the top edge reloads from the start, and a refresh from the bottom edge or scrolling to the
 * end fetches the next page. All three triggers go through serviceGetFacultiesList, which shares
 * two fields with its callback. offset is the cursor the server returns and the next request sends
 * back, and isLoading blocks overlapping requests until the call finishes or reports no network.
 * Each parsed page goes to the adapter, which either replaces its rows or appends to them.
 */
package com.welnoza.module.faculties;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class FacultiesActivity extends BaseActivity {

    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    /**
     * Paging cursor sent as "offset". It is empty until the first load sets it to "0", then it
     * takes the value from each successful response.
     */
    private String offset = "";
    /** True while a page request is in flight; further requests are skipped until it finishes. */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculties);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it uses the bound views straight away.
        iniialize();
    }

    @BindView(R.id.resView_Faculties)
    RecyclerView resViewFaculties;
    @BindView(R.id.swipy_Faculties)
    SwipyRefreshLayout swipyFaculties;
    private FacultiesAdapter facultiesAdapter;

    private void iniialize() {
        new ToolbarOne(this, getString(R.string.faculties), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // A staggered grid with a single span behaves as a plain vertical list.
        resViewFaculties.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts empty; rows arrive only through add.
        facultiesAdapter = new FacultiesAdapter(this, new ArrayList<>());
        resViewFaculties.setAdapter(facultiesAdapter);


        SwipyRefreshLayout.OnRefreshListener onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP means a first load, which resets the cursor and replaces the rows; BOTTOM
                // appends the next page.
                serviceGetFacultiesList(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };


        swipyFaculties.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyFaculties.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyFaculties.setOnRefreshListener(onRefreshListener);

        swipyFaculties.setOnRefreshListener(onRefreshListener);
        // Posting defers the first load until the layout has run, so the spinner can show. This
        // call uses TOP, so offset starts at "0".
        swipyFaculties.post(new Runnable() {
            @Override
            public void run() {
                swipyFaculties.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });

        resViewFaculties.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reached the bottom of a full page: load the next one
                if (!recyclerView.canScrollVertically(1) && facultiesAdapter.getItemCount() >= 20)
                    swipyFaculties.post(new Runnable() {
                        @Override
                        public void run() {
                            // The spinner is turned on here so the bottom-edge load looks like a
                            // swipe; onCallFinish turns it off.
                            swipyFaculties.setRefreshing(true);
                            onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                        }
                    });

            }
        });
    }

    private void serviceGetFacultiesList(final boolean IS_FIRST) {
        // Overlapping triggers, such as a scroll to the end during a bottom swipe, are dropped
        // rather than queued.
        if (isLoading)
            return;
        isLoading = true;
        // Only a first load resets the cursor; later calls send whatever the last response
        // returned.
        if (IS_FIRST)
            offset = "0";


        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("offset", offset);

        Log.e("HASHMPA", hashMap.toString());
        new ServiceCall(this, "https://learning-portal.example/ws/v6/api/instructorList", hashMap, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray result) throws JSONException {
                emptView.setVisibility(View.GONE);
                // The response is an array whose first object holds the next offset and a "list"
                // of rows. getJSONObject(0) throws JSONException if the array is empty.
                offset = result.getJSONObject(0).getString("offset");

                Log.e("OFFSET", offset);
                String json = result.getJSONObject(0).getJSONArray("list").toString();
                // The TypeToken keeps the generic element type, so Gson builds ModalFaculties
                // objects instead of maps.
                java.lang.reflect.Type listType = new TypeToken<ArrayList<ModalFaculties>>() {
                }.getType();
                ArrayList<ModalFaculties> categoryArrayList = new Gson().fromJson(json, listType);

                // IS_FIRST is captured from the request, so this page replaces the rows on a first
                // load and is appended otherwise.
                facultiesAdapter.add(IS_FIRST, categoryArrayList);
            }

            @Override
            public void onResponseFalse(JSONArray result) throws JSONException {
                setLogOut(FacultiesActivity.this, result);
                // The empty view appears only when a first load fails with no rows listed; a
                // failed next page keeps the current rows.
                if (IS_FIRST && facultiesAdapter.getItemCount() <= 0)
                    emptView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(JSONArray result) throws JSONException {

            }

            @Override
            public void onCallFinish() {
                // Clearing the flag here lets the next refresh or scroll-end start a request.
                isLoading = false;
                if (swipyFaculties.isRefreshing())
                    swipyFaculties.setRefreshing(false);
            }

            @Override
            public void onNoNetwork() {
                // The flag is cleared here too, so a later refresh can retry once the network
                // returns.
                isLoading = false;
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {

            }
        });
    }
}
