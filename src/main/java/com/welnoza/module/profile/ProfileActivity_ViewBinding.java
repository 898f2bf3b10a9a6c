/*
 * Connects the views of a ProfileActivity layout to the activity's fields and click handler, and
 * later disconnects them. The constructor finds each view by id under a root view, casts it to the
 * field's type and assigns it to the target. Six of these views also get a debouncing click
 * listener that passes the clicked view to target.onViewClicked. Those six views are also kept in
 * this object's own fields so that unbind can remove their listeners.
 */
package com.welnoza.module.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null and uses that null to detect
   * a second call.
   */
  private ProfileActivity target;

  /**
   * Kept only so unbind can detach the listener on the back image. The other five ...View fields
   * below do the same job for their clickable views.
   */
  private View imgProfileBackView;

  private View btnProfileSubmitView;

  private View llProfilePicPictureView;

  private View ttxProfileEmailVerifyView;

  private View edSignUpCountryView;

  private View edSignUpCountryCodeView;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view.
   * Otherwise the first required lookup, for the back image, throws.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. findRequiredView, findRequiredViewAsType and castView each throw if
   * the id is absent under source or the view has the wrong class. A failure leaves the target
   * partly bound, with only the earlier fields assigned.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error message when the lookup or cast fails. It
    // names the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.img_Profile_back, "field 'imgProfileBack' and method 'onViewClicked'");
    target.imgProfileBack = Utils.castView(view, R.id.img_Profile_back, "field 'imgProfileBack'", ImageView.class);
    imgProfileBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before it has re-enabled itself on
    // the main thread. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttxProfileEmail = Utils.findRequiredViewAsType(source, R.id.ttx_Profile_email, "field 'ttxProfileEmail'", TextView.class);
    target.edProfileName = Utils.findRequiredViewAsType(source, R.id.ed_Profile_name, "field 'edProfileName'", EditText.class);
    target.edProfileFacebookLink = Utils.findRequiredViewAsType(source, R.id.ed_Profile_facebookLink, "field 'edProfileFacebookLink'", EditText.class);
    target.edProfileGpluslink = Utils.findRequiredViewAsType(source, R.id.ed_Profile_gpluslink, "field 'edProfileGpluslink'", EditText.class);
    target.edProfileLinkedinlink = Utils.findRequiredViewAsType(source, R.id.ed_Profile_linkedinlink, "field 'edProfileLinkedinlink'", EditText.class);
    target.edProfileYoutubelink = Utils.findRequiredViewAsType(source, R.id.ed_Profile_youtubelink, "field 'edProfileYoutubelink'", EditText.class);
    // The submit button calls the same onViewClicked as the other click targets. That method
    // receives the clicked view, which is how it tells them apart.
    view = Utils.findRequiredView(source, R.id.btn_Profile_submit, "field 'btnProfileSubmit' and method 'onViewClicked'");
    target.btnProfileSubmit = Utils.castView(view, R.id.btn_Profile_submit, "field 'btnProfileSubmit'", Button.class);
    btnProfileSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbarProfile = Utils.findRequiredViewAsType(source, R.id.progressbar_Profile, "field 'progressbarProfile'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_Profile_picPicture, "field 'llProfilePicPicture' and method 'onViewClicked'");
    target.llProfilePicPicture = Utils.castView(view, R.id.ll_Profile_picPicture, "field 'llProfilePicPicture'", LinearLayout.class);
    llProfilePicPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.img_Profile_pic, "field 'imgProfilePic'", CircleImageView.class);
    target.nstdProfile = Utils.findRequiredViewAsType(source, R.id.nstd_Profile, "field 'nstdProfile'", NestedScrollView.class);
    target.progresbarProfile = Utils.findRequiredViewAsType(source, R.id.progresbar_Profile, "field 'progresbarProfile'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ttx_Profile_emailVerify, "field 'ttxProfileEmailVerify' and method 'onViewClicked'");
    target.ttxProfileEmailVerify = Utils.castView(view, R.id.ttx_Profile_emailVerify, "field 'ttxProfileEmailVerify'", TextView.class);
    ttxProfileEmailVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardProfileEmailVerified = Utils.findRequiredViewAsType(source, R.id.card_Profile_emailVerified, "field 'cardProfileEmailVerified'", CardView.class);
    target.edProfileExperience = Utils.findRequiredViewAsType(source, R.id.ed_Profile_experience, "field 'edProfileExperience'", EditText.class);
    target.llProfileLinks = Utils.findRequiredViewAsType(source, R.id.ll_Profile_links, "field 'llProfileLinks'", LinearLayout.class);
    // The country and country code fields are EditText views, yet they are bound as click targets.
    // Taps on them also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ed_SignUp_country, "field 'edSignUpCountry' and method 'onViewClicked'");
    target.edSignUpCountry = Utils.castView(view, R.id.ed_SignUp_country, "field 'edSignUpCountry'", EditText.class);
    edSignUpCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain View fields. findRequiredView returns the view without a cast, so any widget
    // type at these ids is accepted.
    target.viewCountry = Utils.findRequiredView(source, R.id.viewCountry, "field 'viewCountry'");
    target.edSignUpContact = Utils.findRequiredViewAsType(source, R.id.ed_SignUp_contact, "field 'edSignUpContact'", EditText.class);
    target.viewContact = Utils.findRequiredView(source, R.id.viewContact, "field 'viewContact'");
    target.edProfileLastname = Utils.findRequiredViewAsType(source, R.id.ed_Profile_lastname, "field 'edProfileLastname'", EditText.class);
    target.edProfileDegree = Utils.findRequiredViewAsType(source, R.id.ed_Profile_degree, "field 'edProfileDegree'", EditText.class);
    target.llSignUpContact = Utils.findRequiredViewAsType(source, R.id.ll_SignUp_contact, "field 'llSignUpContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_SignUp_countryCode, "field 'edSignUpCountryCode' and method 'onViewClicked'");
    target.edSignUpCountryCode = Utils.castView(view, R.id.ed_SignUp_countryCode, "field 'edSignUpCountryCode'", EditText.class);
    edSignUpCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCountryCode = Utils.findRequiredView(source, R.id.viewCountryCode, "field 'viewCountryCode'");
    target.viewDegree = Utils.findRequiredView(source, R.id.view_Degree, "field 'viewDegree'");
    target.viewExperience = Utils.findRequiredView(source, R.id.view_Experience, "field 'viewExperience'");
    target.edProfileBio = Utils.findRequiredViewAsType(source, R.id.ed_Profile_bio, "field 'edProfileBio'", EditText.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the binding placed on the activity, so the activity no longer
    // points at the bound views.
    target.imgProfileBack = null;
    target.ttxProfileEmail = null;
    target.edProfileName = null;
    target.edProfileFacebookLink = null;
    target.edProfileGpluslink = null;
    target.edProfileLinkedinlink = null;
    target.edProfileYoutubelink = null;
    target.btnProfileSubmit = null;
    target.progressbarProfile = null;
    target.llProfilePicPicture = null;
    target.imgProfilePic = null;
    target.nstdProfile = null;
    target.progresbarProfile = null;
    target.ttxProfileEmailVerify = null;
    target.cardProfileEmailVerified = null;
    target.edProfileExperience = null;
    target.llProfileLinks = null;
    target.edSignUpCountry = null;
    target.viewCountry = null;
    target.edSignUpContact = null;
    target.viewContact = null;
    target.edProfileLastname = null;
    target.edProfileDegree = null;
    target.llSignUpContact = null;
    target.edSignUpCountryCode = null;
    target.viewCountryCode = null;
    target.viewDegree = null;
    target.viewExperience = null;
    target.edProfileBio = null;

    // Each listener holds the activity, so it is removed from its view first. The field is then
    // nulled so this binding also lets go of the view.
    imgProfileBackView.setOnClickListener(null);
    imgProfileBackView = null;
    btnProfileSubmitView.setOnClickListener(null);
    btnProfileSubmitView = null;
    llProfilePicPictureView.setOnClickListener(null);
    llProfilePicPictureView = null;
    ttxProfileEmailVerifyView.setOnClickListener(null);
    ttxProfileEmailVerifyView = null;
    edSignUpCountryView.setOnClickListener(null);
    edSignUpCountryView = null;
    edSignUpCountryCodeView.setOnClickListener(null);
    edSignUpCountryCodeView = null;
  }
}
