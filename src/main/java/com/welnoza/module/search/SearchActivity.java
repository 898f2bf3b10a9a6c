/*
 * Runs a live course search and shows the matches in a list. Each submit or text change sends the
 * current query and the stored user id to the course list endpoint through ServiceCall. Each
 * request takes a number from searchRequestId, and the success and failure callbacks compare it
 * with the latest number before touching the list or the empty view. The activity is registered on
 * the default EventBus from onCreate to onDestroy, and a sign-in event repeats the search with the
 * text in the search view.
 */
package com.welnoza.module.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.events.EventUpdatScreenOnSignInDone;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.views.MDSCartView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.searchView_SearchActivity)
    SearchView searchViewSearchActivity;
    @BindView(R.id.progresbar_SearchActivity)
    ProgressBar progresbarSearchActivity;
    @BindView(R.id.resView_SearchActivity)
    RecyclerView resViewSearchActivity;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.imgBack_SearchActivity)
    ImageView imgBackSearchActivity;
    @BindView(R.id.mdsCartView)
    MDSCartView mdsCartView;

    /**
     * Number of the latest request sent. For example, typing "ab" sends request 1 for "a" and
     * request 2 for "b"; if request 1 answers after request 2 started, its captured 1 differs from
     * 2 and its reply is ignored.
     */
    private int searchRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Registration must come before any sign-in event can arrive, and it is paired with the
        // unregister in onDestroy.
        registerEventUpdateScreenOnSignIn();
        initialzie();
    }

    private void initialzie() {

        searchViewSearchActivity.setActivated(true);
        searchViewSearchActivity.setQueryHint("Search");
        // Expanding the view and clearing its iconified state opens the text field at once,
        // instead of showing only the search icon.
        searchViewSearchActivity.onActionViewExpanded();
        searchViewSearchActivity.setIconified(false);
        searchViewSearchActivity.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                serviceCallSearch(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke starts a new request, including one with an empty string when
                // the field is cleared.
                serviceCallSearch(newText);
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        mdsCartView.updateView();
    }

    private void serviceCallSearch(String query) {

        // The pre-increment advances the shared counter and stores this request's number in a
        // final local for the callbacks to compare later.
        final int requestId = ++searchRequestId;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("search", query);

        new ServiceCall(this, "https://courses.example/ws/v6/api/allCourseList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray result) throws JSONException {

                if (requestId != searchRequestId) {
                    return;
                }
                // The courses are read from the "list" array of the first object in the response
                // and parsed by Gson into DashObjectsModel items.
                String list = result.getJSONObject(0).getJSONArray("list").toString();
                Type type = new TypeToken<ArrayList<DashObjectsModel>>() {
                }.getType();
                ArrayList<DashObjectsModel> itemList = AppClass.getGson().fromJson(list, type);
                // A new layout manager and adapter are set for each result, so the list is
                // replaced rather than appended to.
                resViewSearchActivity.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                resViewSearchActivity.setAdapter(new CourseListAdapter(SearchActivity.this, itemList));
                emptView.setVisibility(View.GONE);

            }

            @Override
            public void onResponseFalse(JSONArray result) throws JSONException {

                // setLogOut receives every failure response, including ones for replaced queries,
                // because it runs before the request number is compared.
                setLogOut(SearchActivity.this, result);
                if (requestId != searchRequestId) {
                    return;
                }
                // Clearing the adapter removes an earlier query's rows, so only the empty view
                // with the server's response_msg is shown.
                resViewSearchActivity.setAdapter(null);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(result.getJSONObject(0).getString("response_msg"));

            }

            @Override
            public void onError(JSONArray result) throws JSONException {

            }

            @Override
            public void onNoNetwork() {

                emptView.setVisibility(View.VISIBLE);
                progresbarSearchActivity.setVisibility(View.GONE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));

            }

            @Override
            public void onNetowkisOn() {
                progresbarSearchActivity.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                progresbarSearchActivity.setVisibility(View.GONE);
            }
        }).setAllowDisAllowInternetMessage(true);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {

        // Unregistering before super.onDestroy stops EventBus from delivering sign-in events to
        // the destroyed activity.
        unRegisterEventUpdateScreenOnSignIn();
        super.onDestroy();
    }

    @OnClick(R.id.imgBack_SearchActivity)
    public void onViewClicked() {
        onBackPressed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdatScreenOnSignInDone event) {
        // Runs on the main thread because the search touches views; it sends the user id that is
        // stored at that moment.
        serviceCallSearch(searchViewSearchActivity.getQuery().toString());
    }

    private void registerEventUpdateScreenOnSignIn() {

        EventBus.getDefault().register(this);
    }

    private void unRegisterEventUpdateScreenOnSignIn() {

        EventBus.getDefault().unregister(this);
    }
}
