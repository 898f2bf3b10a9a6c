package com.welnoza.module.quize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;

/**
 * Each row's checked state comes from selectedPosition alone, which keeps at most one option
 * marked.
 */
public class QuizeAdapter extends RecyclerView.Adapter<QuizeAdapter.MyViewHolder> {
    private BaseActivity activity;
    private ArrayList<String> options;
    /**
     * -1 means nothing is chosen yet, so every row starts unchecked.
     */
    private int selectedPosition = -1;
    private OnAnswerSelection onAnswerSelection;

    public QuizeAdapter(BaseActivity activity, ArrayList<String> options, OnAnswerSelection onAnswerSelection) {
        this.activity = activity;
        this.options = options;
        this.onAnswerSelection = onAnswerSelection;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_quize_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtRowQuizeAdapterAnswer.setText(options.get(position));
        // Both branches are needed because holders are recycled; a reused row would otherwise keep
        // an earlier check mark.
        if (position == selectedPosition) {
            holder.radioButtonRowQuizeAdapter.setChecked(true);
        } else {
            holder.radioButtonRowQuizeAdapter.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, so the callback never
                // fires twice for the same choice.
                if (holder.getAdapterPosition() != selectedPosition) {
                    selectedPosition = holder.getAdapterPosition();
                    onAnswerSelection.OnSelectAnswer(options.get(position));
                    // Rebinds every row so the previously checked one is cleared.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radioButton_rowQuizeAdapter)
        RadioButton radioButtonRowQuizeAdapter;
        @BindView(R.id.txt_rowQuizeAdapter_answer)
        TextView txtRowQuizeAdapterAnswer;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The radio button only shows state; taps reach the row's listener, which is the only
            // place selectedPosition changes.
            radioButtonRowQuizeAdapter.setClickable(false);

        }
    }

    public interface OnAnswerSelection {
        public void OnSelectAnswer(String answer);
    }
}
