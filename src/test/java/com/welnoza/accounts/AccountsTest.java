package com.welnoza.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.authantication.LoginActivity;
import com.welnoza.module.authantication.SignUpActivity;
import com.welnoza.module.authantication.WelcomActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.webcontent.WebContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Welcome and sign-in, reached as a guest reaches them: the drawer's sign-in header on the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("MdsOnlineAcademy", 0);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A guest on the dashboard taps the drawer's header; the welcome screen opens from the Intent that starts. */
    private WelcomActivity welcome() {
        DashActivity dash = open(DashActivity.class, new Intent(app, DashActivity.class));
        tap(dash, R.id.constraintLayout);
        Intent intent = next();
        assertEquals(WelcomActivity.class.getName(), intent.getComponent().getClassName());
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
        return ((EditText) a.findViewById(id)).getError();
    }

    /** Waits until a view of the activity shows the text (a snackbar, a field). */
    private static void waitForText(Activity a, String text) throws InterruptedException {
        TestHost.waitFor("\"" + text + "\"", () -> TestHost.find(a.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null);
    }

    @Test
    public void welcomeLeadsToRegistrationSignInBrowsingAndThePolicies() {
        WelcomActivity welcome = welcome();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.img_WelComScreen_back).getVisibility());
        tap(welcome, R.id.btn_Welcome_register);
        assertEquals(SignUpActivity.class.getName(), next().getComponent().getClassName());
        tap(welcome, R.id.btn_Welcome_signInWithEmail);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        tap(welcome, R.id.txt_WelComScreen_browseCource);
        assertEquals(DashActivity.class.getName(), next().getComponent().getClassName());

        TextView terms = welcome.findViewById(R.id.txt_WelCome_termsAndServices);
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
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("201", prefs.getString("USERID", ""));
        assertEquals("Sam", prefs.getString("USER_NAME", ""));
        assertEquals("student", prefs.getString("USERTYPE", ""));

        shadowOf(welcome).receiveResult(toLogin, Activity.RESULT_OK, new Intent());
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
    }

    @Test
    public void signInChecksItsFieldsAndShowsWhatTheServerRefuses() throws Exception {
        WelcomActivity welcome = welcome();
        tap(welcome, R.id.btn_Welcome_signInWithEmail);
        LoginActivity login = open(LoginActivity.class, next());
        tap(login, R.id.btn_Login_signIn);
        assertEquals("Please enter email", String.valueOf(error(login, R.id.ed_Login_eamil)));
        assertEquals("Please enter password", String.valueOf(error(login, R.id.ed_Login_password)));

        type(login, R.id.ed_Login_eamil, "learner@example.com");
        type(login, R.id.ed_Login_password, "wrong-one");
        tap(login, R.id.btn_Login_signIn);
        waitForText(login, "The password is incorrect.");
        assertEquals("", prefs.getString("TOKEN", ""));
    }
}
