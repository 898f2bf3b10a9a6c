/*
 * Shows a pull-to-refresh list of payments loaded from a web service. initialize sets up the
 * toolbar and the refresh layout, then posts a runnable that starts the first load once the layout
 * is attached. Each load goes through apiCallMyPayment. On success it parses the "list" array from
 * the response's first object into MyPaymentModal items and installs a fresh adapter. Failure and
 * no-network outcomes show the empty view with a message instead. Tapping a row or its renew
 * control opens the course detail for that item's course id.
 */
package com.welnoza.module.mypayment;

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
import com.welnoza.js_api_classes.IALinkToCaurseDetail;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class MyPaymentActivity extends BaseActivity {
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;

    @BindView(R.id.resView_MyPayment)
    RecyclerView resViewMyPayment;
    @BindView(R.id.swipy_MyPayment)
    SwipyRefreshLayout swipyMyPayment;


    private String course_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_payment);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout; initialize uses them straight away.
        ButterKnife.bind(this);
        initialize();

    }

    private void initialize() {
        // The toolbar's back action delegates to onBackPressed, and its right button does nothing.
        new ToolbarOne(this, getString(R.string.my_payment), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // The posted first load and every user pull share this one listener, so both paths end up
        // in apiCallMyPayment.
        SwipyRefreshLayout.OnRefreshListener onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                apiCallMyPayment();
            }
        };
        swipyMyPayment.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        // A small trigger distance lets a short drag start a refresh.
        swipyMyPayment.setDistanceToTriggerSync(10);
        // Only a pull from the top refreshes.
        swipyMyPayment.setDirection(SwipyRefreshLayoutDirection.TOP);
        // Load the list once as soon as the layout is ready
        swipyMyPayment.post(new Runnable() {
            @Override
            public void run() {
                // setRefreshing only shows the spinner, so the listener is invoked by hand to
                // start the load. The spinner is turned off again in onCallFinish or onNoNetwork.
                swipyMyPayment.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
        // The listener is attached after the post call, but the posted runnable calls the listener
        // object directly, so this order does not affect the first load.
        swipyMyPayment.setOnRefreshListener(onRefreshListener);

    }

    private void apiCallMyPayment() {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        // Results arrive through the callbacks below. Each branch updates the views for one
        // outcome.
        new ServiceCall(this, "https://learning.example/ws/v6/api/myPayments", new HashMap<String, String>(), new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                emptView.setVisibility(View.GONE);
                // Expects a shape like [{"list":[...]}]. An empty array or a missing "list" key
                // throws JSONException out of this callback.
                String returnStr = response.getJSONObject(0).getJSONArray("list").toString();

                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // MyPaymentModal elements rather than plain maps.
                Type listDataDta = new TypeToken<ArrayList<MyPaymentModal>>() {
                }.getType();
                ArrayList<MyPaymentModal> list = AppClass.getGson().fromJson(returnStr, listDataDta);
                // Every successful refresh replaces the layout manager and adapter, so the whole
                // list is rebuilt rather than updated in place.
                resViewMyPayment.setLayoutManager(new LinearLayoutManager(MyPaymentActivity.this));
                resViewMyPayment.setAdapter(new MyPaymentAdapter(MyPaymentActivity.this, list, new MyPaymentAdapter.MyPaymentInterfaceOnButton() {
                    @Override
                    public void onRenewClick(MyPaymentModal myPaymentModal) {

                        startPayment(myPaymentModal);
                    }

                    @Override
                    public void onItemClick(MyPaymentModal myPaymentModal) {
                        new IALinkToCaurseDetail(MyPaymentActivity.this,myPaymentModal.getCourse_id());
                    }
                }
                ));

            }


            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                // After setLogOut handles the response, the empty view shows the first object's
                // "response_msg" text.
                setLogOut(MyPaymentActivity.this, response);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(response.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }

            @Override
            public void onCallFinish() {
                swipyMyPayment.setRefreshing(false);
            }

            @Override
            public void onNoNetwork() {
                // The spinner is cleared here as well, so an offline refresh does not leave it
                // spinning.
                swipyMyPayment.setRefreshing(false);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
            }

            @Override
            public void onNetowkisOn() {

            }
        });

    }

    /**
     * Renewing leads to the same course detail screen as a row tap, keyed by the item's course id.
     */
    public void startPayment(MyPaymentModal modal) {
        new IALinkToCaurseDetail(MyPaymentActivity.this,modal.getCourse_id());
    }
}
