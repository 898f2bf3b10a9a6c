/*
 * Runs the mega bundle screens under Robolectric and checks what they show and start. Each test
 * reaches a bundle's detail screen from the drawer list or the dashboard card, then checks its
 * categories, course count and prices. A purchase goes through the payment bottom sheet to either
 * the web checkout or the card PaymentActivity, and Screens.payApproved completes a card payment.
 * bundleFromTheDrawer is called again after a purchase to reopen the same bundle and see that it
 * is now owned.
 */
package com.welnoza.megabundle;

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

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoza.R;
import com.welnoza.Screens;
import com.welnoza.TestHost;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.mdspayment.MDSFawryPaymentWebViewActivity;
import com.welnoza.module.megabundle.MegabundleDetailActivity;
import com.welnoza.module.megabundle.MegabundleListActivity;
import com.welnoza.module.megabundle.MyMegabundleActivity;

import io.dorteno.sdk.UserDailogUtils.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;

/** Mega bundles: the list from the drawer and the dashboard, a bundle's detail and purchase, my bundles. */
@RunWith(RobolectricTestRunner.class)
public class BundlesTest {

    /**
     * Runs before each test, so each test starts from the state TestHost.start sets up, with no
     * account signed in until the test calls signIn.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    /**
     * Opens the list through its drawer row, waits for the list's RecyclerView to load, clicks the
     * row at position and returns the detail screen that the click opened. In these tests position
     * 1 is the three-course bundle and position 0 is the whole-app bundle.
     */
    private static MegabundleDetailActivity bundleFromTheDrawer(int position) throws InterruptedException {
        drawerRow(R.string.mega_bundle);
        MegabundleListActivity list = open(MegabundleListActivity.class);
        RecyclerView rows = loaded(list, R.id.resView_MegaBundleList);
        // The list must hold exactly two bundles, so only positions 0 and 1 are valid here.
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, position).performClick();
        return open(MegabundleDetailActivity.class);
    }

    /**
     * Reads the text of view id inside the row at position, waiting for that row as row does.
     */
    private static String rowText(RecyclerView rv, int position, int id) throws InterruptedException {
        return text(row(rv, position), id);
    }

    /**
     * A signed-in learner checks the bundle's contents, pays for one year by card and then finds
     * the bundle owned.
     */
    @Test
    public void bundleFromTheListShowsItsCoursesAndPricesAndOnceBoughtIsInMyBundles() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        MegabundleDetailActivity detail = bundleFromTheDrawer(1);
        assertEquals("Creative Starter Bundle", text(detail, R.id.txt_MegabundleDetail_title));
        RecyclerView categories = loaded(detail, R.id.resView_WhatWillLern);
        // Each category row shows its name and, in brackets, how many of the bundle's courses it
        // holds: two design courses and one wellbeing course make the three courses checked next.
        assertEquals("Design (2)", rowText(categories, 0, R.id.txt_rowWhatWillILearn));
        assertEquals("Wellbeing (1)", rowText(categories, 1, R.id.txt_rowWhatWillILearn));
        RecyclerView courses = loaded(detail, R.id.resView_MegabundleDetail_courceList);
        assertEquals(3, courses.getAdapter().getItemCount());
        // The detail screen shows both plans with the rupee sign and a space; the card payment
        // later receives the same amount as digits only.
        assertEquals("₹ 600", text(detail, R.id.txt_MegabundleDetail_yearPrice));
        assertEquals("₹ 1100", text(detail, R.id.txt_MegabundleDetail_lifeTimePrice));

        // one year, by web checkout (the stand-in's page declines) and by card: each is handed the one-year price
        tap(detail.findViewById(R.id.ll_CourseDetail_llYear));
        // Choosing the year plan copies its price into the bottom price label, which the bottom
        // buy button then uses.
        assertEquals("₹ 600", text(detail, R.id.txt_MegabundleDetail_priceBottom));
        tap(detail.findViewById(R.id.btn_MegabundleDetail_register));
        tap(Screens.dialog().findViewById(R.id.btn_bottomSheetPayment_fawery));
        Intent toCheckout = started(MDSFawryPaymentWebViewActivity.class);
        // The checkout Intent says which purchase opened it and, in its serializable map, which
        // plan was chosen.
        assertEquals("MEGA_BUNLDE", toCheckout.getStringExtra("OPEN_FOR"));
        assertEquals("one_year", ((HashMap<?, ?>) toCheckout.getSerializableExtra("FAWRY_MAP")).get("type"));
        // Robolectric records a started activity without launching it, so the checkout screen is
        // built here from the recorded Intent.
        MDSFawryPaymentWebViewActivity checkout = Robolectric.buildActivity(MDSFawryPaymentWebViewActivity.class, toCheckout).setup().get();
        WebView page = checkout.findViewById(R.id.webView_MDSFawrypayment);
        // The WebView receives its page asynchronously, so the test waits until some data has been
        // loaded before reading it.
        Screens.waitFor("the checkout page", () -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("was declined"));
        // The bottom buy button opens the same payment sheet as the register button, so the card
        // path is checked with the same plan.
        tap(detail.findViewById(R.id.btn_MegabundleDetail_buyNowBottom));
        tap(Screens.dialog().findViewById(R.id.btn_bottomSheetPayment_kaisher));
        Intent card = started(PaymentActivity.class);
        assertEquals("600", card.getStringExtra(PaymentActivity.AMOUNT_KEY));

        // the gateway approves the card and the app confirms the order: my bundles hold its three courses for a year
        Screens.payApproved(card);
        // Once the payment is approved, my bundles lists all three courses of the bundle.
        assertEquals(3, loaded(open(MyMegabundleActivity.class), R.id.resView_MyMegabundle_course).getAdapter().getItemCount());
        // Reopening the owned bundle changes the register button to a view courses button and adds
        // an expiry line.
        detail = bundleFromTheDrawer(1);
        assertEquals(detail.getString(R.string.view_courses), text(detail, R.id.btn_MegabundleDetail_register));
        String expiry = text(detail, R.id.txt_MegabundleDetail_expiredOn);
        // A one-year plan ends a year from now: a run in year Y expects the label to end with Y +
        // 1. The text itself is the assertion message, so a failure shows it.
        assertTrue(expiry, expiry.startsWith(detail.getString(R.string.expire_on)) && expiry.endsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1)));
    }

    /**
     * No account is signed in, so this test runs as a guest.
     */
    @Test
    public void bundleFromTheDashboardCardAndAGuestBuying() throws Exception {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        Screens.waitFor("the bundle card", () -> TestHost.find(dash.getWindow().getDecorView(),
                v -> v.getId() == R.id.txt_rowMegaBundleAdapter_title && "All Access Pass".contentEquals(((TextView) v).getText())) != null);
        // Picks the first bundle title in the window after the wait above has seen the card load.
        View card = TestHost.find(dash.getWindow().getDecorView(), v -> v.getId() == R.id.txt_rowMegaBundleAdapter_title);
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        MegabundleDetailActivity detail = open(MegabundleDetailActivity.class);
        assertEquals("All Access Pass", text(detail, R.id.txt_MegabundleDetail_title));
        assertEquals("Design (2)", rowText(loaded(detail, R.id.resView_WhatWillLern), 0, R.id.txt_rowWhatWillILearn));
        assertEquals(10, loaded(detail, R.id.resView_MegabundleDetail_courceList).getAdapter().getItemCount()); // the first page of all courses

        // A guest who taps register is asked to create an account, and no payment sheet opens.
        tap(detail.findViewById(R.id.btn_MegabundleDetail_register));
        assertTrue(dialogShows(detail.getString(R.string.you_will_need_account)));
    }

    @Test
    public void myBundlesFromTheDrawerAndTheWholeAppBundleOnceItIsPaid() throws Exception {
        // This account owns no bundle: the empty view appears with its message and the message
        // card stays hidden.
        TestHost.signIn("tomas.lindqvist@example.com", "teach123");
        drawerRow(R.string.my_mega_bundle);
        MyMegabundleActivity mine = open(MyMegabundleActivity.class);
        // The answer arrives asynchronously, so the test waits for the empty view to become
        // visible before reading it.
        Screens.waitFor("the answer", () -> mine.findViewById(R.id.emptView).getVisibility() == View.VISIBLE);
        assertEquals("You have not bought a mega bundle yet.", text(mine, R.id.txt_EmpttyView_message));
        assertEquals(View.GONE, mine.findViewById(R.id.card_MyMegabundle_message).getVisibility());

        // another account buys the whole-app bundle for life by card, the gateway approves and the app confirms the order
        TestHost.signIn("noor.haddad@example.com", "learn123");
        // Position 0 is the whole-app bundle. Register is tapped without picking a plan, and the
        // card receives the lifetime price of 2500.
        MegabundleDetailActivity detail = bundleFromTheDrawer(0);
        tap(detail.findViewById(R.id.btn_MegabundleDetail_register));
        tap(Screens.dialog().findViewById(R.id.btn_bottomSheetPayment_kaisher));
        Intent card = started(PaymentActivity.class);
        assertEquals("2500", card.getStringExtra(PaymentActivity.AMOUNT_KEY));
        Screens.payApproved(card);
        // After the order is confirmed, the detail screen shows the lifetime message for the
        // whole-app bundle as a dialog.
        Screens.waitFor("the confirmation", () -> dialogShows(detail.getString(R.string.entire_app_megabunlde_message_liftime)));

        // Mode 0 is MODE_PRIVATE; the app keeps its account flags in this preferences file.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MdsOnlineAcademy", 0);
        drawerRow(R.string.my_mega_bundle);
        // The flag is set to YES only after the drawer row is opened again, so the test waits for
        // it before opening my bundles.
        Screens.waitFor("the bundle status", () -> prefs.getString("ENTIRE_APP_MEGA_BUNDLE", "").equals("YES"));
        MyMegabundleActivity all = open(MyMegabundleActivity.class);
        assertEquals(all.getString(R.string.entire_app_megabunlde_message_liftime), text(all, R.id.txt_MyMegabundle_message));
        assertEquals(10, loaded(all, R.id.resView_MyMegabundle_course).getAdapter().getItemCount()); // the first page of all courses
        // The whole-app bundle now shows view courses on its register button as well.
        assertEquals(all.getString(R.string.view_courses), text(bundleFromTheDrawer(0), R.id.btn_MegabundleDetail_register));
    }
}
