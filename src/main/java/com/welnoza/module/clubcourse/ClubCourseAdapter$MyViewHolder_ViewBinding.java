/*
 * Binds a row holder's image, two text views and card to views found under the row's root view,
 * and clears them on unbind. A missing id or a wrong view class fails at bind time, and a second
 * unbind throws.
 */
package com.welnoza.module.clubcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class ClubCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClubCourseAdapter.MyViewHolder target;

  /**
   * Runs through ButterKnife.bind in the holder constructor, so the image field is set before the
   * holder resizes it.
   */
  public ClubCourseAdapter$MyViewHolder_ViewBinding(ClubCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgRowBigClubCourceAdapterImage = Utils.findRequiredViewAsType(source, R.id.img_rowBigClubCourceAdapter_image, "field 'imgRowBigClubCourceAdapterImage'", ImageView.class);
    target.txtRowBigClubCourceAdapterCourceName = Utils.findRequiredViewAsType(source, R.id.txt_rowBigClubCourceAdapter_courceName, "field 'txtRowBigClubCourceAdapterCourceName'", TextView.class);
    target.txtRowBigClubCourceAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_rowBigClubCourceAdapter_price, "field 'txtRowBigClubCourceAdapterPrice'", TextView.class);
    target.cardRoeBigCourceAdapter = Utils.findRequiredViewAsType(source, R.id.card_roeBigCourceAdapter, "field 'cardRoeBigCourceAdapter'", CardView.class);
  }

  @Override
  public void unbind() {
    ClubCourseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.imgRowBigClubCourceAdapterImage = null;
    target.txtRowBigClubCourceAdapterCourceName = null;
    target.txtRowBigClubCourceAdapterPrice = null;
    target.cardRoeBigCourceAdapter = null;
  }
}
