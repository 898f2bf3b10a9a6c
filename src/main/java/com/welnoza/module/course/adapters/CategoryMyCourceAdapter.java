/*
 * Supplies RecyclerView rows that each show a course category card, and tapping a row opens
 * CategoryDetailActivity with a fade transition. The holder binds its views through ButterKnife
 * and then sizes the card from the screen width. It uses the Activity passed to the adapter both
 * for resources and for navigation.
 */
package com.welnoza.module.course.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.category.CategoryDetailActivity;

public class CategoryMyCourceAdapter extends RecyclerView.Adapter<CategoryMyCourceAdapter.MyViewHolder> {

    /**
     * Needed both to start the detail screen and to read display metrics in the holder, which, as
     * an inner class, reaches it through the adapter.
     */
    Activity activity;

    public CategoryMyCourceAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_mycource_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The listener is set on each bind and replaces any earlier one on a recycled row;
        // position is not used, so every row leads to the same screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CategoryDetailActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });


    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowCategoryMyCoureceadapter_image)
        ImageView imgRowCategoryMyCoureceadapterImage;
        @BindView(R.id.txt_rowCategoryMyCoureceadapter_title)
        TextView txtRowCategoryMyCoureceadapterTitle;
        @BindView(R.id.card_rowCategoryMyCoureceadapter)
        CardView cardRowCategoryMyCoureceadapter;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Card height keeps a 75:320 ratio to the screen width
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // The cast expects the card's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cardRowCategoryMyCoureceadapter.getLayoutParams();
            // With a width of 1080 pixels the height is 1080*75/320 = 253.125, cut to 253.
            params.height = (int) ((width * 75) / 320f);
            cardRowCategoryMyCoureceadapter.setLayoutParams(params);

        }
    }
}
