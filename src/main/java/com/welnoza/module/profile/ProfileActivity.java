/*
 * Loads the signed-in user's profile from a web service and caches each field in shared
 * preferences. It then fills an editable form from those cached values, and posts the edited
 * values back. The flow runs from onCreate to serviceGetProfile; on success the response is
 * written to preferences and initialize reads them back into the views. Two fields carry state
 * between the pickers and the update call. imagePath is set by a camera or gallery result and
 * mCountryId by the server or the country picker, and serviceUpdateProfile reads both. The visible
 * fields depend on whether the stored user type is instructor.
 */
package com.welnoza.module.profile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.config.RequestCode;
import com.welnoza.js_utils.JsImageFilePath;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsMediaPickerBottomSheetDialog;
import com.welnoza.js_utils.JsRotateBitmap;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.authantication.CountryCodeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {


    //Views
    @BindView(R.id.img_Profile_back)
    ImageView imgProfileBack;
    @BindView(R.id.img_Profile_pic)
    CircleImageView imgProfilePic;
    @BindView(R.id.ll_Profile_picPicture)
    LinearLayout llProfilePicPicture;
    @BindView(R.id.ed_Profile_name)
    EditText edProfileName;
    @BindView(R.id.ed_Profile_lastname)
    EditText edProfileLastname;
    @BindView(R.id.card_Profile_emailVerified)
    CardView cardProfileEmailVerified;
    @BindView(R.id.ttx_Profile_emailVerify)
    TextView ttxProfileEmailVerify;
    @BindView(R.id.ed_Profile_degree)
    EditText edProfileDegree;
    @BindView(R.id.ed_Profile_experience)
    EditText edProfileExperience;
    @BindView(R.id.ttx_Profile_email)
    TextView ttxProfileEmail;
    @BindView(R.id.ed_SignUp_contact)
    EditText edSignUpContact;
    @BindView(R.id.ll_SignUp_contact)
    LinearLayout llSignUpContact;
    @BindView(R.id.ed_SignUp_country)
    EditText edSignUpCountry;
    @BindView(R.id.view_Degree)
    View viewDegree;
    @BindView(R.id.view_Experience)
    View viewExperience;
    @BindView(R.id.viewContact)
    View viewContact;
    @BindView(R.id.viewCountry)
    View viewCountry;
    @BindView(R.id.ed_Profile_facebookLink)
    EditText edProfileFacebookLink;
    @BindView(R.id.ed_Profile_linkedinlink)
    EditText edProfileLinkedinlink;
    @BindView(R.id.ed_Profile_gpluslink)
    EditText edProfileGpluslink;
    @BindView(R.id.ed_Profile_youtubelink)
    EditText edProfileYoutubelink;
    @BindView(R.id.ll_Profile_links)
    LinearLayout llProfileLinks;
    @BindView(R.id.btn_Profile_submit)
    Button btnProfileSubmit;
    @BindView(R.id.ed_SignUp_countryCode)
    EditText edSignUpCountryCode;
    @BindView(R.id.viewCountryCode)
    View viewCountryCode;
    @BindView(R.id.ed_Profile_bio)
    EditText edProfileBio;
    @BindView(R.id.progresbar_Profile)
    ProgressBar progresbarProfile;
    /**
     * Full-screen loading bar shown while the initial profile fetch runs; the scroll view holding
     * the form is made visible only once that fetch succeeds.
     */
    @BindView(R.id.nstd_Profile)
    NestedScrollView nstdProfile;
    /**
     * Separate bar from progresbarProfile, shown over the submit button during an update request.
     */
    @BindView(R.id.progressbar_Profile)
    ProgressBar progressbarProfile;



    //Declaration
    private String imagePath = "";
    /**
     * Country id sent as country_id on update; filled from the fetched profile, then replaced when
     * the user picks a country.
     */
    private String mCountryId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the fetch starts because every callback of serviceGetProfile
        // touches bound views. The form stays empty until the fetch succeeds and initialize runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        serviceGetProfile();

    }




    //Service Get profile
    private void serviceGetProfile() {
        // user_id and to_user_id both hold the same stored id, so the request is for the signed-in
        // user's own profile.
        HashMap<String, String> nParam = new HashMap<>();
        nParam.put("user_id",AppClass.preferences.getValueFromPreferance("USERID"));
        nParam.put("to_user_id",AppClass.preferences.getValueFromPreferance("USERID"));

        new ServiceCall(ProfileActivity.this, "https://learning.example/ws/v6/api/userProfile", nParam, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                progresbarProfile.setVisibility(View.GONE);
                nstdProfile.setVisibility(View.VISIBLE);

                // Expects the first array element to hold a "list" object; if either is absent
                // getJSONObject throws JSONException, which this callback declares, and initialize
                // is not reached.
                JSONObject mJsonObject = response.getJSONObject(0).getJSONObject("list");

                Gson mGson = AppClass.getGson();
                ProfileModal profileModal = mGson.fromJson(mJsonObject.toString(), ProfileModal.class);


                // Each field is cached under a key that initialize reads back, so renaming a key
                // here needs the same change there. The phone number is stored under both
                // CONTACT_NUMBER and PHONE, and initialize reads PHONE.
                AppClass.preferences.storeDataIntoPreFerance("USER_NAME", profileModal.getName());
                AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", profileModal.getLast_name());
                AppClass.preferences.storeDataIntoPreFerance("USER_FB", profileModal.getFb_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_LINKED", profileModal.getLi_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_GPLUS", profileModal.getGp_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_YTUBE", profileModal.getYt_url());
                AppClass.preferences.storeDataIntoPreFerance("PROFILE_PIC", profileModal.getProfile_pic());
                AppClass.preferences.storeDataIntoPreFerance("CONTACT_NUMBER", profileModal.getPhone());
                AppClass.preferences.storeDataIntoPreFerance("DEGREE", profileModal.getDegree());
                AppClass.preferences.storeDataIntoPreFerance("EXPERIENCE", profileModal.getExperience());
                AppClass.preferences.storeDataIntoPreFerance("PHONE", profileModal.getPhone());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY", profileModal.getCountry());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY_CODE", profileModal.getCountry_code());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY_ID", profileModal.getCountry_id());
                AppClass.preferences.storeDataIntoPreFerance("BIO", profileModal.getBio());
                // Seeding mCountryId from the server means an update sent without picking a new
                // country keeps the current country id.
                mCountryId = profileModal.getCountry_id();

                initialize();
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                // Server-side failure: the response is passed to the inherited setLogOut, then its
                // response_msg is shown as a snackbar.
                setLogOut(ProfileActivity.this, response);
                showSnackbar(response.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                // With no network the loading bar is hidden, but the form stays in its pre-load
                // state.
                progresbarProfile.setVisibility(View.GONE);
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                progresbarProfile.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                progresbarProfile.setVisibility(View.GONE);
            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }
        });
    }

    //Initialize
    private void initialize() {
        // EMAIL is not written by either call in this class, so the shown address is whatever the
        // preferences already held.
        ttxProfileEmail.setText(AppClass.preferences.getValueFromPreferance("EMAIL"));
        edProfileName.setText(AppClass.preferences.getValueFromPreferance("USER_NAME"));
        edProfileLastname.setText(AppClass.preferences.getValueFromPreferance("LAST_NAME"));
        edSignUpContact.setText(AppClass.preferences.getValueFromPreferance("PHONE"));
        edProfileDegree.setText(AppClass.preferences.getValueFromPreferance("DEGREE"));
        // A stored experience of "0" is shown as an empty field, while any other value is shown as
        // is. For example, "0" gives "" and "5" gives "5". Submitting the blank field then sends
        // "" rather than "0".
        edProfileExperience.setText(AppClass.preferences.getValueFromPreferance("EXPERIENCE").equals("0") ? "" : AppClass.preferences.getValueFromPreferance("EXPERIENCE"));
        edProfileFacebookLink.setText(AppClass.preferences.getValueFromPreferance("USER_FB"));
        edProfileLinkedinlink.setText(AppClass.preferences.getValueFromPreferance("USER_LINKED"));
        edProfileGpluslink.setText(AppClass.preferences.getValueFromPreferance("USER_GPLUS"));
        edProfileYoutubelink.setText(AppClass.preferences.getValueFromPreferance("USER_YTUBE"));
        edSignUpCountry.setText(AppClass.preferences.getValueFromPreferance("COUNTRY"));
        edSignUpCountryCode.setText(AppClass.preferences.getValueFromPreferance("COUNTRY_CODE"));
        edProfileBio.setText(AppClass.preferences.getValueFromPreferance("BIO"));

        // Puts the cursor after the loaded first name, e.g. after 4 characters for "Anna".
        edProfileName.setSelection(edProfileName.getText().toString().length());
        JsLoadImageUsingGlide.setImageIntoView(ProfileActivity.this, AppClass.preferences.getValueFromPreferance("PROFILE_PIC"), imgProfilePic);


        // Let the focused bio field scroll inside the outer scroll view
        edProfileBio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only while the bio field has focus does it ask the parent not to steal the touch
                // stream. For an ACTION_SCROLL event the parent may intercept again and the event
                // is consumed. Returning false in all other cases leaves normal EditText handling
                // in place.
                if (edProfileBio.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }

                return false;
            }
        });
        // Only the exact string "instructor" counts. Any other stored type, including an empty
        // one, takes the non-instructor branch.
        boolean isInstructor = AppClass.preferences.getValueFromPreferance("USERTYPE").equals("instructor") ? true : false;
        llProfileLinks.setVisibility(isInstructor ? View.VISIBLE : View.GONE);

        // Instructors see links, degree and experience but not contact or country. Everyone else
        // sees contact and country but not links, degree or experience. The country-code field is
        // left visible in both cases.
        if (isInstructor) {
            llSignUpContact.setVisibility(View.GONE);
            edSignUpCountry.setVisibility(View.GONE);
            viewCountry.setVisibility(View.GONE);
        } else {
            edProfileDegree.setVisibility(View.GONE);
            viewDegree.setVisibility(View.GONE);
            edProfileExperience.setVisibility(View.GONE);
            viewExperience.setVisibility(View.GONE);
        }
    }


    //Click
    @OnClick({R.id.img_Profile_back, R.id.ttx_Profile_emailVerify,
            R.id.ll_Profile_picPicture, R.id.btn_Profile_submit, R.id.ed_SignUp_country, R.id.ed_SignUp_countryCode})
    public void onViewClicked(View view) {
        // One handler serves all six bound click targets, dispatched by view id.
        switch (view.getId()) {
            case R.id.img_Profile_back:
                onBackPressed();
                break;
            case R.id.btn_Profile_submit:
                serviceUpdateProfile();
                break;
            case R.id.ttx_Profile_emailVerify:
                serviceCallVerifyEmail();
                break;
            case R.id.ll_Profile_picPicture:
                //check permission
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {

                                // The media picker opens only if storage read, storage write and
                                // camera are all granted. If any one is denied the tap does
                                // nothing.
                                if (report.areAllPermissionsGranted()) {
                                    //show bottom sheet dialog
                                    new JsMediaPickerBottomSheetDialog(ProfileActivity.this, ProfileActivity.this).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continues straight to the system permission prompt without
                                // showing an explanation first.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.ed_SignUp_countryCode:
                // Both country targets open the same picker activity; the IS_FOR_COUNTRY flag
                // picks the mode, and the request code tells onActivityResult which field to
                // update.
                startActivityForResult(new Intent(this, CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", false), RequestCode.COUNTRY_CODE_SELECTION);
                break;
            case R.id.ed_SignUp_country:
                startActivityForResult(new Intent(this, CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", true), RequestCode.COUNTRY_SELECTION);
                break;
        }
    }

    //Activity result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result carries no path of its own, so the path is read from the picker's
        // static mCurrentPhotoPath. JsRotateBitmap is run on that path before the preview is
        // loaded.
        if (requestCode == JsMediaPickerBottomSheetDialog.REQUEST_CAMERA && resultCode == RESULT_OK) {
            imagePath = JsMediaPickerBottomSheetDialog.mCurrentPhotoPath;
            new JsRotateBitmap(this, imagePath).execute();
            JsLoadImageUsingGlide.setImageIntoView(this, imagePath, imgProfilePic);
        }
        if (requestCode == JsMediaPickerBottomSheetDialog.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // Gallery results arrive as a content Uri, resolved to a file path so
            // serviceUpdateProfile can attach it as a File.
            imagePath = JsImageFilePath.getPath(ProfileActivity.this, data.getData());
            new JsRotateBitmap(this, imagePath).execute();
            JsLoadImageUsingGlide.setImageIntoView(this, imagePath, imgProfilePic);
        }

        if (requestCode == RequestCode.COUNTRY_CODE_SELECTION && resultCode == RESULT_OK) {
           String selectedCountryCode = data.getStringExtra("COUNTRY_CODE");
            // The picker returns the code without a sign, so "91" is shown as "+91", and that text
            // is what the update sends as country_code.
            edSignUpCountryCode.setText(String.format("+%s", selectedCountryCode));
        }

        if (requestCode == RequestCode.COUNTRY_SELECTION && resultCode == RESULT_OK) {
          String mCountry = data.getStringExtra("COUNTRY");
            // Only this picker result changes mCountryId; editing fields by other means leaves the
            // fetched id in place.
            mCountryId = data.getStringExtra("COUNTRY_ID");
            edSignUpCountry.setText(String.format("%s", mCountry));

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The photo path is a static field, so it is reset here to keep this screen's path from
        // remaining after the activity is gone.
        JsMediaPickerBottomSheetDialog.mCurrentPhotoPath = "";
    }


    //Service update Profile
    private void serviceUpdateProfile() {

        // Both name checks run before returning, so an empty first and last name show both errors
        // at once.
        boolean isFieldValid = true;
        if (JsSystemHelper.getStringFromView(edProfileName).isEmpty()) {
            edProfileName.setError("Please enter first name");
            isFieldValid = false;
        }
        if (JsSystemHelper.getStringFromView(edProfileLastname).isEmpty()) {
            edProfileLastname.setError("Please enter last name");
            isFieldValid = false;
        }
        if (!isFieldValid)
            return;

        HashMap<String, String> nParam = new HashMap<>();
        nParam.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        nParam.put("name", JsSystemHelper.getStringFromView(edProfileName));
        nParam.put("last_name", JsSystemHelper.getStringFromView(edProfileLastname));
        // Fields hidden for the current user type are still sent, with whatever text initialize
        // loaded into them.
        nParam.put("degree", JsSystemHelper.getStringFromView(edProfileDegree));
        nParam.put("experience", JsSystemHelper.getStringFromView(edProfileExperience));
        nParam.put("fb_url", JsSystemHelper.getStringFromView(edProfileFacebookLink));
        nParam.put("gp_url", JsSystemHelper.getStringFromView(edProfileGpluslink));
        nParam.put("li_url", JsSystemHelper.getStringFromView(edProfileLinkedinlink));
        nParam.put("yt_url", JsSystemHelper.getStringFromView(edProfileYoutubelink));
        nParam.put("phone", JsSystemHelper.getStringFromView(edSignUpContact));
        nParam.put("country", JsSystemHelper.getStringFromView(edSignUpCountry));
        nParam.put("country_code", JsSystemHelper.getStringFromView(edSignUpCountryCode));
        nParam.put("bio", JsSystemHelper.getStringFromView(edProfileBio));
        // Sent even if empty, e.g. when the profile had no country and none was picked.
        nParam.put("country_id", mCountryId);

        HashMap<String, File> nFileParam = new HashMap<>();
        // The profile_pic file is attached only when an image was picked on this screen; otherwise
        // the file map is empty.
        if (imagePath.length() > 0) {
            nFileParam.put("profile_pic", new File(imagePath));
        }

        new ServiceCall(ProfileActivity.this, "https://learning.example/ws/v6/api/update_profile", nParam, nFileParam, ServiceCall.RequestMethod.POST, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                Toast.makeText(ProfileActivity.this, "Profile Updated", Toast.LENGTH_SHORT).show();
                // The response echoes the saved profile in the same "list" shape as the fetch, and
                // it is re-cached so other screens read the new values.
                JSONObject mJsonObject = response.getJSONObject(0).getJSONObject("list");

                Gson mGson = AppClass.getGson();
                ProfileModal profileModal = mGson.fromJson(mJsonObject.toString(), ProfileModal.class);

                AppClass.preferences.storeDataIntoPreFerance("USER_NAME", profileModal.getName());
                AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", profileModal.getLast_name());
                AppClass.preferences.storeDataIntoPreFerance("USER_FB", profileModal.getFb_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_LINKED", profileModal.getLi_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_GPLUS", profileModal.getGp_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_YTUBE", profileModal.getYt_url());
                AppClass.preferences.storeDataIntoPreFerance("PROFILE_PIC", profileModal.getProfile_pic());
                AppClass.preferences.storeDataIntoPreFerance("CONTACT_NUMBER", profileModal.getPhone());
                AppClass.preferences.storeDataIntoPreFerance("DEGREE", profileModal.getDegree());
                AppClass.preferences.storeDataIntoPreFerance("EXPERIENCE", profileModal.getExperience());
                AppClass.preferences.storeDataIntoPreFerance("BIO", profileModal.getBio());
                AppClass.preferences.storeDataIntoPreFerance("PHONE", profileModal.getPhone());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY_ID", profileModal.getCountry_id());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY_CODE", profileModal.getCountry_code());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY", profileModal.getCountry());

                // Local broadcast for receivers in this app that registered for this action,
                // telling them the cached profile changed.
                LocalBroadcastManager.getInstance(ProfileActivity.this).sendBroadcast(new Intent("INTENTFILTER_UPDATE_PROFILE"));

                // RESULT_OK tells a caller that used startActivityForResult that the profile was
                // saved before this screen closes.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                setLogOut(ProfileActivity.this, response);
                showSnackbar(response.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // The button label is blanked while its spinner shows. onCallFinish restores the
                // label and hides the spinner.
                btnProfileSubmit.setText("");
                progressbarProfile.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                btnProfileSubmit.setText(getString(R.string.update_profile));
                progressbarProfile.setVisibility(View.GONE);
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
                // Unlike the fetch and the e-mail call, an update error shows a snackbar.
                showSnackbar(R.string.nonetwork_msg_two);
            }
        });
    }

    //Service Call Verify Email
    private void serviceCallVerifyEmail() {
        HashMap<String, String> nParam = new HashMap<>();
        // Only the stored user id is sent; the address to verify is whatever the server holds for
        // that id.
        nParam.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));

        new ServiceCall(ProfileActivity.this, "https://learning.example/ws/v6/api/verify_email", nParam, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                // Setting Dialog Title
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                // The dialog body is the server's response_msg, and OK only dismisses it.
                builder.setTitle(getString(R.string.email_verification));

                // Setting Dialog Message
                builder.setMessage(response.getJSONObject(0).getString("response_msg"));

                // On pressing OK button
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                // Showing Alert Message
                builder.show();

            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                setLogOut(ProfileActivity.this, response);
                showSnackbar(response.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // progressDialog is not declared in this class, so it is inherited, and it blocks
                // the screen until onCallFinish dismisses it.
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }
        });
    }







}
