/*
 * Lists the downloaded chapters of one course inside an expanded course row and opens a screen
 * when a chapter is tapped. Every chapter shares the same course details, so which screen opens
 * depends only on the course's purchase flag and validity. The chapter itself supplies only the
 * title shown and the chapter id handed to the player.
 */
package com.welnoza.module.offlinevideos;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.realm.IdocOfflineDownloadedVideos;

import java.util.ArrayList;

public class OfflineVideoSubAdapter extends RecyclerView.Adapter<OfflineVideoSubAdapter.MyViewHolder> {
    private BaseActivity offlineVideosActivity;
    private ArrayList<IdocOfflineDownloadedVideos> videos;
    private DashObjectsModel dashObjectsModel;

    public OfflineVideoSubAdapter(BaseActivity offlineVideosActivity, ArrayList<IdocOfflineDownloadedVideos> videos, DashObjectsModel dashObjectsModel) {
        this.offlineVideosActivity = offlineVideosActivity;
        this.videos = videos;
        this.dashObjectsModel = dashObjectsModel;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offline_video_sub_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtRowOfflineSubVideoAdapterCourseTitle.setText(videos.get(position).getChapter_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback needs is_purchased equal to "1" and validity equal to "active". A
                // purchased course with validity "expired" goes to the course detail screen
                // instead, as does any course whose flag is not "1".
                if (dashObjectsModel.getIs_purchased().equals("1")) {
                    if (!dashObjectsModel.getValidity().equals("active")) {
                        offlineVideosActivity.startActivity(new Intent(offlineVideosActivity, CourseDetailActivity.class).putExtra("COURCE_MODAL", offlineVideosActivity.getJsonString(dashObjectsModel)));
                    } else {

                        // The player receives the whole course as JSON, plus its name, creator
                        // name, image, the tapped chapter's id and the serialized sections as
                        // separate extras.
                        offlineVideosActivity.startActivity(new Intent(offlineVideosActivity, VideoActivity.class)
                                .putExtra("DASH_OBJECT_MODAL", AppClass.getGson().toJson(dashObjectsModel))
                                .putExtra("COURCE_NAME", dashObjectsModel.getCourse())
                                .putExtra("COURCE_CREATOR", dashObjectsModel.getCreated_by().getName())
                                .putExtra("COURCE_IMAGE", dashObjectsModel.getFile_img())
                                .putExtra("COURSE_CHAPTER_ID", videos.get(position).getCourse_chapter_id())
                                .putExtra("SECTION_LIST ", AppClass.getGson().toJson(dashObjectsModel.getSections())));

                        // Called right after startActivity so the switch to the player fades
                        // instead of using the default animation.
                        offlineVideosActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                } else {
                    offlineVideosActivity.startActivity(new Intent(offlineVideosActivity, CourseDetailActivity.class).putExtra("COURCE_MODAL", offlineVideosActivity.getJsonString(dashObjectsModel)));
                }


            }
        });

    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowOfflineSubVideoAdapter_courseTitle)
        TextView txtRowOfflineSubVideoAdapterCourseTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
