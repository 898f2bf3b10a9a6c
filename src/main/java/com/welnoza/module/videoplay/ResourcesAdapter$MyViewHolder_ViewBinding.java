/*
 * Fills the two row views of ResourcesAdapter.MyViewHolder from an inflated row_resources item and
 * releases them in unbind. The holder's constructor creates this binding through
 * ButterKnife.bind(this, itemView), and a missing id fails at that point.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class ResourcesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ResourcesAdapter.MyViewHolder target;

  @UiThread
  public ResourcesAdapter$MyViewHolder_ViewBinding(ResourcesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgRowResourcesLogo = Utils.findRequiredViewAsType(source, R.id.img_rowResources_logo, "field 'imgRowResourcesLogo'", ImageView.class);
    target.txtRowResourcesTitle = Utils.findRequiredViewAsType(source, R.id.txt_rowResources_title, "field 'txtRowResourcesTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ResourcesAdapter.MyViewHolder target = this.target;
    // Repeated unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowResourcesLogo = null;
    target.txtRowResourcesTitle = null;
  }
}
