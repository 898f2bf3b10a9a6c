/*
 * Looks up the certificate screen's message text, certificate image, name field and button in the
 * given root view and stores them in the fragment's fields, throwing if an id is missing or a view
 * has another type. The button view is also held here so that unbind() can detach its click
 * listener. unbind() nulls every field and can succeed only once per binding.
 */
package com.welnoza.module.coursecomplete;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

/**
 * Binds the four views of FragCertificateScreen and routes the button to onViewClicked.
 * Released through unbind().
 */
public class FragCertificateScreen_ViewBinding implements Unbinder {
  private FragCertificateScreen target;

  /**
   * Held apart from the fragment's field because unbind() nulls that field first and still needs
   * this reference afterwards to remove the listener.
   */
  private View viewBtnFragCertificateGetCertificate;

  public FragCertificateScreen_ViewBinding(final FragCertificateScreen target, View source) {
    this.target = target;

    View view;
    target.txtFragCertificateMessage = Utils.findRequiredViewAsType(source, R.id.txt_FragCertificate_message, "field 'txtFragCertificateMessage'", TextView.class);
    target.imgFragCertificateCertificate = Utils.findRequiredViewAsType(source, R.id.img_FragCertificate_certificate, "field 'imgFragCertificateCertificate'", ImageView.class);
    target.edFragCertificateName = Utils.findRequiredViewAsType(source, R.id.ed_FragCertificate_name, "field 'edFragCertificateName'", EditText.class);
    // The untyped lookup is used because this one view has two uses: it is cast into the field and
    // it is given the click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_FragCertificate_getCertificate, "field 'btnFragCertificateGetCertificate' and method 'onViewClicked'");
    target.btnFragCertificateGetCertificate = Utils.castView(view, R.id.btn_FragCertificate_getCertificate, "field 'btnFragCertificateGetCertificate'", Button.class);
    viewBtnFragCertificateGetCertificate = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragCertificateScreen target = this.target;
    // A second unbind() finds target already null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFragCertificateMessage = null;
    target.imgFragCertificateCertificate = null;
    target.edFragCertificateName = null;
    target.btnFragCertificateGetCertificate = null;

    viewBtnFragCertificateGetCertificate.setOnClickListener(null);
    viewBtnFragCertificateGetCertificate = null;
  }
}
