/*
 * Lists what a course includes as icon-and-text rows: video length, support files, access and,
 * when the course generates a certificate, a certificate row. The list is built once in the
 * constructor from the DashObjectsModel, so it reflects the model as it was at that moment.
 * onBindViewHolder only copies each entry's title and drawable into the reused row.
 */
package com.welnoza.module.course.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.utils.mdsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CourseIncludesAdapter extends RecyclerView.Adapter<CourseIncludesAdapter.MyViewHolder> {

    private BaseActivity baseActivity;
    /**
     * Filled only by prepareArrayList, and its order is the display order.
     */
    private ArrayList<CourceContentModal> mList = new ArrayList<>();
    private DashObjectsModel dashObjectsModel;

    public CourseIncludesAdapter(BaseActivity activity, DashObjectsModel dashObjectsModel) {
        this.baseActivity = activity;
        this.dashObjectsModel = dashObjectsModel;
        prepareArrayList();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_whatwillillearn, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Both values come from the same entry, so text and icon always match for a position.
        holder.txtRowWhatWillILearn.setText(mList.get(position).getmTitle());
        holder.imgRowWhatWillILearn.setImageResource(mList.get(position).getmImageId());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowWhatWillILearn)
        ImageView imgRowWhatWillILearn;
        @BindView(R.id.txt_rowWhatWillILearn)
        TextView txtRowWhatWillILearn;

        public MyViewHolder(@NonNull View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);

        }
    }

    private void prepareArrayList() {
        // Turns total_hours, given as HH:mm:ss, into a length: parsed in UTC, the Date's
        // milliseconds are the total duration. For 01:30:00, seconds is 5400 and hour is 1.5, so
        // the hour form is used; for 00:45:00, hour is 0.75 and minute is 45, so the minutes form
        // is used.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            // UTC keeps the parse free of the device's zone offset, so 00:00:00 maps to zero
            // milliseconds.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date inputDate = simpleDateFormat.parse(dashObjectsModel.getCourse_include().getTotal_hours());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(inputDate);
            double seconds = inputDate.getTime() / 1000.0;
            double hour = seconds / 3600;
            double minute = seconds / 60;

            String hourVideoTime = "";
            if (hour >= 1) {
                hourVideoTime = String.format("%s %s", mdsUtils.getDoubleFormatedString(hour,
                        "#.##"), baseActivity.getString(R.string.hour_video_course));
            } else {
                hourVideoTime = String.format("%s %s", mdsUtils.getDoubleFormatedString(minute, "#.##"),
                        baseActivity.getString(R.string.minutes_video_course));
            }
            mList.add(new CourceContentModal(R.drawable.videoplayer, String.format("%s", hourVideoTime)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        mList.add(new CourceContentModal(R.drawable.file, dashObjectsModel.getCourse_include().getSupport_files()));
        mList.add(new CourceContentModal(R.drawable.infinity, dashObjectsModel.getCourse_include().getAccess()));
        // The certificate row appears only when generate_certificate is exactly "1".
        if (dashObjectsModel.getGenerate_certificate().equals("1")) {
            mList.add(new CourceContentModal(R.drawable.certificate, dashObjectsModel.getCourse_include().getCertificate()));
        }
    }

    /**
     * Holds one row's drawable id and text; the constructor always overwrites the default values.
     */
    private class CourceContentModal {
        int mImageId = 0;
        String mTitle = "";

        public CourceContentModal(int mImageId, String mTitle) {
            this.mImageId = mImageId;
            this.mTitle = mTitle;
        }

        public int getmImageId() {
            return mImageId;
        }

        public String getmTitle() {
            return mTitle;
        }
    }
}
