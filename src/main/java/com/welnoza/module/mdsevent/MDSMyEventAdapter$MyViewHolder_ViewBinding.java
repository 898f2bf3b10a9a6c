/*
 * Fills the view fields of MDSMyEventAdapter.MyViewHolder from one inflated event row and clears
 * them again. The constructor looks up each of the twelve views by id inside the row's root view
 * and casts it to the type of the matching holder field. unbind nulls those same fields and drops
 * its holder reference, so each binding can be undone only once. The holder's own constructor
 * creates this binding through ButterKnife.bind.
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

public class MDSMyEventAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MDSMyEventAdapter.MyViewHolder target;

  @UiThread
  public MDSMyEventAdapter$MyViewHolder_ViewBinding(MDSMyEventAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field description is used in that error message, so a layout change
    // surfaces here rather than as a later null pointer.
    target.imgEventListAdapterCourceImg = Utils.findRequiredViewAsType(source, R.id.img_EventListAdapter_courceImg, "field 'imgEventListAdapterCourceImg'", ImageView.class);
    target.txtEventListAdapterEnrolled = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_enrolled, "field 'txtEventListAdapterEnrolled'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtEventListAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_title, "field 'txtEventListAdapterTitle'", TextView.class);
    target.txtEventListAdapterDate = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_date, "field 'txtEventListAdapterDate'", TextView.class);
    target.txtEventListAdapterFree = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_free, "field 'txtEventListAdapterFree'", TextView.class);
    target.txtEventListAdapterUserName = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_userName, "field 'txtEventListAdapterUserName'", TextView.class);
    target.txtEventListAdapterPhonenumber = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_phonenumber, "field 'txtEventListAdapterPhonenumber'", TextView.class);
    target.txtEventListAdapterEmail = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_email, "field 'txtEventListAdapterEmail'", TextView.class);
    target.txtEventListAdapterVenue = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_venue, "field 'txtEventListAdapterVenue'", TextView.class);
    target.txtEventListAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_price, "field 'txtEventListAdapterPrice'", TextView.class);
    target.txtEventListAdapterOrderId = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_orderId, "field 'txtEventListAdapterOrderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDSMyEventAdapter.MyViewHolder target = this.target;
    // A second unbind fails loudly instead of doing nothing, because target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference first means that any later call hits the check above.
    this.target = null;

    // Nulling each field lets the row's views be released even while the holder object itself is
    // still referenced.
    target.imgEventListAdapterCourceImg = null;
    target.txtEventListAdapterEnrolled = null;
    target.cardView = null;
    target.txtEventListAdapterTitle = null;
    target.txtEventListAdapterDate = null;
    target.txtEventListAdapterFree = null;
    target.txtEventListAdapterUserName = null;
    target.txtEventListAdapterPhonenumber = null;
    target.txtEventListAdapterEmail = null;
    target.txtEventListAdapterVenue = null;
    target.txtEventListAdapterPrice = null;
    target.txtEventListAdapterOrderId = null;
  }
}
