/*
 * Shows one event passed in as JSON, fills a registration form from the user's stored profile, and
 * registers the user for that event. Pressing the register button runs annotation checks and then
 * an email-pattern check. A free event is registered with one service call. A paid event opens a
 * promo-code sheet, then a payment-option sheet, and then apiCallGeneratePaymentKey builds the
 * order map and either opens a payment web view or requests a payment key and starts an in-app
 * payment SDK. The sheet callbacks and the payment method share mPromoCode, mDiscouuntedPrice and
 * merchantRefNumber, and the screens they start report back through onActivityResult request
 * codes.
 */
package com.welnoza.module.mdsevent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.config.RequestCode;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.authantication.CountryCodeActivity;
import com.welnoza.module.mdspayment.MDSFawryPaymentWebViewActivity;
import com.welnoza.module.mdspayment.MDSPaymentActivity;
import com.welnoza.module.mdspayment.MDSPaymentUtils;
import com.welnoza.module.profile.ProfileModal;
import com.welnoza.toolbar.ToolbarOne;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 ******  REGISTER FOR PAID EVENT ******
 * 1. declare bottom sheet view for description and promocode
 * 2. declare bottom sheet for payment options
 * 3. dorteno (In App) [9002]
 *  (i) call api  (generatePaymentKeyEventDorteno)
 *      1. call dorteno
 * 4. fawry [9001]
 *  (i) open fawry payment web view
 *      1. success redirect to MDSMyEventsActivity
 *      2. failure show payment failed dialog
 *
 ******  REGISTER FOR FREE EVENT ******
 * 1. validate all fileds
 * 2. call api (apiCallRegisterForFree)
 * 3. redirect to MDSMyEventsActivity
 * */

public class MDSEventRegistrationActivity extends BaseActivity {

    static final int ACCEPT_PAYMENT_REQUEST = 10;
    private static final String TAG = "";
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.img_EventListAdapter_courceImg)
    ImageView imgEventListAdapterCourceImg;
    @BindView(R.id.txt_EventListAdapter_title)
    TextView txtEventListAdapterTitle;
    @BindView(R.id.txt_EventListAdapter_date)
    TextView txtEventListAdapterDate;
    @BindView(R.id.txt_EventListAdapter_price)
    TextView txtEventListAdapterPrice;
    @BindView(R.id.txt_EventListAdapter_free)
    TextView txtEventListAdapterFree;
    @BindView(R.id.txt_EventListAdapter_venue)
    TextView txtEventListAdapterVenue;
    @BindView(R.id.txt_EventListAdapter_enrolled)
    TextView txtEventListAdapterEnrolled;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ed_MDSEventRegistrer_name)
    @NotEmpty(message = "Please enter first name")
    EditText edMDSEventRegistrerName;
    @BindView(R.id.viewlastName)
    View viewlastName;
    @BindView(R.id.ed_MDSEventRegistrer_lastname)
    @NotEmpty(message = "Please enter last name")
    EditText edMDSEventRegistrerLastname;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.ed_MDSEventRegistrer_email)
    @NotEmpty(message = "Please enter email")
    EditText edMDSEventRegistrerEmail;
    /**
     * Tapping this field opens the country picker, and its text is written only from that picker's
     * result or from the profile response, together with mCountryId.
     */
    @BindView(R.id.ed_MDSEventRegistrer_country)
    @NotEmpty(message = "Please select country")
    EditText edMDSEventRegistrerCountry;
    @BindView(R.id.viewCountry)
    View viewCountry;
    @BindView(R.id.viewCountryCode)
    View viewCountryCode;
    @BindView(R.id.ed_MDSEventRegistrer_countryCode)
    @NotEmpty(message = "Please select country code")
    EditText edMDSEventRegistrerCountryCode;
    @BindView(R.id.ed_MDSEventRegistrer_contact)
    @NotEmpty(message = "Please enter contact number")
    EditText edMDSEventRegistrerContact;
    @BindView(R.id.viewContact)
    View viewContact;
    @BindView(R.id.ed_MDSEventRegistrer_city)
    @NotEmpty(message = "Please enter city")
    EditText edMDSEventRegistrerCity;
    @BindView(R.id.viewCity)
    View viewCity;
    @BindView(R.id.btn_MDSEventRegistrer_register)
    Button btnMDSEventRegistrerRegister;
    /**
     * Holds the id of the chosen country and is set alongside the country text, either from the
     * COUNTRY_SELECTION result or from the profile's COUNTRY_ID.
     */
    private String mCountryId = "";
    private EventModal mEventModal;
    /**
     * mPromoCode and mDiscouuntedPrice are cleared together on every apply click and set together
     * only when the promo call succeeds, so an empty value means no discount. The continue button
     * hands both to apiCallGeneratePaymentKey.
     */
    private String mPromoCode = "";
    private String mDiscouuntedPrice = "";
    private String paymentKey = "";
    /**
     * IframeID and Endpoint are sent as extras by StartPayActivity, along with the payment key.
     */
    int IframeID = 23998;
    String Endpoint = "https://accept.paymobsolutions.com/api/acceptance/post_pay";
    /**
     * These fields are filled from the extras of a successful request-code-1 result before the
     * activity moves on.
     */
    String success = "";
    String Id = "";
    String amount_cents = "";
    String integration_id = "";
    String has_parent_transaction = "";
    String txn_response_code = "";
    String acq_response_code = "";
    /**
     * Random reference made per payment attempt in apiCallGeneratePaymentKey; the same value goes
     * into the request map and, for type 9002, to the SDK init.
     */
    private String merchantRefNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_d_s_event_registration);

        // Binding must come before initialize, because initialize writes into the bound views;
        // serviceGetProfile comes last so its response can fill the bound form fields.
        ButterKnife.bind(this);
        initialize();
        serviceGetProfile();
    }

    private void initialize() {
        // Every later step (labels, request maps, price maths) reads the event from this parsed
        // EVENT_MODAL extra.
        mEventModal = new Gson().fromJson(getIntent().getStringExtra("EVENT_MODAL"), EventModal.class);
        // set toolbar
        new ToolbarOne(MDSEventRegistrationActivity.this, getString(R.string.register),
                R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {

            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }
            @Override
            public void onRightButtonClick() {
            }
        });

        // load image
        Glide.with(this).load(mEventModal.getImage()).into(imgEventListAdapterCourceImg);

        //set title
        txtEventListAdapterTitle.setText(mEventModal.getTitle());

        //set date
        txtEventListAdapterDate.setText(JsSystemHelper.changeDateFormate(mEventModal.getStart_date(),
                "yyyy-MM-dd HH:mm:ss", "MMMM dd hh:mm a"));

        //set free label or price
        if (mEventModal.getType().equals("Free")) {
            // Only the exact, case-sensitive type "Free" gets this layout and button text; any
            // other value takes the paid branch, and setValidator uses the same test to pick the
            // flow.
            txtEventListAdapterFree.setVisibility(View.VISIBLE);
            txtEventListAdapterPrice.setVisibility(View.GONE);
            btnMDSEventRegistrerRegister.setText(getString(R.string.register_for_free));

        } else {
            txtEventListAdapterPrice.setVisibility(View.VISIBLE);
            // The currency string and price are joined with no space, for example the currency
            // label followed directly by "500".
            txtEventListAdapterPrice.setText(String.format("%s%s", getString(R.string.ruppy), mEventModal.getPrice()));
            btnMDSEventRegistrerRegister.setText(getString(R.string.buy));
        }

        // venue_name
        txtEventListAdapterVenue.setText(mEventModal.getVenue_name());
    }

    /**
     * One handler serves the register button and the two picker fields, which open
     * CountryCodeActivity rather than taking typed input.
     */
    @OnClick({R.id.btn_MDSEventRegistrer_register, R.id.ed_MDSEventRegistrer_country, R.id.ed_MDSEventRegistrer_countryCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_MDSEventRegistrer_register:
                // validate() reports back through the listener set in setValidator, which decides
                // between the free and paid flows.
                setValidator().validate();
                break;
            case R.id.ed_MDSEventRegistrer_country:
                // IS_FOR_COUNTRY true asks the picker for a country name and id; false on the next
                // case asks for a dialling code. Each uses its own request code so the results are
                // told apart.
                startActivityForResult(new Intent(this,
                        CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", true), RequestCode.COUNTRY_SELECTION);
                break;
            case R.id.ed_MDSEventRegistrer_countryCode:
                startActivityForResult(new Intent(this,
                        CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", false), RequestCode.COUNTRY_CODE_SELECTION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the result of the activity started by StartPayActivity, 1023 is the
        // payment web view started for type 9001, and the two RequestCode values are the pickers.
        switch (requestCode) {

            // result from paymob sdk
            case 1:
                // With RESULT_OK, a non-null "fail" extra means the payment failed and only a
                // dialog is shown; otherwise the result extras are kept in fields and the user is
                // sent to their events.
                if (resultCode == RESULT_OK) {

                    if (data.getStringExtra("fail") != null) {
                        new JsCommonDialog(this, R.string.payment_failed,
                                "Your transaction is fail please try again", R.string.ok, 0,
                                new JsCommonDialog.OnButtonClickListener() {
                                    @Override
                                    public void onPositiveButtonClick() {

                                    }

                                    @Override
                                    public void onNegatievButtonClick() {

                                    }
                                }).show();
                    } else {
                        success = data.getStringExtra("success");
                        Id = data.getStringExtra("ID");
                        amount_cents = data.getStringExtra("amount_cents");
                        integration_id = data.getStringExtra("integration_id");
                        has_parent_transaction = data.getStringExtra("has_parent_transaction");
                        txn_response_code = data.getStringExtra("txn_response_code");
                        acq_response_code = data.getStringExtra("acq_response_code");

                        // finish() follows the new activity so that Back does not return to a form
                        // for an event that is already paid for.
                        startActivity(new Intent(this, MDSMyEventsActivity.class));
                        finish();
                    }
                }
                break;

            case 6:
                // payment success
                if (resultCode == RESULT_OK) {
                    // Passes the success on to whichever screen started this one, then closes.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
            case RequestCode.COUNTRY_CODE_SELECTION:
                // A picker result is applied only when it is RESULT_OK and has an extras bundle; a
                // cancel leaves the field unchanged.
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    String mCountryCode = data.getStringExtra("COUNTRY_CODE");
                    // The code is shown with a leading "+", for example "20" becomes "+20". This
                    // text is later joined to the contact number to form event_user_phone.
                    edMDSEventRegistrerCountryCode.setText(String.format("+%s", mCountryCode));
                }
                break;
            case RequestCode.COUNTRY_SELECTION:
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    String mCountry = data.getStringExtra("COUNTRY");
                    mCountryId = data.getStringExtra("COUNTRY_ID");
                    edMDSEventRegistrerCountry.setText(String.format("%s", mCountry));
                }
                break;

            case 1023:
                if (resultCode == RESULT_OK) {
                    startActivity(new Intent(this, MDSMyEventsActivity.class));
                    finish();
                } else {
                    // Any non-OK result from the web view, including the user backing out, is
                    // shown as a failed payment.
                    MDSPaymentUtils.showPaymentFailedDialog(this);
                }
                break;
        }

    }

    /*
     * validate all fields
     * */
    private Validator setValidator() {

        // A single shake animation is shared by every field that fails, whether it fails the
        // annotation rules or the email-pattern check.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        // A new Validator is built on each register click. It scans this activity's annotated
        // fields, so field order and annotations decide which messages appear.
        final Validator validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {

                // The email-pattern check runs only after all @NotEmpty rules pass, so an empty
                // email shows the empty message and not the pattern message.
                if (checkEmailPasswordValidation(animation)) {
                    JsSystemHelper.hideSoftKeyBoard(MDSEventRegistrationActivity.this, edMDSEventRegistrerName);
                    // The same exact "Free" test as in initialize chooses direct registration; any
                    // other type opens the promo sheet that leads to payment.
                    if (mEventModal.getType().equals("Free")) { // register for free
                        apiCallRegisterForFree();
                    } else {
                        showBottomSheetCourseDetail();
                    }
                }
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // Every error is shown, not just the first one: an EditText gets an inline error
                // and a shake, and any other view falls back to a snackbar.
                for (int index = 0; index < errors.size(); index++) {
                    View view = errors.get(index).getView();

                    if (view instanceof EditText) {
                        ((EditText) view).setError(errors.get(index).getCollatedErrorMessage(MDSEventRegistrationActivity.this));
                        view.startAnimation(animation);
                    } else {
                        showSnackbar(errors.get(index).getCollatedErrorMessage(MDSEventRegistrationActivity.this));
                    }
                }
            }
        });
        return validator;
    }

    /**
     * Returns true unless the email text fails JsSystemHelper's pattern; on failure it shakes the
     * field and sets an error before returning false.
     */
    private boolean checkEmailPasswordValidation(final Animation animation) {

        boolean isEmailValid = true;

        // email validation using pattern
        if (!JsSystemHelper.isEmailValid(edMDSEventRegistrerEmail)) {
            edMDSEventRegistrerEmail.startAnimation(animation);
            edMDSEventRegistrerEmail.setError(getString(R.string.email_is_not_valid));
            isEmailValid = false;
        }

        return isEmailValid;
    }

    /*
     *******  REGISTER FOR FREE EVENT  *******
     * */
    private void apiCallRegisterForFree() {
        // The same profile keys are also sent for paid events in apiCallGeneratePaymentKey, so a
        // field change has to be made in both maps.
        HashMap<String, String> map = new HashMap<>();

        map.put("event_id", mEventModal.getEvent_id());
        map.put("event_user_fname", JsSystemHelper.getStringFromView(edMDSEventRegistrerName));
        map.put("event_user_lname", JsSystemHelper.getStringFromView(edMDSEventRegistrerLastname));
        // The phone is the code text and the number joined with nothing between them, for example
        // "+20" and "1001234567" give "+201001234567".
        map.put("event_user_phone", JsSystemHelper.getStringFromView(edMDSEventRegistrerCountryCode) +
                JsSystemHelper.getStringFromView(edMDSEventRegistrerContact));
        map.put("event_user_email", JsSystemHelper.getStringFromView(edMDSEventRegistrerEmail));
        map.put("event_user_city", JsSystemHelper.getStringFromView(edMDSEventRegistrerCity));
        map.put("event_user_country", JsSystemHelper.getStringFromView(edMDSEventRegistrerCountry));

        new ServiceCall(this, "https://service.example/ws/v6/api/buy_event_free", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray object) throws JSONException {

                // Shows the first response element's response_msg, then opens the user's events
                // and closes this screen so Back skips the form.
                Toast.makeText(MDSEventRegistrationActivity.this, object.getJSONObject(0).getString("response_msg"), Toast.LENGTH_SHORT).show();

                startActivity(new Intent(MDSEventRegistrationActivity.this, MDSMyEventsActivity.class));
                finish();
            }

            @Override
            public void onResponseFalse(JSONArray object) throws JSONException {
                // A rejected request is passed to setLogOut with the response before its message
                // is shown.
                setLogOut(MDSEventRegistrationActivity.this, object);
                showSnackbar(object.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // The progress dialog opens only when the network check passes and is dismissed in
                // onCallFinish.
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(JSONArray object) throws JSONException {

            }
        });
    }

    /*
     *******  PROMOCODE APPLY AND SELLICNG PRICE DETAILS  *******
     * */
    private void showBottomSheetCourseDetail() {

        final BottomSheetDialog bottomSheetDialog;
        bottomSheetDialog = new BottomSheetDialog(this);
        // The layout is inflated with no parent and then given to the dialog as its content.
        final View bottomSheet = LayoutInflater.from(this).inflate(R.layout.content_bottomsheet_promocode_event, null);
        bottomSheetDialog.setContentView(bottomSheet);

        // expand the bottom sheet fully
        final FrameLayout bottomSheetFrameLayoutToShowFullSized = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Posting defers the state change until the sheet's frame has been laid out, so the sheet
        // opens fully expanded and not at its peek height.
        bottomSheetFrameLayoutToShowFullSized.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior.from(bottomSheetFrameLayoutToShowFullSized).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        final ImageView img_WishListAdapter_courceImg = (ImageView) bottomSheet.findViewById(R.id.img_WishListAdapter_courceImg);
        final TextView txt_WishListAdapter_title = (TextView) bottomSheet.findViewById(R.id.txt_WishListAdapter_title);
        final TextView txt_WishListAdapter_description = (TextView) bottomSheet.findViewById(R.id.txt_WishListAdapter_description);
        final TextView txt_WishListAdapter_price = (TextView) bottomSheet.findViewById(R.id.txt_WishListAdapter_price);
        final EditText ed_ContentBottomSheet_edPromocode = (EditText) bottomSheet.findViewById(R.id.ed_ContentBottomSheet_edPromocode);
        final TextView txt_ContentBottomSheetPromocode_apply = (TextView) bottomSheet.findViewById(R.id.txt_ContentBottomSheetPromocode_apply);
        final TextView txt_ContentBottomSheetPromocode_msg = (TextView) bottomSheet.findViewById(R.id.txt_ContentBottomSheetPromocode_msg);
        final ImageView img_ContentBottomSheetPromocode_msg = (ImageView) bottomSheet.findViewById(R.id.img_ContentBottomSheetPromocode_msg);
        final TextView txt_ContentBottomSheetPromocode_sellingPrice = (TextView) bottomSheet.findViewById(R.id.txt_ContentBottomSheetPromocode_sellingPrice);
        final TextView txt_ContentBottomSheetPromocode_effectivePrice = (TextView) bottomSheet.findViewById(R.id.txt_ContentBottomSheetPromocode_effectivePrice);
        TextView txt_ContentBottomSheetPromocode_continue = (TextView) bottomSheet.findViewById(R.id.txt_ContentBottomSheetPromocode_continue);
        final ProgressBar progress_bar_ContentBottomSheetPromocode = (ProgressBar) bottomSheet.findViewById(R.id.progress_bar_ContentBottomSheetPromocode);
        // The progress bar stays hidden until a promo request reaches the network.
        progress_bar_ContentBottomSheetPromocode.setVisibility(View.GONE);


        // load image
        Glide.with(this).load(mEventModal.getImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                img_WishListAdapter_courceImg.setImageBitmap(resource);
            }
        });

        // text set
        txt_WishListAdapter_title.setText(mEventModal.getEvent_title());
        // The description line shows the event's start date, reformatted as in initialize and
        // passed through html2text, and not a text description.
        txt_WishListAdapter_description.setText(JsSystemHelper.html2text(
                JsSystemHelper.changeDateFormate(mEventModal.getStart_date(),
                        "yyyy-MM-dd HH:mm:ss", "MMMM dd hh:mm a")));
        // Unlike the event card, this price text puts a space between the currency string and the
        // amount; the selling price below shows the same undiscounted price.
        txt_WishListAdapter_price.setText(String.format("%s %s", getString(R.string.ruppy), mEventModal.getPrice()));
        txt_ContentBottomSheetPromocode_sellingPrice.setText(String.format("%s %s", getString(R.string.ruppy), mEventModal.getPrice()));

        // apply promocode
        txt_ContentBottomSheetPromocode_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // hide keyboard
                JsSystemHelper.hideSoftKeyBoard(MDSEventRegistrationActivity.this, ed_ContentBottomSheet_edPromocode);

                // hit api
                HashMap<String, String> map = new HashMap<>();
                map.put("event_id", mEventModal.getEvent_id());
                // The code is read when Apply is clicked and captured as final, so later edits to
                // the box do not change which code is stored on success.
                final String code = ed_ContentBottomSheet_edPromocode.getText().toString();
                map.put("code", code);

                // Clearing the stored code, the discount and the effective price before the call
                // means a rejected code or a failed call leaves no earlier discount in force.
                mPromoCode = "";
                mDiscouuntedPrice = "";
                txt_ContentBottomSheetPromocode_effectivePrice.setText("");

                new ServiceCall(MDSEventRegistrationActivity.this, "https://service.example/ws/v6/api/validate_event_promocode", map, new ServiceCall.IRestApiListener() {
                    @Override
                    public void onResponseTrue(JSONArray object) throws JSONException {

                        // All five keys must be present in "list": getString throws JSONException
                        // for a missing key before the stored discount is changed.
                        JSONObject listObject = object.getJSONObject(0).getJSONObject("list");

                        String discount_amount = listObject.getString("discount_amount");
                        String discount_percentage = listObject.getString("discount_percentage");
                        String discounted_amount = listObject.getString("discounted_amount");
                        String discount_type = listObject.getString("discount_type");
                        String message = listObject.getString("message");

                        // Only discounted_amount and message are shown here; discounted_amount
                        // becomes the price charged, and the code is stored only now, alongside
                        // it.
                        mDiscouuntedPrice = discounted_amount;
                        mPromoCode = code;

                        // set price and message
                        txt_ContentBottomSheetPromocode_effectivePrice.setText(String.format("%s %s", getString(R.string.ruppy),
                                mDiscouuntedPrice));
                        txt_ContentBottomSheetPromocode_msg.setText(message);
                        txt_ContentBottomSheetPromocode_msg.setTextColor(ContextCompat.getColor(MDSEventRegistrationActivity.this,
                                R.color.colorPrimary));
                        img_ContentBottomSheetPromocode_msg.setImageResource(R.drawable.sucess_icon);
                    }

                    @Override
                    public void onResponseFalse(JSONArray object) throws JSONException {
                        setLogOut(MDSEventRegistrationActivity.this, object);
                        // A rejected code shows the server message in the error colour with the
                        // error icon, and the stored code and discount stay cleared.
                        txt_ContentBottomSheetPromocode_msg.setText(object.getJSONObject(0).getString("response_msg"));
                        txt_ContentBottomSheetPromocode_msg.setTextColor(ContextCompat.getColor(
                                MDSEventRegistrationActivity.this, R.color.color_d93926));
                        img_ContentBottomSheetPromocode_msg.setImageResource(R.drawable.error_icon);
                    }

                    @Override
                    public void onNoNetwork() {
                        // This call uses the sheet's own progress bar rather than the activity's
                        // progress dialog, so the sheet stays in view while the code is checked.
                        progress_bar_ContentBottomSheetPromocode.setVisibility(View.GONE);
                        showNoInternetMessage();
                    }

                    @Override
                    public void onNetowkisOn() {
                        progress_bar_ContentBottomSheetPromocode.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCallFinish() {
                        progress_bar_ContentBottomSheetPromocode.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(JSONArray object) throws JSONException {

                    }
                });
            }
        });

        // contine btn clicked
        txt_ContentBottomSheetPromocode_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // close bottomsheetdialog
                bottomSheetDialog.dismiss();

                MDSPaymentUtils.showBottomSheetPayWithOption(MDSEventRegistrationActivity.this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // msg.arg1 is passed on as the payment type, which
                        // apiCallGeneratePaymentKey handles as 9001 or 9002. The code and discount
                        // are read when the option is picked, so the last successful Apply is the
                        // one used.
                        apiCallGeneratePaymentKey(msg.arg1, mPromoCode, mDiscouuntedPrice);
                        return false;
                    }
                });
            }
        });

        // show bottomsheetdialog
        bottomSheetDialog.show();
    }


    /*
     *******  apiCallGeneratePaymentKey EVENT  *******
     * */
    private void apiCallGeneratePaymentKey(final int type, String promocode, String discount_price) {

        // A type other than 9001 or 9002 leaves url empty and merchantRefNumber as it was.
        String url = "";

        switch (type) {
            case 9002: // dorteno

                // Type 9002 uses a 13-character reference; type 9001 below uses a 16-character
                // one.
                merchantRefNumber = MDSPaymentUtils.randomAlphaNumeric(13);
                url = "https://service.example/ws/v6/api/generatePaymentKeyEventDorteno";
                break;
            case 9001: // fawry
                merchantRefNumber = MDSPaymentUtils.randomAlphaNumeric(16);
                url = "https://service.example/ws/v6/api/generatePaymentKeyEventFavry";
                break;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", mEventModal.getEvent_id());
        map.put("event_user_fname", JsSystemHelper.getStringFromView(edMDSEventRegistrerName));
        map.put("event_user_lname", JsSystemHelper.getStringFromView(edMDSEventRegistrerLastname));
        map.put("event_user_phone", JsSystemHelper.getStringFromView(edMDSEventRegistrerCountryCode) +
                JsSystemHelper.getStringFromView(edMDSEventRegistrerContact));
        map.put("event_user_email", JsSystemHelper.getStringFromView(edMDSEventRegistrerEmail));
        map.put("event_user_city", JsSystemHelper.getStringFromView(edMDSEventRegistrerCity));
        map.put("event_user_country", JsSystemHelper.getStringFromView(edMDSEventRegistrerCountry));


        //for API name final_amount
        map.put("final_amount", StringUtils.isNotEmpty(discount_price) ? discount_price : mEventModal.getPrice());

        //for API name currency
        map.put("currency", "EGP");

        //for API name promo_applied
        map.put("promo_applied", StringUtils.isNoneEmpty(promocode) ? promocode : "''");

        // The order is built as a list of items holding a single item, which is serialised to JSON
        // under the "items" key.
        ArrayList<PreItem> preItemArrayList = new ArrayList<>();

        PreItem preItem = new PreItem();

        // discount to event price condition
        preItem.setAmount_cents(StringUtils.isNotEmpty(promocode) ? Double.parseDouble(discount_price)
                : Double.parseDouble(mEventModal.getPrice()));

        Description description = new Description();

        // discount to event price condition in description class
        description.setDiscount_amount(StringUtils.isNotEmpty(discount_price)
                ? Double.parseDouble(mEventModal.getPrice()) - Double.parseDouble(discount_price) : 0);

        // discount to event price condition in description class
        description.setPrice(StringUtils.isNotEmpty(discount_price)
                ? Double.parseDouble(discount_price) : Double.parseDouble(mEventModal.getPrice()));

        // always put price without discount
        description.setPrice_without_discount(Double.parseDouble(mEventModal.getPrice()));

        // The user id is read from the same preference key that serviceGetProfile sends.
        description.setUser_id(AppClass.preferences.getValueFromPreferance("USERID"));

        // discount to event code condition in description class
        description.setCode(StringUtils.isNotEmpty(promocode) ? promocode : "0");

        // traction_type in description class
        description.setTraction_type("event");

        // The description is stored as a JSON string, so once the items list is serialised it
        // appears as an escaped string inside the items JSON, not as a nested object.
        preItem.setDescription(new Gson().toJson(description));
        preItem.setQuantity(1);

        // event id as item name
        preItem.setName(mEventModal.getEvent_id());

        // add in arraylist
        preItemArrayList.add(preItem);

        map.put("items", new Gson().toJson(preItemArrayList));
        map.put("merchantRefNumber", merchantRefNumber);

        Log.e("HASHMAP", map.toString());

        // For type 9001 no service call is made here; the whole map is passed as a Serializable
        // HashMap extra to the web view, whose result returns under request code 1023.
        if (type == 9001) {

            Intent intentFawryPaymentWebView = new Intent(MDSEventRegistrationActivity.this,
                    MDSFawryPaymentWebViewActivity.class)
                    .putExtra("OPEN_FOR", "EVENT")
                    .putExtra("FAWRY_MAP", map);

            startActivityForResult(intentFawryPaymentWebView, 1023);

        } else {
            new ServiceCall(this, url, map, new ServiceCall.IRestApiListener() {
                @Override
                public void onResponseTrue(JSONArray object) throws JSONException {

                    // The SDK receives the same final amount string and merchantRefNumber that
                    // were sent to the server. It starts only after the server accepts the
                    // request.
                    if (type == 9002) {
                        MDSPaymentUtils.initDortenoPaymentSDK(MDSEventRegistrationActivity.this,
                                StringUtils.isNotEmpty(discount_price) ? discount_price : mEventModal.getPrice(),
                                merchantRefNumber, "EVENT");
                    }
                }

                @Override
                public void onResponseFalse(JSONArray object) throws JSONException {

                    setLogOut(MDSEventRegistrationActivity.this, object);
                    showSnackbar(object.getJSONObject(0).getString("response_msg"));
                }

                @Override
                public void onNoNetwork() {
                    showNoInternetMessage();
                }

                @Override
                public void onNetowkisOn() {
                    progressDialog.show();
                }

                @Override
                public void onCallFinish() {
                    progressDialog.dismiss();
                }

                @Override
                public void onError(JSONArray object) throws JSONException {
                    // A transport or server error from the payment-key call is shown as a failed
                    // payment.
                    MDSPaymentUtils.showPaymentFailedDialog(MDSEventRegistrationActivity.this);
                }
            });
        }
    }
    /*
     *******  PreItem EVENT  *******
     * */
    private class PreItem {
        @SerializedName("description")
        @Expose
        private String description;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @SerializedName("quantity")
        @Expose
        private int quantity;

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getAmount_cents() {
            return amount_cents;
        }

        public void setAmount_cents(double amount_cents) {
            this.amount_cents = amount_cents;
        }

        @SerializedName("amount_cents")
        @Expose
        private double amount_cents;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @SerializedName("name")
        @Expose
        private String name;
    }

    /*
     *******  Description EVENT  *******
     * */
    public class Description {
        /**
         * Gson turns Description into the JSON string stored in PreItem.description. expiry_type
         * is not set in apiCallGeneratePaymentKey, so Gson's default null handling leaves it out
         * of that JSON.
         */
        @SerializedName("discount_amount")
        @Expose
        private double discount_amount;

        public double getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(double discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getExpiry_type() {
            return expiry_type;
        }

        public void setExpiry_type(String expiry_type) {
            this.expiry_type = expiry_type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice_without_discount() {
            return price_without_discount;
        }

        public void setPrice_without_discount(double price_without_discount) {
            this.price_without_discount = price_without_discount;
        }

        @SerializedName("price_without_discount")
        @Expose
        private double price_without_discount;

        @SerializedName("price")
        @Expose
        private double price;

        @SerializedName("expiry_type")
        @Expose
        private String expiry_type;

        @SerializedName("user_id")
        @Expose
        private String user_id;

        @SerializedName("code")
        @Expose
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTraction_type() {
            return traction_type;
        }

        public void setTraction_type(String traction_type) {
            this.traction_type = traction_type;
        }

        @SerializedName("traction_type")
        @Expose
        private String traction_type;
    }


    /*
     *******  StartPayActivity EVENT  *******
     * */
    private void StartPayActivity(String paymentKey) {
        // Starts MDSPaymentActivity with the payment key, iframe id and endpoint. Its result comes
        // back under request code 1, where onActivityResult reads the success or fail extras.
        Intent intent = new Intent(MDSEventRegistrationActivity.this, MDSPaymentActivity.class);
        intent.putExtra("payment_key", paymentKey);
        intent.putExtra("iframe_id", IframeID);
        intent.putExtra("endpoint_url", Endpoint);

        startActivityForResult(intent, 1);
    }

    /*
     *******  serviceGetProfile EVENT  *******
     * */
    private void serviceGetProfile() {

        HashMap<String, String> map = new HashMap<>();
        // user_id and to_user_id are both the stored user id, so the request returns the current
        // user's own profile.
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("to_user_id", AppClass.preferences.getValueFromPreferance("USERID"));

        new ServiceCall(this, "https://service.example/ws/v6/api/userProfile", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray object) throws JSONException {
                // The profile is read from the first response element's "list" object and mapped
                // onto ProfileModal.
                JSONObject jsonObject = object.getJSONObject(0).getJSONObject("list");

                // store data into preferance
                ProfileModal profileModal = AppClass.getGson().fromJson(jsonObject.toString(), ProfileModal.class);

                // Each profile value is written to preferences first and then read back into the
                // form, so the form shows what is now stored. CONTACT_NUMBER and PHONE both take
                // the profile phone.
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

                edMDSEventRegistrerName.setText(AppClass.preferences.getValueFromPreferance("USER_NAME"));
                edMDSEventRegistrerLastname.setText(AppClass.preferences.getValueFromPreferance("LAST_NAME"));
                // EMAIL is read from preferences but not written in this callback, so the email
                // field shows whatever value was stored earlier.
                edMDSEventRegistrerEmail.setText(AppClass.preferences.getValueFromPreferance("EMAIL"));

                edMDSEventRegistrerCountry.setText(AppClass.preferences.getValueFromPreferance("COUNTRY"));
                edMDSEventRegistrerCountryCode.setText(AppClass.preferences.getValueFromPreferance("COUNTRY_CODE"));
                edMDSEventRegistrerContact.setText(AppClass.preferences.getValueFromPreferance("CONTACT_NUMBER"));

                // The country id is set here along with the country text, so both match the
                // profile unless the user picks another country afterwards.
                mCountryId = AppClass.preferences.getValueFromPreferance("COUNTRY_ID");
            }

            @Override
            public void onResponseFalse(JSONArray object) throws JSONException {

                setLogOut(MDSEventRegistrationActivity.this, object);
                showSnackbar(object.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(JSONArray object) throws JSONException {

            }
        });
    }

}
