/*
 * Shows the resources attached to one course chapter as a list. onCreate reads the chapter and
 * course ids from the launching intent, binds the views with ButterKnife and sets up the toolbar.
 * It then posts those ids and the stored user id to the chapter-resources endpoint through
 * ServiceCall. On success the first result object's "list" array is parsed into ResourcesModal
 * items with Gson and handed to a ResourcesAdapter. The failure and no-network callbacks reveal
 * the empty view with a message, and the progress bar is shown and hidden around the call.
 */
package com.welnoza.module.videoplay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class ResourcesActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate through ResourcesActivity_ViewBinding
     * and are null before that call.
     */
    @BindView(R.id.resView_ResourcesActivity)
    RecyclerView resViewResourcesActivity;
    @BindView(R.id.progressBar_ResourcesActivity)
    ProgressBar progressBarResourcesActivity;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    /**
     * Both ids default to empty when the intent carries no extras or lacks the matching key, and
     * both are sent as request parameters.
     */
    private String course_chapter_id = "";
    private String course_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources);
        // Must run after setContentView so the bound ids exist in the inflated layout, and before
        // the service call whose callbacks touch these views.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            // The keys are read exactly as spelled here, including "COURCE_ID", so the sending
            // screen must use the same spelling.
            course_chapter_id = (getIntent().hasExtra("COURSE_CHAPTER_ID")) ? getIntent().getStringExtra("COURSE_CHAPTER_ID") : "";
            course_id = (getIntent().hasExtra("COURCE_ID")) ? getIntent().getStringExtra("COURCE_ID") : "";
        }

        // The back button delegates to onBackPressed. The right button gets no icon (0) and its
        // handler does nothing.
        new ToolbarOne(this, getString(R.string.resources), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // The request starts on every onCreate, so a recreated activity fetches the list again.
        serviceCallGetListOfResources();
    }

    private void serviceCallGetListOfResources() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("course_chapter_id", course_chapter_id);
        map.put("course_id", course_id);

        new ServiceCall(this, "https://service.example/ws/v6/api/getChapterResources", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Expects the response array's first element to hold a "list" array. A missing key
                // throws JSONException out of this callback.
                JSONArray jsonArrayResources = jsonArray.getJSONObject(0).getJSONArray("list");
                // The anonymous TypeToken subclass keeps the generic ArrayList<ResourcesModal>
                // type at runtime, so Gson builds typed elements instead of maps.
                Type myTypeResourcesArrayList = new TypeToken<ArrayList<ResourcesModal>>() {
                }.getType();
                ArrayList<ResourcesModal> mList = AppClass.getGson().fromJson(jsonArrayResources.toString(), myTypeResourcesArrayList);

                // The layout manager and adapter are set only here, so after a failure the
                // RecyclerView has no adapter.
                resViewResourcesActivity.setLayoutManager(new LinearLayoutManager(ResourcesActivity.this));
                resViewResourcesActivity.setAdapter(new ResourcesAdapter(ResourcesActivity.this, mList));

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // BaseActivity.setLogOut receives the response before the empty view and message
                // are shown.
                setLogOut(ResourcesActivity.this, jsonArray);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.no_resources_found));
            }

            @Override
            public void onNoNetwork() {
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNetowkisOn() {
                // onNetowkisOn and onCallFinish bracket the request, showing the spinner and then
                // hiding it.
                progressBarResourcesActivity.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                progressBarResourcesActivity.setVisibility(View.GONE);
            }
        });


    }
}
