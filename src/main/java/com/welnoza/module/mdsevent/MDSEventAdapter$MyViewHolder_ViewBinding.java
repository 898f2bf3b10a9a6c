/*
 * Fills the nine view fields of an MDSEventAdapter.MyViewHolder from the row view passed as
 * source, and clears them on unbind(). It holds the holder in target between the two calls.
 * unbind() drops that reference first, so the binding can be released only once. Each lookup
 * throws if the row layout lacks the id or the view there has a different class. Any id removed
 * from the row layout breaks holder creation at runtime rather than at compile time.
 */
package com.welnoza.module.mdsevent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class MDSEventAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MDSEventAdapter.MyViewHolder target;

  @UiThread
  public MDSEventAdapter$MyViewHolder_ViewBinding(MDSEventAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, and the first missing id raises the error, so later fields stay
    // unset if one fails.
    target.imgEventListAdapterCourceImg = Utils.findRequiredViewAsType(source, R.id.img_EventListAdapter_courceImg, "field 'imgEventListAdapterCourceImg'", ImageView.class);
    target.txtEventListAdapterEnrolled = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_enrolled, "field 'txtEventListAdapterEnrolled'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtEventListAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_title, "field 'txtEventListAdapterTitle'", TextView.class);
    target.txtEventListAdapterDate = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_date, "field 'txtEventListAdapterDate'", TextView.class);
    target.txtEventListAdapterFree = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_free, "field 'txtEventListAdapterFree'", TextView.class);
    target.txtEventListAdapterSeets = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_seets, "field 'txtEventListAdapterSeets'", TextView.class);
    target.txtEventListAdapterVenue = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_venue, "field 'txtEventListAdapterVenue'", TextView.class);
    target.txtEventListAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_price, "field 'txtEventListAdapterPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDSEventAdapter.MyViewHolder target = this.target;
    // A second unbind() throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEventListAdapterCourceImg = null;
    target.txtEventListAdapterEnrolled = null;
    target.cardView = null;
    target.txtEventListAdapterTitle = null;
    target.txtEventListAdapterDate = null;
    target.txtEventListAdapterFree = null;
    target.txtEventListAdapterSeets = null;
    target.txtEventListAdapterVenue = null;
    target.txtEventListAdapterPrice = null;
  }
}
