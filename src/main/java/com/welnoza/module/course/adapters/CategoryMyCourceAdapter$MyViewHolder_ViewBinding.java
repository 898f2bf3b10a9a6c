/*
 * Wires a CategoryMyCourceAdapter row holder to its views. The constructor looks up the image,
 * title and card by id in the row's view and stores them in the holder; unbind later clears those
 * fields, so binding has to happen before unbinding, and unbinding works only once.
 */
package com.welnoza.module.course.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class CategoryMyCourceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryMyCourceAdapter.MyViewHolder target;

  public CategoryMyCourceAdapter$MyViewHolder_ViewBinding(CategoryMyCourceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgRowCategoryMyCoureceadapterImage = Utils.findRequiredViewAsType(source, R.id.img_rowCategoryMyCoureceadapter_image, "field 'imgRowCategoryMyCoureceadapterImage'", ImageView.class);
    target.txtRowCategoryMyCoureceadapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowCategoryMyCoureceadapter_title, "field 'txtRowCategoryMyCoureceadapterTitle'", TextView.class);
    target.cardRowCategoryMyCoureceadapter = Utils.findRequiredViewAsType(source, R.id.card_rowCategoryMyCoureceadapter, "field 'cardRowCategoryMyCoureceadapter'", CardView.class);
  }

  @Override
  public void unbind() {
    CategoryMyCourceAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowCategoryMyCoureceadapterImage = null;
    target.txtRowCategoryMyCoureceadapterTitle = null;
    target.cardRowCategoryMyCoureceadapter = null;
  }
}
