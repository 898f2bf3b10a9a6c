/*
 * Fills the three view fields of a notification row holder from that row's inflated view and nulls
 * them again on unbind. A missing id or a wrong view class throws with the field name, and a
 * second unbind throws IllegalStateException because the target has already been cleared.
 */
package com.welnoza.module.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class NotificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.MyViewHolder target;

  public NotificationAdapter$MyViewHolder_ViewBinding(NotificationAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtRownotificationMesssage = Utils.findRequiredViewAsType(source, R.id.txt_rownotification_messsage, "field 'txtRownotificationMesssage'", TextView.class);
    target.txtRownotificationDate = Utils.findRequiredViewAsType(source, R.id.txt_rownotification_date, "field 'txtRownotificationDate'", TextView.class);
    target.llRownotificationMain = Utils.findRequiredViewAsType(source, R.id.ll_rownotification_main, "field 'llRownotificationMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRownotificationMesssage = null;
    target.txtRownotificationDate = null;
    target.llRownotificationMain = null;
  }
}
