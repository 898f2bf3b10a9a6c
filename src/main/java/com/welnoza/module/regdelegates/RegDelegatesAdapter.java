/*
 * Feeds a RecyclerView one row per RegDelegatesModal. onCreateViewHolder inflates
 * row_student_adapter, and MyViewHolder binds its views through ButterKnife. onBindViewHolder then
 * fills the picture, name and city for each position. The list is changed in place by addAll,
 * which either swaps in a fresh first page or appends the next one, and then redraws every row.
 */
package com.welnoza.module.regdelegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnoza.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RegDelegatesAdapter extends RecyclerView.Adapter<RegDelegatesAdapter.MyViewHolder> {

    /**
     * This is the same list object the constructor received, so addAll changes whatever list the
     * caller passed in.
     */
    ArrayList<RegDelegatesModal> mList;
    Context context;

    public RegDelegatesAdapter(Context context, ArrayList<RegDelegatesModal> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_student_adapter, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Glide ties the request to context and loads profile_pic into the round image view.
        Glide.with(context).load(mList.get(position).getProfile_pic())
                .into(holder.imgRowStudentsProPic);
        holder.txtRowStudentsName.setText(mList.get(position).getName());
        // The percentage view shows the city value.
        holder.txtRowStudentsPercentage.setText(mList.get(position).getCity());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * With isFromRefresh true the old rows are dropped first. For example, ten rows plus a refresh
     * of five give five rows, while a page of five without a refresh gives fifteen. A null mList1
     * throws from ArrayList.addAll.
     */
    public void addAll(boolean isFromRefresh, ArrayList<RegDelegatesModal> mList1) {
        if (isFromRefresh)
            mList.clear();
        mList.addAll(mList1);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rowStudents_proPic)
        CircleImageView imgRowStudentsProPic;
        @BindView(R.id.txt_rowStudents_name)
        TextView txtRowStudentsName;
        @BindView(R.id.txt_rowStudents_percentage)
        TextView txtRowStudentsPercentage;
        @BindView(R.id.txt_rowStudents_expired)
        TextView txtRowStudentsExpired;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
