package com.welnoza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.loading.IdocLoadingScreen;

import io.dorteno.sdk.UserDailogUtils.PaymentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Steps a person takes on the screens, for the tests of events, bundles, notifications and support. */
public final class Screens {
    private Screens() {
    }

    /** The next screen of this kind the app starts (the Intent it sends); other screens started meanwhile are passed over. */
    public static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen of this kind the app started by now (a moment after the last tap), or null. */
    public static Intent next(Class<? extends Activity> type) {
        idle(300);
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found = i;
        return found;
    }

    /** Builds the next screen of this kind the app starts, from the Intent the app sent. */
    public static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /**
     * A course opened from a course link or a push message: the dashboard made from the Intent asks for the course and
     * starts the loading screen, which hands over to the course's screen; returns the course's JSON. The loading screen
     * is made before the dashboard goes on, as a phone makes it while the course is asked for.
     */
    public static String courseOpenedBy(Intent toDash) throws InterruptedException {
        ActivityController<DashActivity> dash = Robolectric.buildActivity(DashActivity.class, toDash).create();
        open(IdocLoadingScreen.class);
        dash.start().postCreate(null).resume().visible();
        return started(CourseDetailActivity.class).getStringExtra("COURCE_MODAL");
    }

    /** Taps the drawer row with this label on a new dashboard. */
    public static void drawerRow(int label) throws InterruptedException {
        Activity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        RecyclerView rows = dash.findViewById(R.id.resView_NavDrawer);
        String text = dash.getString(label);
        View row = null;
        for (int i = 0; row == null; i++) {
            View r = row(rows, i);
            if (text.contentEquals(((TextView) r.findViewById(R.id.txt_navigationDrawerAdapter_title)).getText())) row = r;
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.performClick();
        idle(250);
    }

    /** Waits as a person does: the app's clock moves on too, so its delayed steps run. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        TestHost.waitFor(what, () -> {
            idle(20);
            return condition.getAsBoolean();
        });
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The list once the app's request has filled it. */
    public static RecyclerView loaded(Activity a, int list) throws InterruptedException {
        RecyclerView rv = a.findViewById(list);
        waitFor("the list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    /** The row at this position, scrolled into view. */
    public static View row(RecyclerView rv, int i) throws InterruptedException {
        waitFor("row " + i, () -> {
            rv.scrollToPosition(i);
            idle(50);
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Taps a view as a person does: ButterKnife takes one tap per frame and lets the next one in from the main
     * looper, so the looper runs on after the tap (a test that ended first would leave every later tap ignored).
     */
    public static void tap(View v) {
        v.performClick();
        idle(20);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The showing dialog with a text that holds this one, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && TestHost.find(d.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null)
                return d;
        return null;
    }

    public static boolean dialogShows(String text) {
        return dialogWith(text) != null;
    }

    /**
     * Screens of earlier tests stay registered with the app's EventBus, as Robolectric never destroys them (a phone
     * would have): they are let go, so that only this test's screens answer the app's events.
     */
    public static void forgetEarlierScreens() throws ReflectiveOperationException {
        EventBus bus = EventBus.getDefault();
        for (Object screen : new ArrayList<>(((Map<?, ?>) field(EventBus.class, bus, "typesBySubscriber")).keySet()))
            bus.unregister(screen);
    }

    /** A field of the running stand-in (its backend); the tests alone look inside it, as the billing service would. */
    public static Object standIn(String name) throws ReflectiveOperationException {
        Object standIn = field(TestHost.class, null, "standIn");
        return field(standIn.getClass(), standIn, name);
    }

    /**
     * Pays on the card form the app opened, and the card gateway approves: the billing service marks the order paid
     * in the stand-in (which never does; only a test may) and answers the form as the gateway answers a charge it took.
     */
    @SuppressWarnings("unchecked")
    public static void payApproved(Intent toCard) throws Exception {
        Object backend = standIn("backend");
        Map<String, JsonObject> orders = (Map<String, JsonObject>) field(backend.getClass(), backend, "orders");
        HttpServer server = (HttpServer) standIn("server");
        server.createContext("/checkout/", x -> {
            String order = JsonParser.parseString(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("orderId").getAsString();
            synchronized (backend) {
                orders.get(order).addProperty("status", "paid");
            }
            byte[] body = ("{\"status\":\"SUCCESS\",\"messages\":{\"en\":\"Approved\"},\"response\":{\"status\":\"SUCCESS\",\"orderId\":\""
                    + order + "\",\"card\":{\"result\":\"SUCCESS\",\"currency\":\"EGP\"}}}").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(body);
            }
        });
        try {
            PaymentActivity form = Robolectric.buildActivity(PaymentActivity.class, toCard).setup().get();
            pay(form, "Sam Rivera", "5555555555554444", "12/39", "123");
            waitFor("the gateway's answer", form::isFinishing);
        } finally {
            server.removeContext("/checkout/");
        }
    }

    /** Fills the SDK's card form and taps its pay button. */
    public static void pay(PaymentActivity form, String holder, String number, String expiry, String cvv) {
        ((EditText) form.findViewById(io.dorteno.sdk.R.id.nameOfCardHolder)).setText(holder);
        ((EditText) form.findViewById(io.dorteno.sdk.R.id.cardNum)).setText(number);
        ((EditText) form.findViewById(io.dorteno.sdk.R.id.expDate)).setText(expiry);
        ((EditText) form.findViewById(io.dorteno.sdk.R.id.cvvNum)).setText(cvv);
        form.findViewById(io.dorteno.sdk.R.id.PaymentButton).performClick();
    }

    public static Object field(Class<?> type, Object of, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }
}
