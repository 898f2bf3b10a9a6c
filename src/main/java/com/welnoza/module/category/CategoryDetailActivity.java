/*
 * Shows the detail screen for one category. It reads a category id and title from the launching
 * Intent and requests that category's top courses to fill a horizontal list. When that request
 * finishes, it requests the subcategory list and fills a vertical list whose rows open the course
 * listing screen. The two calls run in sequence because the second is started from the first
 * call's onCallFinish callback. An EventBus sign-in event, delivered on the main thread, reruns
 * the whole chain. Both calls share one empty-state view, which is hidden when a call starts and
 * shown when there is no network.
 */
package com.welnoza.module.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.events.EventUpdatScreenOnSignInDone;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.AllCourcesActivity;
import com.welnoza.module.dash.DashBigCourceAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.views.MDSCartView;
import com.welnoza.toolbar.ToolbarOne;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class CategoryDetailActivity extends BaseActivity {


    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call and must not be used earlier.
     */
    @BindView(R.id.resView_TopCourses)
    RecyclerView resViewTopCourses;
    @BindView(R.id.resView_TopCourses_subcategories)
    RecyclerView resViewTopCoursesSubcategories;
    @BindView(R.id.progress_bar_CategoryDetail_topCource)
    ProgressBar progressBarCategoryDetailTopCource;
    @BindView(R.id.progress_bar_CategoryDetail_category)
    ProgressBar progressBarCategoryDetailCategory;
    @BindView(R.id.txt_CategorDetail_topCorce)
    TextView txtCategorDetailTopCorce;
    @BindView(R.id.txt_CategorDetail_browswCategory)
    TextView txtCategorDetailBrowswCategory;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.mdsCartView)
    MDSCartView mdsCartView;

    /**
     * Sent as the category_id parameter in both requests; stays empty when the Intent carries no
     * extras.
     */
    private String category_id = "";
    /**
     * Shown as the toolbar title and also passed to the top course adapter.
     */
    private String title = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up the view ids in
        // the inflated content.
        setContentView(R.layout.activity_category_detail);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so sign-in events are received for the
        // whole life of the activity, including while it is paused.
        registerEventUpdateScreenOnSignIn();//register event instance

        // Must run before the toolbar is built and before getTopCources, since both read title and
        // category_id.
        getIntentData();

        // Back icon on the left and no right button (icon 0, flag false); the back button goes
        // through onBackPressed so the fade transition applies.
        new ToolbarOne(CategoryDetailActivity.this,
                title,
                R.drawable.back, 0, false,
                new ToolbarOne.OnClickOfToolbarButton() {
                    @Override
                    public void onRightButtonClick() {
                    }

                    @Override
                    public void onBackPressedButton() {
                        onBackPressed();
                    }
                });

        // Starts the request chain: top courses first, then subcategories from the first call's
        // onCallFinish.
        getTopCources();


    }

    private void getIntentData() {
        // Only when an extras bundle exists; otherwise both fields keep their empty defaults.
        if (getIntent().getExtras() != null) {
            category_id = getIntent().getStringExtra("CATEGORY_ID");
            title = getIntent().getStringExtra("TITLE");
        }


    }

    /**
     * Posts the user id from preferences, the category id and is_home set to "1", then reports
     * progress and results through the listener callbacks below.
     */
    private void getTopCources() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("category_id", category_id);
        params.put("is_home", "1");
        new ServiceCall(CategoryDetailActivity.this,
                "https://api.example/ws/v6/api/allCourseList", params,
                new ServiceCall.IRestApiListener() {
                    @Override
                    public void onNetowkisOn() {
                        // Hiding the empty view when a call starts clears a no-network message
                        // left over from an earlier attempt.
                        emptView.setVisibility(View.GONE);
                        progressBarCategoryDetailTopCource.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCallFinish() {
                        progressBarCategoryDetailTopCource.setVisibility(View.GONE);
                        // Starting the subcategory call here ties the second list's loading to the
                        // end of this call, so the two requests never overlap.
                        serviceGetSubCategoryList();

                    }

                    @Override
                    public void onResponseTrue(JSONArray responce) throws JSONException {

                        // Expects the response array's first element to hold a "list" array; it is
                        // turned back into a string so Gson can map it.
                        String listString = responce.getJSONObject(0).getJSONArray("list").toString();

                        // The anonymous TypeToken subclass keeps the generic type
                        // ArrayList<DashObjectsModel>, so Gson builds elements of that class
                        // instead of generic maps.
                        Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                        }.getType();
                        ArrayList<DashObjectsModel> listTopCources = AppClass.getGson().fromJson(listString, type);


                        // With nested scrolling off, the list does not pass scroll events up to a
                        // scrolling parent.
                        resViewTopCourses.setLayoutManager(new LinearLayoutManager(CategoryDetailActivity.this, RecyclerView.HORIZONTAL, false));
                        resViewTopCourses.setNestedScrollingEnabled(false);
                        resViewTopCourses.setAdapter(new DashBigCourceAdapter(CategoryDetailActivity.this,
                                listTopCources, resViewTopCourses, true, title));
                        // The header and the list are made visible only after the response has
                        // been parsed and the adapter is set.
                        resViewTopCourses.setVisibility(View.VISIBLE);
                        txtCategorDetailTopCorce.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNoNetwork() {
                        // No network shows the shared empty view with the no-network text; the
                        // progress bar is left as it was.
                        emptView.setVisibility(View.VISIBLE);
                        txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                    }

                    @Override
                    public void onResponseFalse(JSONArray responce) throws JSONException {
                        // A false response is passed, with this activity, to setLogOut from
                        // BaseActivity.
                        setLogOut(CategoryDetailActivity.this, responce);
                    }

                    @Override
                    public void onError(JSONArray response) throws JSONException {
                    }
                });

    }

    /**
     * Posts the user id and category id, then fills the vertical subcategory list from the
     * response.
     */
    private void serviceGetSubCategoryList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("category_id", category_id);
        new ServiceCall(CategoryDetailActivity.this,
                "https://api.example/ws/v6/api/subCategoryList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onNetowkisOn() {
                emptView.setVisibility(View.GONE);
                progressBarCategoryDetailCategory.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                progressBarCategoryDetailCategory.setVisibility(View.GONE);
            }

            @Override
            public void onResponseTrue(JSONArray responce) throws JSONException {
                // Same response shape as the top course call: the first object's "list" array.
                String listString = responce.getJSONObject(0).getJSONArray("list").toString();
                Type type = new TypeToken<ArrayList<SubcategoryModal>>() {
                }.getType();
                final ArrayList<SubcategoryModal> listSubcategory = AppClass.getGson().fromJson(listString, type);
                // The header appears at once, while the adapter is attached only after the delay
                // below.
                txtCategorDetailBrowswCategory.setVisibility(View.VISIBLE);


                resViewTopCoursesSubcategories.setLayoutManager(new LinearLayoutManager(CategoryDetailActivity.this));
                resViewTopCoursesSubcategories.setNestedScrollingEnabled(false);
                // The adapter is set 110 ms later through the view's message queue, on the main
                // thread. listSubcategory is final so the Runnable can capture it.
                resViewTopCoursesSubcategories.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                resViewTopCoursesSubcategories.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                                    @Override
                                    public int getItemCount() {
                                        return listSubcategory.size();
                                    }


                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                        LayoutInflater layoutInflater = getLayoutInflater();
                                        View view = layoutInflater.from(parent.getContext()).inflate(R.layout.row_subcategory, parent, false);
                                        // RecyclerView.ViewHolder is abstract, so an empty
                                        // anonymous subclass wraps the row view. The row's child
                                        // views are looked up again on each bind.
                                        return new RecyclerView.ViewHolder(view) {
                                            @Override
                                            public String toString() {
                                                return super.toString();
                                            }
                                        };
                                    }


                                    @Override
                                    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

                                        String name = listSubcategory.get(position).getSub_category();
                                        TextView txtRowSubcategoryFirstChar = holder.itemView.findViewById(R.id.txt_rowSubcategory_firstChar);

                                        TextView txtRowSubcategory = holder.itemView.findViewById(R.id.txt_rowSubcategory);
                                        txtRowSubcategory.setText(name);

                                        // A new colour is picked on every bind, so a row that
                                        // scrolls off and back may show a different colour.
                                        txtRowSubcategoryFirstChar.setBackgroundColor(JsSystemHelper.getRandomColor());
                                        // The first character of the name is upper-cased, so
                                        // "yoga" shows "Y".
                                        txtRowSubcategoryFirstChar.setText(String.format("%s",
                                                name.charAt(0)).toUpperCase());


                                        // The position is read with getAdapterPosition when the
                                        // row is clicked, not captured at bind time, so it stays
                                        // correct after the list shifts.
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // AllCourcesActivity receives the subcategory id,
                                                // its name as the title, and "CATEGORY_DETAIL" as
                                                // the openfrom source.
                                                startActivity(new Intent(CategoryDetailActivity.this, AllCourcesActivity.class)
                                                        .putExtra("SUB_CATEGORY_ID", listSubcategory.get(holder.getAdapterPosition()).getSub_category_id())
                                                        .putExtra("TITLE", listSubcategory.get(holder.getAdapterPosition()).getSub_category())
                                                        .putExtra("openfrom", "CATEGORY_DETAIL"));
                                            }
                                        });
                                    }

                                });

                            }
                        }
                        , 110L);

            }

            @Override
            public void onNoNetwork() {
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
            }

            @Override
            public void onResponseFalse(JSONArray responce) throws JSONException {
                setLogOut(CategoryDetailActivity.this, responce);
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
            }
        });


    }


    @Override
    public void onBackPressed() {
        finish();
        // Applied right after finish so that the closing uses a fade in place of the default
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed activity.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views. It reloads both lists through the same
     * chain as onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone event) {
        Toast.makeText(CategoryDetailActivity.this, "Event", Toast.LENGTH_SHORT).show();
        getTopCources();
    }

    private void registerEventUpdateScreenOnSignIn() {
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart view is refreshed on every resume, so changes made on other screens show up
        // when the user returns here.
        mdsCartView.updateView();

    }
}
