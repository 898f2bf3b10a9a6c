/*
 * Fills the five view fields of a mega bundle row holder — image, enrolled label, title, price and
 * card — by looking each up by id in the source view; findRequiredViewAsType fails if a view is
 * absent or of another type. unbind() nulls the same five fields and drops the target, so the
 * holder no longer refers to the row's views.
 */
package com.welnoza.module.dash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class DashMegaBundleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DashMegaBundleAdapter.MyViewHolder target;

  public DashMegaBundleAdapter$MyViewHolder_ViewBinding(DashMegaBundleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message when this lookup fails.
    target.imgRowMegaBundleAdapterImage = Utils.findRequiredViewAsType(source, R.id.img_rowMegaBundleAdapter_image, "field 'imgRowMegaBundleAdapterImage'", ImageView.class);
    target.txtRowMegaBundleAdapterEnrolled = Utils.findRequiredViewAsType(source, R.id.txt_rowMegaBundleAdapter_enrolled, "field 'txtRowMegaBundleAdapterEnrolled'", TextView.class);
    target.txtRowMegaBundleAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowMegaBundleAdapter_title, "field 'txtRowMegaBundleAdapterTitle'", TextView.class);
    target.txtRowMegaBundleAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_rowMegaBundleAdapter_price, "field 'txtRowMegaBundleAdapterPrice'", TextView.class);
    target.cardRowMegaBundleAdapter = Utils.findRequiredViewAsType(source, R.id.card_rowMegaBundleAdapter, "field 'cardRowMegaBundleAdapter'", CardView.class);
  }

  @Override
  public void unbind() {
    DashMegaBundleAdapter.MyViewHolder target = this.target;
    // A null target means unbind() already ran; throwing reports the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowMegaBundleAdapterImage = null;
    target.txtRowMegaBundleAdapterEnrolled = null;
    target.txtRowMegaBundleAdapterTitle = null;
    target.txtRowMegaBundleAdapterPrice = null;
    target.cardRowMegaBundleAdapter = null;
  }
}
