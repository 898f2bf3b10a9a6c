/*
 * Shows notification rows in a RecyclerView, shading unread rows and showing read ones in white.
 * Tapping a row reports it as read to the server, marks it read locally, redraws the list, and
 * then passes its type, course id and message to the listener. The activity supplies pages through
 * add, which either replaces or extends the list.
 */
package com.welnoza.module.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private BaseActivity baseActivity;
    /**
     * Holds the list passed to the constructor by reference; add clears and extends that same list
     * in place.
     */
    private ArrayList<NotificationModal> mList;
    private OnNotificationLstener onNotificationLstener;

    public NotificationAdapter(BaseActivity baseActivity, ArrayList<NotificationModal> mList, OnNotificationLstener onNotificationLstener) {
        this.baseActivity = baseActivity;
        this.mList = mList;
        this.onNotificationLstener = onNotificationLstener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txtRownotificationMesssage.setText(mList.get(position).getMsg());
        // Reformats the stored date from the "yyyy-MM-dd hh:mm:ss" pattern to "dd MMM yyyy" for
        // display.
        holder.txtRownotificationDate.setText(JsSystemHelper.changeDateFormate(mList.get(position).getDate(), "yyyy-MM-dd hh:mm:ss", "dd MMM yyyy"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read request does not wait for a reply: the local flag is set right away so
                // the row turns white when notifyDataSetChanged rebinds every row, and only then
                // is the listener told.
                apiCallUpdateReadState(mList.get(position).getNotification_id());
                mList.get(position).setRead("1");
                notifyDataSetChanged();
                onNotificationLstener.onClick(mList.get(position).getType(), mList.get(position).getCourse_id(),mList.get(position).getMsg());
            }
        });


        // Only the exact string "1" counts as read; any other value shows the shaded background,
        // and getRead() must not be null.
        if (mList.get(position).getRead().equals("1")) {

            holder.llRownotificationMain.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.white));

        } else {
            holder.llRownotificationMain.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.color_ece8e8));

        }

    }

    /**
     * Sends the user id and notification id to the read endpoint. Success, error and network
     * callbacks do nothing, so failures are not retried and the local read flag stays set; only a
     * false response leads to logout.
     */
    public void apiCallUpdateReadState(String notification_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("notification_id", notification_id);
        new ServiceCall(baseActivity, "https://learning.example/ws/v6/api/notificationRead", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {


            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onCallFinish() {

            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                baseActivity.setLogOut(baseActivity, response);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clear is true for a top pull, replacing every row, and false for a later page, appending to
     * the end; a null list throws from addAll.
     */
    public void add(boolean clear, ArrayList<NotificationModal> list) {
        if (clear)
            mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; its views are bound
     * in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rownotification_messsage)
        TextView txtRownotificationMesssage;
        @BindView(R.id.txt_rownotification_date)
        TextView txtRownotificationDate;
        @BindView(R.id.ll_rownotification_main)
        LinearLayout llRownotificationMain;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the row's type, course id and message, in that order, as passed from the click
     * handler in onBindViewHolder.
     */
    public interface OnNotificationLstener {
        public void onClick(String action, String course_id, String msg);
    }


}
