/*
 * Binds MyPaymentActivity's view fields to views looked up by id under a source view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as that source. A
 * missing id, or a view of the wrong class, fails with an exception that names the field. unbind
 * may run only once.
 */
package com.welnoza.module.mypayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MyPaymentActivity_ViewBinding implements Unbinder {
  private MyPaymentActivity target;

  @UiThread
  public MyPaymentActivity_ViewBinding(MyPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaymentActivity_ViewBinding(MyPaymentActivity target, View source) {
    this.target = target;

    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    target.resViewMyPayment = Utils.findRequiredViewAsType(source, R.id.resView_MyPayment, "field 'resViewMyPayment'", RecyclerView.class);
    target.swipyMyPayment = Utils.findRequiredViewAsType(source, R.id.swipy_MyPayment, "field 'swipyMyPayment'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is nulled before the fields, so a second unbind call hits the check
    // above and throws IllegalStateException.
    this.target = null;

    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.resViewMyPayment = null;
    target.swipyMyPayment = null;
  }
}
