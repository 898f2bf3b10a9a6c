/*
 * Backs an accordion-style FAQ list in which each row shows a numbered question and tapping a
 * title opens that row's answer. One index, selected_position, is shared by all rows.
 * onBindViewHolder derives each row's answer visibility and arrow icon from it, and each change
 * redraws the whole list. addList swaps the contents of the list passed to the constructor in
 * place.
 */
package com.welnoza.module.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;

import java.util.ArrayList;

public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<SupportModel> list;
    /**
     * -1 means no row is open; any other value is the adapter position of the single open row.
     */
    int selected_position = -1;

    public SupportAdapter(Activity activity, ArrayList<SupportModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_supportadapter, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Numbering starts at 1: position 0 with question "Q" shows "1. Q".
        holder.txtSupportAdapterTitle.setText(String.format("%s. %s", position + 1, list.get(position).getQuestion()));
        holder.txtSupportAdapterAnswer.setText(list.get(position).getAnswer());
        // The answer text is parsed as HTML before display.
        holder.txtSupportAdapterAnswer.setText(Html.fromHtml(list.get(position).getAnswer()));
        int res;
        // Both branches set visibility explicitly because recycled holders keep whatever state
        // their last row left.
        if (selected_position == position) {
            holder.txtSupportAdapterAnswer.setVisibility(View.VISIBLE);
            res = R.drawable.arrow_top;
        } else {
            holder.txtSupportAdapterAnswer.setVisibility(View.GONE);
            res = R.drawable.arrow_down;
        }
        // The arrow sits in the right-hand drawable slot and points up for the open row, down for
        // the others.
        holder.txtSupportAdapterTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        holder.txtSupportAdapterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position, not the bind-time one. Example: with row 2
                // open, tapping row 2 sets -1 and closes it, while tapping row 4 sets 4, so at
                // most one answer shows.
                if(selected_position != holder.getAdapterPosition())
                    selected_position = holder.getAdapterPosition();
                else
                selected_position = -1;
                // A full refresh rebinds the row that was open before, so it collapses too.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_SupportAdapter_title)
        TextView txtSupportAdapterTitle;
        @BindView(R.id.txt_SupportAdapter_answer)
        TextView txtSupportAdapterAnswer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addList(ArrayList<SupportModel> supportModelArrayList) {
        // Clears and refills the existing list rather than replacing the reference, so
        // getItemCount sees the new size.
        list.clear();
        list.addAll(supportModelArrayList);
        notifyDataSetChanged();
    }
}
