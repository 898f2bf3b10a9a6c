/*
 * Lists mega bundles as cards in a RecyclerView, followed by one "see more" footer card.
 * getItemCount adds one slot past the list, getItemViewType marks that last slot as the footer,
 * and onCreateViewHolder and onBindViewHolder branch on that type to inflate and fill either a
 * bundle row or the footer. Tapping a bundle opens MegabundleDetailActivity with the bundle turned
 * into JSON by Gson; tapping the footer opens MegabundleListActivity. Both holder classes size
 * their card from the screen width through the enclosing activity.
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

import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.megabundle.MegabundleDetailActivity;
import com.welnoza.module.megabundle.MegabundleListActivity;
import com.welnoza.module.megabundle.MegabundleModal;

import java.util.ArrayList;

public class DashMegaBundleAdapter extends RecyclerView.Adapter {

    private BaseActivity activity;
    private ArrayList<MegabundleModal> mList;


    private static final int TYPE_FOOTER = 1;
    /**
     * Returned for every row that is not the footer; onCreateViewHolder treats any type other than
     * TYPE_FOOTER as a bundle row.
     */
    private static final int TYPE_ADAPTEE_OFFSET = 2;


    public DashMegaBundleAdapter(BaseActivity activity, ArrayList<MegabundleModal> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The plain block after this if acts as the else branch.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seemore, parent, false));
        }
        {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dash_megabundle_adapter, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The view type was fixed when the holder was created, so it tells which holder class to
        // cast to.
        if (holder.getItemViewType() == TYPE_FOOTER) {
            bindFooterViewHolder((FooterViewHolder) holder, position);
        } else {
            bindCaurceView((MyViewHolder) holder, position);
        }
    }

    private void bindCaurceView(final MyViewHolder holder, final int position) {
        JsLoadImageUsingGlide.setImageIntoView(activity, mList.get(position).getCover_image(), holder.imgRowMegaBundleAdapterImage);
        holder.txtRowMegaBundleAdapterTitle.setText(mList.get(position).getTitle());


        // The text is the R.string.ruppy resource, a space, then the lifetime price; a price of
        // "499" shows that resource followed by " 499".
        holder.txtRowMegaBundleAdapterPrice.setText(
                String.format("%s %s",
                        activity.getString(R.string.ruppy),
                        mList.get(position).getFinal_price_lifetime()));

        // The enrolled label shows only when validity is exactly "isactive"; because equals is
        // called on getValidity(), a null validity throws NullPointerException.
        boolean isActive = mList.get(position).getValidity().equals("isactive");
        holder.txtRowMegaBundleAdapterEnrolled.setVisibility(isActive ? View.VISIBLE : View.GONE);

        // The listener uses the position captured at bind time, so it opens whichever bundle held
        // that index when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the whole bundle as a JSON string under
                // "MEGABUNDLE_MODAL" and has to parse it back.
                activity.startActivity(new Intent(activity, MegabundleDetailActivity.class)
                        .putExtra("MEGABUNDLE_MODAL", new Gson().toJson(mList.get(position)))
                );
            }
        });

    }

    private void bindFooterViewHolder(FooterViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, MegabundleListActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer: 3 bundles give 4 items, positions 0–2 being bundles and
        // 3 the footer; an empty list still shows the footer alone.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last slot has a position equal to the list size.
        if (position == mList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ADAPTEE_OFFSET;
    }


    /**
     * An inner class, so it reads activity from the enclosing adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rowMegaBundleAdapter_image)
        ImageView imgRowMegaBundleAdapterImage;
        @BindView(R.id.txt_rowMegaBundleAdapter_enrolled)
        TextView txtRowMegaBundleAdapterEnrolled;
        @BindView(R.id.txt_rowMegaBundleAdapter_title)
        TextView txtRowMegaBundleAdapterTitle;
        @BindView(R.id.txt_rowMegaBundleAdapter_price)
        TextView txtRowMegaBundleAdapterPrice;
        @BindView(R.id.card_rowMegaBundleAdapter)
        CardView cardRowMegaBundleAdapter;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams params;
            params = (ConstraintLayout.LayoutParams) cardRowMegaBundleAdapter.getLayoutParams();
            // Only the width changes: on a 1080px screen it is 200*1080/320 = 675 on phones and
            // 140*1080/320 = 472 (472.5 truncated) on tablets.
            params.width = (int) (screenWidth * (JsSystemHelper.isTablet(activity) ? 140 : 200) / 320);
            cardRowMegaBundleAdapter.setLayoutParams(params);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_roeBigCourceAdapter)
        CardView cardRoeBigCourceAdapter;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams params;
            params = (ConstraintLayout.LayoutParams) cardRoeBigCourceAdapter.getLayoutParams();
            // On a 1080px screen the footer card is 125*1080/320 = 421 on phones (421.875
            // truncated) and 85*1080/320 = 286 on tablets (286.875 truncated).
            params.width = (int) (screenWidth * (JsSystemHelper.isTablet(activity) ? 85 : 125) / 320);
            cardRoeBigCourceAdapter.setLayoutParams(params);
        }
    }
}
