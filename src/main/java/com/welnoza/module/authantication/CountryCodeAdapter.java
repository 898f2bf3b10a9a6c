/*
 * Shows phone-code entries as rows reading "+code (name)", with the code in black and the name in
 * grey, and reports a tapped row to the listener. The adapter keeps the list it was given and
 * never changes it. The activity supplies a new adapter for each filtered result instead.
 */
package com.welnoza.module.authantication;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.js_utils.JsCountryUtils;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;

/**
 * <h1>CountryCodeAdapter</h1>
 */

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.MyViewHolder> {

    BaseActivity baseActivity;
    /**
     * Rows appear in this list's order, and its size is the item count.
     */
    ArrayList<JsCountryUtils.JsCCModal> list;
    JsCountryUtils.OnCountrySelectionListener onCountrySelectionListener;

    public CountryCodeAdapter(BaseActivity baseActivity, ArrayList<JsCountryUtils.JsCCModal> list, JsCountryUtils.OnCountrySelectionListener onCountrySelectionListener) {
        this.baseActivity = baseActivity;
        this.list = list;
        this.onCountrySelectionListener = onCountrySelectionListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        JsCountryUtils.JsCCModal m = list.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Example: phone code "1" and name "Canada" give "+1 " in black followed by "(Canada)" in
        // grey.
        String blueText = "+" + m.getPhoneCode() +" " ;
        String redText = "(" + m.getName() + ")";
        Spannable redSpannable= new SpannableString(blueText);
        // Spans with SPAN_EXCLUSIVE_EXCLUSIVE do not grow when text is inserted at their edges.
        redSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.color_black)), 0, blueText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Spannable blueSpannable= new SpannableString(redText);
        blueSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.color_6d6d6d)), 0, redText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(redSpannable);
        builder.append(blueSpannable);
        holder.txtRowSearchLocation.setText(builder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound position, so the tap maps
                // to the row's current entry.
                onCountrySelectionListener.onCountryPick(list.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowSearch_location)
        TextView txtRowSearchLocation;
        @BindView(R.id.view_rowSearch_divider)
        View viewRowSearchDivider;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the row's annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
