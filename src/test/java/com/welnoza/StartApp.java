package com.welnoza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start command (see the README), not a test: runs the app under Robolectric as a phone would, from the
 * launcher's SplashActivity, with the backend stand-in running. Each screen the app opens is started from the
 * Intent the app sent, given a few seconds for its requests, and saved as target/screens/NN-Name.png. Where a
 * screen waits for a person, the taps named in -Dstart.taps (view id names, comma-separated) are made in turn:
 * a tap goes to the shown view of that id; if it is not shown yet, the screen's pager is swiped on first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        TestHost.start();
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("start.taps", "txt_Tutorial_next").split(",")));
        File dir = new File(System.getProperty("app.outDir", "target"), "screens");
        dir.mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int screen = 1; next != null && screen <= 20; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            settle();
            save(activity, new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName())));
            System.out.println("[start] screen " + screen + ": " + type.getName());
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next == null && !taps.isEmpty() && tap(activity, taps.peek())) {
                System.out.println("[start] tapped " + taps.poll());
                settle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }

    /** Gives the screen time for its requests to the stand-in and its posted work. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 3_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (int swipes = 0; id != 0 && swipes < 10; swipes++) {
            View shown = TestHost.find(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
            if (shown != null) return shown.performClick();
            ViewPager pager = (ViewPager) TestHost.find(activity.getWindow().getDecorView(), v -> v instanceof ViewPager);
            if (pager == null || pager.getAdapter() == null || pager.getCurrentItem() + 1 >= pager.getAdapter().getCount()) return false;
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return false;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
