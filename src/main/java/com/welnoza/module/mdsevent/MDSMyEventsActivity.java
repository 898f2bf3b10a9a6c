/*
 * Screen that lists the user's events page by page. initialize sets up the toolbar, the adapter,
 * and a SwipyRefreshLayout that can be pulled from either edge. A pull from the top reloads from
 * offset "0", and a pull from the bottom asks for the next page using the offset returned by the
 * last successful response. apiCallGetMEvents posts that offset through ServiceCall and passes the
 * parsed list to the adapter. A failed first load shows the empty view instead. The offset field
 * is the only state carried between calls.
 */
package com.welnoza.module.mdsevent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MDSMyEventsActivity extends BaseActivity {

    @BindView(R.id.resView_MDSEventActivity)
    RecyclerView resViewMDSEventActivity;
    @BindView(R.id.swipy_MDSEventActivity)
    SwipyRefreshLayout swipyMDSEventActivity;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    /**
     * Created once in initialize; its backing list grows as pages are appended.
     */
    private MDSMyEventAdapter adapter;
    /**
     * Paging cursor sent to the server. A top reload sets it to "0", and each successful response
     * replaces it with the server's next value.
     */
    private String offset = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_d_s_my_events);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        new ToolbarOne(this, getString(R.string.my_event), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        adapter = new MDSMyEventAdapter(this, new ArrayList<>());
        // A staggered grid with one vertical span behaves as a single-column list.
        resViewMDSEventActivity.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        resViewMDSEventActivity.setAdapter(adapter);
        SwipyRefreshLayout.OnRefreshListener onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top maps to true (reload from the start); a pull from the bottom
                // maps to false (load the next page).
                apiCallGetMEvents(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };
        swipyMDSEventActivity.setColorSchemeColors(ContextCompat.getColor(MDSMyEventsActivity.this, R.color.colorPrimary));
        // BOTH enables pulling at the top and at the bottom of the list.
        swipyMDSEventActivity.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyMDSEventActivity.setDistanceToTriggerSync(10);
        swipyMDSEventActivity.setOnRefreshListener(onRefreshListener);
        // Posted so it runs once the layout is attached. Calling the listener directly does not
        // show the spinner, so setRefreshing(true) is called first, and then the first page is
        // requested as if the user had pulled from the top.
        swipyMDSEventActivity.post(new Runnable() {
            @Override
            public void run() {
                swipyMDSEventActivity.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    /**
     * Sends a single "offset" parameter. For a first-time load, the offset is reset to "0" before
     * the request is built.
     */
    private void apiCallGetMEvents(final boolean isLoadingFroFirsttime) {
        if (isLoadingFroFirsttime) {
            offset = "0";
        }
        HashMap<String, String> parms = new HashMap<>();
        parms.put("offset", offset);

        new ServiceCall(this, "https://eventapp.example/ws/v6/api/my_event_list", parms,
                new ServiceCall.IRestApiListener() {
                    @Override
                    public void onResponseTrue(JSONArray jResArray) throws JSONException {
                        emptView.setVisibility(View.GONE);
                        // The response must be an array whose first object holds a "list" array
                        // and an "offset" string; if either is missing, getJSONObject or getString
                        // throws JSONException.
                        String jListString = jResArray.getJSONObject(0).getJSONArray("list").toString();
                        // The cursor is stored here so that the next bottom pull requests the page
                        // after this one.
                        offset = jResArray.getJSONObject(0).getString("offset");
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // an ArrayList of EventModal rather than untyped maps.
                        Type type = new TypeToken<ArrayList<EventModal>>() {
                        }.getType();
                        ArrayList<EventModal> mList = new Gson().fromJson(jListString, type);
                        // The same flag tells the adapter whether to replace the list (reload) or
                        // append to it (next page).
                        adapter.add(isLoadingFroFirsttime, mList);
                    }

                    @Override
                    public void onResponseFalse(JSONArray jResArray) throws JSONException {
                        // setLogOut receives the raw response. The empty message is shown only on
                        // a first load, so a failed next page leaves the rows already shown in
                        // place.
                        setLogOut(MDSMyEventsActivity.this, jResArray);
                        if (isLoadingFroFirsttime) {
                            emptView.setVisibility(View.VISIBLE);
                            txtEmpttyViewMessage.setText(getString(R.string.empty_my_event));
                        }
                    }

                    @Override
                    public void onError(JSONArray jResArray) throws JSONException {
                        // An error while paging keeps the existing list; only a failed first load
                        // replaces it with the network message.
                        if (isLoadingFroFirsttime) {
                            emptView.setVisibility(View.VISIBLE);
                            txtEmpttyViewMessage.setText(getString(R.string.nonetwork_msg_two));
                        }
                    }

                    @Override
                    public void onNoNetwork() {
                        showNoInternetMessage();
                    }

                    @Override
                    public void onNetowkisOn() {

                    }

                    @Override
                    public void onCallFinish() {
                        // Stops the spinner if one is showing, whichever direction started it.
                        if (swipyMDSEventActivity.isRefreshing()) {
                            swipyMDSEventActivity.setRefreshing(false);
                        }
                    }
                });
    }
}
