/*
 * Robolectric tests of finishing a course: the quiz with its pass, fail and retry paths, the
 * three-step completion pager (congratulations, feedback, certificate), survival of screen
 * recreation, and the My Certificates list with viewing and downloading. Backend state a test
 * needs in advance (enrolment, completed chapters, ratings, certificates) is set up with direct
 * HTTP calls signed with the stored user id and token. The UI is then entered at the video player
 * with the course JSON the backend returned. Each tap idles the main looper before and after.
 * Started screens are read from the shadow application's queue of started activities, and slow
 * steps are polled with TestHost.waitFor.
 */
package com.welnoza.coursecomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.coursecomplete.CourseCompleteActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.mycertificate.MyCertificateActivity;
import com.welnoza.module.mycertificate.MyCertificateDisplayActivity;
import com.welnoza.module.quize.QuizeActivity;
import com.welnoza.module.videoplay.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Quiz, course completion with rating, the certificate step and my certificates, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuizAndCertificateTest {

    /**
     * Set in setUp before any test runs. Every helper reads preferences, services and started
     * intents through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** ButterKnife's clicks are shut for one turn of the main looper after each click: run it round both sides. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View view) {
        // Idling before the click lets earlier posted work settle, and idling after lets the
        // click's own posted work, such as page changes, run before assertions.
        idle();
        view.performClick();
        idle();
    }

    private void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    private Intent next() {
        // Robolectric's getNextStartedActivity takes the intent off the queue and returns null
        // when nothing was started. The peek variant used in the waits leaves it there.
        return shadowOf(app).getNextStartedActivity();
    }

    /** A request to the backend as the signed-in user, for what the test needs done before it starts. */
    private JsonObject api(String name, String... kv) throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("MdsOnlineAcademy", 0);
        // Builds an urlencoded form that always begins with the stored user id (an empty value
        // when none is stored), followed by the key/value pairs. For example,
        // api("buy_course_free", "course_id", "2") posts user_id=<stored id>&course_id=2.
        StringBuilder form = new StringBuilder("user_id=" + prefs.getString("USERID", ""));
        // kv must hold an even number of strings, or reading kv[i + 1] throws. Only the values are
        // URL-encoded; keys go in as given.
        for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("https://courses.example/ws/v6/api/" + name).openConnection();
        // The stored token goes in the Authorization header, so calls act as whoever
        // TestHost.signIn last signed in.
        c.setRequestProperty("Authorization", prefs.getString("TOKEN", ""));
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // Only the first element of the response array is returned as an object. A reply
            // without that array, or with an empty one, throws here.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("response").get(0).getAsJsonObject();
        }
    }

    /** Signs in, enrols where the course is free and completes its lectures; returns the course as the backend sends it. */
    private JsonObject completed(String email, String password, String courseId, String... chapters) throws Exception {
        TestHost.signIn(email, password);
        // The free enrolment is requested before the chapters are marked, because marks are tied
        // to the enrolled user.
        api("buy_course_free", "course_id", courseId);
        // Each chapter is reported as completed with 60 seconds watched.
        for (String chapter : chapters) api("chapterMarkAsCompleted", "course_chapter_id", chapter, "seconds", "60");
        return api("singleCourseById", "course_id", courseId).getAsJsonObject("list");
    }

    /** The course's player, opened with the extras the course page sends. */
    private VideoActivity player(JsonObject course) {
        // The extras are read from the course object; a course missing one of these fields throws
        // while the intent is built.
        return Robolectric.buildActivity(VideoActivity.class, new Intent(app, VideoActivity.class)
                .putExtra("DASH_OBJECT_MODAL", course.toString())
                .putExtra("COURCE_NAME", course.get("course").getAsString())
                .putExtra("COURCE_CREATOR", course.getAsJsonObject("created_by").get("name").getAsString())
                .putExtra("COURCE_IMAGE", course.get("file_img").getAsString())).setup().get();
    }

    /** Waits for the player's link to show, taps it and returns the screen it starts. */
    private Intent follow(VideoActivity player, int link, String what) throws InterruptedException {
        View view = player.findViewById(link);
        TestHost.waitFor(what, () -> view.getVisibility() == View.VISIBLE);
        // Clearing the queue first makes the returned intent the one this tap started, not one
        // left over from setup.
        shadowOf(app).clearNextStartedActivities();
        tap(view);
        return next();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the component first makes a wrong screen fail as an assertion rather than a
        // confusing failure later on.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks the option with the given text on the quiz's current page and taps its next button. */
    private void answer(QuizeActivity quiz, String option) throws Exception {
        ViewPager2 pager = quiz.findViewById(R.id.resView_QuizeActivity_pager);
        // The answer is always given on whatever page is current, so calls in sequence walk the
        // questions in order.
        int page = pager.getCurrentItem();
        TestHost.waitFor("question " + page, () -> pageView(pager, page) != null);
        View row = TestHost.find(pageView(pager, page), v -> v instanceof TextView && option.equals(((TextView) v).getText().toString()));
        ((View) row.getParent()).performClick();
        tap(pageView(pager, page).findViewById(R.id.txt_QuizeActivity_next));
    }

    private View pageView(ViewPager2 pager, int page) {
        // ViewPager2's first child is its internal RecyclerView. A page's view exists only once
        // its holder is bound, so null means the page is not ready yet.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
        return holder == null ? null : holder.itemView;
    }

    /** The text of a snackbar or other view now showing on the screen, or null. */
    private TextView shown(Activity screen, String text) {
        // Idling first lets a snackbar or error that was posted but not yet shown reach the view
        // tree.
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) TestHost.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    @Test
    public void passingTheQuizLeadsToCompletionRatingAndTheCertificate() throws Exception {
        // Course 2 with its three chapters completed, for the learner account.
        VideoActivity player = player(completed("learner@example.com", "learn123", "2", "2101", "2102", "2103"));
        QuizeActivity quiz = open(QuizeActivity.class, follow(player, R.id.txt_VideoActivity_takeQuize, "the quiz link"));
        ViewPager2 pager = quiz.findViewById(R.id.resView_QuizeActivity_pager);
        TestHost.waitFor("the first question", () -> pageView(pager, 0) != null);
        tap(pageView(pager, 0).findViewById(R.id.txt_QuizeActivity_next));
        // Tapping next on the first page without an answer must leave the pager on that page.
        assertEquals("next waits for an answer", 0, pager.getCurrentItem());
        answer(quiz, "The frame");
        answer(quiz, "Sketches are cheap to change");
        answer(quiz, "Ask and watch");
        // Passing starts the completion screen, so the wait is for any started activity, read
        // next.
        TestHost.waitFor("the result", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent passed = next();
        // Three right answers out of three give 100.
        assertEquals("100", passed.getStringExtra("RESULT_PERCENTAGE"));

        CourseCompleteActivity complete = open(CourseCompleteActivity.class, passed);
        ViewPager steps = complete.findViewById(R.id.pager_CourseComplete);
        // Lets the pager attach its fragments before their views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your Score :100 %", ((TextView) complete.findViewById(R.id.txt_FragCongratulations_score)).getText().toString());
        tap(complete, R.id.btn_FragCongratulations_next);
        // The completion pager moves from the congratulations page (0) to feedback (1).
        assertEquals(1, steps.getCurrentItem());
        tap(complete, R.id.img_FragCourseFeedBack_startfour);
        ((EditText) complete.findViewById(R.id.ed_FragCourseFeedBack_review)).setText("Quick and useful sketches.");
        tap(complete, R.id.btn_FragCourseFeedBack_submit);
        // The pager only reaches the certificate page (2) once the rating has been submitted, so
        // the wait covers the backend round trip.
        TestHost.waitFor("the certificate step", () -> steps.getCurrentItem() == 2);
        // The review is read back from the backend to show that the submission really stored it.
        assertTrue(api("courseReviewList", "course_id", "2").toString().contains("Quick and useful sketches."));

        EditText name = complete.findViewById(R.id.ed_FragCertificate_name);
        // The certificate name field comes filled with the signed-in learner's name.
        assertEquals("Sam Rivera", name.getText().toString());
        tap(complete, R.id.btn_FragCertificate_getCertificate);
        TestHost.waitFor("the certificate", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent certificate = next();
        JsonObject mine = api("myCertificates").getAsJsonArray("list").get(0).getAsJsonObject();
        // The started screen receives the certificate name that the backend lists first for this
        // user.
        assertEquals(mine.get("name").getAsString(), certificate.getStringExtra("CERTIFICTAE_IMAGE"));
        open(MyCertificateDisplayActivity.class, certificate);
    }

    @Test
    public void aFailedQuizShowsTheScoreAndTheRetryPassesAtTheMark() throws Exception {
        // Course 3 with all four chapters completed, on the second account.
        VideoActivity player = player(completed("tomas.lindqvist@example.com", "teach123", "3", "3101", "3102", "3103", "3104"));
        Intent toQuiz = follow(player, R.id.txt_VideoActivity_takeQuize, "the quiz link");
        // While a quiz is still required, the certificate link stays hidden.
        assertEquals("a required quiz hides the certificate link", View.GONE, player.findViewById(R.id.txt_VideoActivity_takeCertificate).getVisibility());
        QuizeActivity quiz = open(QuizeActivity.class, toQuiz);
        answer(quiz, "<h1>");
        answer(quiz, "<div>");
        answer(quiz, "<span>");
        View score = quiz.findViewById(R.id.ll_QuizeActivity_score);
        TestHost.waitFor("the score", () -> score.getVisibility() == View.VISIBLE);
        // One right answer out of three is shown as 33%, below the 60% pass mark that the message
        // names.
        assertEquals("Your Score : 33%", ((TextView) quiz.findViewById(R.id.txt_QuizeActivity_score)).getText().toString());
        assertTrue(((TextView) quiz.findViewById(R.id.txt_QuizeActivity_achiveMessage)).getText().toString().contains("60 % minimum"));
        // A failed attempt starts no screen; the score panel is shown in place.
        assertNull(shadowOf(app).peekNextStartedActivity());

        tap(quiz, R.id.card_QuizeActivity_retryQuiz);
        // Retry hides the score panel and returns the pager to the first question.
        assertEquals(View.GONE, score.getVisibility());
        ViewPager2 pager = quiz.findViewById(R.id.resView_QuizeActivity_pager);
        TestHost.waitFor("the quiz again", () -> pager.getCurrentItem() == 0 && pageView(pager, 0) != null);
        answer(quiz, "<h1>");
        answer(quiz, "<a>");
        answer(quiz, "<h2>");
        TestHost.waitFor("the result", () -> shadowOf(app).peekNextStartedActivity() != null);
        // Two right answers out of three give 66, which passes the 60% mark. Two thirds is 66.67,
        // so the expected 66 means the fraction is dropped rather than rounded.
        assertEquals("66", next().getStringExtra("RESULT_PERCENTAGE"));

        // The quiz is opened afresh from the same intent and answered with options from the first
        // attempt that were not counted right, to check the home button shown on the result panel.
        QuizeActivity again = open(QuizeActivity.class, toQuiz);
        answer(again, "<p>");
        answer(again, "<li>");
        answer(again, "<span>");
        View panel = again.findViewById(R.id.ll_QuizeActivity_score);
        TestHost.waitFor("no score", () -> panel.getVisibility() == View.VISIBLE);
        tap(again, R.id.card_QuizeActivity_home);
        // The result panel's home button leads to the dashboard.
        assertEquals(DashActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theRatingIsCheckedAndARefusalKeepsTheUserThereUntilSkip() throws Exception {
        // Course 6 on the second account; it is entered through the certificate link rather than a
        // quiz.
        VideoActivity player = player(completed("tomas.lindqvist@example.com", "teach123", "6", "6101", "6102", "6103"));
        CourseCompleteActivity complete = open(CourseCompleteActivity.class, follow(player, R.id.txt_VideoActivity_takeCertificate, "the certificate link"));
        ViewPager steps = complete.findViewById(R.id.pager_CourseComplete);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, steps.getCurrentItem());
        tap(complete, R.id.btn_FragCongratulations_next);
        assertEquals(1, steps.getCurrentItem());

        View submit = complete.findViewById(R.id.btn_FragCourseFeedBack_submit);
        tap(submit);
        // Submitting without any stars shows the rating prompt and leaves the page unchanged.
        assertNotNull(shown(complete, complete.getString(R.string.pleas_add_rating)));
        tap(complete, R.id.img_FragCourseFeedBack_starone);
        // A second tap on the same star clears the rating again, so the next submit fails on the
        // rating and not on the review.
        tap(complete, R.id.img_FragCourseFeedBack_starone);
        EditText review = complete.findViewById(R.id.ed_FragCourseFeedBack_review);
        review.setText("Good");
        tap(submit);
        assertNull("a second tap on star one takes the rating back", review.getError());
        tap(complete, R.id.img_FragCourseFeedBack_starthree);
        review.setText("");
        tap(submit);
        // With three stars but an empty review, the review field gets the error and nothing is
        // sent.
        assertEquals(complete.getString(R.string.pleas_enter_review), review.getError().toString());

        review.setText("Clear phrases.");
        tap(submit);
        // With a valid rating and review the request goes to the backend, which refuses it for
        // this account. The message is shown and the pager stays on feedback.
        TestHost.waitFor("the refusal", () -> shown(complete, "Only enrolled learners can rate this course.") != null);
        assertEquals(1, steps.getCurrentItem());
        tap(complete, R.id.txt_FragCourseFeedBack_skip);
        // Skip moves on to the certificate page even without a stored rating.
        assertEquals(2, steps.getCurrentItem());
        EditText name = complete.findViewById(R.id.ed_FragCertificate_name);
        name.setText("");
        tap(complete, R.id.btn_FragCertificate_getCertificate);
        assertEquals("Please enter name", name.getError().toString());
        // An empty name sets the field's error and starts no certificate screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void theCompletionStepsGoOnAfterTheSystemRecreatesTheScreen() throws Exception {
        VideoActivity player = player(completed("tomas.lindqvist@example.com", "teach123", "6", "6101", "6102", "6103"));
        ActivityController<CourseCompleteActivity> screen = Robolectric.buildActivity(CourseCompleteActivity.class,
                follow(player, R.id.txt_VideoActivity_takeCertificate, "the certificate link")).setup();
        // Recreating the activity on its first page checks that the pager and its buttons still
        // work afterwards.
        screen.recreate();
        idle();
        tap(screen.get(), R.id.btn_FragCongratulations_next);
        assertEquals(1, ((ViewPager) screen.get().findViewById(R.id.pager_CourseComplete)).getCurrentItem());
        // recreated again while the certificate page's preview is on its way
        screen.recreate();
        idle();
        tap(screen.get(), R.id.txt_FragCourseFeedBack_skip);
        assertEquals(2, ((ViewPager) screen.get().findViewById(R.id.pager_CourseComplete)).getCurrentItem());
        // After two recreations the certificate page still knows which course it is for, as its
        // message names the course.
        assertTrue(((TextView) screen.get().findViewById(R.id.txt_FragCertificate_message)).getText().toString().contains("Everyday Spanish Phrases"));
    }

    @Test
    public void aQuizTheSystemRecreatesStartsAgainAndIsPassed() throws Exception {
        VideoActivity player = player(completed("learner@example.com", "learn123", "2", "2101", "2102", "2103"));
        ActivityController<QuizeActivity> quiz = Robolectric.buildActivity(QuizeActivity.class,
                follow(player, R.id.txt_VideoActivity_takeQuize, "the quiz link")).setup();
        // One question is answered before recreation, to check that progress is not kept.
        answer(quiz.get(), "The frame");
        quiz.recreate();
        ViewPager2 pager = quiz.get().findViewById(R.id.resView_QuizeActivity_pager);
        TestHost.waitFor("the first question again", () -> pageView(pager, 0) != null);
        // After recreation the quiz starts from the first question again.
        assertEquals(0, pager.getCurrentItem());
        answer(quiz.get(), "The frame");
        answer(quiz.get(), "Sketches are cheap to change");
        answer(quiz.get(), "Ask and watch");
        TestHost.waitFor("the result", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("100", next().getStringExtra("RESULT_PERCENTAGE"));
    }

    @Test
    public void nextAfterAPassedQuizOfAReviewedCourseWithoutCertificateGoesHome() throws Exception {
        completed("learner@example.com", "learn123", "5", "5101", "5102");
        // Rating through the API marks the course as reviewed, so the completion screen has no
        // feedback page to show.
        api("addCourseRating", "course_id", "5", "rating", "4", "review", "Calm and short.");
        JsonObject course = api("singleCourseById", "course_id", "5").getAsJsonObject("list");
        // The test only holds if the course issues no certificate and is already reviewed; both
        // are checked before the screen is built.
        assertEquals("0", course.get("generate_certificate").getAsString());
        assertEquals("1", course.get("is_reviewed").getAsString());
        // the intent a passed quiz sends; no course of the catalogue has both a quiz and no certificate
        CourseCompleteActivity complete = Robolectric.buildActivity(CourseCompleteActivity.class, new Intent(app, CourseCompleteActivity.class)
                .putExtra("RESULT_PERCENTAGE", "100")
                .putExtra("DASH_OBJECT_MODAL", course.toString())).setup().get();
        ViewPager steps = complete.findViewById(R.id.pager_CourseComplete);
        shadowOf(Looper.getMainLooper()).idle();
        // Any earlier starts are cleared so that the next read returns the start caused by the
        // tap.
        shadowOf(app).clearNextStartedActivities();
        tap(complete, R.id.btn_FragCongratulations_next);
        // Next on the congratulations page does not move the pager; it starts the dashboard and
        // finishes this screen.
        assertEquals("not left on the feedback page", 0, steps.getCurrentItem());
        Intent home = next();
        assertNotNull("the dashboard is started", home);
        assertEquals(DashActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(complete.isFinishing());
    }

    @Test
    public void myCertificatesListsTheCertificateToViewAndDownload() throws Exception {
        completed("learner@example.com", "learn123", "2", "2101", "2102", "2103");
        // The certificate is issued through the API. Its image URL is what the list must pass on
        // and the download must fetch.
        String issued = api("updateCertificate", "course_id", "2", "name", "Sam Rivera").getAsJsonObject("list").get("certificate").getAsString();
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        String rowTitle = dash.getString(R.string.my_certificate);
        RecyclerView menu = dash.findViewById(R.id.resView_NavDrawer);
        TestHost.waitFor("the drawer row", () -> {
            // Each poll scrolls the drawer 100 pixels further until the My Certificates row has
            // been laid out and shows its title.
            menu.scrollBy(0, 100);
            return shown(dash, rowTitle) != null;
        });
        shadowOf(app).clearNextStartedActivities();
        ((View) shown(dash, rowTitle).getParent()).performClick();
        // Runs main-looper work posted up to 300 ms ahead before the started screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        MyCertificateActivity list = open(MyCertificateActivity.class, next());
        TestHost.waitFor("the certificate row", () -> list.findViewById(R.id.txt_WishListAdapter_viewCertificate) != null);
        assertEquals("Sketching Interfaces", ((TextView) list.findViewById(R.id.txt_WishListAdapter_title)).getText().toString());
        tap(list, R.id.txt_WishListAdapter_viewCertificate);
        Intent show = next();
        assertEquals(issued, show.getStringExtra("CERTIFICTAE_IMAGE"));

        // Storage permissions are granted before the display screen opens, so its download button
        // goes straight to the download manager.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyCertificateDisplayActivity display = open(MyCertificateDisplayActivity.class, show);
        tap(display, R.id.btn_MyCertificate_downloadCertificate);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request must have been queued, for the issued image URL.
        TestHost.waitFor("the download", () -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(Uri.parse(issued), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
        // as on a phone, public Downloads lie under the external storage root (Robolectric keeps them apart), and
        // FileProvider reads its roots afresh rather than from the cache an earlier test of this JVM left
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileProvider keeps its parsed roots in a private static map, reached here by reflection
        // and emptied in place.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        // The completion broadcast carries the id of the queued request, so the screen can look up
        // that request's status.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // a failed download opens no viewer and tells of no download
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(done);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Notification id 111 is the one a successful download posts, checked again after success.
        assertNull(shadowOf(notifications).getNotification(111));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(done);
        TestHost.waitFor("the viewer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = next();
        // The viewer Intent arrives wrapped in a chooser, inside its EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The content URI is built from FileProvider's external root, the Download folder and the
        // course title as the file name, with the space encoded as %20 and a .png ending.
        assertEquals("content://com.welnoza.android.fileprovider/external/Download/Sketching%20Interfaces.png", view.getData().toString());
        assertNotNull(shadowOf(notifications).getNotification(111));
    }
}
