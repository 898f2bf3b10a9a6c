/*
 * Runs the notification paths under Robolectric: the drawer list with its read and unread rows,
 * the device token registration with its permission explanation, and push messages that become
 * system notifications. rowWith and background read the list, deviceOwner reads which user the
 * backend registered a token to, and firebaseHasToken puts a token where Firebase keeps one before
 * passing it to the app's messaging service. push feeds data to MyFirebaseMessagingService and
 * returns the notification it posted. tapped takes that notification's Intent, and building
 * DashActivity with it shows where the notification leads.
 */
package com.welnoza.notification;

import static com.welnoza.Screens.dialogShows;
import static com.welnoza.Screens.drawerRow;
import static com.welnoza.Screens.loaded;
import static com.welnoza.Screens.open;
import static com.welnoza.Screens.row;
import static com.welnoza.Screens.started;
import static com.welnoza.Screens.tap;
import static com.welnoza.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.karumi.dexter.DexterActivity;
import com.welnoza.R;
import com.welnoza.Screens;
import com.welnoza.SplashActivity;
import com.welnoza.TestHost;
import com.welnoza.fcm.MyFirebaseMessagingService;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.module.notification.NotificationActivity;
import com.welnoza.module.videoplay.QuestionReplayListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Notifications: the list from the drawer and where a notification leads; push messages and the device token. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Must match the dialog text exactly, because dialogShows and dialogWith find the dialog by
     * this text.
     */
    private static final String EXPLANATION = "We need to manage phone calls permission to get the device token";
    /**
     * Set in setUp for each test; it is used for preferences, colours, permissions and the
     * notification service.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        Screens.forgetEarlierScreens();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Scans rows from the top and returns the first whose message text equals message exactly.
     */
    private static View rowWith(RecyclerView rv, String message) throws InterruptedException {
        for (int i = 0; ; i++) {
            View r = row(rv, i);
            if (text(r, R.id.txt_rownotification_messsage).equals(message)) return r;
        }
    }

    /**
     * The row's main layout must have a plain colour background; any other drawable makes this
     * cast throw ClassCastException.
     */
    private int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.ll_rownotification_main).getBackground()).getColor();
    }

    /** The course a link leads to, through the loading screen, as the app opens it. */
    static String courseOpened() throws InterruptedException {
        // A link opens the loading screen first, which then starts the course screen. The course
        // is passed as JSON text in the COURCE_MODAL extra, so callers check it with contains.
        open(IdocLoadingScreen.class);
        return started(CourseDetailActivity.class).getStringExtra("COURCE_MODAL");
    }

    @Test
    public void notificationListMarksARowReadAndOpensWhereItLeads() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        drawerRow(R.string.notifications);
        NotificationActivity list = open(NotificationActivity.class);
        RecyclerView rows = loaded(list, R.id.resView_NotificationActivity);
        String popup = "Picked for you: Colour Theory Essentials. Enrol this week at today's price.";
        View unread = rowWith(rows, popup);
        // Unread rows use the grey color_ece8e8 background, and read rows use white.
        assertEquals(ContextCompat.getColor(app, R.color.color_ece8e8), background(unread));
        View read = rowWith(rows, "New course: Everyday Spanish Phrases is now open for enrolment.");
        assertEquals(ContextCompat.getColor(app, R.color.white), background(read));

        // A popup notification opens a dialog with its message. The dialog is dismissed so that it
        // does not stay up for the next click.
        unread.performClick();
        assertTrue(dialogShows(popup));
        Screens.dialogWith(popup).dismiss();
        read.performClick();
        // The read row is a course link, and it opens course 6.
        assertTrue(courseOpened().contains("\"course_id\":\"6\""));

        // the server kept the read mark
        drawerRow(R.string.notifications);
        // Reopening the list loads it from the server again, and the popup row is now white.
        list = open(NotificationActivity.class);
        assertEquals(ContextCompat.getColor(app, R.color.white), background(rowWith(loaded(list, R.id.resView_NotificationActivity), popup)));
    }

    /**
     * Firebase has a token for this device: it keeps it in its own store (firebase-iid 20.1.5 holds the store and its
     * preferences in the fields zzb and zza; the store outlives a test's app) and hands it to the app's service.
     */
    private static void firebaseHasToken(String token) throws ReflectiveOperationException {
        // Called first so that Firebase's static store field exists before it is read. Passing
        // null to Screens.field reads a static field.
        FirebaseInstanceId.getInstance();
        Object store = Screens.field(FirebaseInstanceId.class, null, "zzb");
        ((SharedPreferences) Screens.field(store.getClass(), store, "zza")).edit().putString("|T|000000000000|*",
                "{\"token\":\"" + token + "\",\"appVersion\":\"22\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
        // Hands the token to the app's messaging service, as Firebase does when it issues a new
        // token.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken(token);
    }

    @SuppressWarnings("unchecked")
    private static String deviceOwner(String token) {
        try {
            Object backend = Screens.standIn("backend");
            synchronized (backend) {
                return ((Map<String, String>) Screens.field(backend.getClass(), backend, "devices")).get(token);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newTokenIsRegisteredAfterThePermissionIsExplainedOnce() throws Exception {
        firebaseHasToken("device-token-guest");
        Robolectric.buildActivity(DashActivity.class).setup();
        Screens.waitFor("the explanation", () -> dialogShows(EXPLANATION));
        // The token is saved in the app's preferences before the permission is asked for.
        assertEquals("device-token-guest", app.getSharedPreferences("MdsOnlineAcademy", 0).getString("FCM_DEVICE_TOKEN", ""));
        // button1 is the dialog's positive button, and it starts Dexter's permission activity. The
        // test grants READ_PHONE_STATE and builds that activity, so Dexter reports the permission
        // as granted.
        tap(Screens.dialogWith(EXPLANATION).findViewById(android.R.id.button1));
        Intent ask = started(DexterActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(DexterActivity.class, ask).setup();
        // A device registered without an account is stored under user id 0.
        Screens.waitFor("the guest device registered", () -> "0".equals(deviceOwner("device-token-guest")));

        // once granted, a signed-in start registers the device for the user, and nothing is explained again
        TestHost.signIn("learner@example.com", "learn123");
        firebaseHasToken("device-token-sam");
        Robolectric.buildActivity(DashActivity.class).setup();
        // A signed-in user's device is stored under that user's id, 201.
        Screens.waitFor("the device registered for the user", () -> "201".equals(deviceOwner("device-token-sam")));
        // Even with the permission denied again, a new start waits a second and shows no
        // explanation, because the app has already explained it once.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(DashActivity.class).setup();
        Screens.idle(1000);
        assertTrue(!dialogShows(EXPLANATION));
    }

    /** A push message as Firebase delivers it; returns the notification the app showed. */
    private Notification push(String... data) {
        // Firebase's builder needs a recipient address; the app only reads the data pairs.
        RemoteMessage.Builder message = new RemoteMessage.Builder("000000000000@fcm.googleapis.com");
        // Takes the arguments as key and value pairs: push("a", "1", "b", "2") adds a=1 and b=2.
        // An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first posted notification, so any earlier notifications must be cancelled
        // before a second push.
        return shadowOf(nm).getAllNotifications().get(0);
    }

    /** Taps the notification: the Intent that opens the dashboard with its extras. */
    private static Intent tapped(Notification n) {
        // Reads the Intent saved in the notification's PendingIntent and requires that it opens
        // the dashboard.
        Intent toDash = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DashActivity.class.getName(), toDash.getComponent().getClassName());
        return toDash;
    }

    @Test
    public void pushMessageShowsANotificationThatOpensTheCourse() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Notification n = push("notification_type", "new_course_published", "course_id", "4", "message", "New course: Working with Tables of Data");
        // The app posts these notifications on its channel named default.
        assertEquals("default", n.getChannelId());
        assertEquals("New course: Working with Tables of Data", n.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(Screens.courseOpenedBy(tapped(n)).contains("\"course_id\":\"4\""));
    }

    @Test
    public void pushMessagesLeadToAQuestionsRepliesOrToAPopup() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Built with the tapped Intent, the dashboard routes the reply type to the question's
        // replies and passes question_id on as course_qa_id.
        Robolectric.buildActivity(DashActivity.class, tapped(push("notification_type", "course_query_reply_from_instructor", "question_id", "1234", "message", "Maya replied to your question."))).setup();
        assertEquals("1234", started(QuestionReplayListActivity.class).getStringExtra("course_qa_id"));

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Robolectric.buildActivity(DashActivity.class, tapped(push("notification_type", "custom_course_popup", "course_id", "1", "message", "Colour Theory is 20% off this week."))).setup();
        Screens.waitFor("the popup", () -> dialogShows("Colour Theory is 20% off this week."));
    }
}
