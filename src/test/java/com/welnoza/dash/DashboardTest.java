/*
 * Tests the dashboard and holds the screen-driving helpers that CatalogueTest imports statically.
 * Each flow starts the way a person would: openDash marks the tutorial as seen, runs
 * SplashActivity, builds the DashActivity it starts, and waits for six feed rows. From there,
 * next() takes each Intent the app started, open() builds that screen from it, and row, tap,
 * count, text and tapDrawerRow find and press views, with waitFor letting the main looper run
 * between polls. assertCourseOpens follows a course through the loading screen to
 * CourseDetailActivity, and the last test checks the courses copied into Realm.
 */
package com.welnoza.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnoza.R;
import com.welnoza.SplashActivity;
import com.welnoza.TestHost;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.idocdialogs.IdocCourseSuggestionDialog;
import com.welnoza.module.ladgerbalance.LadegerBalanceActivity;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.module.regdelegates.RegisteredDelegates;
import com.welnoza.realm.IdocDashObjectModal;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The dashboard: its feed, the suggested course, the drawer, opening a course and the offline copy of my courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h3000dp")
public class DashboardTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    // ---- helpers shared with CatalogueTest: the app's screens as a person moves through them

    static Intent next() {
        // Returns null when the app has started nothing since the last call. Each call consumes
        // the Intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen the app asked for with the app's own Intent. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with a clear message when nothing was started, before getComponent() could throw.
        assertNotNull("no screen was started", intent);
        // Requires an explicit component naming exactly the expected screen. A different screen
        // fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so views exist and first
        // loads have begun when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the stand-in's answers, letting the app's posted and delayed work run. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        TestHost.waitFor(what, () -> {
            // Each poll first advances the main looper by 50 ms of fake time, so posted and
            // delayed work lands before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The dashboard as the launcher opens it once the tutorial was seen, with its feed loaded. */
    static DashActivity openDash() throws InterruptedException {
        // The flag read as "tutorial already seen". Without it the splash would start a different
        // screen and open() would fail.
        RuntimeEnvironment.getApplication().getSharedPreferences("IdocAcdamey", 0).edit().putString("IS_APP_INSTALLED", "1").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        DashActivity dash = open(DashActivity.class, next());
        // All six feed rows must have adapters before a test looks at any of them.
        waitFor("the home feed", () -> rows(dash).size() == 6);
        return dash;
    }

    /**
     * Collects every feed strip in view-tree order. Strips not yet given an adapter are dropped,
     * so the size grows as the feed binds.
     */
    static List<RecyclerView> rows(Activity dash) {
        List<RecyclerView> rows = new ArrayList<>();
        collect(dash.getWindow().getDecorView(), R.id.resView_rowDashBoardAdapter, rows);
        rows.removeIf(r -> r.getAdapter() == null);
        return rows;
    }

    private static void collect(View v, int id, List<RecyclerView> out) {
        // Any view with this id is cast to RecyclerView, so the id must belong only to feed
        // strips.
        if (v.getId() == id) out.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
    }

    /** The strip of the dashboard row with this title. */
    static RecyclerView row(Activity dash, String title) {
        for (RecyclerView r : rows(dash)) {
            // The title sits in the strip's parent layout, not in the strip itself.
            TextView t = ((View) r.getParent()).findViewById(R.id.txt_rowDashboradAdapter_title);
            if (t.getText().toString().equals(title)) return r;
        }
        // Fails at once for a title that is not on screen, instead of timing out.
        throw new AssertionError("no row " + title);
    }

    static void tap(RecyclerView list, int position) throws InterruptedException {
        // A RecyclerView has no view holder for an item that is not laid out. The code scrolls
        // first, then waits for the holder to appear.
        list.scrollToPosition(position);
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        // A list whose adapter is not set yet counts as empty.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the drawer row with this label, as a person does after opening the drawer. */
    static void tapDrawerRow(Activity dash, String label) throws InterruptedException {
        // The left toolbar icon opens the drawer. The row is then found by its exact label text.
        dash.findViewById(R.id.img_Toolbar_left).performClick();
        RecyclerView menu = dash.findViewById(R.id.resView_NavDrawer);
        View row = TestHost.find(menu, v -> v instanceof TextView && label.equals(((TextView) v).getText().toString()));
        ((View) row.getParent()).performClick();
        // Lets the drawer close and the row's action post before the caller checks started screens
        // or dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The message of the dialog on screen (the app's dialogs are AppCompat alert dialogs). */
    static String dialogMessage() {
        // Reads the newest dialog only. An earlier dialog still on screen is not seen.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    // ---- jobs

    @Test
    public void homeFeedShowsBannersAndEveryKindOfRowAndBackAsksBeforeClosing() throws Exception {
        DashActivity dash = openDash();
        // The banner carousel has two pages.
        assertEquals(2, ((ViewPager) TestHost.find(dash.findViewById(R.id.carouselView_Dash_add), v -> v instanceof ViewPager)).getAdapter().getCount());
        String[] titles = {"Browse categories", "Top courses in Design", "Free courses", "Top courses in Programming", "Combo offers", "Mega bundles"};
        // The categories strip has four cards and no "see more", so it counts 4. Each other strip
        // adds one, for example Free courses 3 + 1 = 4.
        int[] cards = {4, 2, 3, 2, 2, 2}; // every strip but the categories ends in a "see more" card
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], cards[i] + (i == 0 ? 0 : 1), row(dash, titles[i]).getAdapter().getItemCount());
        // After the feed is shown, the dashboard turns pull-to-refresh off.
        assertTrue("pull to refresh is off once the feed is shown", !dash.findViewById(R.id.swipy_Dash).isEnabled());

        // Back does not close at once. It asks first, and only the positive button finishes the
        // activity once the looper runs.
        dash.onBackPressed();
        assertEquals(dash.getString(R.string.sure_want_to_close_app), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dash.isFinishing());
    }

    @Test
    public void suggestedCourseOpensTheCourseThroughTheLoadingScreen() throws Exception {
        DashActivity dash = openDash();
        // The suggestion dialog arrives after the feed, so the test waits for it among all shown
        // dialogs, not only the latest.
        waitFor("the suggestion", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof IdocCourseSuggestionDialog));
        Dialog suggestion = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof IdocCourseSuggestionDialog).findFirst().get();
        assertEquals("First Steps in Web Pages", ((TextView) suggestion.findViewById(R.id.txt_iDocSuggestionDialog_title)).getText().toString());
        suggestion.findViewById(R.id.txt_iDocSuggestionDialog_viewMore).performClick();
        assertCourseOpens("3");
    }

    /** IALinkToCaurseDetail opened the loading screen; it hands the course over to the course screen. */
    static void assertCourseOpens(String courseId) throws InterruptedException {
        // Robolectric gives the newest start first: when the answer was quick, the hand-over is already there
        Intent loading = null;
        // An array element, because the waitFor lambda below must assign to it, which a local
        // variable does not allow.
        Intent[] handedOver = new Intent[1];
        // Drains every queued start. The loading screen's Intent is kept, and any other start is
        // taken as the hand-over; the last one wins.
        for (Intent started; (started = next()) != null; ) {
            if (started.getComponent().getClassName().equals(IdocLoadingScreen.class.getName())) loading = started;
            else handedOver[0] = started;
        }
        // Building the loading screen sends its request. open() fails here if no loading screen
        // was started.
        open(IdocLoadingScreen.class, loading);
        // If the answer was not already there, the test polls until the loading screen starts the
        // course screen.
        if (handedOver[0] == null) waitFor("the course from singleCourseById", () -> (handedOver[0] = next()) != null);
        // Clears leftover starts so later next() calls in the same test begin fresh.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(CourseDetailActivity.class.getName(), handedOver[0].getComponent().getClassName());
        // The course travels as JSON in the COURCE_MODAL extra. A contains check on its course_id
        // field identifies it.
        assertTrue(handedOver[0].getStringExtra("COURCE_MODAL").contains("\"course_id\":\"" + courseId + "\""));
    }

    @Test
    public void aBannerACardAndADeepLinkOpenTheirCourse() throws Exception {
        DashActivity dash = openDash();
        // A banner image opens course 1 through the loading screen.
        TestHost.find(dash.findViewById(R.id.carouselView_Dash_add), v -> v.getId() == R.id.img_viewDashBoardAdd_img).performClick();
        assertCourseOpens("1");
        tap(row(dash, "Top courses in Programming"), 0);
        assertCourseOpens("3");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learning-portal.example/coursedetail/courseView/4"));
        // The Intent resolves through the manifest, then gets an explicit class name so
        // Robolectric can build the activity.
        link.setClassName(dash, dash.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        open(DashActivity.class, link);
        assertCourseOpens("4");
    }

    @Test
    public void deepLinksWithoutACourseIdOpenNothing() throws Exception {
        // One link has the wrong path and one has an empty id. Neither may start any screen.
        for (String url : new String[]{"https://learning-portal.example/coursedetail/home/7", "https://learning-portal.example/coursedetail/courseView/"}) {
            open(DashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), DashActivity.class));
            assertNull(url, next());
        }
    }

    @Test
    public void drawerGreetsAGuestAndLeadsToItsScreens() throws Exception {
        DashActivity dash = openDash();
        // A guest sees the sign-in prompt in the drawer header instead of a name.
        assertTrue(text(dash, R.id.txt_NavDrawer_userName).contains(dash.getString(R.string.signin_or_signup_underline)));
        // A guest sees 19 drawer rows. The signed-in instructor in the next test sees 21.
        assertEquals(19, count(dash, R.id.resView_NavDrawer));
        tapDrawerRow(dash, dash.getString(R.string.registered_delegets));
        RegisteredDelegates delegates = open(RegisteredDelegates.class, next());
        // Either outcome passes, an empty view or at least one delegate row, because the test only
        // checks that the screen loads.
        waitFor("the delegates", () -> delegates.findViewById(R.id.emptView).getVisibility() == View.VISIBLE || count(delegates, R.id.resView_Regdelegates) > 0);

        tapDrawerRow(dash, dash.getString(R.string.my_cource));
        // My courses needs an account, so a guest gets a dialog and no screen.
        assertNull("a guest is asked to sign in first", next());
        assertEquals(dash.getString(R.string.login_message), dialogMessage());
    }

    @Test
    public void drawerShowsTheSignedInProfileAndTheInstructorRows() throws Exception {
        DashActivity dash = openDash();
        dash.findViewById(R.id.constraintLayout).performClick(); // the header: sign in
        Intent welcome = next();
        TestHost.signIn("maya.okafor@example.com", "teach123");
        // Returns RESULT_OK to the dashboard as the sign-in screen would, so the dashboard reloads
        // the signed-in profile.
        shadowOf(dash).receiveResult(welcome, Activity.RESULT_OK, new Intent());
        // The profile load writes CITY into preferences. Once the expected city is there, the name
        // and drawer rows are ready.
        waitFor("the profile", () -> "Halifax".equals(dash.getSharedPreferences("MdsOnlineAcademy", 0).getString("CITY", "")));
        assertEquals("Maya Okafor", text(dash, R.id.txt_NavDrawer_userName));
        assertEquals(21, count(dash, R.id.resView_NavDrawer));
        tapDrawerRow(dash, dash.getString(R.string.ledger_balance));
        // One of the extra rows shown to this account starts the ledger balance screen.
        assertEquals(LadegerBalanceActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void mySignedInCoursesAreKeptForOfflineUse() throws Exception {
        TestHost.signIn("tomas.lindqvist@example.com", "teach123");
        // The saved token is sent as the Authorization header, so the enrolment below is made for
        // the signed-in account.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("MdsOnlineAcademy", 0).getString("TOKEN", "");
        HttpURLConnection enrol = (HttpURLConnection) new URL("https://api.example/ws/v6/api/buy_course_free").openConnection();
        enrol.setRequestMethod("POST");
        enrol.setDoOutput(true);
        enrol.setRequestProperty("Authorization", token);
        enrol.getOutputStream().write("user_id=102&course_id=12".getBytes());
        // The enrolment is made through the API itself rather than the UI, so the course is among
        // this account's courses before the dashboard loads.
        assertEquals(200, enrol.getResponseCode());

        Robolectric.buildActivity(SplashActivity.class).setup();
        DashActivity dash = open(DashActivity.class, next());
        // Loading the dashboard as this account copies its courses into Realm, keyed by course_id.
        waitFor("my courses in Realm", () -> Realm.getDefaultInstance().where(IdocDashObjectModal.class).equalTo("course_id", "12").findFirst() != null);
        assertTrue(Realm.getDefaultInstance().where(IdocDashObjectModal.class).equalTo("course_id", "12").findFirst()
                .getDashObjectModalString().contains("Keeping a Journal"));

        // Opening my courses stores the same courses again. The count at the end requires one
        // Realm object per course, not duplicates.
        tapDrawerRow(dash, dash.getString(R.string.my_purchased_course)); // stores the same courses again
        MyCourcesActivity mine = open(MyCourcesActivity.class, next());
        waitFor("my courses", () -> count(mine, R.id.resView_MyCource_course) > 0);
        assertEquals("one row per course", 1, Realm.getDefaultInstance().where(IdocDashObjectModal.class).equalTo("course_id", "12").findAll().size());
    }
}
