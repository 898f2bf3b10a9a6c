/*
 * Feeds club entries into a RecyclerView, one card per entry with an image, a name and a price
 * line that counts the entry's courses. Each holder sizes its image to the screen width when
 * created. Tapping a row opens the club's course list, passing the entry as JSON and the screen
 * title as extras. The activity creates the adapter on each fresh load and appends later pages
 * through add.
 */
package com.welnoza.module.clubcourse;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashClubModel;

import java.util.ArrayList;

public class ClubCourseAdapter extends RecyclerView.Adapter<ClubCourseAdapter.MyViewHolder> {
    /**
     * The constructor replaces this default with the caller's list, so add grows the very list the
     * activity passed in.
     */
    ArrayList<DashClubModel> mLisst = new ArrayList<>();
    BaseActivity baseActivity;
    String title = "";

    public ClubCourseAdapter(BaseActivity baseActivity, ArrayList<DashClubModel> mList, String title) {
        this.baseActivity = baseActivity;
        this.mLisst = mList;
        this.title = title;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_clubcourse_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JsLoadImageUsingGlide.setImageIntoView(baseActivity, mLisst.get(position).getImage(), holder.imgRowBigClubCourceAdapterImage);
        holder.txtRowBigClubCourceAdapterCourceName.setText(String.format("%s", mLisst.get(holder.getAdapterPosition()).getName()));
        // For example, an entry with three courses and club_price 999 reads "Combo of 3 courses at
        // just", then the ruppy string, then 999.
        holder.txtRowBigClubCourceAdapterPrice.setText(String.format("Combo of %s courses at just %s %s", mLisst.get(holder.getAdapterPosition()).getCourses().size(), baseActivity.getString(R.string.ruppy), mLisst.get(holder.getAdapterPosition()).getClub_price()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Serializes the whole model with Gson so the next screen can rebuild it from the
                // DASH_CLUB string extra.
                baseActivity.startActivity(new Intent(baseActivity, CoursesOfClubActivity.class).putExtra("DASH_CLUB", new Gson().toJson(mLisst.get(position))).putExtra("TITLE", title));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLisst.size();
    }

    /**
     * Appends a page and redraws every row; an empty page changes nothing visible.
     */
    public void add(ArrayList<DashClubModel> mList) {
        mLisst.addAll(mList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowBigClubCourceAdapter_image)
        ImageView imgRowBigClubCourceAdapterImage;
        @BindView(R.id.txt_rowBigClubCourceAdapter_courceName)
        TextView txtRowBigClubCourceAdapterCourceName;
        @BindView(R.id.txt_rowBigClubCourceAdapter_price)
        TextView txtRowBigClubCourceAdapterPrice;
        @BindView(R.id.card_roeBigCourceAdapter)
        CardView cardRoeBigCourceAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            float px = baseActivity.getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgRowBigClubCourceAdapterImage.getLayoutParams();
            layoutParams.width = (int) (px);
            // Height keeps a 320-wide aspect, 220/320 on phones and 180/320 on tablets; for
            // example, a 1080 px wide phone gives 1080*220/320 = 742.5, truncated to 742 px.
            layoutParams.height = (int) (px * (JsSystemHelper.isTablet(baseActivity) ? 180 : 220) / 320);
            imgRowBigClubCourceAdapterImage.setLayoutParams(layoutParams);
        }
    }
}
