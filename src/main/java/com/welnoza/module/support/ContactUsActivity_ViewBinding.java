/*
 * Each required view is looked up under a root view and written straight into the activity's
 * package-visible fields, so binding must come after setContentView. unbind nulls those fields and
 * the click listener, and may run only once.
 */
package com.welnoza.module.support;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

/**
 * Binds the form of ContactUsActivity and routes the submit button to onViewClicked.
 * Released through unbind().
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View viewBtnContactUsSubmit;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field from the description when
    // the id is absent or the view has another type.
    target.edContactUsName = Utils.findRequiredViewAsType(source, R.id.ed_ContactUs_name, "field 'edContactUsName'", EditText.class);
    target.edContactUsPhone = Utils.findRequiredViewAsType(source, R.id.ed_ContactUs_phone, "field 'edContactUsPhone'", EditText.class);
    target.edContactUsEmail = Utils.findRequiredViewAsType(source, R.id.ed_ContactUs_email, "field 'edContactUsEmail'", EditText.class);
    target.edContactUsMessage = Utils.findRequiredViewAsType(source, R.id.ed_ContactUs_message, "field 'edContactUsMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ContactUs_submit, "field 'btnContactUsSubmit' and method 'onViewClicked'");
    target.btnContactUsSubmit = Utils.castView(view, R.id.btn_ContactUs_submit, "field 'btnContactUsSubmit'", Button.class);
    // Kept so that unbind can detach the listener from the same view.
    viewBtnContactUsSubmit = view;
    // The debouncing listener drops further clicks until the first is handled, so a quick double
    // tap submits the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContactUsName = null;
    target.edContactUsPhone = null;
    target.edContactUsEmail = null;
    target.edContactUsMessage = null;
    target.btnContactUsSubmit = null;

    viewBtnContactUsSubmit.setOnClickListener(null);
    viewBtnContactUsSubmit = null;
  }
}
