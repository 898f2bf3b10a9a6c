/*
 * Holds the ModalFaculties list and shows each item as a row with a photo, full name with an
 * optional degree, course count, delegate count and average rating. Tapping a row opens
 * AuthorProfileActivity with the item's user id as "instructor_id". The activity feeds pages in
 * through add, which replaces or appends rows and then redraws them all. The list given to the
 * constructor is held and changed in place.
 */
package com.welnoza.module.faculties;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.AuthorProfileActivity;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class FacultiesAdapter extends RecyclerView.Adapter<FacultiesAdapter.MyViewHolder> {
    private ArrayList<ModalFaculties> mList;
    private BaseActivity baseActivity;

    public FacultiesAdapter(BaseActivity baseActivity, ArrayList<ModalFaculties> mList) {
        this.baseActivity = baseActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faculties, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1.
        final ModalFaculties mModelFacultiesAdapter = mList.get(position);


        // isNotEmpty is false for both null and "", so the degree text is left blank. For example,
        // degree "PhD" becomes " (PhD)".
        String degree="";
        if (StringUtils.isNotEmpty(mModelFacultiesAdapter.getDegree()))
            degree=" ("+mModelFacultiesAdapter.getDegree()+")";

        String selectedName=mModelFacultiesAdapter.getName();
        String last_name=mModelFacultiesAdapter.getLast_name();

        Glide.with(baseActivity).load(mModelFacultiesAdapter.getProfile_pic()).into(holder.imgFacultiesAdapterCourceImg);
        // With name "A", last name "B" and degree " (PhD)", this prints "A B  (PhD)".
        holder.txtFacultiesAdapterTitle.setText(String.format("%s %s %s",selectedName,last_name,degree));
        // %s takes a value of any type; for example, 5 gives "5 Courses".
        holder.txtFacultiesAdapterCourses.setText(String.format("%s Courses",mModelFacultiesAdapter.getCourses_count()));
        holder.txtFacultiesAdapterDelegates.setText(String.format("%s Delegates",mModelFacultiesAdapter.getStudents()));
        holder.txtFacultiesAdapterRating.setText(String.format("%s Average rating",mModelFacultiesAdapter.getTotal_rating()));

        // The listener is set again on each bind so it captures this row's item, not the one a
        // recycled holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.startActivity(new Intent(baseActivity, AuthorProfileActivity.class).putExtra("instructor_id", mModelFacultiesAdapter.getUser_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The parameter shadows the field, so this.mList is the adapter's list. For example, 20 rows
     * plus add(false, list of 20) gives 40, while add(true, list of 20) gives 20.
     */
    public void add(boolean IS_FIRST, ArrayList<ModalFaculties> mList) {
        if (IS_FIRST)
            this.mList.clear();

        this.mList.addAll(mList);
        // Every row is rebound, even when only new rows were appended.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_FacultiesAdapter_courceImg)
        ImageView imgFacultiesAdapterCourceImg;
        @BindView(R.id.txt_FacultiesAdapter_title)
        TextView txtFacultiesAdapterTitle;
        @BindView(R.id.txt_FacultiesAdapter_enrolled)
        TextView txtFacultiesAdapterEnrolled;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.txt_FacultiesAdapter_courses)
        TextView txtFacultiesAdapterCourses;
        @BindView(R.id.txt_FacultiesAdapter_delegates)
        TextView txtFacultiesAdapterDelegates;
        @BindView(R.id.txt_FacultiesAdapter_rating)
        TextView txtFacultiesAdapterRating;
        @BindView(R.id.ll_FacultiesAdapter)
        LinearLayout llFacultiesAdapter;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here means the fields are set before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
