/*
 * Shows dashboard categories as cards in a RecyclerView and opens CategoryDetailActivity for the
 * tapped one. Each holder sizes its card from the screen width when it is created, with a smaller
 * card on tablets. onBindViewHolder then fills the image and title from the list entry at that
 * position and attaches the click handling. The activity passed to the constructor supplies the
 * resources, the tablet check, the network state and the navigation for every row.
 */
package com.welnoza.module.dash;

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

import com.welnoza.R;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.category.CategoryDetailActivity;

import java.util.ArrayList;

public class DashCategoryAdapter extends RecyclerView.Adapter<DashCategoryAdapter.MyViewHolder> {

    private ArrayList<DashObjectsModel> list;
    private BaseActivity baseActivity;

    /**
     * An inner, non-static class, so it reads baseActivity from the enclosing adapter; holders are
     * built only through onCreateViewHolder, after the constructor has set that field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_roeDashCategoryAdapter)
        CardView cardRoeDashCategoryAdapter;
        @BindView(R.id.img_rowDashCategory_image)
        ImageView imgRowDashCategoryImage;
        @BindView(R.id.txt_rowDashCategory_title)
        TextView txtRowDashCategoryTitle;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


            // The cast below assumes the card sits directly in a ConstraintLayout, otherwise it
            // throws ClassCastException. On a 1080px-wide screen a tablet card gets 80*1080/320 =
            // 270 by 50*1080/320 = 168 (168.75 truncated), a width-to-height ratio of 8:5.
            if(JsSystemHelper.isTablet(baseActivity)){
                float screenWidth = baseActivity.getResources().getDisplayMetrics().widthPixels;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cardRoeDashCategoryAdapter.getLayoutParams();
                params.width = (int) (80 * screenWidth / 320);
                params.height = (int) (50 * screenWidth / 320);
                cardRoeDashCategoryAdapter.setLayoutParams(params);
            }else {
                // On a 1080px-wide phone screen the card becomes 120*1080/320 = 405 by 80*1080/320
                // = 270 pixels, a ratio of 3:2.
                float screenWidth = baseActivity.getResources().getDisplayMetrics().widthPixels;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cardRoeDashCategoryAdapter.getLayoutParams();
                params.width = (int) (120 * screenWidth / 320);
                params.height = (int) (80 * screenWidth / 320);
                cardRoeDashCategoryAdapter.setLayoutParams(params);
            }

        }
    }


    public DashCategoryAdapter(BaseActivity baseActivity, ArrayList<DashObjectsModel> list) {
        this.baseActivity = baseActivity;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dash_category_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        JsLoadImageUsingGlide.setImageIntoView(baseActivity, list.get(position).getImage(), holder.imgRowDashCategoryImage);
        holder.txtRowDashCategoryTitle.setText(list.get(position).getCategory());

        // The position is read with getAdapterPosition() at click time rather than taken from the
        // bind-time parameter, so it matches the row's current place in the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                baseActivity.startActivity(new Intent(baseActivity, CategoryDetailActivity.class)
                        .putExtra("CATEGORY_ID", list.get(holder.getAdapterPosition()).getCategory_id())
                );
                baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });


        // A view keeps only one click listener, so this one replaces the one set just above. When
        // no connection is available it shows a message and stays put; otherwise it sends both the
        // category id and its title to the detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!baseActivity.isInernetConnectionIsAvailable()) {
                    baseActivity.showNoInternetMessage();
                    return;
                }
                baseActivity.startActivity(new Intent(baseActivity, CategoryDetailActivity.class)
                        .putExtra("CATEGORY_ID", list.get(holder.getAdapterPosition()).getCategory_id())
                        .putExtra("TITLE", list.get(holder.getAdapterPosition()).getCategory())
                );
                baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so its current size is reported on each call.
        return list.size();
    }

}
