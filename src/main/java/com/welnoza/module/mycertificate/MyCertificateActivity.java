/*
 * Shows the signed-in user's certificates in a pull-to-refresh list. onCreate binds views through
 * ButterKnife and calls initialize, which sets up the toolbar, the refresh layout and the adapter,
 * then posts a first refresh. Every refresh, whether initial or pulled, calls
 * apiCallGetCertificateList. That method sends the stored user id to the certificates endpoint and
 * then either replaces the adapter's rows or shows the empty view with a message. The spinner is
 * turned off from onNoNetwork and onCallFinish.
 */
package com.welnoza.module.mycertificate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class MyCertificateActivity extends BaseActivity {

    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.resView_MyCertificate)
    RecyclerView resViewMyCertificate;
    @BindView(R.id.swipy_MyCertficate)
    SwipyRefreshLayout swipyMyCertficate;

    /**
     * The single adapter whose backing list is replaced on each successful load; it starts with an
     * empty list, so no rows show until the first response arrives.
     */
    private MyCertificateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certificate);
        // Binding has to come after setContentView so the annotated fields are found in the
        // inflated layout; initialize reads them straight away.
        ButterKnife.bind(this);

        initialize();
    }

    private void initialize() {
        new ToolbarOne(this, getString(R.string.my_certificate), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // One listener serves both a pulled refresh and the initial load below, so both go through
        // the same API call.
        final SwipyRefreshLayout.OnRefreshListener onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                apiCallGetCertificateList();
            }
        };
        swipyMyCertficate.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyMyCertficate.setDistanceToTriggerSync(10);
        swipyMyCertficate.setDirection(SwipyRefreshLayoutDirection.TOP);

        // Start with an initial load as if the user had pulled to refresh
        swipyMyCertficate.post(new Runnable() {
            @Override
            public void run() {
                swipyMyCertficate.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });

        swipyMyCertficate.setOnRefreshListener(onRefreshListener);

        adapter = new MyCertificateAdapter(this, new ArrayList<ModelMyCertificate>());
        resViewMyCertificate.setLayoutManager(new LinearLayoutManager(this));
        resViewMyCertificate.setAdapter(adapter);

    }

    private void apiCallGetCertificateList() {
        final HashMap<String, String> mHashTable = new HashMap<>();
        // The request carries one parameter, the user id read from preferences under the USERID
        // key.
        mHashTable.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        new ServiceCall(this, "https://backend.example/ws/v6/api/myCertificates", mHashTable, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray mJsonArray) throws JSONException {
                // The first object of the response array holds the certificates in its list field
                // as a JSON string; the TypeToken keeps the ArrayList element type that erasure
                // would otherwise lose, so Gson builds ModelMyCertificate objects.
                String jsonArca = mJsonArray.getJSONObject(0).getString("list");
                final Type typeToken = new TypeToken<ArrayList<ModelMyCertificate>>() {
                }.getType();
                final ArrayList<ModelMyCertificate> mList = AppClass.getGson().fromJson(jsonArca, typeToken);
                // Rows are replaced, not appended, so repeated refreshes never duplicate
                // certificates; the empty view is hidden even when the parsed list has no items.
                adapter.clarAndUpdate(mList);
                emptView.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFalse(JSONArray mJsonArray) throws JSONException {
                // A false response leaves the previous rows in the adapter; only the empty view
                // and its text, the first element's response_msg, change.
                setLogOut(MyCertificateActivity.this, mJsonArray);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(mJsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray mJsonArray) throws JSONException {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onNoNetwork() {
                // This callback stops the spinner itself and reuses the empty view for the
                // no-network string; rows from an earlier load stay in the adapter.
                swipyMyCertficate.setRefreshing(false);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
            }

            @Override
            public void onCallFinish() {
                // Stops the spinner started by the initial post or by a pull, whichever triggered
                // this request.
                swipyMyCertficate.setRefreshing(false);
            }
        });

    }
}
