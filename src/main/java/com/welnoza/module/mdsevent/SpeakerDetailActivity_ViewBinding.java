/*
 * Assigns the four view fields of SpeakerDetailActivity by id and clears them on unbind. Each
 * required lookup throws if its view is missing or of the wrong type. A second unbind throws
 * because the target reference is already cleared.
 */
package com.welnoza.module.mdsevent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

public class SpeakerDetailActivity_ViewBinding implements Unbinder {
  private SpeakerDetailActivity target;

  @UiThread
  public SpeakerDetailActivity_ViewBinding(SpeakerDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakerDetailActivity_ViewBinding(SpeakerDetailActivity target, View source) {
    this.target = target;

    target.imgSpeakerDetailImage = Utils.findRequiredViewAsType(source, R.id.img_SpeakerDetail_image, "field 'imgSpeakerDetailImage'", ImageView.class);
    target.txtRowSpekerEventDetailName = Utils.findRequiredViewAsType(source, R.id.txt_rowSpekerEventDetail_name, "field 'txtRowSpekerEventDetailName'", TextView.class);
    target.txtRowSpekerEventDetailDegree = Utils.findRequiredViewAsType(source, R.id.txt_rowSpekerEventDetail_degree, "field 'txtRowSpekerEventDetailDegree'", TextView.class);
    target.txtEventDetyailDescriptionText = Utils.findRequiredViewAsType(source, R.id.txt_EventDetyail_descriptionText, "field 'txtEventDetyailDescriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable for nulling its fields after the reference is
    // cleared.
    SpeakerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSpeakerDetailImage = null;
    target.txtRowSpekerEventDetailName = null;
    target.txtRowSpekerEventDetailDegree = null;
    target.txtEventDetyailDescriptionText = null;
  }
}
