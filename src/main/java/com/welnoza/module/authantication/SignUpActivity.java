/*
 * Runs the sign-up screen, which offers email registration and Facebook or Google social sign-up,
 * and ends with RESULT_OK once an account is ready. In the email path, the register button builds
 * a Saripaar validator over the annotated fields, adds email and password match checks, then calls
 * SignUpApiCall; on success it stores the login details in preferences and opens
 * VerifyOTPActivity. In the social paths, a Facebook Graph "me" request or a Google sign-in intent
 * produces a map of media_type, media_id, name, email and picture that goes to checkSocialId. A
 * known id stores the details and finishes; an unknown id opens SignUpSocialActivity, first asking
 * for an email in a bottom sheet if none came back. onActivityResult routes every child result,
 * including the country pickers that fill the country fields and mCountryId, which is kept across
 * activity recreation.
 */
package com.welnoza.module.authantication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.config.RequestCode;
import com.welnoza.js_api_classes.CheckSocialIdApiCall;
import com.welnoza.js_api_classes.EntireAppBundelStatus;
import com.welnoza.js_api_classes.SignUpApiCall;
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.models.LoginModel;
import com.welnoza.module.webcontent.WebContentActivity;
import com.welnoza.fcm.DeviceUtils;
import com.welnoza.utils.mdsUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.btn_SignUp_register)
    Button btnSignUpRegister;
    @BindView(R.id.btn_SignUp_login)
    Button btnSignUpLogin;
    @BindView(R.id.txt_SignUp_tersmAndServices)
    TextView txtSignUpTersmAndServices;
    @BindView(R.id.btn_SignUp_fb)
    ConstraintLayout btnSignUpFb;
    @BindView(R.id.btn_SignUp_gPlus)
    ConstraintLayout btnSignUpGPlus;

    @NotEmpty(message = "Please enter first name")
    @BindView(R.id.ed_SignUp_name)
    EditText edSignUpName;

    @NotEmpty(message = "Please enter last name")
    @BindView(R.id.ed_SignUp_lastname)
    EditText edSignUpLastname;

    @NotEmpty(message = "Please enter email")
    @BindView(R.id.ed_SignUp_email)
    EditText edSignUpEmail;

    @BindView(R.id.ed_SignUp_country)
    @NotEmpty(message = "Please select country")
    EditText edSignUpCountry;

    @BindView(R.id.ed_SignUp_countryCode)
    @NotEmpty(message = "Please select country code")
    EditText edSignUpCountryCode;

    /**
     * Only non-emptiness is checked here; equality with the first email field is checked
     * afterwards in checkEmailPasswordValidation.
     */
    @NotEmpty(message = "Please enter email")
    @BindView(R.id.ed_SignUp_emailConfirm)
    EditText edSignUpEmailConfirm;

    /**
     * Both password fields carry the same length rule; that they are equal is checked separately
     * through JsSystemHelper.checkPasswordMatch.
     */
    @Password(message = "Password must be minimum 6 charecters")
    @BindView(R.id.ed_SignUp_password)
    EditText edSignUpPassword;

    @Password(message = "Password must be minimum 6 charecters")
    @BindView(R.id.ed_SignUp_confirmPassword)
    EditText edSignUpConfirmPassword;

    @NotEmpty(message = "Please enter contact number")
    @BindView(R.id.ed_SignUp_contact)
    EditText edSignUpContact;

    @BindView(R.id.txt_SignUp_browseCource)
    TextView txtSignUpBrowseCource;

    /**
     * Created in setFaceBookButton during onCreate; onActivityResult hands every result to it, so
     * it must exist before any child activity can return.
     */
    private CallbackManager callbackManager;

    /**
     * The Facebook LoginButton is driven in code by setFaceBookLoginClickEvent when the custom
     * btnSignUpFb layout is tapped.
     */
    @BindView(R.id.btn_fb_login)
    LoginButton btnFbLogin;

    @BindView(R.id.img_SignUp_back)
    ImageView imgSignUpBack;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView66)
    TextView textView66;
    @BindView(R.id.viewContact)
    View viewContact;
    @BindView(R.id.viewCountry)
    View viewCountry;
    @BindView(R.id.space)
    Space space;

    /**
     * Request code for the Google sign-in intent; it serves as a case label in onActivityResult,
     * so it has to stay a compile-time constant distinct from 6 and the RequestCode values.
     */
    private final int CODE_SIGN_IN = 9001;
    private GoogleSignInClient googleSignInClient;

    /**
     * toString returns the string passed to the constructor rather than name(), so each constant
     * prints its stored value.
     */
    public enum Category {
        EMPTY(""),
        DERMETOLOGIS("DERMETOLOGIS"),
        PGSTUDENT("PGSTUDENT"),
        NO_INDIAN_DERMETOLOGIST("NO_INDIAN_DERMETOLOGIST");

        private String StringValue;
        private int intValue;

        Category(String toString) {
            StringValue = toString;
        }

        @Override
        public String toString() {
            return StringValue;
        }
    }

    /**
     * The order matters: the Facebook SDK is initialised before inflating a layout that holds a
     * LoginButton, and ButterKnife.bind must run before the three setup calls, because they use
     * btnFbLogin and txtSignUpTersmAndServices.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FacebookSdk.sdkInitialize(this);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        setGoogleButton();
        setFaceBookButton();
        setSpanableTermsAndConditions();
        // mCountryId lives only in a field, while the EditText text is restored by the framework,
        // so it is read back here to keep the id in step with the shown country.
        if (savedInstanceState != null)
            mCountryId = savedInstanceState.getString("COUNTRY_ID", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same "COUNTRY_ID" key.
        outState.putString("COUNTRY_ID", mCountryId);
    }

    /**
     * Builds one sentence with two clickable spans. LinkMovementMethod is what routes touches to
     * the spans, and the transparent highlight hides the tap highlight on a link.
     */
    private void setSpanableTermsAndConditions() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ssTerms = new SpannableString("terms & conditions");
        SpannableString ssPrivacy = new SpannableString("privacy policy.");

        // The "openfrom" extra tells WebContentActivity which document to show; this span and the
        // privacy span differ only in that value.
        ssTerms.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startActivity(new Intent(SignUpActivity.this, WebContentActivity.class).putExtra("openfrom", "TERMS_AND_CONDITIONS"));
            }
        }, 0, ssTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ssPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startActivity(new Intent(SignUpActivity.this, WebContentActivity.class).putExtra("openfrom", "PRIVACY_POLICY"));
            }
        }, 0, ssPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("By Signing In, you accept Sample Academy’s ");
        ssb.append(ssTerms);
        ssb.append(" and ");
        ssb.append(ssPrivacy);

        txtSignUpTersmAndServices.setText(ssb);
        txtSignUpTersmAndServices.setMovementMethod(LinkMovementMethod.getInstance());
        txtSignUpTersmAndServices.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * One handler for every bound click, told apart by view id.
     */
    @OnClick({R.id.btn_SignUp_fb, R.id.btn_SignUp_register, R.id.ed_SignUp_country, R.id.ed_SignUp_countryCode, R.id.btn_SignUp_gPlus, R.id.btn_SignUp_login, R.id.img_SignUp_back, R.id.txt_SignUp_browseCource, R.id.txt_SignUp_tersmAndServices})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_SignUp_fb:
                setFaceBookLoginClickEvent();
                break;

            case R.id.btn_SignUp_register:
                // A fresh Validator and listener are built on each tap; the outcome arrives
                // through onValidationSucceeded or onValidationFailed.
                setValidator().validate();
                break;

            case R.id.btn_SignUp_gPlus:

                // Signing out before starting sign-in makes Google show the account chooser again
                // instead of reusing the last account.
                if (isInernetConnectionIsAvailable()) {
                    signOutGoogle();
                    signInGoogle();
                } else {
                    showNoInternetMessage();
                }
                break;

            case R.id.btn_SignUp_login:

                navigateToLoginForwardResult();
                break;

            case R.id.txt_SignUp_browseCource:
                JsSystemHelper.setIntentWithTransAnimation(SignUpActivity.this, DashActivity.class);
                break;


            case R.id.ed_SignUp_country:

                // Both pickers open CountryCodeActivity; the IS_FOR_COUNTRY flag picks the list,
                // and the request code tells onActivityResult which field to fill.
                startActivityForResult(new Intent(this, CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", true), RequestCode.COUNTRY_SELECTION);
                break;
            case R.id.ed_SignUp_countryCode:
                startActivityForResult(new Intent(this, CountryCodeActivity.class).putExtra("IS_FOR_COUNTRY", false), RequestCode.COUNTRY_CODE_SELECTION);
                break;
            case R.id.img_SignUp_back:
                onBackPressed();
                break;
            case R.id.txt_SignUp_tersmAndServices:
                // LinkMovementMethod sets a selection when a link span is tapped, so a start of -1
                // means the tap missed both spans; the terms page then opens for the whole text
                // without doubling a span's own click.
                if (txtSignUpTersmAndServices.getSelectionStart() == -1)
                    startActivity(new Intent(this, WebContentActivity.class).putExtra("openfrom", "TERMS_AND_CONDITIONS"));

                break;
        }
    }


    /**
     * Id of the chosen country, sent with the sign-up request. It is set only by a RESULT_OK from
     * the country picker and is saved across recreation.
     */
    private String mCountryId = "";

    private Validator setValidator() {
        // One shake animation is shared by every field that fails, both here and in
        // checkEmailPasswordValidation.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        final Validator validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {

                // The annotations cover only emptiness and password rules; the format and match
                // checks here must also pass before any network call is made.
                if (checkEmailPasswordValidation(animation)) {

                    JsSystemHelper.hideSoftKeyBoard(SignUpActivity.this, edSignUpEmail);

                    // The first name is sent with a "Dr. " prefix, so an entered first name X goes
                    // to the server as "Dr. X"; the last name is sent unchanged.
                    String name = "Dr. " + JsSystemHelper.getStringFromView(edSignUpName);
                    String lastName = JsSystemHelper.getStringFromView(edSignUpLastname);
                    String email = JsSystemHelper.getStringFromView(edSignUpEmail);
                    String password = JsSystemHelper.getStringFromView(edSignUpPassword);
                    String contact = JsSystemHelper.getStringFromView(edSignUpContact);
                    String countryCode = JsSystemHelper.getStringFromView(edSignUpCountryCode);
                    String country = JsSystemHelper.getStringFromView(edSignUpCountry);
                    // Copied into a final local so the anonymous listener and the request use the
                    // id as it was at submit time.
                    final String countryId = mCountryId;

                    JsOnServiceDoneListener jsOnServiceDoneListener = new JsOnServiceDoneListener() {
                        @Override
                        public void onServiceDone(boolean success, JSONArray mResult) throws JSONException {
                            try {
                                String responstMsg = "";
                                // The message is read before the success check so the failure
                                // branch can show the server's text; if the key is missing it
                                // stays empty, and an empty result array throws into the outer
                                // catch and shows the generic error.
                                if (mResult.getJSONObject(0).has("response_msg")) {
                                    responstMsg = mResult.getJSONObject(0).getString("response_msg");
                                }
                                if (success) {
                                    try {
                                        // Sets a shared static flag marking this session as a
                                        // fresh sign-up.
                                        mdsUtils.newSignUp = true;
                                        JSONObject jsonObject = mResult.getJSONObject(0);

                                        LoginModel loginDetail = AppClass.getGson().fromJson(jsonObject.toString(), LoginModel.class);
                                        setDetailInToPreferance(loginDetail);
                                        // Request code 6 is handled in onActivityResult, where a
                                        // RESULT_OK from the OTP screen finishes this activity
                                        // with RESULT_OK as well.
                                        startActivityForResult(new Intent(SignUpActivity.this, VerifyOTPActivity.class).putExtra("OTP", loginDetail.getOtp()).putExtra("EMAIL", loginDetail.getEmail()).putExtra("IS_FROM_SIGNUP", true), 6);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    showSnackbar(responstMsg);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                                showSnackbar("Error while signup");
                            }
                        }
                    };

                    // Constructing the call starts the request; its result comes back through
                    // jsOnServiceDoneListener above.
                    new SignUpApiCall(SignUpActivity.this, name, lastName, email, password, contact, countryCode, country, countryId, jsOnServiceDoneListener);

                }

            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // Each failing EditText gets an inline error and the shake; errors on any other
                // view type fall back to a snackbar.
                for (int i = 0; i < errors.size(); i++) {
                    View view = errors.get(i).getView();
                    if (view instanceof EditText) {
                        ((EditText) view).setError(errors.get(i).getCollatedErrorMessage(SignUpActivity.this));
                        view.startAnimation(animation);
                    } else {
                        showSnackbar(errors.get(i).getCollatedErrorMessage(SignUpActivity.this));
                    }
                }
            }
        });

        return validator;
    }

    /**
     * Runs all three checks without returning early, so every failing field is marked in one pass;
     * returns false if any check fails.
     */
    private boolean checkEmailPasswordValidation(Animation animation) {
        boolean isValid = true;

        if (!JsSystemHelper.isEmailValid(edSignUpEmail)) {
            isValid = false;
            edSignUpEmail.startAnimation(animation);
            edSignUpEmail.setError(getString(R.string.email_is_not_valid));
        }
        // Plain String.equals, so the two emails must match exactly, including letter case.
        if (!JsSystemHelper.getStringFromView(edSignUpEmail).equals(JsSystemHelper.getStringFromView(edSignUpEmailConfirm))) {
            isValid = false;
            edSignUpEmailConfirm.startAnimation(animation);
            edSignUpEmailConfirm.setError(getString(R.string.email_dosent_match));
        }
        // On a mismatch both password fields are marked, since either one may hold the typo.
        if (!JsSystemHelper.checkPasswordMatch(edSignUpPassword, edSignUpConfirmPassword)) {
            isValid = false;
            edSignUpPassword.startAnimation(animation);
            edSignUpPassword.setError(getString(R.string.password_dosent_match));

            edSignUpConfirmPassword.startAnimation(animation);
            edSignUpConfirmPassword.setError(getString(R.string.password_dosent_match));
        }

        return isValid;
    }


    /**
     * Requests the read permissions and registers the callback. A successful login leads to the
     * Graph profile request, a cancel does nothing, and an error shows a toast.
     */
    private void setFaceBookButton() {

        callbackManager = CallbackManager.Factory.create();
        btnFbLogin.setReadPermissions(Arrays.asList("public_profile", "email", "user_birthday", "user_location", "user_about_me"));

        // Callback registration
        btnFbLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                AccessToken accessToken = loginResult.getAccessToken();

                setUserProfileGetRequest(accessToken);

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                JsSystemHelper.showToast("Error while signup with facebook");
            }
        });

    }

    /**
     * Asks the Graph API for the user's profile and turns it into the social-login map for
     * checkSocialId.
     */
    private void setUserProfileGetRequest(AccessToken accessToken) {

        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                String mediaId = "", name = "", email = "", images = "";
                // A null object means the Graph request failed, so the flow stops here with a
                // toast.
                if (object == null) {
                    JsSystemHelper.showToast("Error while signup with facebook");
                    return;
                }
                // The fields are read in order inside one try, so a missing key leaves it and
                // every later field at "". For example, with no email returned, both email and
                // picture stay "", and checkSocialId then asks for an email.
                try {
                    mediaId = object.getString("id");


                    name = object.getString("name");

                    email = object.getString("email");

                    images = object.getJSONObject("picture").getJSONObject("data").getString("url");


                } catch (Exception e) {
                    e.printStackTrace();
                }


                HashMap<String, String> map = new HashMap<>();

                map.put("media_type", "facebook");
                map.put("media_id", mediaId);
                map.put("name", name);
                map.put("email", email);
                map.put("picture", images);

                checkSocialId(map);

            }
        });

        Bundle parameters = new Bundle();
        // Requests picture.type(large), whose nested data.url is read in the callback above.
        parameters.putString("fields", "picture.type(large),id,name,link,email,gender,birthday,location,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * An existing access token skips the login dialog and goes straight to the profile request.
     * Otherwise performClick starts the Facebook login flow, and the pressed and invalidate calls
     * flash the button's pressed state.
     */
    private void setFaceBookLoginClickEvent() {

        AccessToken facebooklogin = com.facebook.AccessToken.getCurrentAccessToken();

        if (facebooklogin != null) {
            setUserProfileGetRequest(facebooklogin);
        } else {

            btnFbLogin.performClick();
            btnFbLogin.setPressed(true);
            btnFbLogin.invalidate();
            btnFbLogin.setPressed(false);
            btnFbLogin.invalidate();
        }

    }

    // google api

    private void setGoogleButton() {

        // requestEmail is what makes the account's email available in handleSignInResult;
        // requestIdToken asks for an ID token for the given server client id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(SignUpActivity.this, gso);

    }


    private void signInGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, CODE_SIGN_IN);

    }

    private void signOutGoogle() {

        googleSignInClient.signOut();

    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Sends the media type and id with the platform "android", two empty strings and the device
     * name. Success means the id is known: the details are stored, the app bundle status is
     * requested, and the activity finishes OK. Failure sends the user on to social sign-up.
     */
    private void checkSocialId(final HashMap<String, String> loginData) {

        new CheckSocialIdApiCall(SignUpActivity.this, loginData.get("media_type"), loginData.get("media_id"), "android", "", "", DeviceUtils.getDeviceName(), new JsOnServiceDoneListener() {
            @Override
            public void onServiceDone(boolean success, JSONArray mResult) {
                if (success) {
                    try {
                        JSONObject jsonObject = mResult.getJSONObject(0);
                        LoginModel loginDetail = AppClass.getGson().fromJson(jsonObject.toString(), LoginModel.class);
                        setDetailInToPreferance(loginDetail);
                        new EntireAppBundelStatus(SignUpActivity.this);
                        finishWithResultOk();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showSnackbar("Error while signup");
                    }
                } else {
                    // The social sign-up screen needs an email, so an empty one is first collected
                    // through the bottom sheet, whose callback puts it into the map before
                    // continuing.
                    if (loginData.get("email").isEmpty())
                        showBottomShitDialog(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                String email = msg.getData().getString("email");
                                loginData.put("email", email);
                                serviceSocialSignUp(loginData);
                                return false;
                            }
                        });
                    else
                        serviceSocialSignUp(loginData);
                }

            }
        });

    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled, and the catch then signs
     * out. The display name is cut down to its first two whitespace-separated words: "A B C" gives
     * "A B", a single word "A" gives "A " with a trailing space, and leading whitespace produces
     * an empty first word, so " A B" gives firstName "" and lastName "A".
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String NAME = StringUtils.defaultString(Objects.requireNonNull(account).getDisplayName()), EMAIL = account.getEmail(), MEDIA_ID = account.getId();
            Uri PROFILE_PIC = account.getPhotoUrl();
            String[] nameSplit = NAME.split("\\s+");
            final String mediaType = "google";
            String firstName = "", lastName = "";
            // Only the first two words of the display name are used
            for (int i = 0; i < Math.min(2, nameSplit.length); i++) {
                if (i == 0) {
                    if (nameSplit[i] != null)
                        firstName = nameSplit[i];
                } else {
                    if (nameSplit[i] != null)
                        lastName = nameSplit[i];
                }
            }

            NAME = firstName + " " + lastName;

            HashMap<String, String> map = new HashMap<>();

            map.put("media_type", mediaType);
            map.put("name", NAME);
            map.put("email", EMAIL);
            map.put("media_id", MEDIA_ID);
            // Google may return no photo, so the picture entry falls back to "" rather than null.
            map.put("picture", PROFILE_PIC != null ? PROFILE_PIC.toString() : "");

            checkSocialId(map);

        } catch (ApiException e) {
            signOutGoogle();
        }
    }

    /**
     * The HashMap is Serializable, so the whole map goes to SignUpSocialActivity as one extra;
     * RequestCode.SOCIAL_SIGNUP routes its RESULT_OK to finishWithResultOk.
     */
    private void serviceSocialSignUp(HashMap<String, String> socialSignUpBundel) {

        startActivityForResult(new Intent(this, SignUpSocialActivity.class).putExtra("HASHMAP_SOCIAL", socialSignUpBundel), RequestCode.SOCIAL_SIGNUP);


    }

    /**
     * Collects an email in a bottom sheet. Save proceeds only with non-empty text; it dismisses
     * the sheet and then calls the callback directly, not through a Handler, passing the email in
     * the Message's data bundle under "email".
     */
    private void showBottomShitDialog(final Handler.Callback callback) {

        final BottomSheetDialog mBottomSheatDialog = new BottomSheetDialog(SignUpActivity.this);
        View mBottomSheetView = LayoutInflater.from(SignUpActivity.this).inflate(R.layout.bootom_shit_common_facebook_dialog, null);

        mBottomSheatDialog.setContentView(mBottomSheetView);

        final EditText edit_BotomShitCommonFacebookDialog_EmailAddress = mBottomSheetView.findViewById(R.id.edit_BotomShitCommonFacebookDialog_EmailAddress);

        Button btn_BotomShitCommonFacebookDialog_Save = mBottomSheetView.findViewById(R.id.btn_BotomShitCommonFacebookDialog_Save);

        btn_BotomShitCommonFacebookDialog_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email = edit_BotomShitCommonFacebookDialog_EmailAddress.getText().toString();

                if (StringUtils.isNotEmpty(email)) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("email", email);
                    message.setData(bundle);
                    mBottomSheatDialog.dismiss();
                    callback.handleMessage(message);

                } else {
                    edit_BotomShitCommonFacebookDialog_EmailAddress.setError("Please enter email");
                }

            }
        });

        mBottomSheatDialog.show();


    }


    /**
     * Used by both the email and the social success paths; stores token, user id, names, email and
     * user type under fixed preference keys.
     */
    private void setDetailInToPreferance(LoginModel loginDetail) {
        AppClass.preferences.storeDataIntoPreFerance("TOKEN", loginDetail.getToken());
        AppClass.preferences.storeDataIntoPreFerance("USERID", loginDetail.getUser_id());
        AppClass.preferences.storeDataIntoPreFerance("USER_NAME", loginDetail.getName());
        AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", loginDetail.getLast_name());
        AppClass.preferences.storeDataIntoPreFerance("EMAIL", loginDetail.getEmail());
        AppClass.preferences.storeDataIntoPreFerance("USERTYPE", loginDetail.getUser_type());

    }

    /*Finish the SignUpActivity with RESULT_OK*/
    private void finishWithResultOk() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /*Start an intent of LoginActivity and forwards the result of this activity if needed*/
    private void navigateToLoginForwardResult() {
        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's pending result target to
        // LoginActivity, so whoever opened sign-up receives the login result; this activity then
        // finishes at once.
        startActivity(new Intent(SignUpActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook callback manager first, which handles its own login
        // result; the switch below then handles the rest by request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CODE_SIGN_IN:
                Task<GoogleSignInAccount> signInAccount = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(signInAccount);
                break;

            // Result of the OTP screen opened after email sign-up; only RESULT_OK ends sign-up,
            // and any other result keeps the user on this form.
            case 6:
                if (resultCode == RESULT_OK) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
                break;

            case RequestCode.SOCIAL_SIGNUP:
                if (resultCode == RESULT_OK) {
                    finishWithResultOk();
                }
                break;

            case RequestCode.COUNTRY_CODE_SELECTION:
                // The picker returns the bare dialling code, which is shown with a plus sign, so
                // "91" is displayed as "+91".
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    String countryCode = data.getStringExtra("COUNTRY_CODE");
                    edSignUpCountryCode.setText(String.format("+%s", countryCode));
                }
                break;
            case RequestCode.COUNTRY_SELECTION:
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    String country = data.getStringExtra("COUNTRY");
                    // The country id is replaced only on a RESULT_OK that carries extras, so
                    // cancelling the picker keeps the earlier choice.
                    mCountryId = data.getStringExtra("COUNTRY_ID");
                    edSignUpCountry.setText(String.format("%s", country));
                }
                break;
            default:
        }
    }

    /*Finish current activity with Fade In and Fade Out transition*/
    @Override
    public void onBackPressed() {
        // Finishes without setting a result, then applies the same fade transition used when going
        // to login.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


}
