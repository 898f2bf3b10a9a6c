/*
 * Binds MyCertificateDisplayActivity's image and download button to their views and routes button
 * clicks to onViewClicked. The button view is also kept in this object, so unbind can detach the
 * click listener as well as clear the activity's fields.
 */
package com.welnoza.module.mycertificate;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.welnoza.utils.TouchImageView;

public class MyCertificateDisplayActivity_ViewBinding implements Unbinder {
  private MyCertificateDisplayActivity target;

  private View downloadCertificateView;

  public MyCertificateDisplayActivity_ViewBinding(MyCertificateDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCertificateDisplayActivity_ViewBinding(final MyCertificateDisplayActivity target,
      View source) {
    this.target = target;

    target.imgMyCertificateCertificateImage = Utils.findRequiredViewAsType(source, R.id.img_MyCertificate_certificateImage, "field 'imgMyCertificateCertificateImage'", TouchImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_MyCertificate_downloadCertificate, "field 'btnMyCertificateDownloadCertificate' and method 'onViewClicked'");
    target.btnMyCertificateDownloadCertificate = Utils.castView(view, R.id.btn_MyCertificate_downloadCertificate, "field 'btnMyCertificateDownloadCertificate'", Button.class);
    downloadCertificateView = view;
    // ButterKnife's debouncing listener ignores a second tap that comes in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCertificateDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMyCertificateCertificateImage = null;
    target.btnMyCertificateDownloadCertificate = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captures as the final target.
    downloadCertificateView.setOnClickListener(null);
    downloadCertificateView = null;
  }
}
