/*
 * RecyclerView adapter that lists CountryModal names, one row_search row each, and reports a
 * tapped country to the listener given at construction. The list is stored as passed rather than
 * copied. Changes to it appear only after the owner notifies the adapter.
 */
package com.welnoza.module.authantication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {
    BaseActivity baseActivity;
    ArrayList<CountryModal> list;
    OnCountrySelectionListener listener;

    public interface OnCountrySelectionListener {
        void onCOuntrySelection(CountryModal countryModal);
    }

    public CountryAdapter(BaseActivity baseActivity, ArrayList<CountryModal> list, OnCountrySelectionListener listener) {
        this.baseActivity = baseActivity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it to the parent yet.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        CountryModal countryModal = list.get(i);
        holder.txtRowSearchLocation.setText(countryModal.getName());
        // A new listener is set on each bind, replacing the one left from the row's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCOuntrySelection(list.get(i));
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
            // Binding in the constructor means each holder looks up its views once, and later
            // rebinds only set the text.
            ButterKnife.bind(this, itemView);
        }
    }
}
