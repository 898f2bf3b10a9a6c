/*
 * Drives the app's account screens under Robolectric as a person would. Each step builds an
 * activity from the Intent the previous screen started, types into its fields and taps, and the
 * test hands each result back itself with receiveResult, walking down the chain of screens that
 * opened one another. Backend answers come from the data TestHost resets for each test; waits run
 * the main looper until a text, a dialog, a preference or a finishing screen appears. The
 * "MdsOnlineAcademy" preferences hold the session, and the tests clear them to sign out between
 * steps. Google's and Facebook's answers are built by hand, the latter through a shadow of
 * GraphRequest.
 */
package com.welnoza.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.DexterActivity;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.js_utils.JsMediaPickerBottomSheetDialog;
import com.welnoza.module.authantication.ChangePasswordActivity;
import com.welnoza.module.authantication.CountryCodeActivity;
import com.welnoza.module.authantication.ForgotPasswordActivity;
import com.welnoza.module.authantication.LoginActivity;
import com.welnoza.module.authantication.RemainingFieldActivity;
import com.welnoza.module.authantication.SignUpActivity;
import com.welnoza.module.authantication.SignUpSocialActivity;
import com.welnoza.module.authantication.VerifyOTPActivity;
import com.welnoza.module.authantication.WelcomActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.profile.ProfileActivity;
import com.welnoza.module.profile.ProfileMenuActivity;
import com.welnoza.module.webcontent.WebContentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;

/**
 * The account jobs, reached as a person reaches them: a guest taps the drawer's header on the dashboard and gets the
 * welcome screen; a signed-in user taps it and gets the profile menu. Accounts that a test changes are made new
 * through the sign-up screen, save one it can't make (no phone), which the data file holds; Google's and Facebook's
 * own screens and servers are out of reach, so the tests hand the app what they would deliver.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * The application of the current test; setUp reads it again because Robolectric gives every
     * test a new one.
     */
    private Application app;
    /**
     * The session store: the tests read the token, user fields and flags the app saves there, and
     * clear it to leave the app signed out without going through a screen.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("MdsOnlineAcademy", 0);
    }

    /**
     * Pops the oldest started Intent the test has not read yet, or null when there is none; each
     * call consumes one.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views and listeners are live when it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A guest on the dashboard taps the drawer's header; the welcome screen opens from the Intent that starts. */
    private WelcomActivity welcome() {
        // Opened with no session stored, so the header tap below routes to the welcome screen,
        // which the assertion checks.
        DashActivity dash = open(DashActivity.class, new Intent(app, DashActivity.class));
        tap(dash, R.id.constraintLayout);
        Intent intent = next();
        assertEquals(WelcomActivity.class.getName(), intent.getComponent().getClassName());
        // Drops any other Intents the dashboard started while loading, so later next() calls see
        // only what the welcome screen starts.
        shadowOf(app).clearNextStartedActivities();
        return open(WelcomActivity.class, intent);
    }

    /** A tap, then the main looper runs (ButterKnife's listeners take the next tap only after that). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity a, int id) {
        // Null when no error is set; callers wrap the result in String.valueOf, so a missing error
        // compares as "null" and fails the assertion.
        return ((EditText) a.findViewById(id)).getError();
    }

    /** Waits until a view of the activity shows the text (a snackbar, a field). */
    private static void waitForText(Activity a, String text) throws InterruptedException {
        // Every poll searches the whole decor view depth first for a TextView whose text equals
        // the given one exactly; contentEquals compares only the characters, so spans in the shown
        // text do not matter.
        TestHost.waitFor("\"" + text + "\"", () -> TestHost.find(a.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null);
    }

    /** Polls the Intents the app starts until one does. */
    private Intent started(String what) throws InterruptedException {
        // A one-element array lets the lambda keep the Intent it pops: the condition both pops and
        // tests, so the Intent it finds is not lost.
        Intent[] found = new Intent[1];
        TestHost.waitFor(what, () -> (found[0] = next()) != null);
        return found[0];
    }

    /** The dialog shown last (alert or bottom sheet). */
    private static Dialog dialog() {
        // Idling first lets a dialog posted by the last tap show before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog of the type, other than the one given, to show. */
    private static Dialog shown(Class<? extends Dialog> type, Dialog before) throws InterruptedException {
        // Compares by identity with before, so a dialog left from an earlier step does not count;
        // the class must match exactly, so a subclass does not match; isShowing skips one already
        // dismissed.
        TestHost.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getClass() == type && ShadowDialog.getLatestDialog().isShowing());
        return dialog();
    }

    private static String message(Dialog d) {
        // Reads the platform message view that alert dialogs put their text in; a dialog without
        // that view makes this throw.
        return String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Gives the RecyclerView 100 ms of looper time to lay out rows from its latest change
        // before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = TestHost.find(list, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        assertNotNull(text, v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** Picks the one country the search finds in the sign-up screen's code picker; returns the code field's text. */
    private String pickDialingCode(SignUpActivity signUp, String search) throws InterruptedException {
        // Tapping the code field starts CountryCodeActivity, whose Intent is read next and later
        // matched in receiveResult.
        tap(signUp, R.id.ed_SignUp_countryCode);
        Intent toCodes = next();
        CountryCodeActivity codes = open(CountryCodeActivity.class, toCodes);
        RecyclerView codeList = codes.findViewById(R.id.resView_Search_list);
        type(codes, R.id.ed_Search_search, search);
        // Waits for the filtered list to hold exactly one entry, so getChildAt(0) is the searched
        // country and not a row from before the filter.
        TestHost.waitFor("the filter", () -> codeList.getAdapter().getItemCount() == 1);
        codeList.getChildAt(0).performClick();
        // Passes the picker's result back to sign-up as the platform would; sign-up fills its code
        // field from it, for example "+44" for a search of "united kingdom".
        shadowOf(signUp).receiveResult(toCodes, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        return String.valueOf(((EditText) signUp.findViewById(R.id.ed_SignUp_countryCode)).getText());
    }

    /** Registers through the sign-up screen and its one-time code, then leaves the app signed out. */
    private String newAccount(String password) throws Exception {
        // nanoTime makes each address unique, so a test that registers more than once never meets
        // the already-registered refusal.
        String email = "user" + System.nanoTime() + "@example.com";
        SignUpActivity signUp = open(SignUpActivity.class, new Intent(app, SignUpActivity.class));
        fillSignUp(signUp, email, password);
        tap(signUp, R.id.btn_SignUp_register);
        Intent toOtp = started("the code screen");
        VerifyOTPActivity otp = open(VerifyOTPActivity.class, toOtp);
        // The code screen's Intent carries the one-time code in its OTP extra, so the test types
        // the code the backend sent.
        type(otp, R.id.ed_VerifyOTP_otp, toOtp.getStringExtra("OTP"));
        tap(otp, R.id.btn_VerifyOTP_verify);
        // The code screen finishes only after the backend accepts the code.
        TestHost.waitFor("the verified code", otp::isFinishing);
        // Clearing the session store signs the app out: the account stays registered, and the
        // caller starts as a guest; commit writes at once, before any next screen reads it.
        prefs.edit().clear().commit();
        // Drops the Intents that verification started, so the caller's first next() sees its own
        // start.
        shadowOf(app).clearNextStartedActivities();
        return email;
    }

    /**
     * Fills every field the sign-up check asks for with valid values; callers then override single
     * fields to hit one check at a time.
     */
    private static void fillSignUp(Activity signUp, String email, String password) {
        type(signUp, R.id.ed_SignUp_name, "Ada");
        type(signUp, R.id.ed_SignUp_lastname, "Lovelace");
        type(signUp, R.id.ed_SignUp_email, email);
        type(signUp, R.id.ed_SignUp_emailConfirm, email);
        type(signUp, R.id.ed_SignUp_password, password);
        type(signUp, R.id.ed_SignUp_confirmPassword, password);
        type(signUp, R.id.ed_SignUp_country, "Canada");
        type(signUp, R.id.ed_SignUp_countryCode, "+1");
        type(signUp, R.id.ed_SignUp_contact, "5550199");
    }

    /** Signs in from the dashboard's drawer as a guest does; the dashboard hears the result and reloads. */
    private DashActivity signedInDashboard(String email, String password) throws Exception {
        // Same header tap as welcome(), but keeps each activity so the results can be passed back
        // down the chain: login to welcome, then welcome to the dashboard.
        DashActivity dash = open(DashActivity.class, new Intent(app, DashActivity.class));
        tap(dash, R.id.constraintLayout);
        Intent toWelcome = next();
        WelcomActivity welcome = open(WelcomActivity.class, toWelcome);
        tap(welcome, R.id.btn_Welcome_signInWithEmail);
        Intent toLogin = next();
        LoginActivity login = open(LoginActivity.class, toLogin);
        type(login, R.id.ed_Login_eamil, email);
        type(login, R.id.ed_Login_password, password);
        tap(login, R.id.btn_Login_signIn);
        // The login screen finishes once the backend accepts the sign-in and the session is
        // stored.
        TestHost.waitFor("the sign-in", login::isFinishing);
        // Order matters: welcome hears the login result first and finishes with OK, then the
        // dashboard hears welcome's result and reloads as signed in.
        shadowOf(welcome).receiveResult(toLogin, Activity.RESULT_OK, new Intent());
        shadowOf(dash).receiveResult(toWelcome, Activity.RESULT_OK, new Intent());
        // The dashboard's reload stores IS_PPASWWORD_SET; its presence marks the reload as done.
        TestHost.waitFor("the drawer's profile", () -> prefs.contains("IS_PPASWWORD_SET"));
        shadowOf(app).clearNextStartedActivities();
        return dash;
    }

    /** The profile menu, from the signed-in drawer's header. */
    private ProfileMenuActivity profileMenu(DashActivity dash) {
        // With a session stored, the same header tap starts the profile menu in place of the
        // welcome screen.
        tap(dash, R.id.constraintLayout);
        Intent intent = next();
        assertEquals(ProfileMenuActivity.class.getName(), intent.getComponent().getClassName());
        return open(ProfileMenuActivity.class, intent);
    }

    @Test
    public void welcomeLeadsToRegistrationSignInBrowsingAndThePolicies() {
        WelcomActivity welcome = welcome();
        // The back arrow shows on a welcome screen opened from the dashboard.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.img_WelComScreen_back).getVisibility());
        // The Intent queue is read right after each tap, so every assertion sees only that tap's
        // start.
        tap(welcome, R.id.btn_Welcome_register);
        assertEquals(SignUpActivity.class.getName(), next().getComponent().getClassName());
        tap(welcome, R.id.btn_Welcome_signInWithEmail);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        tap(welcome, R.id.txt_WelComScreen_browseCource);
        assertEquals(DashActivity.class.getName(), next().getComponent().getClassName());

        TextView terms = welcome.findViewById(R.id.txt_WelCome_termsAndServices);
        // The terms text holds clickable spans in order: the first opens the terms and the second
        // the privacy policy, both in WebContentActivity, told apart by the openfrom extra.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        Intent page = next();
        assertEquals(WebContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("TERMS_AND_CONDITIONS", page.getStringExtra("openfrom"));
        links[1].onClick(terms);
        assertEquals("PRIVACY_POLICY", next().getStringExtra("openfrom"));
    }

    @Test
    public void signInWithEmailReturnsToTheScreenThatAsked() throws Exception {
        WelcomActivity welcome = welcome();
        tap(welcome, R.id.btn_Welcome_signInWithEmail);
        Intent toLogin = next();
        LoginActivity login = open(LoginActivity.class, toLogin);
        type(login, R.id.ed_Login_eamil, "learner@example.com");
        type(login, R.id.ed_Login_password, "learn123");
        tap(login, R.id.btn_Login_signIn);
        TestHost.waitFor("the sign-in", login::isFinishing);
        // The login screen finishes with RESULT_OK, which is what the welcome screen reacts to
        // below.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The stored fields are this account's values as the backend returns them.
        assertEquals("201", prefs.getString("USERID", ""));
        assertEquals("Sam", prefs.getString("USER_NAME", ""));
        assertEquals("student", prefs.getString("USERTYPE", ""));

        // On an OK result the welcome screen finishes with OK itself, passing the sign-in back to
        // the screen that opened it.
        shadowOf(welcome).receiveResult(toLogin, Activity.RESULT_OK, new Intent());
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
    }

    @Test
    public void signInChecksItsFieldsAndShowsWhatTheServerRefuses() throws Exception {
        WelcomActivity welcome = welcome();
        tap(welcome, R.id.btn_Welcome_signInWithEmail);
        LoginActivity login = open(LoginActivity.class, next());
        // An empty form is checked on the phone: both field errors are set by the one tap.
        tap(login, R.id.btn_Login_signIn);
        assertEquals("Please enter email", String.valueOf(error(login, R.id.ed_Login_eamil)));
        assertEquals("Please enter password", String.valueOf(error(login, R.id.ed_Login_password)));

        type(login, R.id.ed_Login_eamil, "learner@example.com");
        type(login, R.id.ed_Login_password, "wrong-one");
        tap(login, R.id.btn_Login_signIn);
        // A wrong password reaches the backend, whose refusal is shown as text, and no token is
        // stored.
        waitForText(login, "The password is incorrect.");
        assertEquals("", prefs.getString("TOKEN", ""));
    }

    @Test
    public void signInFollowsTheServersScreenCodes() throws Exception {
        // 333: an account whose code was never entered; the dialog's second button resends the mail
        SignUpActivity signUp = open(SignUpActivity.class, new Intent(app, SignUpActivity.class));
        String unverified = "new" + System.nanoTime() + "@example.com";
        fillSignUp(signUp, unverified, "secret1");
        tap(signUp, R.id.btn_SignUp_register);
        // Backing out of the code screen leaves the account registered but unverified, the case
        // the sign-in below needs.
        Robolectric.buildActivity(VerifyOTPActivity.class, started("the code screen")).setup().get().onBackPressed();
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.ed_Login_eamil, unverified);
        type(login, R.id.ed_Login_password, "secret1");
        tap(login, R.id.btn_Login_signIn);
        // Null as the earlier dialog, so any showing AlertDialog counts.
        Dialog verify = shown(AlertDialog.class, null);
        assertEquals("Your account is not verified yet. Please verify it first.", message(verify));
        ((AlertDialog) verify).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Passing the first dialog as the earlier one makes the wait skip it and take the dialog
        // the resend opens.
        assertEquals("A new verification code has been sent to " + unverified + ".", message(shown(AlertDialog.class, verify)));

        // 111: a password reset was asked for and not finished, so sign-in leads to setting the new one
        String email = newAccount("secret1");
        // Asking for a reset puts the account in the unfinished-reset state; the code screen this
        // starts is left unanswered.
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, new Intent(app, ForgotPasswordActivity.class));
        type(forgot, R.id.ed_ForgotPassword_eamil, email);
        tap(forgot, R.id.btn_ForgotPassword_submit);
        started("the code screen");
        // Empties the session store so the sign-in below starts from a guest.
        prefs.edit().clear().commit();
        login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.ed_Login_eamil, email);
        type(login, R.id.ed_Login_password, "secret1");
        tap(login, R.id.btn_Login_signIn);
        Intent toChange = started("the password screen");
        assertEquals(ChangePasswordActivity.class.getName(), toChange.getComponent().getClassName());
        // "login" is the same openfrom value the forgotten-password flow sends to the password
        // screen.
        assertEquals("login", toChange.getStringExtra("openfrom"));
        // The sign-in stores the profile before routing, here the last name given at sign-up.
        assertEquals("Lovelace", prefs.getString("LAST_NAME", ""));
    }

    @Test
    public void registrationWithPickersAndOneTimeCode() throws Exception {
        WelcomActivity welcome = welcome();
        tap(welcome, R.id.btn_Welcome_register);
        Intent toSignUp = next();
        SignUpActivity signUp = open(SignUpActivity.class, toSignUp);

        tap(signUp, R.id.ed_SignUp_country);
        Intent toCountries = next();
        // The country and dialing-code pickers share CountryCodeActivity; this extra makes it list
        // countries.
        assertTrue(toCountries.getBooleanExtra("IS_FOR_COUNTRY", false));
        CountryCodeActivity countries = open(CountryCodeActivity.class, toCountries);
        RecyclerView list = countries.findViewById(R.id.resView_Search_list);
        // The adapter is set only once the list has loaded, so the check guards against null
        // before it counts six entries.
        TestHost.waitFor("the countries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // Searching "44" leaves one row, matched by its dialing code.
        type(countries, R.id.ed_Search_search, "44");
        TestHost.waitFor("the filter", () -> list.getAdapter().getItemCount() == 1);
        row(list, "United Kingdom").performClick();
        shadowOf(signUp).receiveResult(toCountries, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("United Kingdom", String.valueOf(((EditText) signUp.findViewById(R.id.ed_SignUp_country)).getText()));

        // The same picker in code mode, searched by name, fills the code field.
        assertEquals("+44", pickDialingCode(signUp, "united kingdom"));

        String email = "ada" + System.nanoTime() + "@example.com";
        type(signUp, R.id.ed_SignUp_name, "Ada");
        type(signUp, R.id.ed_SignUp_lastname, "Lovelace");
        type(signUp, R.id.ed_SignUp_email, email);
        type(signUp, R.id.ed_SignUp_emailConfirm, email);
        type(signUp, R.id.ed_SignUp_password, "engine1");
        type(signUp, R.id.ed_SignUp_confirmPassword, "engine1");
        // No code is typed here: the picker above already filled it.
        type(signUp, R.id.ed_SignUp_contact, "2075550100");
        tap(signUp, R.id.btn_SignUp_register);
        Intent toOtp = started("the code screen");
        VerifyOTPActivity otp = open(VerifyOTPActivity.class, toOtp);
        assertTrue(((TextView) otp.findViewById(R.id.txt_VerifyOTP_message)).getText().toString().contains(email));

        tap(otp, R.id.btn_VerifyOTP_verify);
        // An empty code is refused on the phone with a field error.
        assertEquals(otp.getString(R.string.please_enter_otp), String.valueOf(error(otp, R.id.ed_VerifyOTP_otp)));
        type(otp, R.id.ed_VerifyOTP_otp, "0000");
        tap(otp, R.id.btn_VerifyOTP_verify);
        // A wrong code reaches the backend, and its refusal is shown as text.
        waitForText(otp, "The OTP is incorrect.");
        // The resend opens a dialog naming the address; the code from the first Intent is still
        // typed and accepted afterwards.
        tap(otp, R.id.txt_VerifyOTP_resendOTP);
        assertEquals("An OTP has been sent to " + email + ".", message(shown(AlertDialog.class, null)));
        type(otp, R.id.ed_VerifyOTP_otp, toOtp.getStringExtra("OTP"));
        tap(otp, R.id.btn_VerifyOTP_verify);
        TestHost.waitFor("the verified code", otp::isFinishing);
        // The user name is checked as the backend stores it after verification.
        assertEquals("Dr. Ada", prefs.getString("USER_NAME", ""));
        assertTrue(!prefs.getString("TOKEN", "").isEmpty());

        // Results go back in reverse order of the starts: sign-up finishes on OK, then welcome
        // finishes with OK.
        shadowOf(signUp).receiveResult(toOtp, Activity.RESULT_OK, new Intent());
        assertTrue(signUp.isFinishing());
        shadowOf(welcome).receiveResult(toSignUp, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
    }

    @Test
    public void codePickerGivesGuadeloupeItsDialingCode() throws Exception {
        SignUpActivity signUp = open(SignUpActivity.class, new Intent(app, SignUpActivity.class));
        // The code picker returns this territory's own dialing code, "+590".
        assertEquals("+590", pickDialingCode(signUp, "guadeloupe"));
    }

    @Test
    public void registrationChecksItsFields() throws Exception {
        SignUpActivity signUp = open(SignUpActivity.class, new Intent(app, SignUpActivity.class));
        // With every field empty, one tap sets several field errors at once.
        tap(signUp, R.id.btn_SignUp_register);
        assertEquals("Please enter first name", String.valueOf(error(signUp, R.id.ed_SignUp_name)));
        assertEquals("Please select country", String.valueOf(error(signUp, R.id.ed_SignUp_country)));
        assertEquals("Please enter contact number", String.valueOf(error(signUp, R.id.ed_SignUp_contact)));

        // "12345" is five characters, one short of the six-character minimum, and is the only
        // failing field.
        fillSignUp(signUp, "ada.example.com", "12345");
        type(signUp, R.id.ed_SignUp_confirmPassword, "12345");
        tap(signUp, R.id.btn_SignUp_register);
        assertEquals("Password must be minimum 6 charecters", String.valueOf(error(signUp, R.id.ed_SignUp_password)));

        // Three failures at once: an address without @, a differing confirmed address and a
        // differing confirmed password.
        fillSignUp(signUp, "ada.example.com", "engine1");
        type(signUp, R.id.ed_SignUp_emailConfirm, "other@example.com");
        type(signUp, R.id.ed_SignUp_confirmPassword, "engine2");
        tap(signUp, R.id.btn_SignUp_register);
        assertEquals(signUp.getString(R.string.email_is_not_valid), String.valueOf(error(signUp, R.id.ed_SignUp_email)));
        assertEquals(signUp.getString(R.string.email_dosent_match), String.valueOf(error(signUp, R.id.ed_SignUp_emailConfirm)));
        assertEquals(signUp.getString(R.string.password_dosent_match), String.valueOf(error(signUp, R.id.ed_SignUp_confirmPassword)));
        // None of these refusals starts a screen, so the queue is empty.
        assertEquals(null, next());

        // the server refuses an address that is already registered
        fillSignUp(signUp, "learner@example.com", "engine1");
        // Every field passes the phone's checks, so the request reaches the backend, which refuses
        // the registered address.
        tap(signUp, R.id.btn_SignUp_register);
        waitForText(signUp, "This e-mail address is already registered.");
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        // A new account, so changing its password touches no account other tests use.
        String email = newAccount("first1");
        WelcomActivity welcome = welcome();
        tap(welcome, R.id.btn_Welcome_signInWithEmail);
        LoginActivity login = open(LoginActivity.class, next());
        tap(login, R.id.txt_Login_forgotPassword);
        Intent toForgot = next();
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, toForgot);
        // An empty address is refused on the phone.
        tap(forgot, R.id.btn_ForgotPassword_submit);
        assertEquals("Please enter email", String.valueOf(error(forgot, R.id.ed_ForgotPassword_eamil)));
        type(forgot, R.id.ed_ForgotPassword_eamil, "nobody@example.com");
        tap(forgot, R.id.btn_ForgotPassword_submit);
        // An unknown address reaches the backend and is refused with text.
        waitForText(forgot, "No account was found for this e-mail address.");

        type(forgot, R.id.ed_ForgotPassword_eamil, email);
        tap(forgot, R.id.btn_ForgotPassword_submit);
        Intent toOtp = started("the code screen");
        VerifyOTPActivity otp = open(VerifyOTPActivity.class, toOtp);
        type(otp, R.id.ed_VerifyOTP_otp, toOtp.getStringExtra("OTP"));
        tap(otp, R.id.btn_VerifyOTP_verify);
        // After the code is verified, the code screen starts the password screen itself.
        Intent toChange = started("the password screen");
        assertEquals("login", toChange.getStringExtra("openfrom"));
        ChangePasswordActivity change = open(ChangePasswordActivity.class, toChange);
        // The current password is hidden on this path: a reset does not ask for it.
        assertEquals(View.INVISIBLE, change.findViewById(R.id.ed_ChangePassword_currentPassword).getVisibility());
        type(change, R.id.ed_ChangePassword_newPassword, "second2");
        type(change, R.id.ed_ChangePassword_confromPassword, "second2");
        tap(change, R.id.btn_ChangePasseord_submit);
        TestHost.waitFor("the new password", change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // Each result is handed back down the chain, password screen to code screen to forgot
        // screen to login, each passing on the code it got.
        shadowOf(otp).receiveResult(toChange, Activity.RESULT_OK, new Intent());
        shadowOf(forgot).receiveResult(toOtp, shadowOf(otp).getResultCode(), new Intent());
        shadowOf(login).receiveResult(toForgot, shadowOf(forgot).getResultCode(), new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Signing out and in again with the new password shows that the change holds; signIn waits
        // for a stored token.
        prefs.edit().clear().commit();
        TestHost.signIn(email, "second2");
    }

    @Test
    public void changePasswordFromTheProfileMenuAsksForTheCurrentOne() throws Exception {
        String email = newAccount("first1");
        ProfileMenuActivity menu = profileMenu(signedInDashboard(email, "first1"));
        // The flag says this account has a password, which is why the password screen below shows
        // the current-password field.
        assertEquals("1", prefs.getString("IS_PPASWWORD_SET", ""));
        row(menu.findViewById(R.id.resView_ProfileMenuActivity), menu.getString(R.string.change_password)).performClick();
        ChangePasswordActivity change = open(ChangePasswordActivity.class, next());
        assertEquals(View.VISIBLE, change.findViewById(R.id.ed_ChangePassword_currentPassword).getVisibility());
        type(change, R.id.ed_ChangePassword_newPassword, "second2");
        type(change, R.id.ed_ChangePassword_confromPassword, "second3");
        // The current password is empty, so the phone refuses before anything else.
        tap(change, R.id.btn_ChangePasseord_submit);
        assertEquals(change.getString(R.string.please_enter_password), String.valueOf(error(change, R.id.ed_ChangePassword_currentPassword)));
        type(change, R.id.ed_ChangePassword_currentPassword, "wrong1");
        tap(change, R.id.btn_ChangePasseord_submit);
        // With a current password given, the new and confirmed ones ("second2" and "second3")
        // differ, and the refusal shows as text.
        waitForText(change, change.getString(R.string.password_dosent_match));
        type(change, R.id.ed_ChangePassword_confromPassword, "second2");
        tap(change, R.id.btn_ChangePasseord_submit);
        // The backend's refusal of the wrong current password arrives as a toast, so the wait
        // polls the latest toast's text.
        TestHost.waitFor("the refusal", () -> "The current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.ed_ChangePassword_currentPassword, "first1");
        tap(change, R.id.btn_ChangePasseord_submit);
        TestHost.waitFor("the change", change::isFinishing);
        // The success toast is the last one shown once the screen finishes.
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void googleSignInCompletesASocialSignUpThenSignsInAtOnce() throws Exception {
        WelcomActivity welcome = welcome();
        tap(welcome, R.id.btn_Welcome_gPlus);
        Intent toGoogle = next();
        // The nanoTime id goes into the account's id and address, making each run a new social
        // account.
        String mediaId = String.valueOf(System.nanoTime());
        // what Google's sign-in screen hands back: the signed-in account
        JSONObject account = new JSONObject().put("id", mediaId).put("email", "grace" + mediaId + "@example.com")
                .put("displayName", "Grace Hopper").put("photoUrl", "https://example.com/grace.png")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", mediaId).put("grantedScopes", new JSONArray().put("email"));
        Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()));
        // The welcome screen gets this as if Google's screen had returned it, then asks the
        // backend whether the account is known.
        shadowOf(welcome).receiveResult(toGoogle, Activity.RESULT_OK, result);

        // An unknown account leads to the social sign-up, started after the backend answers, hence
        // the wait.
        Intent toSocial = started("the social sign-up");
        assertEquals(SignUpSocialActivity.class.getName(), toSocial.getComponent().getClassName());
        SignUpSocialActivity social = open(SignUpSocialActivity.class, toSocial);
        // The social screen is filled in from the display name; here "Grace Hopper" gives the last
        // name "Hopper".
        assertEquals("Hopper", String.valueOf(((EditText) social.findViewById(R.id.ed_SignUp_lastname)).getText()));
        tap(social, R.id.btn_SignUp_register);
        // The country is still empty and is refused on the phone.
        assertEquals("Please select country", String.valueOf(error(social, R.id.ed_SignUp_country)));
        tap(social, R.id.ed_SignUp_country);
        Intent toCountries = next();
        // The picker's result is built by hand with the COUNTRY and COUNTRY_ID extras, without
        // running the picker.
        shadowOf(social).receiveResult(toCountries, Activity.RESULT_OK, new Intent().putExtra("COUNTRY", "Canada").putExtra("COUNTRY_ID", "2"));
        type(social, R.id.ed_SignUp_countryCode, "+1");
        type(social, R.id.ed_SignUp_contact, "5550142");
        tap(social, R.id.btn_SignUp_register);
        // The screen finishes once the backend has created the account and the session is stored.
        TestHost.waitFor("the social sign-up", social::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(social).getResultCode());
        assertEquals("Grace", prefs.getString("USER_NAME", ""));
        shadowOf(welcome).receiveResult(toSocial, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());

        // the next Google sign-in of the same account is known to the server
        prefs.edit().clear().commit();
        WelcomActivity again = welcome();
        tap(again, R.id.btn_Welcome_gPlus);
        // The same result replayed: the backend now knows the account, so welcome signs in and
        // finishes with no social sign-up.
        shadowOf(again).receiveResult(next(), Activity.RESULT_OK, result);
        TestHost.waitFor("the social sign-in", again::isFinishing);
        assertEquals("grace" + mediaId + "@example.com", prefs.getString("EMAIL", ""));
    }

    @Test
    public void googleAccountWithoutANameGoesOnToTheSocialSignUp() throws Exception {
        String mediaId = String.valueOf(System.nanoTime());
        // a Google account with no display name
        JSONObject account = new JSONObject().put("id", mediaId).put("email", "noname" + mediaId + "@example.com")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", mediaId).put("grantedScopes", new JSONArray().put("email"));
        // This account has no displayName or photoUrl keys.
        Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()));

        WelcomActivity welcome = welcome();
        tap(welcome, R.id.btn_Welcome_register);
        SignUpActivity signUp = open(SignUpActivity.class, next());
        // The sign-up screen's own Google button takes the same route as the welcome screen's.
        tap(signUp, R.id.btn_SignUp_gPlus);
        shadowOf(signUp).receiveResult(next(), Activity.RESULT_OK, result);
        assertEquals(SignUpSocialActivity.class.getName(), started("the social sign-up").getComponent().getClassName());

        // the same from the welcome screen
        tap(welcome, R.id.btn_Welcome_gPlus);
        // The welcome screen from above is still open and routes the same result to the social
        // sign-up.
        shadowOf(welcome).receiveResult(next(), Activity.RESULT_OK, result);
        assertEquals(SignUpSocialActivity.class.getName(), started("the social sign-up").getComponent().getClassName());
    }

    /**
     * Facebook's Graph API is out of reach: while a test sets {@code me}, a request hands its callback what Facebook
     * would answer. Named in robolectric.properties, so every test runs in the same sandbox (and the one stand-in).
     */
    @Implements(GraphRequest.class)
    public static class ShadowMeRequest {
        /**
         * Static, so the test and the app's request share it; the test sets it before the tap and
         * must set it back to null, or later tests in the same sandbox keep getting this answer.
         */
        static JSONObject me;
        @RealObject
        GraphRequest request;

        /**
         * Replaces executeAsync: with me set, the callback runs at once on the calling thread with
         * a response whose body and JSON object are me, and no task is returned.
         */
        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            // With me unset, the Direct call runs GraphRequest's own executeAsync.
            if (me == null) return reflector(Direct.class, request).executeAsync();
            request.getCallback().onCompleted(new GraphResponse(request, null, me.toString(), me));
            return null;
        }

        @ForType(GraphRequest.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            GraphRequestAsyncTask executeAsync();
        }
    }

    @Test
    public void facebookSignInWithoutAnEmailAsksForOne() throws Exception {
        String id = String.valueOf(System.nanoTime());
        // The answer has an id, a name and a picture, but no email field, the case under test.
        ShadowMeRequest.me = new JSONObject().put("id", id).put("name", "Alan Turing")
                .put("picture", new JSONObject().put("data", new JSONObject().put("url", "https://example.com/alan.png")));
        WelcomActivity welcome = welcome();
        // A current access token for the answer's user id makes the tap go on to the profile
        // request.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", FacebookSdk.getApplicationId(), id, null, null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null));
        tap(welcome, R.id.btn_Welcome_fb);
        // The missing address opens a bottom sheet that asks for it.
        TestHost.waitFor("the e-mail sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = dialog();
        // Saving with the field empty is refused with a field error.
        sheet.findViewById(R.id.btn_BotomShitCommonFacebookDialog_Save).performClick();
        EditText email = sheet.findViewById(R.id.edit_BotomShitCommonFacebookDialog_EmailAddress);
        assertEquals("Please enter email", String.valueOf(email.getError()));
        email.setText("alan" + id + "@example.com");
        sheet.findViewById(R.id.btn_BotomShitCommonFacebookDialog_Save).performClick();
        // Saving starts the social sign-up at once, so next() needs no wait.
        Intent toSocial = next();
        assertEquals(SignUpSocialActivity.class.getName(), toSocial.getComponent().getClassName());
        // The social data travels as a serializable HashMap extra with the media type, the media
        // id and the typed address.
        HashMap<?, ?> data = (HashMap<?, ?>) toSocial.getSerializableExtra("HASHMAP_SOCIAL");
        assertEquals("facebook", data.get("media_type"));
        assertEquals(id, data.get("media_id"));
        assertEquals("alan" + id + "@example.com", data.get("email"));
        // Unset, so later tests get real GraphRequest behaviour.
        ShadowMeRequest.me = null;
    }

    @Test
    public void missingProfileFieldsAreAskedForOnTheDashboard() throws Exception {
        signedInDashboard("lena.park@example.com", "learn123");     // an account of the data file with no phone
        // A new dashboard, opened after the sign-in, checks the profile and starts the
        // missing-fields screen.
        open(DashActivity.class, new Intent(app, DashActivity.class));
        Intent toRemaining = started("the missing fields screen");
        assertEquals(RemainingFieldActivity.class.getName(), toRemaining.getComponent().getClassName());
        // OPEN_FOR names the missing field.
        assertEquals("PHONE", toRemaining.getStringExtra("OPEN_FOR"));
        RemainingFieldActivity remaining = open(RemainingFieldActivity.class, toRemaining);
        // The code field is emptied so that both refusals show on the next tap.
        type(remaining, R.id.ed_SignUp_countryCode, "");
        tap(remaining, R.id.btn_SignUp_register);
        assertEquals("Please enter contact number", String.valueOf(error(remaining, R.id.ed_SignUp_contact)));
        assertEquals("Please select country code", String.valueOf(error(remaining, R.id.ed_SignUp_countryCode)));
        tap(remaining, R.id.ed_SignUp_countryCode);
        // The picker's result is the bare "44"; the screen stores it with a plus, "+44", as
        // checked below.
        shadowOf(remaining).receiveResult(next(), Activity.RESULT_OK, new Intent().putExtra("COUNTRY_CODE", "44"));
        type(remaining, R.id.ed_SignUp_contact, "2075550111");
        tap(remaining, R.id.btn_SignUp_register);
        TestHost.waitFor("the saved fields", remaining::isFinishing);
        assertEquals("2075550111", prefs.getString("PHONE", ""));
        assertEquals("+44", prefs.getString("COUNTRY_CODE", ""));
        assertEquals("the country, sent empty from its hidden field, is kept", "Canada", prefs.getString("COUNTRY", ""));
    }

    @Test
    public void profileLoadsVerifiesTheEmailAndSavesANewPicture() throws Exception {
        String email = newAccount("first1");
        ProfileMenuActivity menu = profileMenu(signedInDashboard(email, "first1"));
        // Opens the profile row of the menu; its Intent is kept for the result passed back at the
        // end.
        row(menu.findViewById(R.id.resView_ProfileMenuActivity), menu.getString(R.string.profile)).performClick();
        Intent toProfile = next();
        ProfileActivity profile = open(ProfileActivity.class, toProfile);
        // The profile loads asynchronously; the email text appearing marks the load as done.
        TestHost.waitFor("the profile", () -> email.contentEquals(((TextView) profile.findViewById(R.id.ttx_Profile_email)).getText()));
        assertEquals("Dr. Ada", String.valueOf(((EditText) profile.findViewById(R.id.ed_Profile_name)).getText()));
        assertEquals(View.GONE, profile.findViewById(R.id.ed_Profile_degree).getVisibility());

        tap(profile, R.id.ttx_Profile_emailVerify);
        // This is the platform AlertDialog and not the appcompat one; shown() matches the class
        // exactly.
        assertEquals("Your e-mail address is already verified.", message(shown(android.app.AlertDialog.class, null)));

        // Granted up front so Dexter's permission check passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(profile, R.id.ll_Profile_picPicture);
        // Tapping the picture starts Dexter's activity; building it lets the check run and the
        // picker sheet show.
        Robolectric.buildActivity(DexterActivity.class, next()).setup();
        TestHost.waitFor("the picker", () -> ShadowDialog.getLatestDialog() instanceof JsMediaPickerBottomSheetDialog);
        Dialog picker = dialog();
        // Finds the picker's Gallery row by its text.
        TestHost.find(picker.getWindow().getDecorView(), v -> v instanceof TextView && "Gallery".contentEquals(((TextView) v).getText())).performClick();
        Intent toGallery = next();
        assertEquals(Intent.ACTION_PICK, toGallery.getAction());
        // A real 8 by 8 JPEG in the cache directory, so the app has an image to read from the
        // picked Uri.
        File picture = new File(app.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the file back as the gallery's pick.
        shadowOf(profile).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The last name is emptied to show its check first.
        type(profile, R.id.ed_Profile_lastname, "");
        tap(profile, R.id.btn_Profile_submit);
        assertEquals("Please enter last name", String.valueOf(error(profile, R.id.ed_Profile_lastname)));
        type(profile, R.id.ed_Profile_lastname, "King");
        tap(profile, R.id.btn_Profile_submit);
        // The profile screen finishes after the backend takes the update.
        TestHost.waitFor("the update", profile::isFinishing);
        assertEquals("Profile Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("King", prefs.getString("LAST_NAME", ""));
        // The stored picture is the URL the backend gave the uploaded file.
        assertTrue(prefs.getString("PROFILE_PIC", "").startsWith("https://courses.example/media/upload-"));
        shadowOf(menu).receiveResult(toProfile, Activity.RESULT_OK, new Intent());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void accountIsDeletedOnlyWithTheCurrentPassword() throws Exception {
        String email = newAccount("first1");
        ProfileMenuActivity menu = profileMenu(signedInDashboard(email, "first1"));
        RecyclerView rows = menu.findViewById(R.id.resView_ProfileMenuActivity);
        // The menu's policy rows open the same web screen as the welcome screen's links.
        row(rows, menu.getString(R.string.privacy_policy)).performClick();
        assertEquals("PRIVACY_POLICY", next().getStringExtra("openfrom"));
        row(rows, menu.getString(R.string.terms_and_condition)).performClick();
        assertEquals("TERMS_AND_CONDITIONS", next().getStringExtra("openfrom"));

        // The delete row opens a bottom sheet; dialog() idles first so it is showing.
        row(rows, menu.getString(R.string.delete_account)).performClick();
        Dialog sheet = dialog();
        EditText password = sheet.findViewById(R.id.ed_bottmSheetCloseAccount_currentPassword);
        // An empty password is refused on the sheet.
        sheet.findViewById(R.id.btn_bottmSheetCloseAccount_closeAccount).performClick();
        assertEquals(menu.getString(R.string.please_enter_password), String.valueOf(password.getError()));
        password.setText("wrong1");
        sheet.findViewById(R.id.btn_bottmSheetCloseAccount_closeAccount).performClick();
        // A wrong password reaches the backend, and its refusal shows as text on the menu.
        waitForText(menu, "The password is incorrect.");
        // Advances the looper clock by a second so delayed work runs; the menu then shows a new
        // sheet, checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog again = dialog();
        assertTrue(again != sheet && again.isShowing());

        ((EditText) again.findViewById(R.id.ed_bottmSheetCloseAccount_currentPassword)).setText("first1");
        again.findViewById(R.id.btn_bottmSheetCloseAccount_closeAccount).performClick();
        // The right password deletes the account and starts the dashboard with CLEAR_TASK, so no
        // earlier screen stays under it.
        Intent toDash = started("the signed-out dashboard");
        assertEquals(DashActivity.class.getName(), toDash.getComponent().getClassName());
        assertTrue((toDash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The session is gone once the account is deleted.
        assertEquals("", prefs.getString("TOKEN", ""));

        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.ed_Login_eamil, email);
        type(login, R.id.ed_Login_password, "first1");
        tap(login, R.id.btn_Login_signIn);
        // The deleted account's address is unknown to the backend.
        waitForText(login, "No account was found for this e-mail address.");
    }

    @Test
    public void signOutFromTheDrawerAndWhenTheServerEndsTheSession() throws Exception {
        DashActivity dash = signedInDashboard("learner@example.com", "learn123");
        String token = prefs.getString("TOKEN", "");
        RecyclerView drawer = dash.findViewById(R.id.resView_NavDrawer);
        // Sign out is the drawer's last row; RecyclerView binds only the rows in view, so
        // scrolling there makes row() able to find it.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        row(drawer, dash.getString(R.string.signout)).performClick();
        // The confirmation is posted with a delay; 300 ms of looper time lets it show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog confirm = shown(AlertDialog.class, null);
        assertEquals(dash.getString(R.string.sure_want_to_logout), message(confirm));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming starts the welcome screen and empties the whole session store.
        Intent toWelcome = started("the welcome screen");
        assertEquals(WelcomActivity.class.getName(), toWelcome.getComponent().getClassName());
        assertTrue(prefs.getAll().isEmpty());

        // the server no longer knows the old session: the next request signs the app out
        ProfileMenuActivity menu = profileMenu(signedInDashboard("learner@example.com", "learn123"));
        // Puts back the token that sign-out ended, so the next request carries a session the
        // backend no longer knows.
        prefs.edit().putString("TOKEN", token).commit();
        row(menu.findViewById(R.id.resView_ProfileMenuActivity), menu.getString(R.string.profile)).performClick();
        // Opening the profile sends a request with the old token; the backend refuses it, and the
        // app signs out to the dashboard.
        open(ProfileActivity.class, next());
        Intent toDash = started("the signed-out dashboard");
        assertEquals(DashActivity.class.getName(), toDash.getComponent().getClassName());
        assertEquals("", prefs.getString("TOKEN", ""));
    }
}
