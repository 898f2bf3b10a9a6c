/*
 * Shows StudentModel rows in a RecyclerView. Each row gets a profile picture loaded with Glide,
 * the student's name, a completion line, and an expired label. The adapter uses the list passed to
 * its constructor, and addStudent appends each new page to it and refreshes the adapter.
 */
package com.welnoza.module.students;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnoza.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StudemtAdpter extends RecyclerView.Adapter<StudemtAdpter.MyViewHolder> {

    ArrayList<StudentModel> mList;
    Context context;

    public StudemtAdpter(Context context, ArrayList<StudentModel> mList) {
        this.context = context;
        this.mList = mList;

    }

    @Override
    public StudemtAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_student_adapter, parent, false);
        MyViewHolder mVH = new MyViewHolder(mView);
        return mVH;
    }

    @Override
    public void onBindViewHolder(StudemtAdpter.MyViewHolder holder, int position) {
        Glide.with(context).load(mList.get(position).getProfile_pic()).into(holder.imgRowStudentsProPic);
        holder.txtRowStudentsName.setText(mList.get(position).getName());
        // The %% prints a literal percent sign, so a value of 40 is shown as "40 % Completed".
        holder.txtRowStudentsPercentage.setText(String.format("%s %% Completed", mList.get(position).getCompeted_percentage()));
        // The expired label is hidden only when validity is exactly "active", and any other value
        // shows it. validity must not be null here.
        holder.txtRowStudentsExpired.setVisibility(mList.get(position).getValidity().equals("active") ?
                View.GONE : View.VISIBLE);
    }

    public void addStudent(ArrayList<StudentModel> studentModelArrayList) {
        this.mList.addAll(studentModelArrayList);
        // notifyDataSetChanged rebinds every row, not only the rows just appended.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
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


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
