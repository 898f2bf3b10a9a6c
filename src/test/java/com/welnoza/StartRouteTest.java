/*
 * Checks where the app goes when it starts. Each test calls TestHost.start for a new app and reset
 * backend data, builds SplashActivity under Robolectric and reads the Intent the splash started
 * from the shadow application's queue, comparing its component class. The first test also opens
 * the tutorial from that Intent, pages its carousel until the Next button shows, and taps it.
 * Another test runs the main looper until the splash's backend answer lands in shared preferences.
 */
package com.welnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.tutorial.TutorialActivity;
import com.synnapps.carouselview.CarouselView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the splash routes a first run through the tutorial to the dashboard, and stores the bundle flag. */
@RunWith(RobolectricTestRunner.class)
public class StartRouteTest {

    /**
     * The application of the current test; setUp reads it again each time because Robolectric
     * gives every test a new one.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built: it resets the backend data and the app's shared
        // statics, so nothing from an earlier test answers into this one.
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Pops the oldest Intent the app started and the test has not read yet, or null when there is
     * none; each call consumes one, so calls must follow the order of the starts.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesFromSplashThroughTheTutorialToTheDashboard() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toTutorial = nextStarted();
        assertEquals(TutorialActivity.class.getName(), toTutorial.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, toTutorial).setup().get();
        // Setting up the tutorial already writes the install flag, and that flag is what lets the
        // second splash below skip the tutorial.
        assertEquals("1", app.getSharedPreferences("IdocAcdamey", 0).getString("IS_APP_INSTALLED", ""));
        CarouselView carousel = tutorial.findViewById(R.id.carouselView_Tutorial);
        View next = null;
        // Next shows only on the page the carousel has reached, so the loop moves the inner pager
        // to pages 0 to 3 in turn, idles the main looper so that page's views are built, and stops
        // at the first page whose Next is VISIBLE; if none of the four has it, next stays null and
        // the assertion below fails.
        for (int page = 0; next == null && page < 4; page++) {
            ViewPager pager = (ViewPager) TestHost.find(carousel, v -> v instanceof ViewPager);
            pager.setCurrentItem(page, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            next = TestHost.find(carousel, v -> v.getId() == R.id.txt_Tutorial_next && v.getVisibility() == View.VISIBLE);
        }
        assertNotNull("the last tutorial page shows Next", next);
        next.performClick();
        assertEquals(DashActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a second start skips the tutorial
        Robolectric.buildActivity(SplashActivity.class).setup();
        // This splash reads the install flag stored above and starts the dashboard directly.
        assertEquals(DashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesStraightToTheDashboard() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        // Signing in opened LoginActivity and may have queued Intents; clearing them makes
        // nextStarted return the splash's Intent and not an earlier one.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(DashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashStoresTheBundleFlagFromTheBackend() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("MdsOnlineAcademy", 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The bundle status comes back asynchronously, so waitFor runs the main looper, for up to
        // 60 seconds, until the key exists.
        TestHost.waitFor("the bundle status answer", () -> prefs.contains("ENTIRE_APP_MEGA_BUNDLE"));
        assertEquals("NO", prefs.getString("ENTIRE_APP_MEGA_BUNDLE", null));
        // The null default tells a missing key from a stored empty string, so this checks that the
        // type was written, and written empty.
        assertEquals("", prefs.getString("ENTIRE_APP_MEGA_BUNDLE_TYPE", null));
    }
}
