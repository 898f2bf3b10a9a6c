/*
 * Shows a list of EventModal items as rows from row_eventlist and opens MDSEventDetailActivity
 * when a row is tapped. The activity feeds pages in through add(), which either replaces or
 * extends the same list object passed to the constructor. It then redraws every row.
 * onBindViewHolder fills each recycled row from the item at its position: Glide loads the image,
 * and the date is reformatted. Price text and its color depend on whether the type is "Free".
 */
package com.welnoza.module.mdsevent;

import android.annotation.SuppressLint;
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

public class MDSEventAdapter extends RecyclerView.Adapter<MDSEventAdapter.MyViewHolder> {
    private BaseActivity activity;
    /**
     * The constructor replaces this initial list with the caller's list; that same object is what
     * add() clears and extends.
     */
    private ArrayList<EventModal> mList = new ArrayList<>();

    public MDSEventAdapter(BaseActivity activity, ArrayList<EventModal> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MDSEventAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_eventlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MDSEventAdapter.MyViewHolder holder, final int position) {
        final EventModal currentItem = mList.get(position);
        Glide.with(activity).load(currentItem.getImage()).into(holder.imgEventListAdapterCourceImg);
        holder.txtEventListAdapterTitle.setText(currentItem.getTitle());
        // Reformats start_date from "yyyy-MM-dd HH:mm:ss" to month name, day, 12-hour time and
        // AM/PM marker.
        holder.txtEventListAdapterDate.setText(JsSystemHelper.changeDateFormate(currentItem.getStart_date(),"yyyy-MM-dd HH:mm:ss","MMMM dd hh:mm a"));


        // The test is exact and case-sensitive. Both branches set the badge visibility, the text
        // and the color, so a recycled row never keeps the state of an item of the other kind.
        if (currentItem.getType().equals("Free")) {
            holder.txtEventListAdapterFree.setVisibility(View.VISIBLE);
            holder.txtEventListAdapterPrice.setText(activity.getString(R.string.free));
            holder.txtEventListAdapterPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            holder.txtEventListAdapterFree.setVisibility(View.GONE);
            // Paid items show the ruppy string directly followed by the price, e.g. a price of 500
            // becomes that prefix then "500".
            holder.txtEventListAdapterPrice.setText(String.format("%s%s", activity.getString(R.string.ruppy), currentItem.getPrice()));
            holder.txtEventListAdapterPrice.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
        }
            // max_seats is inserted as text, e.g. 40 gives "40 Seats".
            holder.txtEventListAdapterSeets.setText(String.format("%s Seats", currentItem.getMax_seats()));

        holder.txtEventListAdapterVenue.setText(currentItem.getVenue_name());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item is serialized with Gson and passed as the "EVENT_MODAL" string
                // extra, so the detail screen receives its data without another request.
                activity.startActivity(new Intent(activity, MDSEventDetailActivity.class).putExtra("EVENT_MODAL", new Gson().toJson(mList.get(position))));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void add(boolean isRefreshing, ArrayList<EventModal> eventModals) {
        // With isRefreshing true the old rows are dropped first: 10 rows shown plus a reload of 10
        // gives 10 rows, while an append of 10 gives 20.
        if (isRefreshing)
            mList.clear();
        mList.addAll(eventModals);
        // Rebinds every row rather than notifying the inserted range; the annotation only silences
        // the lint warning about this.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.img_EventListAdapter_courceImg)
        ImageView imgEventListAdapterCourceImg;
        @BindView(R.id.txt_EventListAdapter_enrolled)
        TextView txtEventListAdapterEnrolled;
        @BindView(R.id.txt_EventListAdapter_title)
        TextView txtEventListAdapterTitle;
        @BindView(R.id.txt_EventListAdapter_date)
        TextView txtEventListAdapterDate;
        @BindView(R.id.txt_EventListAdapter_free)
        TextView txtEventListAdapterFree;
        @BindView(R.id.txt_EventListAdapter_seets)
        TextView txtEventListAdapterSeets;
        @BindView(R.id.txt_EventListAdapter_venue)
        TextView txtEventListAdapterVenue;
        @BindView(R.id.txt_EventListAdapter_price)
        TextView txtEventListAdapterPrice;

        /**
         * ButterKnife.bind fills the annotated fields from the row view through the matching
         * holder binding class, so the fields are set before onBindViewHolder uses them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
