package com.welnoza;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.welnoza.api.VolleySingleton;
import com.welnoza.module.authantication.LoginActivity;

import com.google.gson.JsonObject;
import com.welnoza.standin.StandIn;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.net.BindException;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the phone does around the app, for the tests and the start command: the backend stand-in, started
 * once for the whole JVM (the app's https hosts reach it through the proxy settings in surefire's argLine);
 * the content providers of the manifest, which Android creates when the app's process starts and Robolectric
 * does not (Firebase and WorkManager start through theirs); and a wait that runs the main looper while the
 * app's requests travel.
 */
public final class TestHost {
    private static StandIn standIn;

    private TestHost() {
    }

    /** Call first in each test: the app of the test is new, the stand-in is shared. */
    public static synchronized void start() throws Exception {
        if (standIn == null) {
            try {
                standIn = StandIn.start();
            } catch (BindException e) {
                // another Robolectric sandbox of this JVM (a test with its own shadows or graphics mode) runs one
                System.out.println("[test] the stand-in of another sandbox serves this one");
            }
        } else {
            // each test starts from the data file alone, whatever the tests before it stored
            Field backend = StandIn.class.getDeclaredField("backend");
            backend.setAccessible(true);
            Class<?> type = backend.getType();
            Method parse = type.getDeclaredMethod("parse", String.class);
            parse.setAccessible(true);
            Constructor<?> fresh = type.getDeclaredConstructor(JsonObject.class);
            fresh.setAccessible(true);
            String data = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.data", "stubs/standin/catalogue.json"))), StandardCharsets.UTF_8);
            backend.set(standIn, fresh.newInstance(parse.invoke(null, data)));
        }
        // ButterKnife turns clicks off until its re-enabling post runs on the main looper; a test that ended
        // right after a click dropped that post with its looper, so clicks start enabled as in a new process.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        // The app's statics outlive a test here, unlike a process: requests of an earlier test must not answer
        // into this one, so its Volley queue is stopped and the app gets a new one, as at a process start.
        Field queueField = VolleySingleton.class.getDeclaredField("mRequestQueue");
        queueField.setAccessible(true);
        RequestQueue old = (RequestQueue) queueField.get(AppClass.mVolleyInstance);
        old.cancelAll(request -> true);
        old.stop();
        AppClass.mVolleyInstance = new VolleySingleton(app);
        // likewise the default event bus: screens of an earlier test must not receive this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // and material's snackbar queue: a new snackbar waiting behind an earlier test's one is held weakly and can be lost
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Runs the main looper until the condition holds; fails after 60 seconds (the app's requests share a busy machine). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            // the phone's clock runs while the app waits: delayed work (postDelayed) comes due as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The first view of the tree, depth first, that the test accepts; null if none. */
    public static View find(View view, Predicate<View> accepts) {
        if (accepts.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), accepts);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs in through the app's own sign-in screen, as a person would; returns when the token is stored. */
    public static void signIn(String email, String password) throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_Login_eamil)).setText(email);
        ((EditText) login.findViewById(R.id.ed_Login_password)).setText(password);
        login.findViewById(R.id.btn_Login_signIn).performClick();
        SharedPreferences prefs = login.getSharedPreferences("MdsOnlineAcademy", 0);
        waitFor("sign-in", () -> !prefs.getString("TOKEN", "").isEmpty());
    }
}
