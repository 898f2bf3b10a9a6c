package com.welnoza.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.google.android.exoplayer2.Player;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.module.videoplay.BgExoVideoModal;
import com.welnoza.module.videoplay.LectureoptionsActivity;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.realm.IdocRealmPlayAndProgressVideo;
import com.welnoza.realm.RealmController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The course player: lectures, playback, completion, lecture options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall phone: every lecture row is on screen
public class CoursePlayerTest {

    static final String WEB = "First Steps in Web Pages";
    private Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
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

    /** Tomas opens his own course from My courses (uploaded): the loading screen hands over to the player. */
    VideoActivity openOwnCourse(String title) throws Exception {
        TestHost.signIn("tomas.lindqvist@example.com", "teach123");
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

    @Test
    public void lecturesListTheSectionsAndPlayTheFirstChapterThenTheLastWatched() throws Exception {
        VideoActivity player = openOwnCourse(WEB);
        View lectures = player.findViewById(R.id.resView_FragmentLectures);
        rowWithText(lectures, "The page");
        rowWithText(lectures, "Links and style");
        assertEquals("https://courses.example/media/web-what-is-a-page-480.mp4", playing());
        run(3500);
        assertTrue(AppClass.exoPlayer.isPlaying());
        long at = AppClass.exoPlayer.getContentPosition();
        assertTrue("plays on: " + at, at >= 1500);
        RealmController realm = RealmController.with(app);
        assertEquals("3101", realm.getBgExoModal().get(0).getCourse_chapter_id());
        assertTrue(realm.getVideoPlayAndProgressModal("3101").getTotalSeconds() > 0);

        // another chapter: the audio one plays from its file
        rowWithText(lectures, "Links explained").performClick();
        assertEquals("https://courses.example/media/web-links-explained.mp3", playing());
        run(500);
        assertEquals(1, realm.getBgExoModal().size());
        assertEquals("3103", realm.getBgExoModal().get(0).getCourse_chapter_id());

        // leaving and coming back starts at the chapter last watched
        opened.remove(opened.size() - 1).pause().stop().destroy();
        AppClass.exoPlayer.release();
        AppClass.exoPlayer = null;
        player = openOwnCourse(WEB);
        assertEquals("https://courses.example/media/web-links-explained.mp3", playing());
    }
}
