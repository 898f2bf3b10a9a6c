/*
 * Runs the support, web content and settings screens under Robolectric. The tests open menus from
 * the drawer or the dashboard and tap rows found by their label through choose. They check the
 * FAQ's expanding answers, the contact form's prefilled fields, validation and sending, pages
 * loaded from the backend, and the notification switch. That switch needs an account, saves its
 * value to preferences and sends it to the backend.
 */
package com.welnoza.support;

import static com.welnoza.Screens.dialogShows;
import static com.welnoza.Screens.drawerRow;
import static com.welnoza.Screens.loaded;
import static com.welnoza.Screens.open;
import static com.welnoza.Screens.row;
import static com.welnoza.Screens.started;
import static com.welnoza.Screens.tap;
import static com.welnoza.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnoza.R;
import com.welnoza.Screens;
import com.welnoza.TestHost;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.profile.ProfileMenuActivity;
import com.welnoza.module.support.ContactUsActivity;
import com.welnoza.module.support.SettingActivity;
import com.welnoza.module.support.SupportActivity;
import com.welnoza.module.support.SupportMenuActivity;
import com.welnoza.module.webcontent.WebContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Support: FAQ and contact us from the support menu, the web pages, and settings. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /**
     * Runs before each test, so each test starts as a guest from TestHost's starting state.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    /**
     * Opens the support menu through its drawer row and returns it once it has opened.
     */
    private static SupportMenuActivity supportMenu() throws InterruptedException {
        drawerRow(R.string.support);
        return open(SupportMenuActivity.class);
    }

    /**
     * Support menu rows live in resView_SupportMenu; the other overload takes any menu list.
     */
    private static void choose(SupportMenuActivity menu, int label) throws InterruptedException {
        choose(menu, R.id.resView_SupportMenu, label);
    }

    /** Taps the menu row with this label. */
    private static void choose(Activity menu, int list, int label) throws InterruptedException {
        RecyclerView rows = loaded(menu, list);
        for (int i = 0; ; i++) {
            View r = row(rows, i);
            if (menu.getString(label).contentEquals(((TextView) r.findViewById(R.id.txt_rowProfilemenu)).getText())) {
                tap(r);
                return;
            }
        }
    }

    /**
     * Sets the text directly, so validation only runs on submit and not while typing.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void faqShowsItsAnswersOneAtATime() throws Exception {
        choose(supportMenu(), R.string.FAQ);
        SupportActivity faq = open(SupportActivity.class);
        RecyclerView rows = loaded(faq, R.id.resView_SupportActivity);
        // The FAQ holds four questions, each numbered in its title.
        assertEquals(4, rows.getAdapter().getItemCount());
        View second = row(rows, 1);
        assertEquals("2. Can I watch lectures offline?", text(second, R.id.txt_SupportAdapter_title));
        // Answers start collapsed, and tapping a title opens that row's answer.
        assertEquals(View.GONE, second.findViewById(R.id.txt_SupportAdapter_answer).getVisibility());
        tap(second.findViewById(R.id.txt_SupportAdapter_title));
        // Waits briefly and then fetches the row again, since the adapter may rebind the view
        // after the tap.
        Screens.idle(100);
        View open = row(rows, 1);
        assertEquals(View.VISIBLE, open.findViewById(R.id.txt_SupportAdapter_answer).getVisibility());
        assertTrue(text(open, R.id.txt_SupportAdapter_answer).startsWith("Yes. Tap the download icon"));
        // Opening the first question collapses the second, so at most one answer shows at a time.
        tap(row(rows, 0).findViewById(R.id.txt_SupportAdapter_title));
        Screens.idle(100);
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.txt_SupportAdapter_answer).getVisibility());
    }

    @Test
    public void contactUsSendsTheMessage() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        choose(supportMenu(), R.string.contact_us);
        ContactUsActivity form = open(ContactUsActivity.class);
        // The form is filled in from the signed-in account's name and email; only phone and
        // message are typed.
        assertEquals("Sam Rivera", text(form, R.id.ed_ContactUs_name));
        assertEquals("learner@example.com", text(form, R.id.ed_ContactUs_email));
        type(form, R.id.ed_ContactUs_phone, "5550201");
        type(form, R.id.ed_ContactUs_message, "The Spanish course audio is quiet on my phone.");
        tap(form.findViewById(R.id.btn_ContactUs_submit));
        // A sent message closes the form and shows a thank-you toast.
        Screens.waitFor("the answer", form::isFinishing);
        assertEquals("Thank you for your message. We will answer you soon.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsAsksAGuestToSignInAndChecksItsForm() throws Exception {
        choose(supportMenu(), R.string.contact_us);
        // A guest gets the sign-in dialog, and no contact form is started.
        assertTrue(dialogShows(RuntimeEnvironment.getApplication().getString(R.string.login_message)));
        assertEquals(null, Screens.next(ContactUsActivity.class));

        TestHost.signIn("maya.okafor@example.com", "teach123");
        choose(supportMenu(), R.string.contact_us);
        ContactUsActivity form = open(ContactUsActivity.class);
        // An empty name, an email with no domain and an untouched message each get their own field
        // error on submit.
        type(form, R.id.ed_ContactUs_name, "");
        type(form, R.id.ed_ContactUs_email, "maya.okafor@");
        tap(form.findViewById(R.id.btn_ContactUs_submit));
        assertEquals("Please enter name", String.valueOf(((EditText) form.findViewById(R.id.ed_ContactUs_name)).getError()));
        assertEquals(form.getString(R.string.please_enter_valid_email_address), String.valueOf(((EditText) form.findViewById(R.id.ed_ContactUs_email)).getError()));
        assertEquals("Please enter message", String.valueOf(((EditText) form.findViewById(R.id.ed_ContactUs_message)).getError()));
        // Waits half a second to show that the invalid form does not close.
        Screens.idle(500);
        assertFalse(form.isFinishing());
    }

    /** Plays the browser's part: the page at the address the screen's WebView was given. */
    private static String pageShown(WebContentActivity screen) throws Exception {
        // Takes the last URL given to the screen's WebView and fetches it with java.net.URL,
        // returning the body as UTF-8. try-with-resources closes the stream even if reading fails.
        String url = shadowOf((WebView) screen.findViewById(R.id.webView_WebContentActivity)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void privacyAndTermsPagesComeFromTheBackend() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        Activity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // Tapping this layout on the dashboard opens the profile menu.
        tap(dash.findViewById(R.id.constraintLayout));
        ProfileMenuActivity menu = open(ProfileMenuActivity.class);
        choose(menu, R.id.resView_ProfileMenuActivity, R.string.privacy_policy);
        WebContentActivity privacy = open(WebContentActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy), text(privacy, R.id.txt_Toolbar_title));
        assertTrue(pageShown(privacy).contains("<h2>Privacy policy</h2>"));
        // The profile menu stays usable after the privacy screen opens from it, so the terms row
        // is chosen from the same menu.
        choose(menu, R.id.resView_ProfileMenuActivity, R.string.terms_and_condition);
        assertTrue(pageShown(open(WebContentActivity.class)).contains("<h2>Terms and conditions</h2>"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void settingsSwitchTurnsNotificationsOffForTheAccount() throws Exception {
        drawerRow(R.string.settings);
        SettingActivity guest = open(SettingActivity.class);
        SwitchCompat toggle = guest.findViewById(R.id.switch_Setting_notification);
        // The switch starts on. A guest's tap leaves it on and shows the sign-in dialog.
        assertTrue(toggle.isChecked());
        tap(toggle);
        assertTrue(toggle.isChecked());
        assertTrue(dialogShows(guest.getString(R.string.login_message)));

        TestHost.signIn("tomas.lindqvist@example.com", "teach123");
        drawerRow(R.string.settings);
        SettingActivity settings = open(SettingActivity.class);
        // A signed-in tap turns notifications off: the preference becomes "0" once the server
        // answers, so the test waits for it.
        tap(settings.findViewById(R.id.switch_Setting_notification));
        SharedPreferences prefs = settings.getSharedPreferences("MdsOnlineAcademy", 0);
        Screens.waitFor("the answer", () -> "0".equals(prefs.getString("PUSHNOTIFICATIONALLOWED", "")));
        Object backend = Screens.standIn("backend");
        // Holds the backend's monitor while reading its users map, and checks that user 102 now
        // has notifications set to "0".
        synchronized (backend) {
            JsonObject tomas = ((Map<String, JsonObject>) Screens.field(backend.getClass(), backend, "users")).get("102");
            assertEquals("0", tomas.get("notifications").getAsString());
        }
        drawerRow(R.string.settings);
        // Reopened settings show the switch off, from the saved value.
        assertFalse(((SwitchCompat) open(SettingActivity.class).findViewById(R.id.switch_Setting_notification)).isChecked());
    }
}
