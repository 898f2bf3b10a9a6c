/*
 * Shows one expandable row per course that has downloaded videos, with the course image, the title
 * and a nested list of its chapters. At most one row is expanded at a time. The index of that row
 * is kept in selectedPosition, and a row tap changes it and then rebinds every row. Each bind
 * gives the nested list a fresh OfflineVideoSubAdapter for that course. The delete icon passes the
 * row's OfflineVideoModal to the DeleteListener supplied by the activity.
 */
package com.welnoza.module.offlinevideos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnoza.R;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;

public class OfflineVideoAdapter extends RecyclerView.Adapter<OfflineVideoAdapter.MyViewHolder> {
    private BaseActivity offlineVideosActivity;
    private ArrayList<OfflineVideoModal> mListVideos;
    /**
     * Index of the expanded row: 0 opens the first course on display, and -1 means no row is open.
     */
    private int selectedPosition = 0;
    private DeleteListener deleteListener;

    public OfflineVideoAdapter(BaseActivity offlineVideosActivity, ArrayList<OfflineVideoModal> mListVideos, DeleteListener deleteListener) {
        this.offlineVideosActivity = offlineVideosActivity;
        this.mListVideos = mListVideos;
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offline_video_adapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Only the row whose position matches selectedPosition shows its chapter list and the up
        // arrow, and all others collapse, which is why a tap has to rebind every row.
        if (selectedPosition == position) {
            holder.resViewRowOfflineVideoAdapter.setVisibility(View.VISIBLE);
            holder.imgRowOfflineVideoAdapterArrow.setImageResource(R.drawable.arrow_top);
        } else {
            holder.resViewRowOfflineVideoAdapter.setVisibility(View.GONE);
            holder.imgRowOfflineVideoAdapterArrow.setImageResource(R.drawable.arrow_down);
        }


        holder.resViewRowOfflineVideoAdapter.setAdapter(new OfflineVideoSubAdapter(offlineVideosActivity, mListVideos.get(position).getVideos(), mListVideos.get(position).getDashObjectsModel()));

        Glide.with(offlineVideosActivity).load(mListVideos.get(position).getDashObjectsModel().getFile_img()).into(holder.imgRowOfflineVideoAdapterCourseImage);
        holder.txtRowOfflineVideoAdapterCourseTitle.setText(mListVideos.get(position).getDashObjectsModel().getCourse());

        holder.llRowOfflineVideoAdapterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the open row sets -1 to collapse it; tapping another row, say 2 while 0
                // is open, moves the selection to 2, and the rebind closes row 0.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }

                notifyDataSetChanged();
            }
        });

        holder.imgRowOfflineVideoAdapterDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity shows a confirmation dialog before anything is removed.
                deleteListener.onDelete(mListVideos.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mListVideos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowOfflineVideoAdapter_courseImage)
        ImageView imgRowOfflineVideoAdapterCourseImage;
        @BindView(R.id.txt_rowOfflineVideoAdapter_courseTitle)
        TextView txtRowOfflineVideoAdapterCourseTitle;
        @BindView(R.id.resView_rowOfflineVideoAdapter)
        RecyclerView resViewRowOfflineVideoAdapter;
        @BindView(R.id.ll_rowOfflineVideoAdapter_item)
        LinearLayout llRowOfflineVideoAdapterItem;
        @BindView(R.id.img_rowOfflineVideoAdapter_delete)
        ImageView imgRowOfflineVideoAdapterDelete;
        @BindView(R.id.img_rowOfflineVideoAdapter_arrow)
        ImageView imgRowOfflineVideoAdapterArrow;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder, since the nested list is reused across binds and only its
            // adapter is replaced.
            resViewRowOfflineVideoAdapter.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        }
    }
}
