/*
 * Exercises the course catalogue screens that branch off the dashboard, one test per path a
 * learner takes through them. Each test opens the dashboard with the DashboardTest helpers and
 * taps a feed row, a drawer entry or a toolbar icon. It then takes the Intent the app started with
 * next(), builds that screen with open(), and polls list sizes with waitForCount while the main
 * looper advances. Paging is driven by pullFromBottom, a lost connection by the connectivity
 * shadow, and the follow button by signing in through TestHost and rebuilding the profile from its
 * saved Intent.
 */
package com.welnoza.dash;

import static com.welnoza.dash.DashboardTest.count;
import static com.welnoza.dash.DashboardTest.dialogMessage;
import static com.welnoza.dash.DashboardTest.next;
import static com.welnoza.dash.DashboardTest.open;
import static com.welnoza.dash.DashboardTest.openDash;
import static com.welnoza.dash.DashboardTest.row;
import static com.welnoza.dash.DashboardTest.tap;
import static com.welnoza.dash.DashboardTest.tapDrawerRow;
import static com.welnoza.dash.DashboardTest.text;
import static com.welnoza.dash.DashboardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.category.CategoryDetailActivity;
import com.welnoza.module.clubcourse.AllClubeCourseActivity;
import com.welnoza.module.clubcourse.CoursesOfClubActivity;
import com.welnoza.module.course.AllCourcesActivity;
import com.welnoza.module.course.AllRelatedCourcesActivity;
import com.welnoza.module.course.AuthorProfileActivity;
import com.welnoza.module.course.AutherAllCaurseActivity;
import com.welnoza.module.course.FeaturedCoursesActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.faculties.FacultiesActivity;
import com.welnoza.module.freecourse.FreeCourseActivity;
import com.welnoza.module.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.lang.reflect.Field;

/** The catalogue reached from the dashboard: search, categories, the course lists, faculties and instructors, clubs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h3000dp")
public class CatalogueTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    /** What the list does when a person pulls it from the bottom. */
    private static void pullFromBottom(Activity a, int swipyId) throws Exception {
        // SwipyRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection. onRefresh(BOTTOM) is then called on it directly, with no
        // touch events involved. If the library renames that field, getDeclaredField throws
        // NoSuchFieldException and every test that pages fails at this point.
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        // Without this the private field cannot be read, and get() throws IllegalAccessException.
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(a.findViewById(swipyId))).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
    }

    /**
     * Polls until the list with listId holds exactly n items. A list with no adapter counts as 0,
     * so waiting for 0 succeeds at once.
     */
    private static void waitForCount(Activity a, int listId, int n) throws InterruptedException {
        // The label names the count and the screen, for example "10 rows on AllCourcesActivity",
        // so a timeout shows which wait failed.
        waitFor(n + " rows on " + a.getClass().getSimpleName(), () -> count(a, listId) == n);
    }

    @Test
    public void searchShowsMatchesAsYouTypeAndSaysWhenNothingMatches() throws Exception {
        DashActivity dash = openDash();
        // The right toolbar icon starts SearchActivity. That Intent is taken from the queue on the
        // next line and used to build the screen.
        dash.findViewById(R.id.img_Toolbar_right).performClick();
        SearchActivity search = open(SearchActivity.class, next());
        SearchView field = search.findViewById(R.id.searchView_SearchActivity);
        // With submit set to false only the text-change path runs, so the matches must appear
        // while typing, without a search being submitted.
        field.setQuery("web", false);
        waitForCount(search, R.id.resView_SearchActivity, 2); // "First Steps in Web Pages", "Writing for the Web"
        field.setQuery("quantum", false);
        // A query with no matches shows emptView rather than an empty list, and the message below
        // quotes the query back.
        waitFor("the empty view", () -> search.findViewById(R.id.emptView).getVisibility() == View.VISIBLE);
        assertEquals("No courses match \"quantum\".", text(search, R.id.txt_EmpttyView_message));
        // The earlier two matches must be cleared, not left in place under the empty view.
        assertEquals(0, count(search, R.id.resView_SearchActivity));
    }

    @Test
    public void categoryShowsTopCoursesAndSubcategoriesAndItsListPagesOn() throws Exception {
        DashActivity dash = openDash();
        // Position 3 of the categories strip is a category card. That strip has no "see more"
        // card.
        tap(row(dash, "Browse categories"), 3); // Languages
        CategoryDetailActivity category = open(CategoryDetailActivity.class, next());
        // Both strips fill on their own, so each one is waited for separately.
        waitForCount(category, R.id.resView_TopCourses, 5); // four top courses and "see more"
        waitForCount(category, R.id.resView_TopCourses_subcategories, 2);

        tap(category.findViewById(R.id.resView_TopCourses_subcategories), 1); // Writing
        AllCourcesActivity writing = open(AllCourcesActivity.class, next());
        waitForCount(writing, R.id.resView_AllCources, 10);

        // Position 4 is the last item of five, the "see more" card, which opens the full list of
        // the category.
        tap(category.findViewById(R.id.resView_TopCourses), 4);
        AllCourcesActivity all = open(AllCourcesActivity.class, next());
        waitForCount(all, R.id.resView_AllCources, 10); // a page
        pullFromBottom(all, R.id.swipy_AllCources);
        // A bottom pull asks for the next page and appends it. The list grows from 10 to 11, so
        // the second page holds one course.
        waitForCount(all, R.id.resView_AllCources, 11); // the next page is added
        // A pull past the last page must leave the list unchanged. The check waits for the refresh
        // spinner to stop before counting, because a count taken earlier would pass even if rows
        // arrived later.
        pullFromBottom(all, R.id.swipy_AllCources); // past the end: the list stays
        waitFor("the last answer", () -> !((SwipyRefreshLayout) all.findViewById(R.id.swipy_AllCources)).isRefreshing());
        assertEquals(11, count(all, R.id.resView_AllCources));
        // An empty next page must not show the empty view over rows that are already on screen.
        assertEquals(View.GONE, all.findViewById(R.id.emptView).getVisibility());
    }

    @Test
    public void allCoursesOpenedOfflineFillsFromABottomPullOnceOnline() throws Exception {
        DashActivity dash = openDash();
        tap(row(dash, "Browse categories"), 3); // Languages
        CategoryDetailActivity category = open(CategoryDetailActivity.class, next());
        waitForCount(category, R.id.resView_TopCourses, 5);
        ShadowConnectivityManager network = shadowOf(dash.getSystemService(ConnectivityManager.class));
        NetworkInfo online = dash.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // A null active network is what the app sees as offline while the full list opens.
        network.setActiveNetworkInfo(null);
        tap(category.findViewById(R.id.resView_TopCourses), 4);
        AllCourcesActivity all = open(AllCourcesActivity.class, next());
        waitFor("the empty view", () -> all.findViewById(R.id.emptView).getVisibility() == View.VISIBLE);
        // Offline, the list shows the no-network message and no rows.
        assertEquals(all.getString(R.string.nonetwork), text(all, R.id.txt_EmpttyView_message));
        assertEquals(0, count(all, R.id.resView_AllCources));

        network.setActiveNetworkInfo(online);
        // After the connection returns, a bottom pull has to load the first page, because no page
        // was loaded before.
        pullFromBottom(all, R.id.swipy_AllCources);
        waitForCount(all, R.id.resView_AllCources, 10); // the first page
        assertEquals(View.GONE, all.findViewById(R.id.emptView).getVisibility());
    }

    @Test
    public void dashboardFootersAndTheDrawerOpenTheirCourseLists() throws Exception {
        DashActivity dash = openDash();
        tap(row(dash, "Top courses in Design"), 2);
        waitForCount(open(AllRelatedCourcesActivity.class, next()), R.id.resView_AllRealtedCources, 2);
        tap(row(dash, "Free courses"), 3);
        // FreeCourseActivity uses the same list id as AllRelatedCourcesActivity.
        // FeaturedCoursesActivity below uses AutherAllCaurseActivity's list id.
        waitForCount(open(FreeCourseActivity.class, next()), R.id.resView_AllRealtedCources, 3);
        tapDrawerRow(dash, dash.getString(R.string.featured));
        waitForCount(open(FeaturedCoursesActivity.class, next()), R.id.resView_AutherAllCaurse, 4);
    }

    @Test
    public void facultiesLeadToAnInstructorWhomASignedInLearnerCanFollow() throws Exception {
        DashActivity dash = openDash();
        tapDrawerRow(dash, dash.getString(R.string.faculties));
        FacultiesActivity faculties = open(FacultiesActivity.class, next());
        waitForCount(faculties, R.id.resView_Faculties, 2);
        tap(faculties.findViewById(R.id.resView_Faculties), 1);
        Intent toProfile = next();
        AuthorProfileActivity profile = open(AuthorProfileActivity.class, toProfile);
        waitForCount(profile, R.id.resView_AuthorProfile_courses, 13); // twelve courses and "see more"
        assertEquals("Tomas Lindqvist (BSc in Computer Science)", text(profile, R.id.txt_AuthorProfile_name));
        tap(profile.findViewById(R.id.resView_AuthorProfile_courses), 12);
        waitForCount(open(AutherAllCaurseActivity.class, next()), R.id.resView_AutherAllCaurse, 10);

        profile.findViewById(R.id.btn_AuthorProfile_follow).performClick();
        // A guest who taps follow gets the sign-in message and no follow request.
        assertEquals(profile.getString(R.string.login_message), dialogMessage());
        TestHost.signIn("learner@example.com", "learn123");
        AuthorProfileActivity signedIn = open(AuthorProfileActivity.class, toProfile);
        waitFor("the profile", () -> count(signedIn, R.id.resView_AuthorProfile_courses) == 13);
        // Tapping twice toggles the button to "Following" and back to "Follow", so the account
        // ends unfollowed. The lambda can capture label because each loop variable is effectively
        // final.
        for (String label : new String[]{"Following", "Follow"}) {
            signedIn.findViewById(R.id.btn_AuthorProfile_follow).performClick();
            waitFor(label, () -> label.equals(text(signedIn, R.id.btn_AuthorProfile_follow)));
        }
    }

    @Test
    public void combosListTheirCourses() throws Exception {
        DashActivity dash = openDash();
        // Position 2 follows the two combo cards, so it is "see more", which lists all combos.
        tap(row(dash, "Combo offers"), 2);
        AllClubeCourseActivity clubs = open(AllClubeCourseActivity.class, next());
        waitForCount(clubs, R.id.resView_AllClubCources, 2);
        tap(clubs.findViewById(R.id.resView_AllClubCources), 0);
        waitForCount(open(CoursesOfClubActivity.class, next()), R.id.resView_CoursesOfClubActivity, 3);
        // A combo card tapped in the feed opens that combo's courses directly. There is no list of
        // combos in between.
        tap(row(dash, "Combo offers"), 1);
        waitForCount(open(CoursesOfClubActivity.class, next()), R.id.resView_CoursesOfClubActivity, 3);
        // No other screen was started along the way.
        assertNull(next());
    }
}
