package com.welnoza.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.authantication.LoginActivity;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.freecourse.FreeCourseActivity;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.realm.RealmController;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the player's tests share: the routes to the player from the start, and waits on the app's clock. */
@RunWith(RobolectricTestRunner.class)
abstract class PlayerTestBase {

    static final String TOMAS = "tomas.lindqvist@example.com", MAYA = "maya.okafor@example.com";
    static final String WEB = "First Steps in Web Pages", DATA = "Working with Tables of Data", SKETCH = "Sketching Interfaces",
            COLOUR = "Colour Theory Essentials";
    Application app;
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache; each test has new folders (a phone, one process)
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        // a fresh install: no player and an empty local store
        if (AppClass.exoPlayer != null) AppClass.exoPlayer.release();
        AppClass.exoPlayer = null;
        RealmController.with(app).clearRealmDatabase();
        // what a phone reports while the player is in front: this app's task with the player on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, VideoActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    @After
    public void tearDown() {
        // runs what the last taps posted (ButterKnife re-enables its clicks that way)
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the app for the given time of its clock (the player plays meanwhile). */
    static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Waits while the app's clock runs (delayed work and the player go on). */
    static void until(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out waiting for " + what, i < 400);
            run(100);
        }
    }

    /** Signs in on the sign-in screen, which closes once signed in. */
    void signIn(String email, String password) throws InterruptedException {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextView) login.get().findViewById(R.id.ed_Login_eamil)).setText(email);
        ((TextView) login.get().findViewById(R.id.ed_Login_password)).setText(password);
        login.get().findViewById(R.id.btn_Login_signIn).performClick();
        TestHost.waitFor("sign-in", () -> !AppClass.preferences.getValueFromPreferance("TOKEN").isEmpty());
        login.pause().stop().destroy();
    }

    /** An instructor opens an own course from My courses (uploaded): the loading screen hands over to the player. */
    VideoActivity openOwnCourse(String email, String title) throws Exception {
        signIn(email, "teach123");
        shadowOf(app).clearNextStartedActivities();
        MyCourcesActivity my = open(MyCourcesActivity.class, new Intent(app, MyCourcesActivity.class).putExtra("openfrom", "MY_ADDED_COURSE"));
        View row = rowWithText(my.findViewById(R.id.resView_MyCource_course), title);
        row.findViewById(R.id.txt_WishListAdapter_viewCourse).performClick();
        open(IdocLoadingScreen.class, next());
        Intent[] toPlayer = new Intent[1];
        TestHost.waitFor("the player to open", () -> (toPlayer[0] = next()) != null);
        VideoActivity player = open(VideoActivity.class, toPlayer[0]);
        until("the lectures", () -> AppClass.exoPlayer != null || player.findViewById(R.id.pdfView).isShown());
        return player;
    }

    /** The learner opens a free course from the free courses list, enrolling on its detail screen the first time. */
    VideoActivity learnerOpens(String title) throws Exception {
        signIn("learner@example.com", "learn123");
        shadowOf(app).clearNextStartedActivities();
        Activity free = open(FreeCourseActivity.class, new Intent(app, FreeCourseActivity.class));
        rowWithText(free.findViewById(R.id.resView_AllRealtedCources), title).performClick();
        open(IdocLoadingScreen.class, next());
        Intent[] to = new Intent[1];
        until("the course", () -> (to[0] = next()) != null);
        if (to[0].getComponent().getClassName().equals(CourseDetailActivity.class.getName())) {
            Activity detail = open(CourseDetailActivity.class, to[0]);
            detail.findViewById(R.id.btn_CourceDetail_buyNow).performClick();
            TestHost.waitFor("the offer", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
            tap(app.getString(R.string.ok));
            until("my courses", () -> (to[0] = next()) != null);
            MyCourcesActivity my = open(MyCourcesActivity.class, to[0]);
            rowWithText(my.findViewById(R.id.resView_MyCource_course), title).performClick();
            to[0] = next();
        }
        VideoActivity player = open(VideoActivity.class, to[0]);
        until("the lectures", () -> AppClass.exoPlayer != null);
        return player;
    }

    /** A tap, and what it posts (ButterKnife takes the next tap only after that). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button of the dialog on screen that shows the text. */
    static void tap(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            View b = d.isShowing() ? TestHost.find(d.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)) : null;
            if (b != null) {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** The row of a RecyclerView (at any depth) that shows the text. */
    static View rowWithText(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        TestHost.waitFor("a row showing " + text, () -> (found[0] = TestHost.find(root,
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text))) != null);
        View v = found[0];
        for (ViewParent p = v.getParent(); !(p instanceof RecyclerView); p = p.getParent()) v = (View) p;
        return v;
    }

    static String playing() {
        return AppClass.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    static String snackbar(Activity a) {
        TextView t = (TextView) TestHost.find(a.getWindow().getDecorView(), v -> v.getId() == com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

}
