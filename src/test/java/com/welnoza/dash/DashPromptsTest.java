/*
 * Covers what the dashboard does without the user asking: the update prompt, the price countdown
 * dialog, the prompt to fill in missing account fields, and course links. It uses the Screens
 * helpers rather than DashboardTest's. Screens.forgetEarlierScreens runs before each test, so
 * queued starts from earlier tests are not seen. Update checks arrive either from the dashboard's
 * worker, after the installed version code is changed on the package shadow, or as
 * EventCheckForUpdate events posted straight to the default EventBus. Time-based rules are driven
 * by writing DATE_AT_CHECKED into shared preferences and by moving the default time zone.
 */
package com.welnoza.dash;

import static com.welnoza.Screens.open;
import static com.welnoza.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.welnoza.R;
import com.welnoza.Screens;
import com.welnoza.TestHost;
import com.welnoza.event.EventCheckForUpdate;
import com.welnoza.module.authantication.RemainingFieldActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.workers.DashResumeWorkManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** What the dashboard does on its own: the update prompt and the missing-field prompt from its worker, and course links. */
@RunWith(RobolectricTestRunner.class)
public class DashPromptsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        Screens.forgetEarlierScreens();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Finds the shown dialog that carries the update_available text, or returns null when there is
     * none. The cast assumes the update prompt is an AppCompat AlertDialog.
     */
    private static AlertDialog updatePrompt(DashActivity dash) {
        Dialog d = Screens.dialogWith(dash.getString(R.string.update_available));
        return d == null ? null : (AlertDialog) d;
    }

    @Test
    public void olderBuildIsOfferedTheUpdateByTheWorker() throws Exception {
        // Changes the version code the package manager reports for the app itself, before the
        // dashboard and its worker read it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 21;
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The prompt comes from the worker, so it appears only after work runs on other threads.
        Screens.waitFor("the update prompt", () -> updatePrompt(dash) != null);
        AlertDialog prompt = updatePrompt(dash);
        assertTrue(Screens.dialogShows("A new version of the app is available."));
        // A prompt from the worker can be put off: its negative button is visible.
        assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The tap waits until a DashResumeWorkManager job, found by its class-name tag, has
        // SUCCEEDED. get() throws checked exceptions that a BooleanSupplier cannot, so they are
        // rethrown as AssertionError.
        Screens.waitFor("the worker's end", () -> {
            try {
                return WorkManager.getInstance(app).getWorkInfosByTag(DashResumeWorkManager.class.getName()).get().stream()
                        .anyMatch(w -> w.getState() == WorkInfo.State.SUCCEEDED);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idle(100);
        // Other screens may have been started before the store Intent, so the queue is drained up
        // to the first ACTION_VIEW start.
        Intent store = shadowOf(app).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(store.getAction())) store = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.welnoza"), store.getData());
    }


    private static String at(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    @Test
    public void updatePromptIsForcedWhenTheServerSaysSoAndOtherwiseWaitsTwentyMinutes() throws Exception {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The dialog is looked up right after posting, with no wait, so delivering the event and
        // showing the prompt both happen inside post(). With a first argument of "1" the prompt
        // hides its negative button.
        EventBus.getDefault().post(new EventCheckForUpdate("1", "23", "Please update to keep learning."));
        AlertDialog forced = updatePrompt(dash);
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Back does not close a forced prompt.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        // Dismissed so that the later dialogShows checks do not match this dialog.
        forced.dismiss();

        // an afternoon: the stored time of the last prompt must keep its hour past noon
        TimeZone saved = TimeZone.getDefault();
        // Picks a whole-hour offset between -12 and 11 that makes the local hour 14. For example,
        // at 03 UTC, floorMod(23, 24) - 12 gives +11, and 3 + 11 = 14. At 20 UTC, floorMod(6, 24)
        // - 12 gives -6, and 20 - 6 = 14.
        int offset = Math.floorMod(14 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        try {
            // The preference file name and key must match what the dashboard reads. Writing the
            // key decides when the last prompt counts as shown.
            SharedPreferences prefs = app.getSharedPreferences("MdsOnlineAcademy", 0);
            // A prompt ten minutes ago is too recent, so an optional update stays silent.
            prefs.edit().putString("DATE_AT_CHECKED", at(System.currentTimeMillis() - 10 * 60_000)).commit();
            EventBus.getDefault().post(new EventCheckForUpdate("0", "23", "Version 2.4 is out."));
            assertFalse(Screens.dialogShows("Version 2.4 is out."));
            // Thirty minutes ago is past the wait, so the same event now shows the prompt.
            prefs.edit().putString("DATE_AT_CHECKED", at(System.currentTimeMillis() - 30 * 60_000)).commit();
            EventBus.getDefault().post(new EventCheckForUpdate("0", "23", "Version 2.4 is out."));
            assertTrue(Screens.dialogShows("Version 2.4 is out."));
            // The first 13 characters, "yyyy-MM-dd HH", compare date and hour only. Showing the
            // prompt must store the current time in that 24-hour form.
            assertEquals(at(System.currentTimeMillis()).substring(0, 13), prefs.getString("DATE_AT_CHECKED", "").substring(0, 13));
        } finally {
            // Restored in finally so a failed assertion does not leave the zone shifted for other
            // tests.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void priceCounterCountsDownUntilItIsClosed() throws Exception {
        Robolectric.buildActivity(DashActivity.class).setup();
        // The countdown dialog is found by its text.
        Screens.waitFor("the price counter", () -> Screens.dialogShows("Prices of the paid courses go up soon."));
        Dialog counter = Screens.dialogWith("Prices of the paid courses go up soon.");
        TextView seconds = counter.findViewById(R.id.txt_dialogIncreasePrice_second);
        String shown = seconds.getText().toString();
        // the counter reads the wall clock on each tick of the app's clock: both move on
        Thread.sleep(1100);
        Screens.idle(1000);
        assertFalse("the seconds count down", shown.equals(seconds.getText().toString()));
        // After OK closes the dialog, the same two steps must leave the seconds text unchanged.
        tap(counter.findViewById(R.id.txt_dialgIncreasePrice_ok));
        Screens.idle(1000);
        shown = seconds.getText().toString();
        Thread.sleep(1100);
        Screens.idle(1000);
        assertEquals("a closed counter stops", shown, seconds.getText().toString());
    }

    @Test
    public void accountWithoutPhoneOrCountryIsAskedForThem() throws Exception {
        // This account has no phone or country, so the dashboard starts RemainingFieldActivity as
        // soon as it is set up.
        TestHost.signIn("noor.haddad@example.com", "learn123");
        Robolectric.buildActivity(DashActivity.class).setup();
        RemainingFieldActivity form = open(RemainingFieldActivity.class);
        // OPEN_FOR tells the form which fields to ask for.
        assertEquals("COUNTRY_AND_PHONE", form.getIntent().getStringExtra("OPEN_FOR"));
    }

    @Test
    public void courseLinkOpensTheCourse() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learning-portal.example/coursedetail/courseView/5"));
        // The manifest routes a courseView link to DashActivity.
        assertEquals(DashActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The link is made explicit, since Robolectric builds only an explicit component. The
        // course the dashboard opens must be id 5, the last path segment.
        assertTrue(Screens.courseOpenedBy(link.setClassName(app, DashActivity.class.getName())).contains("\"course_id\":\"5\""));

        Robolectric.buildActivity(DashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://learning-portal.example/coursedetail/home")).setClassName(app, DashActivity.class.getName())).setup();
        // A home link carries no course, so the loading screen is never started.
        assertNull(Screens.next(IdocLoadingScreen.class));
    }
}
