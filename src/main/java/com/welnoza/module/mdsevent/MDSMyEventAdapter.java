/*
 * Shows the user's events as a RecyclerView list, one row_my_eventlist card per EventModal, and
 * opens MDSEventDetailActivity when a row is tapped. onCreateViewHolder inflates a row,
 * MyViewHolder binds its views through ButterKnife, and onBindViewHolder fills them from the model
 * at that position. The list given to the constructor is used directly as the backing store. add
 * either replaces or extends it and then redraws every row, so the caller and the adapter share
 * that one list.
 */
package com.welnoza.module.mdsevent;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;

public class MDSMyEventAdapter extends RecyclerView.Adapter<MDSMyEventAdapter.MyViewHolder> {

    /**
     * Serves as the context for Glide, string and color lookups, and for starting the detail
     * screen.
     */
    private BaseActivity activity;
    /**
     * Backing list; it is not copied, so the list passed in by the caller is the one that add
     * clears and extends.
     */
    private ArrayList<EventModal> mList;

    public MDSMyEventAdapter(BaseActivity activity, ArrayList<EventModal> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row root's layout params are applied.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_eventlist, parent, false);
        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        EventModal modal = mList.get(position);
        // Glide ties the image request to the activity's lifecycle and loads into this row's image
        // view.
        Glide.with(activity).load(modal.getImage()).into(holder.imgEventListAdapterCourceImg);
        holder.txtEventListAdapterTitle.setText(modal.getTitle());
        holder.txtEventListAdapterVenue.setText(modal.getVenue_name());
        // Converts the start date from a 24-hour "yyyy-MM-dd HH:mm:ss" string to full month name,
        // day, and 12-hour time with an AM/PM marker.
        holder.txtEventListAdapterDate.setText(JsSystemHelper.changeDateFormate(
                modal.getStart_date(),
                "yyyy-MM-dd HH:mm:ss",
                "MMMM dd hh:mm a"
        ));
        // Only a type exactly equal to "Free" (case-sensitive) counts as free. For any other type,
        // a price of 500 is shown as the ruppy string followed directly by "500", with no space
        // between them.
        if (modal.getType().equals("Free")) {
            // Each branch sets both visibility and color because recycled holders keep whatever
            // the previous row set.
            holder.txtEventListAdapterFree.setVisibility(View.VISIBLE);
            holder.txtEventListAdapterPrice.setText(activity.getString(R.string.free));
            holder.txtEventListAdapterPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            holder.txtEventListAdapterFree.setVisibility(View.GONE);
            holder.txtEventListAdapterPrice.setText(String.format("%s%s", activity.getString(R.string.ruppy), modal.getPrice()));
            holder.txtEventListAdapterPrice.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
        }
        // Joins first and last name with a single space.
        holder.txtEventListAdapterUserName.setText(String.format("%s %s", modal.getEvent_user_fname(), modal.getEvent_user_lname()));
        // The phone number is shown followed by a trailing comma.
        holder.txtEventListAdapterPhonenumber.setText(String.format("%s,", modal.getEvent_user_phone()));
        holder.txtEventListAdapterEmail.setText(modal.getEvent_user_email());

        holder.txtEventListAdapterOrderId.setText(String.format("Order Id : %s", modal.getTransaction_id()));

        // The listener is set again on every bind. It serializes the model at the bound position
        // to JSON and passes it to the detail screen under the key "EVENT_MODAL".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, MDSEventDetailActivity.class)
                        .putExtra("EVENT_MODAL", new Gson().toJson(mList.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner class holding one row's views; ButterKnife.bind in the constructor fills the annotated
     * fields by their ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_EventListAdapter_courceImg)
        ImageView imgEventListAdapterCourceImg;
        @BindView(R.id.txt_EventListAdapter_enrolled)
        TextView txtEventListAdapterEnrolled;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.txt_EventListAdapter_title)
        TextView txtEventListAdapterTitle;
        @BindView(R.id.txt_EventListAdapter_date)
        TextView txtEventListAdapterDate;
        @BindView(R.id.txt_EventListAdapter_free)
        TextView txtEventListAdapterFree;
        @BindView(R.id.txt_EventListAdapter_userName)
        TextView txtEventListAdapterUserName;
        @BindView(R.id.txt_EventListAdapter_phonenumber)
        TextView txtEventListAdapterPhonenumber;
        @BindView(R.id.txt_EventListAdapter_email)
        TextView txtEventListAdapterEmail;
        @BindView(R.id.txt_EventListAdapter_venue)
        TextView txtEventListAdapterVenue;
        @BindView(R.id.txt_EventListAdapter_price)
        TextView txtEventListAdapterPrice;
        @BindView(R.id.txt_EventListAdapter_orderId)
        TextView txtEventListAdapterOrderId;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * When the flag is true, old items are cleared first, so a reload replaces the list; otherwise
     * the new page is appended after the existing items. notifyDataSetChanged then redraws every
     * row. The parameter shadows the field, so this.mList is the backing list.
     */
    public void add(boolean isLoadingFroFirsttime, ArrayList<EventModal> mList) {
        if (isLoadingFroFirsttime) {
            this.mList.clear();
        }
        this.mList.addAll(mList);
        this.notifyDataSetChanged();
    }
}
