/*
 * Shows frequently asked questions fetched from a remote service as a vertical list. onCreate
 * binds the views, then initlaize builds the toolbar and attaches an empty SupportAdapter, and
 * only after that does serviceCallFaqList start the request. On success the parsed entries replace
 * the adapter's rows. The progress bar appears once the network is found available and hides when
 * the call finishes.
 */
package com.welnoza.module.support;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class SupportActivity extends BaseActivity {

    @BindView(R.id.resView_SupportActivity)
    RecyclerView resViewSupportActivity;
    @BindView(R.id.preogressbar_SupportActivity)
    ProgressBar preogressbarSupportActivity;

    private SupportAdapter supportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        // initlaize must run before the request so that supportAdapter already exists when
        // onResponseTrue calls addList on it.
        initlaize();
        serviceCallFaqList();
    }

    private void serviceCallFaqList() {
        // Sends an empty parameter map; the outcome comes back only through the listener callbacks
        // below, not as a return value.
        new ServiceCall(SupportActivity.this, "https://service.example/ws/v6/api/faqList", new HashMap<String, String>(), new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                Type type = new TypeToken<ArrayList<SupportModel>>() {
                }.getType();
                // Expects the first object of the response array to hold a "list" array; a missing
                // key or an empty array throws JSONException out of this callback. Turning that
                // array back into a string lets Gson map it into SupportModel objects with the
                // generic list type captured above.
                ArrayList<SupportModel> supportModelArrayList = AppClass.getGson().fromJson(jsonArray.getJSONObject(0).getJSONArray("list").toString(), type);
                supportAdapter.addList(supportModelArrayList);
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(SupportActivity.this, jsonArray);
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                preogressbarSupportActivity.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                preogressbarSupportActivity.setVisibility(View.GONE);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }
        });
    }


    private void initlaize() {
        ToolbarOne toolbarOne = new ToolbarOne(this, getString(R.string.FAQ), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });


        // A LinearLayoutManager lays the rows out top to bottom, one per line.
        resViewSupportActivity.setLayoutManager(new LinearLayoutManager(SupportActivity.this));
        // Starts with an empty list so the screen can draw before the response arrives; addList
        // later fills this same list.
        supportAdapter = new SupportAdapter(this, new ArrayList<SupportModel>());
        resViewSupportActivity.setAdapter(supportAdapter);
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition comes right after finish so the fade pair replaces the default
        // closing animation.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
