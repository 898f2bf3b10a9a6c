/*
 * Robolectric tests that walk the app's screens from the dashboard through the cart, promo codes,
 * the payment-method sheet, web checkout, the card form, a combo purchase, the payments list and
 * the instructor ledger. Each test signs in through TestHost (or stays a guest), then builds state
 * by tapping through screens with the helpers below instead of writing it directly. The Realm cart
 * table is the shared state: setUp empties it and several tests count its rows. The helpers pump
 * the main looper while polling, and started() consumes the application's queue of started
 * activities, so screens must be awaited in the order the app starts them.
 */
package com.welnoza.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.welnoza.R;
import com.welnoza.Screens;
import com.welnoza.TestHost;
import com.welnoza.module.cart.MDSCartActivity;
import com.welnoza.module.clubcourse.CoursesOfClubActivity;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.ladgerbalance.LadegerBalanceActivity;
import com.welnoza.module.loading.IdocLoadingScreen;
import com.welnoza.module.mdspayment.MDSFawryPaymentWebViewActivity;
import com.welnoza.module.mypayment.MyPaymentActivity;
import com.welnoza.realm.MDSCartModal;

import io.dorteno.sdk.UserDailogUtils.PaymentActivity;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The cart and its payments, from the dashboard as a learner reaches them: cart lines and totals, promo codes, the
 * payment-method sheet, the web checkout and the card form of io.dorteno.sdk against the stand-ins (which decline),
 * a combo purchase, my payments and an instructor's ledger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CartAndPaymentsTest {

    /**
     * Titles matched exactly against visible TextViews on dashboard rows, cart lines and list
     * rows; the checkout and card tests show these lines at 300 (COLOUR) and 350 (WEB).
     */
    private static final String COLOUR = "Colour Theory Essentials", WEB = "First Steps in Web Pages", DATA = "Working with Tables of Data";
    /**
     * Set in setUp; read for string resources and for the shadow's queue of activities the app has
     * started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Comes before the Realm work below, which opens the default Realm instance.
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        // Empties the cart table inside a transaction, which Realm requires for writes, so line
        // counts and totals start from zero in every test; without it, lines added by an earlier
        // test would change the expected counts such as 2 and 0.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.clear(MDSCartModal.class);
        realm.commitTransaction();
    }

    /** Runs what the last taps left queued: ButterKnife takes no further click until its re-enable step has run. */
    @After
    public void tearDown() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void cartFromTheCourseDetailListsLinesWithTheirTotalAndEmptiesAsLinesAreRemoved() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        MDSCartActivity cart = cartWith(COLOUR, WEB);
        RecyclerView lines = cart.findViewById(R.id.resView_Cart);
        // With COLOUR at 300 and WEB at 350, the total is 300 + 350 = 650.0.
        assertEquals(2, lines.getAdapter().getItemCount());
        assertTrue(text(cart, R.id.txt_Cart_total).endsWith(" 650.0"));
        assertNotNull(TestHost.find(lines, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(WEB)));

        // Child 0 is the COLOUR line, so removing it leaves 650 − 300 = 350.0; settle re-lays out
        // the list so getChildAt reflects the new adapter.
        lines.getChildAt(0).findViewById(R.id.img_Cart_remove).performClick();
        settle(lines);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertTrue(text(cart, R.id.txt_Cart_total).endsWith(" 350.0"));
        // One line left, so the empty view stays hidden until the second removal.
        assertEquals(View.GONE, cart.findViewById(R.id.rel_Cart_emptyView).getVisibility());
        lines.getChildAt(0).findViewById(R.id.img_Cart_remove).performClick();
        settle(lines);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rel_Cart_emptyView).getVisibility());
        // Removal from the screen must also delete the Realm row, not only the adapter item.
        assertEquals(0, Realm.getDefaultInstance().where(MDSCartModal.class).findAll().size());
    }

    @Test
    public void promoCodeLowersEachLineAsTheServerAnswersAndIsRemovedAgain() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        MDSCartActivity cart = cartWith(COLOUR, WEB);
        Dialog sheet = promoSheet(cart, "welcome10");
        // An accepted code closes the sheet, so waiting for it to stop showing waits for the
        // server's answer.
        waitFor("the promo answer", () -> !sheet.isShowing());
        RecyclerView lines = cart.findViewById(R.id.resView_Cart);
        settle(lines);
        assertEquals("welcome10  Promocode applied", text(cart, R.id.txt_Cart_promoApplied));
        // 10 % off 650 gives 650 − 65 = 585.0 as the effective total.
        assertTrue(text(cart, R.id.txt_Cart_effectve).endsWith(" 585.0"));
        assertEquals("10 % off", ((TextView) lines.getChildAt(0).findViewById(R.id.txt_WishListAdapter_promoCodeOff)).getText().toString());
        // Each line carries its own discounted price: child 1 is WEB, 350 less 10 % = 315.00.
        assertTrue(((TextView) lines.getChildAt(1).findViewById(R.id.txt_WishListAdapter_promocode)).getText().toString().endsWith(" 315.00"));

        // Removing the code must restore both the cart-level views and the per-line discount
        // label.
        cart.findViewById(R.id.txt_Cart_removePromocode).performClick();
        settle(lines);
        assertEquals(View.GONE, cart.findViewById(R.id.ll_Cart_effectivePrice).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.txt_Cart_havePromo).getVisibility());
        assertEquals(View.GONE, lines.getChildAt(0).findViewById(R.id.txt_WishListAdapter_promoCodeOff).getVisibility());
    }

    @Test
    public void promoCodesThatDoNotApplyShowTheRedMessageAndChangeNoPrice() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        MDSCartActivity cart = cartWith(COLOUR);
        for (String code : new String[]{"EVENT50", ""}) {      // a code for events only; an empty code is sent as is
            Dialog sheet = promoSheet(cart, code);
            TextView msg = sheet.findViewById(R.id.txt_ContentBottomSheetPromocode_msg);
            // A refused code leaves the sheet open and fills its message view, so the wait is on
            // the message text rather than on the sheet closing.
            waitFor("the refusal of '" + code + "'", () -> msg.getText().length() > 0);
            assertEquals("This promocode can not be applied", msg.getText().toString());
            // The refusal is shown in the app's red colour resource.
            assertEquals(cart.getColor(R.color.color_d93926), msg.getCurrentTextColor());
            assertTrue(sheet.isShowing());
            // Dismissed by hand so the next loop pass finds a fresh sheet as the latest dialog.
            sheet.dismiss();
        }
        assertEquals(View.GONE, cart.findViewById(R.id.txt_Cart_promoApplied).getVisibility());
        // No price change means the stored line's effective price stays empty.
        assertEquals("", Realm.getDefaultInstance().where(MDSCartModal.class).findFirst().getEffectivePrise());
    }

    @Test
    public void webCheckoutChosenOnThePaymentSheetLoadsTheCheckoutPageWhichDeclines() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        MDSCartActivity cart = cartWith(COLOUR);
        Intent checkout = chooseOnPaymentSheet(cart, R.id.btn_bottomSheetPayment_fawery, MDSFawryPaymentWebViewActivity.class);
        // The extra tells the checkout screen the purchase came from the cart.
        assertEquals("CART", checkout.getStringExtra("OPEN_FOR"));
        MDSFawryPaymentWebViewActivity page = open(MDSFawryPaymentWebViewActivity.class, checkout);
        WebView web = page.findViewById(R.id.webView_MDSFawrypayment);
        // Page load is asynchronous; the shadow records the HTML passed to loadData once the
        // screen has it.
        waitFor("the checkout page", () -> shadowOf(web).getLastLoadData() != null);
        String html = shadowOf(web).getLastLoadData().data;
        // COLOUR alone, so the page shows its 300.0 price; the message comes first in the
        // assertion so a failure prints the page.
        assertTrue(html, html.contains("EGP 300.0") && html.contains("was declined"));

        // the browser's part: the page leads on to the fail address
        String fail = "https://payments-host.example/payment/fail";
        assertTrue(html.contains(fail));
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();     // from here on, loads call the page client
        // Plays the navigation the page would trigger; the screen's client must intercept the fail
        // address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, fail);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // A cancelled result is what the cart reads as a failed payment.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        // Robolectric does not return results between activities by itself, so the result is
        // handed to the cart as the framework would.
        shadowOf(cart).receiveResult(checkout, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertPaymentFailedShown();
        // A failed checkout keeps the line in the cart.
        assertEquals(1, Realm.getDefaultInstance().where(MDSCartModal.class).findAll().size());
    }

    @Test
    public void cardPaymentThroughTheSdkIsDeclinedByTheGateway() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        MDSCartActivity cart = cartWith(WEB);
        PaymentActivity form = open(PaymentActivity.class, chooseOnPaymentSheet(cart, R.id.btn_bottomSheetPayment_kaisher, PaymentActivity.class));
        // The card form's button carries the amount passed from the cart, here WEB's 350.0.
        assertEquals("PAY NOW EGP 350.0", ((TextView) form.findViewById(io.dorteno.sdk.R.id.PaymentButton)).getText().toString());
        Screens.pay(form, "Sam Rivera", "4111 1111 1111 1111", "12/39", "123");
        assertPaymentFailedShown();
        // The form closes after the decline while the cart keeps its line.
        assertTrue(form.isFinishing());
        assertEquals(1, Realm.getDefaultInstance().where(MDSCartModal.class).findAll().size());
    }

    @Test
    public void cardFormChecksEachFieldAndSendsNothingUntilAllPass() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        PaymentActivity form = open(PaymentActivity.class, chooseOnPaymentSheet(cartWith(WEB), R.id.btn_bottomSheetPayment_kaisher, PaymentActivity.class));
        EditText number = form.findViewById(io.dorteno.sdk.R.id.cardNum);
        number.setText("5555555555554444");
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the form shows the
        // detected card scheme as the number is typed.
        assertEquals(io.dorteno.sdk.R.drawable.ic_card_mastercard, shadowOf(number.getCompoundDrawables()[2]).getCreatedFromResId());
        number.setText("4111111111111111");
        assertEquals(io.dorteno.sdk.R.drawable.ic_card_visa, shadowOf(number.getCompoundDrawables()[2]).getCreatedFromResId());

        String[][] bad = {        // holder, number, expiry, cvv, and the field that must show an error
                {"S", "4111111111111111", "12/39", "123", "lyt_nameOfHolder"},
                {"Sam Rivera", "4111111111111112", "12/39", "123", "lyt_NumCard"},      // fails the Luhn check
                {"Sam Rivera", "6011111111111117", "12/39", "123", "lyt_NumCard"},      // a scheme the SDK does not take
                {"Sam Rivera", "4111111111111111", "01/20", "123", "lyt_ExpDate"},      // expired
                {"Sam Rivera", "4111111111111111", "13/39", "123", "lyt_ExpDate"},
                {"Sam Rivera", "4111111111111111", "12/", "123", "lyt_ExpDate"},        // no year
                {"Sam Rivera", "4111111111111111", "12/39", "12", "lyt_Cvv"}};
        // Each case fills all four fields and taps pay on the same form, so errors from an earlier
        // case must not hide the field under test.
        for (String[] card : bad) {
            Screens.pay(form, card[0], card[1], card[2], card[3]);
            // The expected field is named as a string, so its id is resolved by name in the form's
            // package.
            TextInputLayout field = form.findViewById(form.getResources().getIdentifier(card[4], "id", form.getPackageName()));
            assertNotNull(String.join(" ", card), field.getError());
            // The form stays open because nothing was sent.
            assertFalse(form.isFinishing());
        }
        // The progress bar never appearing shows no request left the form in any case.
        assertEquals(View.GONE, form.findViewById(io.dorteno.sdk.R.id.pBar).getVisibility());
    }

    @Test
    public void approvedCardPaymentConfirmsTheOrderEmptiesTheCartAndEnrols() throws Exception {
        TestHost.signIn("maya.okafor@example.com", "teach123");
        MDSCartActivity cart = cartWith(WEB, DATA);
        // payApproved drives the card form to an approved payment for WEB and DATA together.
        Screens.payApproved(chooseOnPaymentSheet(cart, R.id.btn_bottomSheetPayment_kaisher, PaymentActivity.class));
        // After approval the app starts the learner's courses list.
        MyCourcesActivity mine = open(MyCourcesActivity.class, started(MyCourcesActivity.class));
        assertTrue(cart.isFinishing());
        // A confirmed order both closes the cart and deletes its Realm rows.
        assertEquals(0, Realm.getDefaultInstance().where(MDSCartModal.class).findAll().size());
        rowWithText(mine, WEB);
        rowWithText(mine, DATA);

        // the combo holds these two and Maya's own course: nothing is left to buy
        CoursesOfClubActivity club = openClub();
        // The signed-in user already owns every course in the combo, so the enrol tap shows a
        // snackbar instead of the payment sheet.
        club.findViewById(R.id.txtView_CoursesOfClubActivity_enroll).performClick();
        waitFor("the snackbar", () -> TestHost.find(club.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("All courses are purchased.")) != null);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);     // no payment sheet
    }

    @Test
    public void comboBoughtByCardIsDeclinedByTheGateway() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        CoursesOfClubActivity club = openClub();
        club.findViewById(R.id.txtView_CoursesOfClubActivity_enroll).performClick();
        // No cart here: the enrol tap opens the payment sheet directly, so chooseOnSheet is used
        // without the cart button.
        PaymentActivity form = open(PaymentActivity.class, chooseOnSheet(R.id.btn_bottomSheetPayment_kaisher, PaymentActivity.class));
        // The combo's price comes through as 800, without the decimal the cart amounts show.
        assertEquals("PAY NOW EGP 800", ((TextView) form.findViewById(io.dorteno.sdk.R.id.PaymentButton)).getText().toString());
        Screens.pay(form, "Sam Rivera", "4111111111111111", "12/39", "123");
        assertPaymentFailedShown();
        // A declined combo payment leaves the club screen open.
        assertFalse(club.isFinishing());
    }

    @Test
    public void guestAskedToSignInBeforeBuyingACombo() throws Exception {
        // No sign-in, so the user is a guest.
        CoursesOfClubActivity club = openClub();
        club.findViewById(R.id.txtView_CoursesOfClubActivity_enroll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(TestHost.find(dialog.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals(app.getString(R.string.login_message))));
        // The guest is stopped at the dialog: no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void myPaymentsFromTheDrawerListsPurchasesAndRenewOpensTheCourse() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        MyPaymentActivity payments = open(MyPaymentActivity.class, drawerRow(R.string.my_payment, MyPaymentActivity.class));
        View row = rowWithText(payments, DATA);
        // The row shows the purchase's expiry date and price.
        assertEquals("Expiry: 10 Mar 2024", text(row, R.id.txt_rowMyPayment_expiryDate));
        assertEquals("\u20B9320", text(row, R.id.txt_rowMyPayment_price));
        View promo = rowWithText(payments, COLOUR);
        // COLOUR was bought with a promo: 300 less a 30.00 discount gives the 270 final price.
        assertEquals("- \u20B930.00", text(promo, R.id.txt_rowMyPayment_discount));
        assertEquals("\u20B9270", text(promo, R.id.txt_rowMyPayment_finalPrice));

        // Renew goes through the loading screen, which then starts the course detail.
        row.findViewById(R.id.txt_rowMyPayment_renew).performClick();
        open(IdocLoadingScreen.class, started(IdocLoadingScreen.class));
        Intent detail = started(CourseDetailActivity.class);
        // The course is passed as a JSON string extra, checked here by its course field.
        assertTrue(detail.getStringExtra("COURCE_MODAL").contains("\"course\":\"" + DATA + "\""));
    }

    @Test
    public void instructorLedgerFromTheDrawerShowsTheSalesOfTheirCourses() throws Exception {
        TestHost.signIn("tomas.lindqvist@example.com", "teach123");
        // An instructor's drawer offers the ledger instead of a learner's items.
        LadegerBalanceActivity ledger = open(LadegerBalanceActivity.class, drawerRow(R.string.ledger_balance, LadegerBalanceActivity.class));
        // The balance loads asynchronously; it equals the one DATA sale of 320.
        waitFor("the ledger", () -> text(ledger, R.id.txt_LadegerBalance_balance).endsWith("320.00"));
        View row = rowWithText(ledger, DATA);
        assertTrue(text(row, R.id.txt_rowLadegerBalance_amount).endsWith("320"));
        // With at least one sale the empty view is hidden.
        assertEquals(View.GONE, ledger.findViewById(R.id.emptView).getVisibility());
    }

    // ---------------------------------------------------------------- the ways a person goes

    /** Adds each course to the cart from its detail screen (dashboard → course), then opens the cart from the last detail. */
    private MDSCartActivity cartWith(String... titles) throws Exception {
        // Needs at least one title: detail is only set inside the loop and is tapped afterwards.
        CourseDetailActivity detail = null;
        for (String title : titles) {
            // A fresh dashboard for each title, since the previous iteration ends on a detail
            // screen.
            DashActivity dash = open(DashActivity.class, new Intent(app, DashActivity.class));
            rowWithText(dash, title).performClick();
            open(IdocLoadingScreen.class, started(IdocLoadingScreen.class));
            CourseDetailActivity shown = detail = open(CourseDetailActivity.class, started(CourseDetailActivity.class));
            // The count before the tap lets the wait detect the new row; it is a local so the
            // lambda can capture it.
            int before = Realm.getDefaultInstance().where(MDSCartModal.class).findAll().size();
            shown.findViewById(R.id.btn_CourceDetail_buyNow).performClick();
            waitFor(title + " in the cart", () -> Realm.getDefaultInstance().where(MDSCartModal.class).findAll().size() > before);
        }
        // Once the course is in the cart the same button starts the cart screen instead of adding
        // again.
        detail.findViewById(R.id.btn_CourceDetail_buyNow).performClick();   // now "go to cart"
        MDSCartActivity cart = open(MDSCartActivity.class, started(MDSCartActivity.class));
        // Lays out the list so its rows exist as children for the caller's getChildAt lookups.
        settle(cart.findViewById(R.id.resView_Cart));
        return cart;
    }

    /**
     * Returns the sheet without waiting, so callers wait for either the sheet closing (accepted)
     * or its message (refused).
     */
    private Dialog promoSheet(MDSCartActivity cart, String code) {
        cart.findViewById(R.id.txt_Cart_havePromo).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.ed_ContentBottomSheet_edPromocode)).setText(code);
        sheet.findViewById(R.id.txt_ContentBottomSheetPromocode_apply).performClick();
        return sheet;
    }

    private Intent chooseOnPaymentSheet(MDSCartActivity cart, int option, Class<? extends Activity> next) throws Exception {
        // On the cart screen the checkout button reuses the detail screen's id and opens the
        // payment-method sheet.
        cart.findViewById(R.id.btn_CourceDetail_buyNow).performClick();
        return chooseOnSheet(option, next);
    }

    private Intent chooseOnSheet(int option, Class<? extends Activity> next) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Both payment options must be visible before one is chosen.
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.findViewById(R.id.btn_bottomSheetPayment_fawery).isShown() && sheet.findViewById(R.id.btn_bottomSheetPayment_kaisher).isShown());
        sheet.findViewById(option).performClick();
        // Choosing an option closes the sheet before the next screen starts.
        assertFalse(sheet.isShowing());
        return started(next);
    }

    private CoursesOfClubActivity openClub() throws Exception {
        DashActivity dash = open(DashActivity.class, new Intent(app, DashActivity.class));
        // The combo is reached by its row on the dashboard.
        rowWithText(dash, "Design and Code Combo").performClick();
        return open(CoursesOfClubActivity.class, started(CoursesOfClubActivity.class));
    }

    private Intent drawerRow(int label, Class<? extends Activity> next) throws Exception {
        DashActivity dash = open(DashActivity.class, new Intent(app, DashActivity.class));
        ((DrawerLayout) TestHost.find(dash.getWindow().getDecorView(), v -> v instanceof DrawerLayout)).openDrawer(GravityCompat.START, false);
        rowWithText(dash, app.getString(label)).performClick();
        return started(next);
    }

    private void assertPaymentFailedShown() throws InterruptedException {
        String title = app.getString(R.string.payment_failed);
        // Passes only when the latest dialog is showing and one of its TextViews carries the
        // payment-failed title; an older hidden dialog does not count.
        waitFor("the payment failed dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(title)) != null);
    }

    // ---------------------------------------------------------------- small helpers

    /** As TestHost.waitFor, with the main looper's clock let run on, so the app's delayed steps (taps, hand-overs) happen. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A 20-second real-time limit; the condition is checked first, so a true condition returns
        // without pumping.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            // Advances the looper's clock 50 ms per pass so posted and delayed main-thread work
            // runs, while the 10 ms sleep gives background threads, such as network answers, real
            // time to finish.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and clickable.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app to start the given screen and returns its Intent (other screens started meanwhile are passed over). */
    private Intent started(Class<? extends Activity> type) throws InterruptedException {
        // A one-slot array, since the lambda cannot assign a local.
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            // Drains the whole queue on each poll and keeps the last matching Intent; non-matching
            // Intents are consumed, so a later call for such a screen will not see them.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for a list row that shows the text and returns the row. */
    private static View rowWithText(Activity activity, String text) throws InterruptedException {
        // isShown excludes hidden views that carry the same text.
        Predicate<View> shows = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown();
        waitFor("a row showing " + text, () -> TestHost.find(activity.getWindow().getDecorView(), shows) != null);
        View v = TestHost.find(activity.getWindow().getDecorView(), shows);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void settle(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Measures at the view's current size, then lays it out in place, after idling, so a
        // RecyclerView binds adapter changes into child views that tests can read.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * The two overloads read text by id either from the whole screen or from one row.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
