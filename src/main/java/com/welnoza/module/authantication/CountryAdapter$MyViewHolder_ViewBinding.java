/*
 * Fills a country row holder's text and divider fields from the row view and clears them on
 * unbind. A missing or wrongly typed view throws with the field name, and a second unbind throws
 * IllegalStateException.
 */
package com.welnoza.module.authantication;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class CountryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CountryAdapter.MyViewHolder target;

    @UiThread
    public CountryAdapter$MyViewHolder_ViewBinding(CountryAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.txtRowSearchLocation = Utils.findRequiredViewAsType(source, R.id.txt_rowSearch_location, "field 'txtRowSearchLocation'", TextView.class);
        // The divider is bound as a plain View, so any view type with this id is accepted.
        target.viewRowSearchDivider = Utils.findRequiredView(source, R.id.view_rowSearch_divider, "field 'viewRowSearchDivider'");
    }

    @Override
    public void unbind() {
        CountryAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtRowSearchLocation = null;
        target.viewRowSearchDivider = null;
    }
}
