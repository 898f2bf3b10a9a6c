/*
 * Connects MyCertificateActivity's ButterKnife fields to views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor assigns each field by id and fails if a view is missing or has another type. unbind
 * nulls the same fields and may run only once.
 */
package com.welnoza.module.mycertificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MyCertificateActivity_ViewBinding implements Unbinder {
  private MyCertificateActivity target;

  public MyCertificateActivity_ViewBinding(MyCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCertificateActivity_ViewBinding(MyCertificateActivity target, View source) {
    this.target = target;

    // Each field is assigned directly, so these names must stay in step with the @BindView fields
    // declared in the activity.
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.resViewMyCertificate = Utils.findRequiredViewAsType(source, R.id.resView_MyCertificate, "field 'resViewMyCertificate'", RecyclerView.class);
    target.swipyMyCertficate = Utils.findRequiredViewAsType(source, R.id.swipy_MyCertficate, "field 'swipyMyCertficate'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCertificateActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.resViewMyCertificate = null;
    target.swipyMyCertficate = null;
  }
}
