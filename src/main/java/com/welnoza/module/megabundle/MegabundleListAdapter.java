/*
 * Shows mega bundles in a RecyclerView, one row each with cover image, title and a price built
 * from a string resource plus the lifetime final price. Tapping a row opens
 * MegabundleDetailActivity with that bundle serialized to JSON under the extra key
 * "MEGABUNDLE_MODAL". The constructor keeps the caller's list itself, not a copy, and add changes
 * it in place before redrawing.
 */
package com.welnoza.module.megabundle;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;

public class MegabundleListAdapter extends RecyclerView.Adapter<MegabundleListAdapter.MyViewHolder> {
    private BaseActivity baseActivity;
    private ArrayList<MegabundleModal> mList;

    public MegabundleListAdapter(BaseActivity baseActivity, ArrayList<MegabundleModal> mList) {
        this.baseActivity = baseActivity;
        this.mList = mList;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_megabundlelist, parent, false);
        return new MegabundleListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MegabundleListAdapter.MyViewHolder holder, int position) {
        final MegabundleModal modal = mList.get(position);
        JsLoadImageUsingGlide.setImageIntoView(baseActivity, modal.getCover_image(), holder.imgRowMegabundleListBundleImage);
        holder.txtRowMegabundleListTitle.setText(modal.getTitle());
        // A resource string "X" and price "499" give "X 499"; a null price prints as "null".
        holder.txtRowMegabundleListPrice.setText(String.format("%s %s", baseActivity.getString(R.string.ruppy), modal.getFinal_price_lifetime()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // modal is captured per bind, so each listener sends the bundle held at that
                // position when it was bound; the detail screen gets JSON, not the Parcelable.
                baseActivity.startActivity(new Intent(baseActivity, MegabundleDetailActivity.class).putExtra("MEGABUNDLE_MODAL", new Gson().toJson(modal)));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rowMegabundleList_bundleImage)
        ImageView imgRowMegabundleListBundleImage;
        @BindView(R.id.txt_rowMegabundleList_title)
        TextView txtRowMegabundleListTitle;
        @BindView(R.id.txt_rowMegabundleList_price)
        TextView txtRowMegabundleListPrice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * True isClearAll replaces all rows, false appends; either way every row is redrawn. A null
     * newList makes addAll throw.
     */
    public void add(ArrayList<MegabundleModal> newList, boolean isClearAll) {
        if (isClearAll) {
            mList.clear();
        }
        mList.addAll(newList);
        notifyDataSetChanged();
    }

}
