/*
 * Shows the list of bundles in a RecyclerView, with a pull-from-top refresh and an empty-state
 * panel. onCreate inflates the layout, binds the views and calls initialize, which sets up the
 * toolbar, adapter and refresh listener and then starts the first load. Each load goes through
 * apiCallFetchMegaBunde. Its callbacks either turn each response item into a MegabundleModal for
 * the adapter, or show a message in the empty view when nothing is listed yet.
 */
package com.welnoza.module.megabundle;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import org.json.JSONObject;

public class MegabundleListActivity extends BaseActivity {

    @BindView(R.id.resView_MegaBundleList)
    RecyclerView resViewMegaBundleList;
    @BindView(R.id.swipy_MegaBundleList)
    SwipyRefreshLayout swipyMegaBundleList;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    /**
     * Created in initialize before any load starts; the callbacks depend on it being non-null when
     * they call getItemCount or add.
     */
    private MegabundleListAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_megabundle_list);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must come before initialize, which uses them at once.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {

        new ToolbarOne(this, getString(R.string.mega_bundle), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        adapter = new MegabundleListAdapter(this, new ArrayList<>());
        resViewMegaBundleList.setLayoutManager(new LinearLayoutManager(this));
        resViewMegaBundleList.setAdapter(adapter);

        // With the direction fixed to TOP below, each refresh passes true, which is forwarded to
        // adapter.add as isLoadingFirstTime.
        SwipyRefreshLayout.OnRefreshListener listener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                apiCallFetchMegaBunde(direction == SwipyRefreshLayoutDirection.TOP);
            }
        };
        swipyMegaBundleList.setDirection(SwipyRefreshLayoutDirection.TOP);
        swipyMegaBundleList.setOnRefreshListener(listener);
        swipyMegaBundleList.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyMegaBundleList.setDistanceToTriggerSync(10);
        // The first load runs from a posted task after setup. The spinner is switched on by hand
        // because calling the listener directly, not through a pull, does not show it.
        swipyMegaBundleList.post(new Runnable() {
            @Override
            public void run() {
                swipyMegaBundleList.setRefreshing(true);
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });

    }

    private void apiCallFetchMegaBunde(final boolean isLoadingFirstTime) {
        // No parameters are sent, so every refresh makes the same request.
        HashMap<String, String> params = new HashMap<>();
        new ServiceCall(MegabundleListActivity.this, "https://learning-portal.example/ws/v6/api/mega_bundle_list", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                emptView.setVisibility(View.GONE);
                // Items sit under key list of the first array element. Each item's category array
                // moves to the key the model reads. An item without category throws JSONException
                // out of this callback before anything reaches the adapter. An empty list still
                // hides the empty view and passes the adapter an empty list.
                JSONArray list = response.getJSONObject(0).getJSONArray("list");
                Type getModalType = new TypeToken<ArrayList<MegabundleModal>>() {
                }.getType();
                // The model reads the categories from "mcategory"
                for (int i = 0; i < list.length(); i++) {
                    JSONObject obj = list.getJSONObject(i);
                    obj.put("mcategory", obj.getJSONArray("category"));
                    obj.remove("category");
                }
                Log.e("MGB_LIST==>", list.toString());
                ArrayList<MegabundleModal> list1 = new Gson().fromJson(list.toString(), getModalType);
                adapter.add(list1, isLoadingFirstTime);
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                setLogOut(MegabundleListActivity.this, response);
                // On a failed reload, existing rows stay visible; the server's response_msg is
                // shown only when the list is empty.
                if (adapter.getItemCount() <= 0) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(response.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                swipyMegaBundleList.setRefreshing(false);
                // With rows already on screen, a message is shown instead of replacing the list
                // with the empty panel.
                if (adapter.getItemCount() <= 0) {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                } else {
                    showNoInternetMessage();
                }
            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onCallFinish() {
                // Stops the spinner started by a pull or by the first load; the guard leaves an
                // indicator that is already off alone.
                if (swipyMegaBundleList.isRefreshing())
                    swipyMegaBundleList.setRefreshing(false);
            }
        });
    }
}
