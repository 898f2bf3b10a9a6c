/*
 * Shows the signed-in user's notifications as a paged list and sends a tapped notification to a
 * course screen, a popup dialog or a question-reply list, chosen by its type. onCreate binds the
 * views, then initiallize wires the toolbar, the adapter and one refresh listener. The listener
 * sends the user id and the current offset to the notification list endpoint and hands the parsed
 * rows to the adapter. The offset field is state shared across requests: a top pull resets it to
 * "0", and each successful response replaces it with the server's value, so a later bottom pull
 * asks for the next page. The first load is posted to the layout's queue and runs as if the user
 * had pulled from the top.
 */
package com.welnoza.module.notification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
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
import com.welnoza.js_api_classes.IALinkToCaurseDetail;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.idocdialogs.IdocCustomCoursePopupDialog;
import com.welnoza.module.videoplay.QuestionReplayListActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.swipy_NotificationActivity)
    SwipyRefreshLayout swipyNotificationActivity;
    @BindView(R.id.resView_NotificationActivity)
    RecyclerView resViewNotificationActivity;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;

    /**
     * Paging cursor sent with every list request: "0" asks for the first page, and after each
     * successful response it holds whatever offset the server returned.
     */
    private String offset = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; run earlier, the lookups fail and initiallize would touch null fields.
        ButterKnife.bind(this);
        initiallize();
    }

    private void initiallize() {
        new ToolbarOne(this, getString(R.string.notifications), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        resViewNotificationActivity.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and gets rows only through add in the refresh callback; its
        // row-click callback passes the type, course id and message on to
        // checkIsForNotificationAndDoStuff.
        NotificationAdapter notificationAdapter = new NotificationAdapter(this, new ArrayList<>(), new NotificationAdapter.OnNotificationLstener() {
            @Override
            public void onClick(String type, String course_id, String msg) {
                checkIsForNotificationAndDoStuff(type, course_id, msg);
            }
        });
        resViewNotificationActivity.setAdapter(notificationAdapter);



        SwipyRefreshLayout.OnRefreshListener swipyRefreshLayout = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a top pull restarts paging. For example, if the first page returned offset
                // "10", a bottom pull sends "10" and its rows are appended.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    offset = "0";
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
                map.put("offset", offset);
                new ServiceCall(NotificationActivity.this, "https://learning.example/ws/v6/api/notificationList", map, new ServiceCall.IRestApiListener() {
                    @Override
                    public void onResponseTrue(JSONArray response) throws JSONException {
                        // The response must be an array whose first object holds "offset" and
                        // "list"; on an empty array getJSONObject(0) throws JSONException out of
                        // this callback. The offset is stored before the list is parsed.
                        offset = response.getJSONObject(0).getString("offset");

                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds NotificationModal objects rather than generic maps.
                        Type type = new TypeToken<ArrayList<NotificationModal>>() {
                        }.getType();
                        ArrayList<NotificationModal> list = AppClass.getGson().fromJson(response.getJSONObject(0).getJSONArray("list").toString(), type);
                        // True for a top pull, so the adapter replaces its rows; false for a
                        // bottom pull, so the new page is appended.
                        notificationAdapter.add(direction == SwipyRefreshLayoutDirection.TOP, list);
                    }


                    @Override
                    public void onError(JSONArray response) throws JSONException {

                    }

                    @Override
                    public void onNoNetwork() {
                        // The spinner is stopped here as well as in onCallFinish, so it does not
                        // stay on when there is no connection.
                        swipyNotificationActivity.setRefreshing(false);
                        showNoInternetMessage();
                    }

                    @Override
                    public void onNetowkisOn() {
                        // Turns the spinner on for pulls that did not start it themselves.
                        swipyNotificationActivity.setRefreshing(true);
                    }

                    @Override
                    public void onCallFinish() {

                        swipyNotificationActivity.setRefreshing(false);
                    }

                    @Override
                    public void onResponseFalse(JSONArray response) throws JSONException {
                        // A false response is passed to BaseActivity.setLogOut together with the
                        // server's reply.
                        setLogOut(NotificationActivity.this, response);
                    }
                });
            }
        };


        SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.BOTH;
        swipyNotificationActivity.setDistanceToTriggerSync(10);
        // BOTH lets the user pull down at the top to reload the first page and pull up at the
        // bottom to load the next one.
        swipyNotificationActivity.setDirection(direction);
        // Posting defers the first load until the layout is attached, so the spinner can show. The
        // listener is then called directly with TOP to fetch page one.
        swipyNotificationActivity.post(new Runnable() {
            @Override
            public void run() {
                swipyNotificationActivity.setRefreshing(true);
                swipyRefreshLayout.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
        swipyNotificationActivity.setOnRefreshListener(swipyRefreshLayout);


    }

    /**
     * Matches the type string exactly. Four case groups open the course detail for course_id, the
     * popup type shows a dialog with the message, and instructor replies open the reply list. Any
     * other type does nothing, and a null type throws NullPointerException at the switch.
     */
    private void checkIsForNotificationAndDoStuff(String type, String course_id, String msg) {
        switch (type) {
            case "custom_course":

                new IALinkToCaurseDetail(this, course_id);
                break;

            case "buy_course":

                new IALinkToCaurseDetail(this, course_id);
                break;

            case "pending_course_alert_fifteendays":
            case "course_expire_in_month":

                new IALinkToCaurseDetail(this, course_id);
                break;


            case "new_course_published":

                new IALinkToCaurseDetail(this, course_id);
                break;

            case "custom_course_popup":

                new IdocCustomCoursePopupDialog(this, course_id, msg, this).show();
                break;

            case "course_query_reply_from_instructor":

                // For this type, course_id carries the question id and is sent as "course_qa_id",
                // with "openfrom" set to true.
                startActivity(new Intent(this, QuestionReplayListActivity.class)
                        .putExtra("course_qa_id", course_id)
                        .putExtra("openfrom", true));
                break;

        }

    }
}
