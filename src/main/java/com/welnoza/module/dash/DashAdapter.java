/*
 * Builds the dashboard as a list of sections, each with a title and its own horizontal
 * RecyclerView. The section's type string picks a view type. onBindViewHolder then uses that view
 * type to choose which inner adapter fills the row, passing it the section's course, club or mega
 * bundle data.
 */
package com.welnoza.module.dash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;

public class DashAdapter extends RecyclerView.Adapter<DashAdapter.MyViewHolder> {

    private BaseActivity activity;
    private ArrayList<DashModel> list;

    public DashAdapter(BaseActivity activity, ArrayList<DashModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_dashboard_adapter, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Title and menu slug are passed to the large, small and club adapters. The category and
        // mega bundle adapters receive only the activity and the data.
        String title = list.get(i).getTitle();
        String menu = list.get(i).getMenu_slug();

        myViewHolder.txtRowDashboradAdapterTitle.setText(title);

        // The branch uses the holder's view type, which getItemViewType computed for this
        // position. A type string outside the five known values gives -1 and matches no branch, so
        // that row shows only its title with no inner adapter set.
        if (myViewHolder.getItemViewType() == TYPE_LARGEGRID) {
            myViewHolder.resViewRowDashBoardAdapter.setAdapter(new DashBigCourceAdapter(activity, list.get(i).getData(), myViewHolder.resViewRowDashBoardAdapter, false,title,menu));
        } else if (myViewHolder.getItemViewType() == TYPE_SMALLGRID) {
            myViewHolder.resViewRowDashBoardAdapter.setAdapter(new DashSmallCourceAdapter(activity, list.get(i).getData(),myViewHolder.resViewRowDashBoardAdapter,title,menu));
        } else if (myViewHolder.getItemViewType() == TYPE_CATEGORY) {
            myViewHolder.resViewRowDashBoardAdapter.setAdapter(new DashCategoryAdapter(activity, list.get(i).getData()));
        } else if (myViewHolder.getItemViewType() == TYPE_CLUBGRID) {
            myViewHolder.resViewRowDashBoardAdapter.setAdapter(new DashBigClubCourceAdapter(activity, list.get(i).getDataClub(), myViewHolder.resViewRowDashBoardAdapter, false,title,menu));
        }
        else if (myViewHolder.getItemViewType() == TYPE_MEGABUNDLE_GRID) {
            myViewHolder.resViewRowDashBoardAdapter.setAdapter(new DashMegaBundleAdapter(activity, list.get(i).getDataMegaBundle()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowDashboradAdapter_title)
        TextView txtRowDashboradAdapterTitle;
        @BindView(R.id.resView_rowDashBoardAdapter)
        RecyclerView resViewRowDashBoardAdapter;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder right after binding, because the field is null until
            // ButterKnife.bind runs. The horizontal manager uses the outer adapter's activity as
            // its context.
            resViewRowDashBoardAdapter.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // Nested scrolling is disabled so the inner list does not take part in its parent's
            // nested scroll handling.
            resViewRowDashBoardAdapter.setNestedScrollingEnabled(false);
        }
    }


    /**
     * View type ids returned by getItemViewType; -1 is used for any unrecognised type string.
     */
    private final int TYPE_CATEGORY = 0;
    private final int TYPE_SMALLGRID = 1;
    private final int TYPE_LARGEGRID = 2;
    private final int TYPE_CLUBGRID = 3;
    private final int TYPE_MEGABUNDLE_GRID = 4;

    @Override
    public int getItemViewType(int position) {
        switch (list.get(position).getType())
        {
            case "large_grid" : return TYPE_LARGEGRID;
            case "small_grid" : return TYPE_SMALLGRID;
            case "category_grid" : return TYPE_CATEGORY;
            case "club_grid" : return TYPE_CLUBGRID;
            case "mega_grid" : return TYPE_MEGABUNDLE_GRID;
        }
        return  -1;
    }
}
