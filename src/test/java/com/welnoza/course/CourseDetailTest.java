/*
 * Robolectric tests that open a course's detail screen from its dashboard card and check what it
 * shows, its price options, its curriculum, like and wishlist, cart and enrolment, sharing, and
 * the sign-in prompts a guest meets. The static helpers chain together: openFromDashboard builds
 * the dashboard, taps the card's row, then opens the loading and detail screens with the intents
 * the app itself started, which next() collects into the shared started list. That list and
 * Robolectric's latest-dialog record carry over between steps, so setUp empties the list and
 * helpers reset the dialog record before waiting for a new dialog.
 */
package com.welnoza.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.authantication.SignUpActivity;
import com.welnoza.module.authantication.VerifyOTPActivity;
import com.welnoza.module.authantication.WelcomActivity;
import com.welnoza.module.cart.MDSCartActivity;
import com.welnoza.module.course.CourceWithAllChaptersActivity;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.module.videoplay.DemoVideoPlayActivity;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.module.wishlist.WishlistActivity;
import com.welnoza.utils.tagview.TagView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Course detail reached from a dashboard card: what it shows, like and wishlist, enrolment, the curriculum. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Before
    public void setUp() throws Exception {
        // started is static and outlives each test, so an intent left over from an earlier test
        // would otherwise satisfy next() here.
        started.clear();
        TestHost.start();
    }

    // ---- helpers shared with the other course tests

    /** Waits as TestHost.waitFor does, letting the app's clock run on so its delayed work happens too. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        TestHost.waitFor(what, () -> {
            // what the app did already counts before its clock runs on: a tap may start a screen whose events follow
            if (condition.getAsBoolean()) return true;
            // Each poll advances the paused main looper's clock by 50 ms and runs what has come
            // due, so work the app posted with a 2-second delay runs after about 40 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    static View text(View root, String text) {
        // Button extends TextView, so buttons are found by their label too; the match is exact and
        // untrimmed, and isShown() skips views under a hidden ancestor.
        return TestHost.find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text));
    }

    static View text(Activity a, String text) {
        // Only the activity's own window is searched; a dialog's views sit in the dialog's window
        // and are not reached from here.
        return text(a.getWindow().getDecorView(), text);
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    static void tap(View v) {
        v.performClick();
        // idle() runs only the tasks already due and does not move the clock, so delayed work
        // still needs await().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that holds the view. */
    static void tapRow(View inner) {
        View v = inner;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Unlike tap(), this does not idle the looper, so callers follow it with next() or
        // await(), which do.
        v.performClick();
    }

    /** Screens the app started that no step has taken yet, oldest first. */
    static final List<Intent> started = new ArrayList<>();

    /** The first screen of the given kinds that the app started and no step has taken yet. */
    static Intent next(Class<?>... types) throws InterruptedException {
        Intent[] got = new Intent[1];
        // At least one type is required, since the first type's name labels the wait.
        await(types[0].getSimpleName(), () -> {
            // Every intent the app has started so far is drained and each is inserted at the front
            // of started, so nothing the app started between polls is lost even when it does not
            // match.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(0, i);
            // Intents with no component, such as a share chooser, never match. Among the matches,
            // reduce((a, b) -> b) keeps the one nearest the end of the list.
            got[0] = started.stream().filter(i -> java.util.Arrays.stream(types).anyMatch(t -> i.getComponent() != null && t.getName().equals(i.getComponent().getClassName())))
                    .reduce((a, b) -> b).orElse(null);
            // remove(null) returns false, so the wait goes on until a match exists, and removing
            // it means a later next() cannot return the same screen.
            return started.remove(got[0]);
        });
        return got[0];
    }

    static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        // The activity is built with the intent the app started, so it gets the app's extras;
        // setup() takes it through create, start, resume and making it visible.
        return Robolectric.buildActivity(type, next(type)).setup().get();
    }

    static AlertDialog dialog() throws InterruptedException {
        // instanceof is false for null and for dialogs that are not AlertDialogs, and isShowing()
        // rules out one already dismissed, so callers reset ShadowDialog first to keep an older
        // dialog from matching.
        await("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        // Throws if the dialog has no message view, as a dialog with only a title would.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    static DashActivity dashboard() throws InterruptedException {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The "Free courses" heading is the sign that the dashboard feed has loaded, so card
        // titles can be searched for next.
        await("the feed", () -> text(dash, "Free courses") != null);
        // Any dialog the dashboard showed is forgotten, so dialog() waits only for one shown after
        // this point.
        ShadowDialog.reset();
        return dash;
    }

    /** The dashboard, a tap on the course's card, the loading screen, then the detail screen. */
    static CourseDetailActivity openFromDashboard(String title) throws Exception {
        DashActivity dash = dashboard();
        await("the card of " + title, () -> text(dash, title) != null);
        tapRow(text(dash, title));
        // The card opens the loading screen first; it must be opened for the detail screen's
        // intent to be started.
        open(IdocLoadingScreen.class);
        CourseDetailActivity detail = open(CourseDetailActivity.class);
        // The detail screen counts as filled once its enrol button has a label, and the later
        // checks rely on that.
        await("the enrol button", () -> !((Button) detail.findViewById(R.id.btn_CourceDetail_buyNowBottom)).getText().toString().isEmpty());
        return detail;
    }

    static List<String> numbers(View list) {
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Only lecture numbers on rows currently shown are taken, visited depth first in child
        // order, so a collapsed section's lectures drop out.
        if (v.getId() == R.id.txt_rowSubChapter_index && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Taps a section title of a curriculum and lets its animation finish. */
    static void toggle(Activity a, String section) throws InterruptedException {
        text(a, section).performClick();
        // The clock jumps two seconds at once, so the expand or collapse finishes before the rows
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // ---- jobs

    @Test
    public void detailShowsTheCourseItsTagsReviewsRelatedCoursesCountdownAndPriceChoice() throws Exception {
        CourseDetailActivity detail = openFromDashboard("First Steps in Web Pages");
        assertEquals("First Steps in Web Pages", ((TextView) detail.findViewById(R.id.txt_CoureceDetail_courename)).getText().toString());
        TagView tags = detail.findViewById(R.id.tagview);
        // The course is expected to carry four tags, the first of which shows its rating.
        assertEquals(4, tags.getChildCount());
        // find() returns the first TextView inside the first tag, whatever the tag's layout.
        assertEquals("4.0 Stars", ((TextView) TestHost.find(tags.getChildAt(0), v -> v instanceof TextView)).getText().toString());
        RecyclerView reviews = detail.findViewById(R.id.resView_Reviews);
        // Exactly two review rows are expected at first.
        await("the first reviews", () -> reviews.getChildCount() == 2);
        await("related courses", () -> detail.findViewById(R.id.ll_OthrCaurces).isShown() && text(detail, "Working with Tables of Data") != null);
        await("the countdown", () -> detail.findViewById(R.id.ll_CourceDetail_counter).isShown()
                && ((TextView) detail.findViewById(R.id.txt_CourceDetail_days)).getText().toString().matches("[23]"));

        TextView price = detail.findViewById(R.id.txt_CourceDetail_price);
        tap(detail.findViewById(R.id.ll_CourseDetail_llLifeTime));
        // endsWith lets a currency sign or other prefix come before the amount: 650 for lifetime,
        // 350 for a year.
        assertTrue(price.getText().toString().endsWith("650"));
        tap(detail.findViewById(R.id.ll_CourseDetail_llYear));
        assertTrue(price.getText().toString().endsWith("350"));

        // sections open and close; the lecture numbers run on across them and stay put
        RecyclerView chapters = detail.findViewById(R.id.resView_Chapters);
        toggle(detail, "The page");
        toggle(detail, "Links and style");
        assertEquals(List.of("1", "2", "3", "4"), numbers(chapters));
        toggle(detail, "The page");
        // With "The page" closed its lectures 1 and 2 disappear, yet the next section still reads
        // 3 and 4 rather than renumbering to 1 and 2.
        assertEquals(List.of("3", "4"), numbers(chapters));
        toggle(detail, "The page");
        assertEquals(List.of("1", "2", "3", "4"), numbers(chapters));
    }

    @Test
    public void curriculumListsEverySectionAndPlaysAFreeChaptersPreview() throws Exception {
        CourseDetailActivity detail = openFromDashboard("First Steps in Web Pages");
        tap(detail.findViewById(R.id.txt_CourceDetail_seeAllChapters));
        CourceWithAllChaptersActivity all = open(CourceWithAllChaptersActivity.class);
        await("the sections", () -> text(all, "Links and style") != null);
        toggle(all, "Links and style");
        toggle(all, "The page");
        // Opening the sections in the opposite order still yields 1 to 4 in layout order.
        assertEquals(List.of("1", "2", "3", "4"), numbers(all.findViewById(R.id.resView_CourceWithAllChapters)));
        toggle(all, "Links and style");
        // Closing and reopening one section leaves every number where it was.
        toggle(all, "Links and style");
        assertEquals(List.of("1", "2", "3", "4"), numbers(all.findViewById(R.id.resView_CourceWithAllChapters)));

        // The first preview link shown is tapped; only free chapters are expected to offer one.
        TestHost.find(all.getWindow().getDecorView(), v -> v.getId() == R.id.txt_rowSubChapter_preview && v.isShown()).performClick();
        // The player is started with the chapter's video address in the VIDEO_TUTORIAL extra.
        assertEquals("https://courses.example/media/web-what-is-a-page-360.mp4", next(DemoVideoPlayActivity.class).getStringExtra("VIDEO_TUTORIAL"));
    }

    @Test
    public void likeAndWishlistAreKeptForTheSignedInLearner() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        CourseDetailActivity detail = openFromDashboard("Colour Theory Essentials");
        Button wish = detail.findViewById(R.id.btn_CourceDetail_addToWishList);
        View like = detail.findViewById(R.id.img_Toolbar_right_like);
        // The icon's resource before the tap is recorded, since the course may already be liked
        // when the test starts.
        int liked = shadowOf(((android.widget.ImageView) like).getDrawable()).getCreatedFromResId();
        tap(like);
        // Tapping only when the label offers to add keeps the step correct whether or not the
        // course was already wishlisted.
        if (wish.getText().toString().equals(detail.getString(R.string.add_to_wishlist))) tap(wish);
        await("the wishlist label", () -> wish.getText().toString().equals(detail.getString(R.string.view_wish_list)));
        // A further second of clock lets delayed work from the two taps finish before the course
        // is reopened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the stand-in kept both: the course opens again with the other like icon and in the wishlist
        CourseDetailActivity again = openFromDashboard("Colour Theory Essentials");
        android.widget.ImageView likeAgain = again.findViewById(R.id.img_Toolbar_right_like);
        // Whichever icon was shown first, the reopened screen must show the other one.
        assertEquals(liked == R.drawable.like ? R.drawable.likefilled : R.drawable.like, shadowOf(likeAgain.getDrawable()).getCreatedFromResId());
        Button wishAgain = again.findViewById(R.id.btn_CourceDetail_addToWishList);
        assertEquals(again.getString(R.string.view_wish_list), wishAgain.getText().toString());
        // Once wishlisted, the same button leads to the wishlist screen.
        tap(wishAgain);
        WishlistActivity wishlist = open(WishlistActivity.class);
        await("the wishlisted course", () -> text(wishlist, "Colour Theory Essentials") != null);
    }

    @Test
    public void paidCourseGoesIntoTheCartAndTheNextTapOpensTheCart() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        CourseDetailActivity detail = openFromDashboard("Working with Tables of Data");
        Button enrol = detail.findViewById(R.id.btn_CourceDetail_buyNowBottom);
        TextView badge = detail.findViewById(R.id.txt_Cart_count);
        // The course may already be in the cart, in which case the adding step is skipped.
        if (enrol.getText().toString().equals(detail.getString(R.string.add_to_cart))) {
            // A hidden badge counts as zero, so a badge showing 2 makes the wait below look for 3.
            int before = badge.isShown() ? Integer.parseInt(badge.getText().toString()) : 0;
            tap(enrol);
            await("the cart badge", () -> badge.isShown() && badge.getText().toString().equals(String.valueOf(before + 1)));
        }
        assertEquals(detail.getString(R.string.go_to_cart), enrol.getText().toString());
        // The second tap, with the label now reading go to cart, starts the cart screen.
        tap(enrol);
        assertNotNull(next(MDSCartActivity.class));
    }

    @Test
    public void freeCourseLandsInMyCoursesAndSigningInFromItsDetailLaterOpensThePlayer() throws Exception {
        TestHost.signIn("tomas.lindqvist@example.com", "teach123");
        CourseDetailActivity detail = openFromDashboard("Ten-Minute Breathing Breaks");
        tap(detail.findViewById(R.id.btn_CourceDetail_buyNow));
        AlertDialog confirm = dialog();
        assertEquals(detail.getString(R.string.one_month_msg), message(confirm));
        // performClick on the dialog button is not followed by idling, so next() does the waiting.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toMine = next(MyCourcesActivity.class);
        // The extra value is compared exactly as spelled, mixed case and all.
        assertEquals("COURSE_DETAIl", toMine.getStringExtra("openfrom"));
        MyCourcesActivity mine = Robolectric.buildActivity(MyCourcesActivity.class, toMine).setup().get();
        await("the new course", () -> text(mine, "Ten-Minute Breathing Breaks") != null);

        // signed out, he opens the course as a guest and signs in from its detail: it is his, so it plays
        RuntimeEnvironment.getApplication().getSharedPreferences("MdsOnlineAcademy", 0).edit().clear().commit();
        CourseDetailActivity guest = openFromDashboard("Ten-Minute Breathing Breaks");
        Intent welcome = signInFrom(guest, R.id.btn_CourceDetail_buyNow);
        TestHost.signIn("tomas.lindqvist@example.com", "teach123");
        // The result is matched to the sign-in request, code 6, that the guest screen made.
        shadowOf(guest).receiveResult(welcome, Activity.RESULT_OK, null);
        assertEquals("Ten-Minute Breathing Breaks", next(VideoActivity.class).getStringExtra("COURCE_NAME"));
        // Once the player is started, the detail screen finishes itself.
        assertTrue(guest.isFinishing());
    }

    /** Taps the button as a guest, accepts the sign-in prompt and returns the sign-in screen asked for with code 6. */
    private static Intent signInFrom(CourseDetailActivity detail, int button) throws InterruptedException {
        // Resetting first ensures dialog() returns the prompt this tap opens.
        ShadowDialog.reset();
        tap(detail.findViewById(button));
        AlertDialog prompt = dialog();
        assertEquals(detail.getString(R.string.popup_login_title), ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult welcome;
        // Other screens started for a result are skipped; if no sign-in screen was requested,
        // welcome ends up null and the loop throws.
        do welcome = shadowOf(detail).getNextStartedActivityForResult();
        while (!welcome.intent.getComponent().getClassName().equals(WelcomActivity.class.getName()));
        // The code must be 6 for receiveResult to reach the branch that handles the return from
        // sign-in.
        assertEquals(6, welcome.requestCode);
        return welcome.intent;
    }

    @Test
    public void guestIsAskedToSignInBeforeLikingWishlistingOrEnrolling() throws Exception {
        CourseDetailActivity detail = openFromDashboard("Sketching Interfaces");
        for (int id : new int[]{R.id.img_Toolbar_right_like, R.id.btn_CourceDetail_addToWishList}) {
            ShadowDialog.reset();
            tap(detail.findViewById(id));
            AlertDialog prompt = dialog();
            assertEquals(detail.getString(R.string.login_message), message(prompt));
            // Declining each prompt must leave the course unliked and out of the wishlist, as the
            // next assertion checks.
            prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        assertEquals(detail.getString(R.string.add_to_wishlist), ((Button) detail.findViewById(R.id.btn_CourceDetail_addToWishList)).getText().toString());
        Intent welcome = signInFrom(detail, R.id.btn_CourceDetail_buyNow);
        // The enrol prompt carries a different message from the one like and wishlist show.
        assertEquals(detail.getString(R.string.you_will_need_account), message((Dialog) ShadowDialog.getLatestDialog()));

        // signed in and back: the course is checked again and, not bought, the enrolment goes on
        TestHost.signIn("learner@example.com", "learn123");
        ShadowDialog.reset();
        shadowOf(detail).receiveResult(welcome, Activity.RESULT_OK, null);
        // The course is not yet owned by this learner, so the return from sign-in leads straight
        // to the one-month confirmation.
        assertEquals(detail.getString(R.string.one_month_msg), message(dialog()));
    }

    @Test
    public void shareSendsTheCoursesTextAndPicture() throws Exception {
        CourseDetailActivity detail = openFromDashboard("First Steps in Web Pages");
        tap(detail.findViewById(R.id.img_Toolbar_right_share));
        // the permission screen asks for storage and the user allows it
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class, next(DexterActivity.class)).setup().get();
        // The permission screen's own request is read back, so the exact permissions asked for are
        // the ones granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every permission is
        // reported as allowed.
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent[] send = new Intent[1];
        // This polls the application's queue directly rather than through next(), so a non-share
        // intent taken here is not kept in started.
        await("the share", () -> (send[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_SEND.equals(send[0].getAction()));
        assertEquals("image/*", send[0].getType());
        assertTrue(send[0].getStringExtra(Intent.EXTRA_TEXT).startsWith("Learn course \"First Steps in Web Pages\""));
        // The picture is attached as a stream, not only named in the text.
        assertNotNull(send[0].getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anAccountNotYetVerifiedIsRefusedEnrolment() throws Exception {
        // signed up through the app, the code never entered: the app is started again from the dashboard
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // A nanosecond time in the address keeps each run's sign-up from clashing with an account
        // made by an earlier run.
        String email = "new" + System.nanoTime() + "@example.com";
        Object[] form = {R.id.ed_SignUp_name, "Ada", R.id.ed_SignUp_lastname, "Lovelace", R.id.ed_SignUp_email, email,
                R.id.ed_SignUp_emailConfirm, email, R.id.ed_SignUp_password, "secret1", R.id.ed_SignUp_confirmPassword, "secret1",
                R.id.ed_SignUp_country, "Canada", R.id.ed_SignUp_countryCode, "+1", R.id.ed_SignUp_contact, "5550199"};
        // The array alternates view id and text, so the loop steps by two: form[0] is the name
        // field and form[1] its value.
        for (int i = 0; i < form.length; i += 2) ((EditText) signUp.findViewById((int) form[i])).setText((String) form[i + 1]);
        tap(signUp.findViewById(R.id.btn_SignUp_register));
        // The verification screen is taken but never filled in, leaving the new account
        // unverified.
        assertNotNull(next(VerifyOTPActivity.class));
        CourseDetailActivity detail = openFromDashboard("Ten-Minute Breathing Breaks");
        ShadowDialog.reset();
        tap(detail.findViewById(R.id.btn_CourceDetail_buyNow));
        // Enrolment is refused with the account-activation message instead of the one-month
        // confirmation.
        assertEquals(detail.getString(R.string.enroll_active_message), message(dialog()));
    }
}
