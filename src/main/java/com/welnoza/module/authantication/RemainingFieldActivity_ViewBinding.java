/*
 * Binds RemainingFieldActivity's view fields to the views with matching ids and routes clicks on
 * four of them to onViewClicked. The one-argument constructor uses the activity's decor view as
 * the lookup root. Each clickable view is also kept in its own field so unbind can detach its
 * listener. unbind clears everything and may run only once.
 */
package com.welnoza.module.authantication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class RemainingFieldActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RemainingFieldActivity target;

  /**
   * This field and the next three hold the four clickable views so their listeners can be removed
   * after the target's fields are nulled.
   */
  private View view2131296534;

  private View view2131296535;

  private View view2131296387;

  private View view2131296680;

  public RemainingFieldActivity_ViewBinding(RemainingFieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemainingFieldActivity_ViewBinding(final RemainingFieldActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.ed_SignUp_country, "field 'edSignUpCountry' and method 'onViewClicked'");
    target.edSignUpCountry = Utils.castView(view, R.id.ed_SignUp_country, "field 'edSignUpCountry'", EditText.class);
    view2131296535 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap on register does not
    // start two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCountry = Utils.findRequiredView(source, R.id.viewCountry, "field 'viewCountry'");
    view = Utils.findRequiredView(source, R.id.ed_SignUp_countryCode, "field 'edSignUpCountryCode' and method 'onViewClicked'");
    target.edSignUpCountryCode = Utils.castView(view, R.id.ed_SignUp_countryCode, "field 'edSignUpCountryCode'", EditText.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCountryCode = Utils.findRequiredView(source, R.id.viewCountryCode, "field 'viewCountryCode'");
    // These views have no click handler, so they are just found and cast.
    target.edSignUpContact = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_contact, "field 'edSignUpContact'", EditText.class);
    target.viewContact = Utils.findRequiredView(source, R.id.viewContact, "field 'viewContact'");
    view = Utils.findRequiredView(source, R.id.btn_SignUp_register, "field 'btnSignUpRegister' and method 'onViewClicked'");
    target.btnSignUpRegister = Utils.castView(view, R.id.btn_SignUp_register, "field 'btnSignUpRegister'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Toolbar_left, "field 'imgToolbarLeft' and method 'onViewClicked'");
    target.imgToolbarLeft = Utils.castView(view, R.id.img_Toolbar_left, "field 'imgToolbarLeft'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSignUpCountryCode = Utils.findRequiredViewAsType(source, R.id.ll_SignUp_countryCode, "field 'llSignUpCountryCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemainingFieldActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSignUpCountry = null;
    target.viewCountry = null;
    target.edSignUpCountryCode = null;
    target.viewCountryCode = null;
    target.edSignUpContact = null;
    target.viewContact = null;
    target.btnSignUpRegister = null;
    target.imgToolbarLeft = null;
    target.llSignUpCountryCode = null;

    // Removing the listeners stops the views calling back into the activity after unbinding.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
