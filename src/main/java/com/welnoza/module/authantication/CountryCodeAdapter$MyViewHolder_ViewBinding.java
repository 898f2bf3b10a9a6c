/*
 * Fills the row holder's text and divider fields from the inflated row view, and clears them on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.welnoza.module.authantication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class CountryCodeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.MyViewHolder target;

  public CountryCodeAdapter$MyViewHolder_ViewBinding(CountryCodeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtRowSearchLocation = Utils.findRequiredViewAsType(source, R.id.txt_rowSearch_location, "field 'txtRowSearchLocation'", TextView.class);
    // The divider is kept as a plain View, so no cast is needed.
    target.viewRowSearchDivider = Utils.findRequiredView(source, R.id.view_rowSearch_divider, "field 'viewRowSearchDivider'");
  }

  @Override
  public void unbind() {
    CountryCodeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRowSearchLocation = null;
    target.viewRowSearchDivider = null;
  }
}
