/*
 * Connects CountryCodeActivity's annotated fields to views in its layout, and wires the clear
 * icon's click to onViewClicked; unbind reverses this. Each view is looked up by id and cast to
 * the field's type. If an id is missing, the lookup fails with an exception naming the field.
 */
package com.welnoza.module.authantication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  private CountryCodeActivity target;

  private View imgSearchCancelView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryCodeActivity_ViewBinding(final CountryCodeActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchSearch = Utils.findRequiredViewAsType(source, R.id.ed_Search_search, "field 'edSearchSearch'", EditText.class);
    target.resViewSearchList = Utils.findRequiredViewAsType(source, R.id.resView_Search_list, "field 'resViewSearchList'", RecyclerView.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_Search_cancel, "field 'imgSearchCancel' and method 'onViewClicked'");
    target.imgSearchCancel = Utils.castView(view, R.id.img_Search_cancel, "field 'imgSearchCancel'", ImageView.class);
    // Kept so that unbind can detach the click listener after the activity's fields are cleared.
    imgSearchCancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pBarSearchActivity = Utils.findRequiredViewAsType(source, R.id.pBar_SearchActivity, "field 'pBarSearchActivity'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CountryCodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchSearch = null;
    target.resViewSearchList = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.imgSearchCancel = null;
    target.pBarSearchActivity = null;

    imgSearchCancelView.setOnClickListener(null);
    imgSearchCancelView = null;
  }
}
