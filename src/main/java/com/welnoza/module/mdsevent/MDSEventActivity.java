/*
 * Shows events in a list that reloads from the start on a top swipe and loads the next page on a
 * bottom swipe. initialize() sets up the toolbar, the adapter and the swipe listener, then starts
 * the first load. apiCallEventList posts the current offset to the service and turns the
 * response's "list" into EventModal objects with Gson. It then hands them to MDSEventAdapter.add,
 * replacing or extending the rows. Between calls the offset field keeps the paging cursor the
 * server returned.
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

public class MDSEventActivity extends BaseActivity {
    /**
     * Paging cursor sent with every request: a top refresh resets it to "0", and each successful
     * response overwrites it with the server's "offset" value, so a bottom swipe fetches the page
     * after the last one received.
     */
    private String offset = "0";


    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.swipy_MDSEvent)
    SwipyRefreshLayout swipyMDSEvent;


    @BindView(R.id.resView_MDSEvent)
    RecyclerView resViewMDSEvent;
    private MDSEventAdapter mdsEventAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_d_event);
        // The binding must run after setContentView, because the fields are looked up in the
        // inflated layout, and before initialize(), which uses them.
        ButterKnife.bind(this);
        initialize();

    }

    private void initialize() {
        new ToolbarOne(this, getString(R.string.event_and_confrance), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // A staggered grid with one span lays the rows out as a plain vertical list.
        resViewMDSEvent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with an empty list; rows arrive only through add() once a response is
        // parsed.
        mdsEventAdapter = new MDSEventAdapter(this, new ArrayList<EventModal>());
        resViewMDSEvent.setAdapter(mdsEventAdapter);


        // BOTH enables both gestures: a TOP swipe maps to a reload from offset 0, a BOTTOM swipe
        // to an append of the next page.
        swipyMDSEvent.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyMDSEvent.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        final SwipyRefreshLayout.OnRefreshListener onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
                apiCallEventList(swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP);
            }
        };
        swipyMDSEvent.setOnRefreshListener(onRefreshListener);
        // Posted to the view's queue so the first load runs once the layout is attached. The
        // spinner is switched on by hand because calling the listener directly does not show it;
        // onCallFinish switches it off.
        swipyMDSEvent.post(new Runnable() {
            @Override
            public void run() {
                swipyMDSEvent.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    /**
     * isLoadingFirstTime true means a reload: the offset is reset and, on success, the adapter's
     * rows are replaced rather than appended.
     */
    private void apiCallEventList(final boolean isLoadingFirstTime) {
        if (isLoadingFirstTime)
            offset = "0";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("offset", offset);
        new ServiceCall(this, "https://events.example/ws/v6/api/eventList", hashMap, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray data) throws JSONException {
                emptView.setVisibility(View.GONE);
                // Expects the first array element to hold a "list" array and an "offset" string;
                // the list is turned back into a JSON string so Gson can parse it.
                String parentarray = data.getJSONObject(0).getJSONArray("list").toString();
                offset = data.getJSONObject(0).getString("offset");
                // The anonymous TypeToken subclass keeps the generic type ArrayList<EventModal> at
                // runtime, which Gson needs to build EventModal objects instead of plain maps.
                Type listType = new TypeToken<ArrayList<EventModal>>() {
                }.getType();
                ArrayList<EventModal> al = new Gson().fromJson(parentarray, listType);
                mdsEventAdapter.add(isLoadingFirstTime, al);


            }

            @Override
            public void onResponseFalse(JSONArray data) throws JSONException {
                // The empty view appears only when the first page fails; a failed bottom-page
                // request leaves the rows already shown.
                setLogOut(MDSEventActivity.this, data);
                if (isLoadingFirstTime) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.empty_event));
                }

            }

            @Override
            public void onError(JSONArray data) throws JSONException {

            }

            @Override
            public void onCallFinish() {
                // Clears the spinner whether it was started by a swipe or by the posted first
                // load.
                if (swipyMDSEvent.isRefreshing())
                    swipyMDSEvent.setRefreshing(false);
            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }
        });

    }
}
