/*
 * Adapts a list of ModelMyCertificate items to RecyclerView rows that reuse the wishlist row
 * layout. Each holder hides the wishlist-only views once, when it is created, so onBindViewHolder
 * only fills the image, title, description and rating and wires the view-certificate link. The
 * link opens MyCertificateDisplayActivity with the course name and certificate image as extras.
 * The activity drives refreshing by passing each new list to clarAndUpdate.
 */
package com.welnoza.module.mycertificate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyCertificateAdapter extends RecyclerView.Adapter<MyCertificateAdapter.MyViewHolder> {

    BaseActivity baseActivity;
    /**
     * The adapter keeps the list it was given, not a copy, so changes made to it from outside must
     * be followed by a notify call.
     */
    ArrayList<ModelMyCertificate> mList;

    public MyCertificateAdapter(BaseActivity baseActivity, ArrayList<ModelMyCertificate> mList) {
        this.baseActivity = baseActivity;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wishlist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ModelMyCertificate mModal = mList.get(position);
        JsLoadImageUsingGlide.setImageIntoView(baseActivity, mModal.getFile_img(), holder.imgWishListAdapterCourceImg);
        holder.txtWishListAdapterTitle.setText(mModal.getCourse());
        holder.txtWishListAdapterDescription.setText(mModal.getDescription());
        // The rating arrives as a string and is parsed here; a null or non-numeric value throws
        // instead of showing zero stars.
        holder.ratingBarWishListAdapter.setRating(Float.parseFloat(mModal.getAvg_rating()));

        holder.txtWishListAdapterViewCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys must match the ones MyCertificateDisplayActivity reads in
                // getIntentData, misspellings included; the model's name field is sent as the
                // image address that the display screen loads and downloads.
                baseActivity.startActivity(new Intent(baseActivity , MyCertificateDisplayActivity.class)
                .putExtra("COURCE_NAME",mModal.getCourse())
                .putExtra("CERTIFICTAE_IMAGE",mModal.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears the adapter's own list and copies the given items into it, so the argument must be a
     * different list object; passing the adapter's own list would empty it before the copy.
     * notifyDataSetChanged then redraws every row.
     */
    public void clarAndUpdate(ArrayList<ModelMyCertificate> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_WishListAdapter_courceImg)
        ImageView imgWishListAdapterCourceImg;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.txt_WishListAdapter_title)
        TextView txtWishListAdapterTitle;
        @BindView(R.id.ratingBar_WishListAdapter)
        MaterialRatingBar ratingBarWishListAdapter;
        @BindView(R.id.txt_WishListAdapter_totalRating)
        TextView txtWishListAdapterTotalRating;
        @BindView(R.id.txt_WishListAdapter_description)
        TextView txtWishListAdapterDescription;
        @BindView(R.id.txt_WishListAdapter_price)
        TextView txtWishListAdapterPrice;
        @BindView(R.id.txt_WishlistAdapter_depriPrice)
        TextView txtWishlistAdapterDepriPrice;
        @BindView(R.id.seekbar_WishListAdapter_progress)
        SeekBar seekbarWishListAdapterProgress;
        @BindView(R.id.txt_WishListAdapter_progress)
        TextView txtWishListAdapterProgress;
        @BindView(R.id.ll_WishListAdapter_progress)
        LinearLayout llWishListAdapterProgress;
        @BindView(R.id.txt_WishListAdapter_viewCertificate)
        TextView txtWishListAdapterViewCertificate;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These wishlist views stay hidden for every certificate row; visibility is set once
            // per holder, so recycled rows keep the same layout.
            txtWishListAdapterProgress.setVisibility(View.GONE);
            seekbarWishListAdapterProgress.setVisibility(View.GONE);
            txtWishlistAdapterDepriPrice.setVisibility(View.GONE);
            txtWishListAdapterPrice.setVisibility(View.GONE);
            txtWishListAdapterTotalRating.setVisibility(View.GONE);
            txtWishListAdapterDescription.setVisibility(View.GONE);
            txtWishListAdapterViewCertificate.setVisibility(View.VISIBLE);

            // The card around the course image is fixed at 80 by 80 dp, converted to pixels for
            // this screen, so every row gets the same thumbnail size.
            cardView.setLayoutParams(new ConstraintLayout.LayoutParams(JsSystemHelper.dpToPx(baseActivity, 80), JsSystemHelper.dpToPx(baseActivity, 80)));
        }
    }

}
