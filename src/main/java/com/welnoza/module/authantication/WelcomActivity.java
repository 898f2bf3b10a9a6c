/*
 * Runs the sign-in screen, where a user can log in with Google, Facebook or email, register, or
 * browse without signing in. Google and Facebook results both become a map of media_type,
 * media_id, name, email and picture, which checkSocialId sends to the server. A success stores the
 * returned LoginModel in preferences and moves on. A failure opens SignUpSocialActivity, first
 * asking for an email when the map has none. Email login and registration run in other activities,
 * and their RESULT_OK comes back through onActivityResult. The openfrom extra decides whether the
 * back arrow shows and whether success returns RESULT_OK or opens DashActivity.
 */
package com.welnoza.module.authantication;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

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
import com.welnoza.js_listeners.JsOnServiceDoneListener;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.models.LoginModel;
import com.welnoza.module.webcontent.WebContentActivity;
import com.welnoza.fcm.DeviceUtils;
import com.welnoza.workers.DashResumeWorkManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.txt_WelComScreen_browseCource)
    TextView txtWelComScreenBrowseCource;
    @BindView(R.id.btn_Welcome_register)
    Button btnWelcomeRegister;
    @BindView(R.id.btn_Welcome_gPlus)
    ConstraintLayout btnWelcomeGPlus;
    @BindView(R.id.btn_Welcome_fb)
    ConstraintLayout btnWelcomeFb;
    @BindView(R.id.btn_Welcome_signInWithEmail)
    Button btnWelcomeSignInWithEmail;
    @BindView(R.id.txt_WelCome_termsAndServices)
    TextView txtWelComeTermsAndServices;
    @BindView(R.id.btn_fb_login)
    LoginButton btnFbLogin;
    @BindView(R.id.img_WelComScreen_back)
    ImageView imgWelComScreenBack;
    /**
     * Request code for the Google sign-in intent. onActivityResult matches it to tell the Google
     * result apart from the Facebook, login and sign-up results that arrive in the same method.
     */
    private final int CODE_SIGN_IN = 9001;
    private GoogleSignInClient googleSignInClient;
    private CallbackManager callbackManager;
    /**
     * Caller marker read from the "openfrom" extra. It stays "" when the extra is absent, and only
     * "APPLICATION" changes behaviour.
     */
    private String openfrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before setContentView because the layout contains the Facebook
        // LoginButton, which needs an initialized SDK when it is inflated.
        FacebookSdk.sdkInitialize(this);
        setContentView(R.layout.activity_welcom);
        // Binding must come before the setup calls below, since they use bound views such as
        // imgWelComScreenBack, btnFbLogin and txtWelComeTermsAndServices.
        ButterKnife.bind(this);
        getIntentData();
        setGoogleButton();
        setFaceBookButton();
        setSpanableTermsAndConditions();
    }

    /**
     * Builds the consent sentence with two clickable phrases. Each phrase opens WebContentActivity
     * with an "openfrom" value that names the page to show.
     */
    private void setSpanableTermsAndConditions() {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableStringTermsAndConditions = new SpannableString("terms & conditions");
        SpannableString spannableStringPrivacyPolicy = new SpannableString("privacy policy.");

        ClickableSpan clickableSpanTermsAndCondition = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(WelcomActivity.this, WebContentActivity.class).putExtra("openfrom", "TERMS_AND_CONDITIONS"));
            }
        };

        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(WelcomActivity.this, WebContentActivity.class).putExtra("openfrom", "PRIVACY_POLICY"));
            }
        };

        // Each span runs from index 0 to the phrase's length, so a tap anywhere in the phrase
        // triggers it. Exclusive bounds keep text inserted at either edge out of the link.
        spannableStringTermsAndConditions.setSpan(clickableSpanTermsAndCondition, 0, spannableStringTermsAndConditions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringPrivacyPolicy.setSpan(clickableSpanPrivacyPolicy, 0, spannableStringPrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("By Signing In, you accept Brightpath Learning’s ");
        spannableStringBuilder.append(spannableStringTermsAndConditions);
        spannableStringBuilder.append(" and ");
        spannableStringBuilder.append(spannableStringPrivacyPolicy);
        txtWelComeTermsAndServices.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        txtWelComeTermsAndServices.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured background that would otherwise flash over a
        // tapped link.
        txtWelComeTermsAndServices.setHighlightColor(Color.TRANSPARENT);


    }

    private void getIntentData() {

        // Both checks must pass before the default "" is replaced, so an intent without extras
        // leaves openfrom at "".
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("openfrom"))
                openfrom = getIntent().getStringExtra("openfrom");
        }

        // The back arrow shows only for openfrom "APPLICATION". Any other value, including "",
        // hides it with GONE, so it takes no space.
        imgWelComScreenBack.setVisibility(openfrom.equals("APPLICATION") ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires the SDK LoginButton to callbackManager. Its results reach the callback only because
     * onActivityResult forwards every result to callbackManager.
     */
    private void setFaceBookButton() {
        callbackManager = CallbackManager.Factory.create();
        // If "email" is not granted here, the later Graph read of "email" throws, so email stays
        // "" and the bottom sheet asks for one.
        btnFbLogin.setReadPermissions(Arrays.asList("public_profile", "email", "user_birthday",
                "user_location", "user_about_me"));

        // onSuccess passes the new token to the profile request. Cancelling does nothing and
        // leaves the user on this screen, and an error only shows a toast.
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
            public void onError(FacebookException e) {
                JsSystemHelper.showToast("Error while signup with facebook");
            }
        });

    }

    /**
     * Fetches the user's profile asynchronously with the given token and turns it into the social
     * login map for checkSocialId. The callback runs once the Graph response arrives.
     */
    private void setUserProfileGetRequest(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject jsonObject, GraphResponse response) {

                        String media_id = "";
                        String name = "";
                        String email = "";
                        String profilePicture = "";
                        // A null object means no profile came back, so no server call is made.
                        if (jsonObject == null) {
                            JsSystemHelper.showToast("Error while signup with facebook");
                            return;
                        }
                        // Fields are read in order, and the first missing one throws, leaving it
                        // and every later field as "". For example, a profile without "email"
                        // keeps its id and name but sends email and picture as "".
                        try {
                            media_id = jsonObject.getString("id");
                            name = jsonObject.getString("name");
                            email = jsonObject.getString("email");
                            profilePicture = jsonObject.getJSONObject("picture").getJSONObject("data").getString("url");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty email in this map later makes checkSocialId ask the user for
                        // one before social sign-up.
                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("media_type", "facebook");
                        stringStringHashMap.put("media_id", media_id);
                        stringStringHashMap.put("name", name);
                        stringStringHashMap.put("email", email);
                        stringStringHashMap.put("picture", profilePicture);
                        checkSocialId(stringStringHashMap);

                    }
                });
        Bundle parameters = new Bundle();
        // The large picture type sets which image picture.data.url points to. Of the fields
        // fetched, only id, name, email and picture are read.
        parameters.putString("fields", "picture.type(large),id,name,link,email,gender,birthday,location,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Reuses a current Facebook token when one exists, skipping the login dialog. Otherwise it
     * clicks the SDK LoginButton on the user's behalf, so the btnWelcomeFb layout drives the SDK
     * button.
     */
    private void setFaceBookLoginClickEvent() {

        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (accessToken != null) {
            setUserProfileGetRequest(accessToken);
        } else {
            btnFbLogin.performClick();
            // Toggling pressed and redrawing gives the SDK button a brief pressed look.
            // performClick has already started the login.
            btnFbLogin.setPressed(true);
            btnFbLogin.invalidate();
            btnFbLogin.setPressed(false);
            btnFbLogin.invalidate();
        }
    }

    /**
     * Creates the Google client, asking for an ID token and the email address. It must exist
     * before signInGoogle or signOutGoogle run, and onCreate sets it up first.
     */
    private void setGoogleButton() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * The result arrives in onActivityResult under CODE_SIGN_IN.
     */
    private void signInGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, CODE_SIGN_IN);
    }

    /**
     * Also called after a failed Google sign-in to clear the client's signed-in state.
     */
    private void signOutGoogle() {
        googleSignInClient.signOut();
    }

    /**
     * Sends the social id from logindata to the server, along with the device name and "android".
     * The listener then chooses between logging in and social sign-up.
     */
    private void checkSocialId(HashMap<String, String> logindata) {


        new CheckSocialIdApiCall(this, logindata.get("media_type"), logindata.get("media_id"), "android", "", "", DeviceUtils.getDeviceName(), new JsOnServiceDoneListener() {
            @Override
            public void onServiceDone(boolean success, JSONArray msgObject) {
                if (success) {
                    try {
                        LoginModel loginModel;
                        // Only the first element of the response array is read, as a LoginModel. A
                        // missing element or bad JSON goes to the catch and shows "Error while
                        // signup".
                        loginModel = AppClass.getGson().fromJson(msgObject.getJSONObject(0).toString(), LoginModel.class);
                        setDetailInToPreferance(loginModel);
                        // Runs after the login data is stored and before navigation.
                        new EntireAppBundelStatus(WelcomActivity.this);
                        intentToDashOrExsistingActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showSnackbar("Error while signup");
                    }
                } else {
                    // A filled email skips the prompt and goes straight to social sign-up. An
                    // empty one waits for the user's input first.
                    if (logindata.get("email").isEmpty()) {
                        // This callback is not posted through a Handler. showBottomShitDialog
                        // calls it directly on the Save click, and it writes the email into the
                        // same logindata map that is then forwarded.
                        showBottomShitDialog(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                String email = msg.getData().getString("email");
                                logindata.put("email", email);
                                serviceSocialSignUp(logindata);
                                return false;
                            }
                        });
                    } else {
                        serviceSocialSignUp(logindata);
                    }
                }
            }
        });
    }

    /**
     * Shows a bottom sheet asking for an email and passes the entry to callback as the "email"
     * entry of a Message bundle.
     */
    private void showBottomShitDialog(Handler.Callback callback) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.bootom_shit_common_facebook_dialog, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        EditText edit_BotomShitCommonFacebookDialog_EmailAddress = bottomSheetView.findViewById(R.id.edit_BotomShitCommonFacebookDialog_EmailAddress);
        Button btn_BotomShitCommonFacebookDialog_Save = bottomSheetView.findViewById(R.id.btn_BotomShitCommonFacebookDialog_Save);
        btn_BotomShitCommonFacebookDialog_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailId = edit_BotomShitCommonFacebookDialog_EmailAddress.getText().toString();

                // Only a non-empty entry closes the sheet and calls back, and whitespace such as "
                // " counts as non-empty. An empty field shows an inline error and keeps the sheet
                // open.
                if (StringUtils.isNotEmpty(emailId)) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("email", emailId);
                    message.setData(bundle);
                    // The sheet is dismissed before the callback, so it is already closed when
                    // SignUpSocialActivity starts.
                    bottomSheetDialog.dismiss();
                    callback.handleMessage(message);
                } else {
                    edit_BotomShitCommonFacebookDialog_EmailAddress.setError("Please enter email");
                }
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Turns a finished Google sign-in task into the social login map. getResult throws
     * ApiException when sign-in failed or was cancelled, which leads to sign-out instead of a
     * server call.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);


            // A null display name becomes "" and splits into [""]. Words split on any run of
            // whitespace, so "Ana Maria Lopez" gives firstName "Ana" and lastName "Maria", and the
            // third word is dropped.
            String[] nameSplit = StringUtils.defaultString(Objects.requireNonNull(account).getDisplayName()).split("\\s+");
            String firstName = "";
            String lastName = "";

            // A single-word display name leaves the last name empty
            for (int i = 0; i < 2 && i < nameSplit.length; i++) {
                if (i == 0) {
                    if (nameSplit[i] != null) {
                        firstName = nameSplit[i];
                    }
                } else {
                    if (nameSplit[i] != null) {
                        lastName = nameSplit[i];
                    }
                }
            }

            String email = account.getEmail();
            String mediaId = account.getId();
            Uri profileImage = account.getPhotoUrl();

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("media_type", "google");
            // The two parts are always joined with one space, so a one-word name "Ana" is sent as
            // "Ana ", and a missing name as " ".
            hashMap.put("name", firstName + " " + lastName);
            hashMap.put("email", email);
            hashMap.put("media_id", mediaId);
            // A missing photo is sent as "" rather than null.
            hashMap.put("picture", profileImage != null ? profileImage.toString() : "");
            checkSocialId(hashMap);
        } catch (ApiException e) {
            // Signing out here clears the client's state before the user tries again.
            e.printStackTrace();
            signOutGoogle();

        }
    }


    /**
     * Passes the whole map to SignUpSocialActivity. A RESULT_OK reply under
     * RequestCode.SOCIAL_SIGNUP leads to navigation in onActivityResult.
     */
    private void serviceSocialSignUp(HashMap<String, String> logindata) {

        Intent intent = new Intent(this, SignUpSocialActivity.class);
        intent.putExtra("HASHMAP_SOCIAL", logindata);
        startActivityForResult(intent, RequestCode.SOCIAL_SIGNUP);
    }


    /**
     * Each session value from the server response is stored under its own fixed key in
     * AppClass.preferences.
     */
    private void setDetailInToPreferance(LoginModel loginModel) {
        AppClass.preferences.storeDataIntoPreFerance("TOKEN", loginModel.getToken());
        AppClass.preferences.storeDataIntoPreFerance("USERID", loginModel.getUser_id());
        AppClass.preferences.storeDataIntoPreFerance("USER_NAME", loginModel.getName());
        AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", loginModel.getLast_name());
        AppClass.preferences.storeDataIntoPreFerance("EMAIL", loginModel.getEmail());
        AppClass.preferences.storeDataIntoPreFerance("USERTYPE", loginModel.getUser_type());
    }

    /**
     * Shared exit after any successful login or sign-up. It schedules DashResumeWorkManager, then
     * leaves this screen.
     */
    private void intentToDashOrExsistingActivity() {

        // A new one-time request is enqueued on every call, so each successful login schedules its
        // own run.
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(DashResumeWorkManager.class).build();
        WorkManager.getInstance().enqueue(oneTimeWorkRequest);

        // When opened with "APPLICATION", the screen returns RESULT_OK to its caller. Otherwise it
        // starts DashActivity with a clear-top intent and a fade transition, and both paths finish
        // this activity.
        if (openfrom.equals("APPLICATION")) {

            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            startActivity(JsSystemHelper.getIntentWithClearTop(this, DashActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to callbackManager first, because the Facebook LoginButton's result
        // has no case in the switch and reaches its registered callback only this way.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A cancelled or failed Google sign-in also goes to handleSignInResult, where
            // getResult throws.
            case CODE_SIGN_IN:
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
                break;
            // Request code 6 is shared by SignUpActivity and LoginActivity. RESULT_OK from either
            // one finishes sign-in the same way.
            case 6:
                if (resultCode == RESULT_OK) {
                    intentToDashOrExsistingActivity();
                }
                break;
            // Result from SignUpSocialActivity. Any result code other than RESULT_OK leaves the
            // user on this screen.
            case RequestCode.SOCIAL_SIGNUP:
                if (resultCode == RESULT_OK) {
                    intentToDashOrExsistingActivity();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * Required by GoogleApiClient.OnConnectionFailedListener. A failed connection gets no handling
     * here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * One handler serves the six clickable views, choosing by view id. The clicks arrive through
     * the listeners set in WelcomActivity_ViewBinding.
     */
    @OnClick({R.id.txt_WelComScreen_browseCource, R.id.btn_Welcome_register, R.id.btn_Welcome_gPlus, R.id.btn_Welcome_fb, R.id.btn_Welcome_signInWithEmail, R.id.img_WelComScreen_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.txt_WelComScreen_browseCource:
                // Opens DashActivity with no login.
                JsSystemHelper.setIntentWithTransAnimation(this, DashActivity.class);
                break;
            case R.id.btn_Welcome_register:
                startActivityForResult(new Intent(this, SignUpActivity.class), 6);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.btn_Welcome_gPlus:

                if (isInernetConnectionIsAvailable()) {
                    // The client signs out before sign-in, so a new sign-in flow starts instead of
                    // reusing the previous Google session.
                    signOutGoogle();
                    signInGoogle();
                } else {
                    showNoInternetMessage();
                }
                break;
            case R.id.btn_Welcome_fb:
                setFaceBookLoginClickEvent();
                break;
            case R.id.btn_Welcome_signInWithEmail:
                startActivityForResult(new Intent(this, LoginActivity.class), 6);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.img_WelComScreen_back:
                onBackPressed();
                break;

        }
    }
}
