/*
 * Binds the event registration screen by finding its views under one root view and storing each in
 * a field of MDSEventRegistrationActivity. These are an image, a card, several text views, seven
 * EditText fields, each followed by a plain View companion, and the register button. The country
 * field, the country-code field and the register button get debounced click listeners that all
 * call the activity's onViewClicked. unbind clears every field it set and detaches those three
 * listeners, and may run only once.
 */
package com.welnoza.module.mdsevent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class MDSEventRegistrationActivity_ViewBinding implements Unbinder {
  private MDSEventRegistrationActivity target;

  /**
   * Saved only so unbind can detach listeners. This one is the country field, the next is the
   * country-code field, and the last is the register button.
   */
  private View view7f090104;

  private View view7f090105;

  private View view7f090079;

  public MDSEventRegistrationActivity_ViewBinding(MDSEventRegistrationActivity target) {
    // Searches the whole window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. Any missing id throws
   * IllegalStateException naming the field, with the earlier fields already assigned.
   */
  public MDSEventRegistrationActivity_ViewBinding(final MDSEventRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgEventListAdapterCourceImg = Utils.findRequiredViewAsType(source, R.id.img_EventListAdapter_courceImg, "field 'imgEventListAdapterCourceImg'", ImageView.class);
    target.txtEventListAdapterEnrolled = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_enrolled, "field 'txtEventListAdapterEnrolled'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtEventListAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_title, "field 'txtEventListAdapterTitle'", TextView.class);
    target.txtEventListAdapterDate = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_date, "field 'txtEventListAdapterDate'", TextView.class);
    target.txtEventListAdapterVenue = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_venue, "field 'txtEventListAdapterVenue'", TextView.class);
    target.txtEventListAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_price, "field 'txtEventListAdapterPrice'", TextView.class);
    target.edMDSEventRegistrerName = Utils.findRequiredViewAsType(source, R.id.ed_MDSEventRegistrer_name, "field 'edMDSEventRegistrerName'", EditText.class);
    // findRequiredView without a type returns a plain View, so these companion views need no cast
    // and can fail only by being absent, never by class.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.edMDSEventRegistrerLastname = Utils.findRequiredViewAsType(source, R.id.ed_MDSEventRegistrer_lastname, "field 'edMDSEventRegistrerLastname'", EditText.class);
    target.viewlastName = Utils.findRequiredView(source, R.id.viewlastName, "field 'viewlastName'");
    target.edMDSEventRegistrerEmail = Utils.findRequiredViewAsType(source, R.id.ed_MDSEventRegistrer_email, "field 'edMDSEventRegistrerEmail'", EditText.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.edMDSEventRegistrerCity = Utils.findRequiredViewAsType(source, R.id.ed_MDSEventRegistrer_city, "field 'edMDSEventRegistrerCity'", EditText.class);
    target.viewCity = Utils.findRequiredView(source, R.id.viewCity, "field 'viewCity'");
    // The country field is an EditText that also reacts to clicks. Its click goes to the same
    // onViewClicked as the register button, so that method must branch on v.
    view = Utils.findRequiredView(source, R.id.ed_MDSEventRegistrer_country, "field 'edMDSEventRegistrerCountry' and method 'onViewClicked'");
    target.edMDSEventRegistrerCountry = Utils.castView(view, R.id.ed_MDSEventRegistrer_country, "field 'edMDSEventRegistrerCountry'", EditText.class);
    view7f090104 = view;
    // Debounced so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewCountry = Utils.findRequiredView(source, R.id.viewCountry, "field 'viewCountry'");
    view = Utils.findRequiredView(source, R.id.ed_MDSEventRegistrer_countryCode, "field 'edMDSEventRegistrerCountryCode' and method 'onViewClicked'");
    target.edMDSEventRegistrerCountryCode = Utils.castView(view, R.id.ed_MDSEventRegistrer_countryCode, "field 'edMDSEventRegistrerCountryCode'", EditText.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewCountryCode = Utils.findRequiredView(source, R.id.viewCountryCode, "field 'viewCountryCode'");
    target.edMDSEventRegistrerContact = Utils.findRequiredViewAsType(source, R.id.ed_MDSEventRegistrer_contact, "field 'edMDSEventRegistrerContact'", EditText.class);
    target.viewContact = Utils.findRequiredView(source, R.id.viewContact, "field 'viewContact'");
    view = Utils.findRequiredView(source, R.id.btn_MDSEventRegistrer_register, "field 'btnMDSEventRegistrerRegister' and method 'onViewClicked'");
    target.btnMDSEventRegistrerRegister = Utils.castView(view, R.id.btn_MDSEventRegistrer_register, "field 'btnMDSEventRegistrerRegister'", Button.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. If this id is missing, construction throws after all three listeners have
    // already been attached.
    target.txtEventListAdapterFree = Utils.findRequiredViewAsType(source, R.id.txt_EventListAdapter_free, "field 'txtEventListAdapterFree'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null, which
    // makes a second unbind throw.
    MDSEventRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the activity holds no views after unbind.
    target.imgEventListAdapterCourceImg = null;
    target.txtEventListAdapterEnrolled = null;
    target.cardView = null;
    target.txtEventListAdapterTitle = null;
    target.txtEventListAdapterDate = null;
    target.txtEventListAdapterVenue = null;
    target.txtEventListAdapterPrice = null;
    target.edMDSEventRegistrerName = null;
    target.view3 = null;
    target.edMDSEventRegistrerLastname = null;
    target.viewlastName = null;
    target.edMDSEventRegistrerEmail = null;
    target.view5 = null;
    target.edMDSEventRegistrerCity = null;
    target.viewCity = null;
    target.edMDSEventRegistrerCountry = null;
    target.viewCountry = null;
    target.edMDSEventRegistrerCountryCode = null;
    target.viewCountryCode = null;
    target.edMDSEventRegistrerContact = null;
    target.viewContact = null;
    target.btnMDSEventRegistrerRegister = null;
    target.txtEventListAdapterFree = null;

    // The listeners capture the activity, so detaching them stops the views from keeping it
    // reachable. The saved references are then dropped as well.
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
