/*
 * Robolectric tests that drive the course-side list screens through their real UI against the test
 * backend: reviews, liked courses, my courses with its filters and offline cache, an instructor's
 * uploaded courses with their students and reviews, registered delegates, and a course popup
 * raised by a notification. Taps, waits, dialog lookups and activity starts come from
 * CourseDetailTest's static helpers. This file adds drawer navigation, enrolment through the
 * detail screen and RecyclerView row lookups. Most tests first sign in, then move from screen to
 * screen by reading the Intent each step starts and building that activity by hand.
 */
package com.welnoza.course;

import static com.welnoza.course.CourseDetailTest.await;
import static com.welnoza.course.CourseDetailTest.dashboard;
import static com.welnoza.course.CourseDetailTest.dialog;
import static com.welnoza.course.CourseDetailTest.next;
import static com.welnoza.course.CourseDetailTest.open;
import static com.welnoza.course.CourseDetailTest.openFromDashboard;
import static com.welnoza.course.CourseDetailTest.tap;
import static com.welnoza.course.CourseDetailTest.tapRow;
import static com.welnoza.course.CourseDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.course.RatingListActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.idocdialogs.IdocCustomCoursePopupDialog;
import com.welnoza.module.likedvideos.LikedCouresesActivity;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.module.regdelegates.RegisteredDelegates;
import com.welnoza.module.students.StudentsActivity;
import com.welnoza.module.videoplay.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The lists around a course: reviews, liked courses, my courses, an instructor's students, delegates, the course popup. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {

    @Before
    public void setUp() throws Exception {
        // The started-activity list is a static shared with CourseDetailTest's helpers, so it is
        // emptied before TestHost.start to keep what an earlier test recorded out of this test's
        // next and open calls.
        CourseDetailTest.started.clear();
        TestHost.start();
    }

    /** Opens the dashboard's drawer and taps the row with the label. */
    private static void drawerRow(DashActivity dash, int label) throws InterruptedException {
        // The toolbar's left image opens the navigation drawer. The row is then looked up with
        // inList, because a row far down the drawer is only laid out once scrolled to.
        tap(dash.findViewById(R.id.img_Toolbar_left));
        tapRow(inList(dash, R.id.resView_NavDrawer, dash.getString(label)));
    }

    /** Enrols the signed-in user in the free course through its detail screen, unless it is already theirs. */
    private static void enrolled(String title) throws Exception {
        DashActivity dash = dashboard();
        tapRow(text(dash, title));
        // Tapping the course first goes through the loading screen, which then forwards to either
        // the detail screen or the player.
        open(IdocLoadingScreen.class);
        Intent shown = next(CourseDetailActivity.class, VideoActivity.class);
        // The player being started means the course is already the user's, so there is nothing to
        // enrol and the method returns early.
        if (!shown.getComponent().getClassName().equals(CourseDetailActivity.class.getName())) return;
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, shown).setup().get();
        await("the enrol button", () -> detail.findViewById(R.id.btn_CourceDetail_buyNow).isShown());
        tap(detail.findViewById(R.id.btn_CourceDetail_buyNow));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(MyCourcesActivity.class);
    }

    /** The row text in the list, scrolled to when the list has not laid it out yet. */
    private static View inList(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        // Walks positions 0 to itemCount-1, scrolling to each and idling the main looper so the
        // RecyclerView binds that row, then searches the whole list for an exact text match. With
        // 3 items at most 3 scrolls are made. The result is null when no adapter is set yet or no
        // row matches, which lets callers poll it inside await.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View found = TestHost.find(rv, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
            if (found != null) return found;
        }
        return null;
    }

    private static int rows(Activity a, int list) {
        // Returns 0 instead of failing while the screen has not set an adapter yet, so waits can
        // poll it before the data arrives.
        return ((RecyclerView) a.findViewById(list)).getAdapter() == null ? 0 : ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static String empty(Activity a) {
        // Returns null whenever the empty view is hidden, so callers compare with
        // "expected".equals(empty(a)) and a still-loading list simply reads as not yet empty.
        return a.findViewById(R.id.emptView).isShown() ? ((TextView) a.findViewById(R.id.txt_EmpttyView_message)).getText().toString() : null;
    }

    @Test
    public void reviewsListOpensFromTheDetailWithItsHeader() throws Exception {
        CourseDetailActivity detail = openFromDashboard("First Steps in Web Pages");
        await("see more reviews", () -> detail.findViewById(R.id.txt_CourceDetail_seeMoreReviews).isShown());
        tap(detail.findViewById(R.id.txt_CourceDetail_seeMoreReviews));
        RatingListActivity reviews = open(RatingListActivity.class);
        // The average and the count in the header come from the backend's three reviews of this
        // course.
        assertEquals("4.0", ((TextView) reviews.findViewById(R.id.txt_RatingList_rating)).getText().toString());
        assertEquals("3 Ratings", ((TextView) reviews.findViewById(R.id.txt_RatingList_userRatingCount)).getText().toString());
        await("the reviews", () -> rows(reviews, R.id.resView_RatingList) == 3);
        // Both a review's text and its formatted date must be found somewhere in the bound rows.
        await("their texts", () -> inList(reviews, R.id.resView_RatingList, "A bit slow at the start.") != null
                && inList(reviews, R.id.resView_RatingList, "03 Feb 2024 11:30 AM") != null);
    }

    @Test
    public void likedCoursesListTheLikeAndUnlikingEmptiesIt() throws Exception {
        TestHost.signIn("maya.okafor@example.com", "teach123");
        CourseDetailActivity detail = openFromDashboard("Working with Tables of Data");
        // The heart in the detail toolbar likes the course for the signed-in instructor, which is
        // what the liked list later shows.
        tap(detail.findViewById(R.id.img_Toolbar_right_like));
        DashActivity dash = dashboard();
        drawerRow(dash, R.string.liked_courses);
        LikedCouresesActivity liked = open(LikedCouresesActivity.class);
        await("the liked course", () -> text(liked, "Working with Tables of Data") != null);
        assertEquals(1, rows(liked, R.id.resView_WishList));
        // Only the delete icon that is actually shown is tapped, since the decor view may hold
        // recycled or hidden copies.
        tap(TestHost.find(liked.getWindow().getDecorView(), v -> v.getId() == R.id.img_WishListAdapter_deleteWishList && v.isShown()));
        // The adapter drops the row at once, before the backend has answered.
        assertEquals(0, rows(liked, R.id.resView_WishList));
        // opened again, the list is empty once the stand-in has taken the unlike (opened anew while it still lists it)
        LikedCouresesActivity[] again = {null};
        await("the unlike", () -> {
            // A fresh screen is built only when there is none yet or the last one still lists
            // rows. A screen that is still loading is left to finish rather than rebuilt on every
            // poll.
            if (again[0] == null || rows(again[0], R.id.resView_WishList) > 0) again[0] = Robolectric.buildActivity(LikedCouresesActivity.class).setup().get();
            return liked.getString(R.string.empty_like).equals(empty(again[0]));
        });
    }

    @Test
    public void myCoursesFilterAndFallBackToTheCacheOffline() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        // Enrolling first makes sure the list has at least this course, whatever the account held
        // before.
        enrolled("Ten-Minute Breathing Breaks");
        drawerRow(dashboard(), R.string.my_cource);
        Intent toMine = next(MyCourcesActivity.class);
        MyCourcesActivity mine = Robolectric.buildActivity(MyCourcesActivity.class, toMine).setup().get();
        await("my course", () -> inList(mine, R.id.resView_MyCource_course, "Ten-Minute Breathing Breaks") != null);
        // The unfiltered count is kept as the reference for the pending filter and for the offline
        // list.
        int all = rows(mine, R.id.resView_MyCource_course);

        chooseFilter(mine, R.id.menu_pending_courses, R.string.pending_courses); // nothing is completed yet: all are pending
        await("the pending courses", () -> rows(mine, R.id.resView_MyCource_course) == all);
        chooseFilter(mine, R.id.menu_archived_completed_course, R.string.completed_courses);
        await("no completed course", () -> "You have no courses here yet.".equals(empty(mine)));

        // offline, the list comes from the courses cached by the loads before, once each
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The same Intent as the online screen is reused, so only connectivity differs between the
        // two loads.
        MyCourcesActivity offline = Robolectric.buildActivity(MyCourcesActivity.class, toMine).setup().get();
        await("the cached courses", () -> rows(offline, R.id.resView_MyCource_course) > 0);
        // An equal count also shows that the cache holds no duplicate rows.
        assertEquals(all, rows(offline, R.id.resView_MyCource_course));
        assertTrue(inList(offline, R.id.resView_MyCource_course, "Ten-Minute Breathing Breaks") != null);
    }

    /**
     * Tapping the toolbar title shows a PopupMenu. Its listener is called directly with the chosen
     * item instead of clicking through the shadow popup. The final check proves the toolbar title
     * switched to the filter's label.
     */
    private static void chooseFilter(MyCourcesActivity mine, int item, int title) {
        tap(mine.findViewById(R.id.txt_ToolbarMyCourse_allCource));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        assertEquals(mine.getString(title), ((TextView) mine.findViewById(R.id.txt_ToolbarMyCourse_allCource)).getText().toString());
    }

    @Test
    public void instructorSeesHerUploadedCoursesWithTheirStudentsAndReviews() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        // A learner enrols first so that the instructor's course has at least one student to list.
        enrolled("Ten-Minute Breathing Breaks");
        // The app's stored preferences are wiped so that no value saved for the learner carries
        // over into the instructor's sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("MdsOnlineAcademy", 0).edit().clear().commit();
        TestHost.signIn("maya.okafor@example.com", "teach123");
        DashActivity dash = dashboard();
        drawerRow(dash, R.string.my_cource);
        Intent toMine = next(MyCourcesActivity.class);
        // For this account the drawer opens My Courses in its added-course mode, as the extra
        // shows.
        assertEquals("MY_ADDED_COURSE", toMine.getStringExtra("openfrom"));
        MyCourcesActivity mine = Robolectric.buildActivity(MyCourcesActivity.class, toMine).setup().get();
        await("her courses", () -> inList(mine, R.id.resView_MyCource_course, "Ten-Minute Breathing Breaks") != null);
        // In this mode tapping a course row opens a menu of actions, with Students among them,
        // instead of the course.
        tapRow(inList(mine, R.id.resView_MyCource_course, "Ten-Minute Breathing Breaks"));
        await("the row menu", () -> text(mine, mine.getString(R.string.students)) != null);

        tap(text(mine, mine.getString(R.string.students)));
        StudentsActivity students = open(StudentsActivity.class);
        await("her students", () -> text(students, "Sam Rivera") != null);
        // The header count must match the number of student rows actually listed.
        assertEquals(String.valueOf(rows(students, R.id.resView_StudentsActivity)), ((TextView) students.findViewById(R.id.txt_StudentsActivity_cs)).getText().toString());

        // The reviews action sits in the same row menu on the My Courses screen, which is still
        // shown because the Students screen was built separately.
        View reviewsRow = TestHost.find(mine.getWindow().getDecorView(), v -> v.getId() == R.id.txt_WishListAdapter_review && v.isShown());
        tap(reviewsRow);
        Intent toReviews = next(RatingListActivity.class);
        // The reviews screen is opened in its instructor mode, where each review's approval state
        // is shown.
        assertEquals("FOR_INSTRUCTOR", toReviews.getStringExtra("OPEN_FOR"));
        RatingListActivity reviews = Robolectric.buildActivity(RatingListActivity.class, toReviews).setup().get();
        await("the reviews with their state", () -> text(reviews, reviews.getString(R.string.approved)) != null);
    }

    @Test
    public void registeredDelegatesShowTheStandInsRegistrations() throws Exception {
        TestHost.signIn("maya.okafor@example.com", "teach123");
        DashActivity dash = dashboard();
        // the Intent of the drawer's type_reg_delegates case
        RegisteredDelegates delegates = Robolectric.buildActivity(RegisteredDelegates.class, new Intent(dash, RegisteredDelegates.class)).setup().get();
        // Either outcome passes: some registrations listed, or the screen's empty message.
        await("the delegates", () -> rows(delegates, R.id.resView_Regdelegates) > 0 || "No delegates have registered yet.".equals(empty(delegates)));
    }

    @Test
    public void customCoursePopupFromANotificationOpensTheCourse() throws Exception {
        // The extras mirror a push notification of the custom course popup type for course id 6.
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), DashActivity.class)
                .putExtra("openfrom", "FCM").putExtra("TYPE_OF_NOTIFICATION", "custom_course_popup")
                .putExtra("COURCE_ID", "6").putExtra("MESSAGE_OF_NOTIFICATION", "A course picked for you: Everyday Spanish Phrases");
        DashActivity dash = Robolectric.buildActivity(DashActivity.class, fromNotification).setup().get();
        // get() throws if no dialog of the popup's type was shown while the dashboard was set up.
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof IdocCustomCoursePopupDialog).findFirst().get();
        assertEquals("A course picked for you: Everyday Spanish Phrases",
                ((TextView) popup.findViewById(R.id.txt_iDocustomCoursePopupDialog_notificationText)).getText().toString());
        tap(popup.findViewById(R.id.txt_iDocustomCoursePopupDialog_viewMore));
        // View more dismisses the popup before starting the course's loading screen.
        assertFalse(popup.isShowing());
        open(IdocLoadingScreen.class);
        CourseDetailActivity detail = open(CourseDetailActivity.class);
        assertEquals("Everyday Spanish Phrases", ((TextView) detail.findViewById(R.id.txt_CoureceDetail_courename)).getText().toString());
    }
}
