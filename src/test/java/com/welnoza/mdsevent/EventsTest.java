/*
 * Walks the event screens through the shared Screens helpers. detailOf goes from the drawer's
 * events row through the list to one event's detail, and registration waits until the form is
 * filled from the signed-in profile. The tests cover the detail and a speaker, free registration
 * and my events, a paid event with promo codes, a declined web checkout and an approved card, and
 * the form's field checks with a guest prompt. setUp starts the test host before each test; a
 * sign-in must come before registration, since the form waits for profile data.
 */
package com.welnoza.mdsevent;

import static com.welnoza.Screens.dialogShows;
import static com.welnoza.Screens.drawerRow;
import static com.welnoza.Screens.loaded;
import static com.welnoza.Screens.open;
import static com.welnoza.Screens.row;
import static com.welnoza.Screens.started;
import static com.welnoza.Screens.tap;
import static com.welnoza.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoza.R;
import com.welnoza.Screens;
import com.welnoza.TestHost;
import com.welnoza.module.mdsevent.MDSEventActivity;
import com.welnoza.module.mdsevent.MDSEventDetailActivity;
import com.welnoza.module.mdsevent.MDSEventRegistrationActivity;
import com.welnoza.module.mdsevent.MDSMyEventsActivity;
import com.welnoza.module.mdsevent.SpeakerDetailActivity;
import com.welnoza.module.mdspayment.MDSFawryPaymentWebViewActivity;

import io.dorteno.sdk.UserDailogUtils.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Events: the list from the drawer, an event's detail and its speaker, registration (free, promo, paid) and my events. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    /** The detail of the event at this place in the list the drawer's events row opens. */
    private static MDSEventDetailActivity detailOf(int position) throws InterruptedException {
        // Opens the drawer row named by the string resource; the position picks the event in the
        // loaded list.
        drawerRow(R.string.event_and_confrance);
        MDSEventActivity list = open(MDSEventActivity.class);
        row(loaded(list, R.id.resView_MDSEvent), position).performClick();
        return open(MDSEventDetailActivity.class);
    }

    private static MDSEventRegistrationActivity registration() throws InterruptedException {
        MDSEventRegistrationActivity form = open(MDSEventRegistrationActivity.class);
        EditText email = form.findViewById(R.id.ed_MDSEventRegistrer_email);
        // A non-empty email field is the sign that the profile prefill has arrived.
        Screens.waitFor("the form filled from the profile", () -> email.length() > 0);
        return form;
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void eventListOpensTheDetailAndASpeaker() throws Exception {
        MDSEventDetailActivity detail = detailOf(1);
        assertEquals("Web Basics Workshop", text(detail, R.id.txt_EventDetyail_title));
        assertEquals("Venue : Riverside Library, Room 2", text(detail, R.id.txt_EventDetyail_vanue));
        assertEquals("Write a page from scratch", text(row(loaded(detail, R.id.resView_WhatWillLern), 0), R.id.txt_rowWhatWillILearn));
        RecyclerView speakers = loaded(detail, R.id.resView_Speaker);
        // The event lists exactly two speakers; tapping the second opens its detail.
        assertEquals(2, speakers.getAdapter().getItemCount());
        row(speakers, 1).performClick();
        SpeakerDetailActivity speaker = open(SpeakerDetailActivity.class);
        assertEquals("Ines Moreau", text(speaker, R.id.txt_rowSpekerEventDetail_name));
        assertEquals("Accessibility reviewer", text(speaker, R.id.txt_rowSpekerEventDetail_degree));
    }

    @Test
    public void freeEventRegistersAtOnceAndShowsInMyEvents() throws Exception {
        TestHost.signIn("tomas.lindqvist@example.com", "teach123");
        MDSEventDetailActivity detail = detailOf(0);
        tap(detail.findViewById(R.id.btn_EventDetyail_register));
        MDSEventRegistrationActivity form = registration();
        // Name and country come from the profile; only the city is typed.
        assertEquals("Tomas", text(form, R.id.ed_MDSEventRegistrer_name));
        assertEquals("United Kingdom", text(form, R.id.ed_MDSEventRegistrer_country));
        type(form, R.id.ed_MDSEventRegistrer_city, "Leeds");
        tap(form.findViewById(R.id.btn_MDSEventRegistrer_register));
        MDSMyEventsActivity mine = open(MDSMyEventsActivity.class);
        // The first row of my events after registering.
        View booked = row(loaded(mine, R.id.resView_MDSEventActivity), 0);
        assertEquals("Open Day: Drawing Again", text(booked, R.id.txt_EventListAdapter_title));
        assertEquals("Tomas Lindqvist", text(booked, R.id.txt_EventListAdapter_userName));

        // my events, as the drawer opens them; the event now says the seat is taken
        drawerRow(R.string.my_event);
        mine = open(MDSMyEventsActivity.class);
        assertEquals("tomas.lindqvist@example.com", text(row(loaded(mine, R.id.resView_MDSEventActivity), 0), R.id.txt_EventListAdapter_email));
        detail = detailOf(0);
        // Once registered, the detail shows the already-registered message and hides the
        // registration area.
        assertEquals(detail.getString(R.string.alrady_registered_to_event), text(detail, R.id.emptyView_EventDetail));
        assertEquals(View.GONE, detail.findViewById(R.id.rel_EventDetyail_register).getVisibility());
    }

    @Test
    public void paidEventTakesAPromoCodeIsDeclinedByTheWebCheckoutAndBookedByAnApprovedCard() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        tap(detailOf(1).findViewById(R.id.btn_EventDetyail_buyNowBottom));
        MDSEventRegistrationActivity form = registration();
        type(form, R.id.ed_MDSEventRegistrer_city, "Perth");
        tap(form.findViewById(R.id.btn_MDSEventRegistrer_register));

        View sheet = Screens.dialog().getWindow().getDecorView();
        // The price before any code.
        assertEquals("₹ 250", text(sheet, R.id.txt_ContentBottomSheetPromocode_sellingPrice));
        ((EditText) sheet.findViewById(R.id.ed_ContentBottomSheet_edPromocode)).setText("WELCOME10");
        tap(sheet.findViewById(R.id.txt_ContentBottomSheetPromocode_apply));
        // The first code is refused for this event; the message text changes with no new screen.
        Screens.waitFor("the refusal", () -> text(sheet, R.id.txt_ContentBottomSheetPromocode_msg).equals("This promocode is not valid."));
        ((EditText) sheet.findViewById(R.id.ed_ContentBottomSheet_edPromocode)).setText("EVENT50");
        tap(sheet.findViewById(R.id.txt_ContentBottomSheetPromocode_apply));
        // The second code takes the price from 250 to 200.00.
        Screens.waitFor("the discount", () -> text(sheet, R.id.txt_ContentBottomSheetPromocode_effectivePrice).equals("₹ 200.00"));
        tap(sheet.findViewById(R.id.txt_ContentBottomSheetPromocode_continue));

        // web checkout: the stand-in's page ends at the fail address, and the app says the payment failed
        tap(Screens.dialog().findViewById(R.id.btn_bottomSheetPayment_fawery));
        // The checkout is started with an intent whose extras carry the event purpose and the
        // discounted amount.
        Intent toCheckout = started(MDSFawryPaymentWebViewActivity.class);
        assertEquals("EVENT", toCheckout.getStringExtra("OPEN_FOR"));
        assertEquals("200.00", ((HashMap<?, ?>) toCheckout.getSerializableExtra("FAWRY_MAP")).get("final_amount"));
        MDSFawryPaymentWebViewActivity checkout = Robolectric.buildActivity(MDSFawryPaymentWebViewActivity.class, toCheckout).setup().get();
        WebView page = checkout.findViewById(R.id.webView_MDSFawrypayment);
        // Waits until the checkout page content is loaded into the WebView.
        Screens.waitFor("the checkout page", () -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("was declined"));
        String fail = "https://payments-host.example/payment/fail";
        page.loadUrl(fail);
        // onPageStarted is called by hand with the fail address; on it the activity sets a result
        // and finishes.
        shadowOf(page).getWebViewClient().onPageStarted(page, fail, null);
        assertTrue(checkout.isFinishing());
        // The checkout's result is delivered to the form by hand, which then shows the failure
        // dialog.
        shadowOf(form).receiveResult(toCheckout, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        assertTrue(dialogShows("Your transaction is fail please try again"));

        // the card: the order is made and the card form of the SDK opens, the code still applied; the gateway approves,
        // the app confirms the order and the event is in my events
        tap(form.findViewById(R.id.btn_MDSEventRegistrer_register));
        // The promo sheet opens again; continuing keeps the applied code, as the 200.00 amount
        // below shows.
        tap(Screens.dialog().findViewById(R.id.txt_ContentBottomSheetPromocode_continue));
        tap(Screens.dialog().findViewById(R.id.btn_bottomSheetPayment_kaisher));
        Intent card = started(PaymentActivity.class);
        assertEquals("200.00", card.getStringExtra(PaymentActivity.AMOUNT_KEY));
        Object backend = Screens.standIn("backend");
        // A snapshot of the backend's enrolment keys, read through reflection, to prove the event
        // order enrols in no course.
        Map<?, ?> enrolments = (Map<?, ?>) Screens.field(backend.getClass(), backend, "enrolments");
        Set<Object> before = new HashSet<>(enrolments.keySet());
        Screens.payApproved(card);
        // After the approved payment, the event is the first row of my events.
        View booked = row(loaded(open(MDSMyEventsActivity.class), R.id.resView_MDSEventActivity), 0);
        assertEquals("Web Basics Workshop", text(booked, R.id.txt_EventListAdapter_title));
        assertEquals("the event order enrols in no course", before, enrolments.keySet());
        MDSEventDetailActivity detail = detailOf(1);
        assertEquals(detail.getString(R.string.alrady_registered_to_event), text(detail, R.id.emptyView_EventDetail));
    }

    @Test
    public void registrationFormChecksItsFieldsAndAGuestIsAskedToSignIn() throws Exception {
        // Without sign-in, the enroll button asks the guest to sign in.
        tap(detailOf(0).findViewById(R.id.card_EventDetyail_enrollNowBottom));
        assertTrue(dialogShows(RuntimeEnvironment.getApplication().getString(R.string.login_message)));

        // an account with no phone or country: four of the seven fields start empty
        TestHost.signIn("noor.haddad@example.com", "learn123");
        tap(detailOf(0).findViewById(R.id.btn_EventDetyail_register));
        MDSEventRegistrationActivity form = registration();
        // Clears the prefilled last name and makes the email malformed, so both must be caught.
        type(form, R.id.ed_MDSEventRegistrer_lastname, "");
        type(form, R.id.ed_MDSEventRegistrer_email, "noor.haddad@");
        tap(form.findViewById(R.id.btn_MDSEventRegistrer_register));
        // The prefilled name passes, so it has no error.
        assertNull(((EditText) form.findViewById(R.id.ed_MDSEventRegistrer_name)).getError());
        assertEquals("Please enter last name", error(form, R.id.ed_MDSEventRegistrer_lastname));
        assertEquals("Please select country", error(form, R.id.ed_MDSEventRegistrer_country));
        assertEquals("Please select country code", error(form, R.id.ed_MDSEventRegistrer_countryCode));
        assertEquals("Please enter contact number", error(form, R.id.ed_MDSEventRegistrer_contact));
        assertEquals("Please enter city", error(form, R.id.ed_MDSEventRegistrer_city));

        type(form, R.id.ed_MDSEventRegistrer_lastname, "Haddad");
        type(form, R.id.ed_MDSEventRegistrer_country, "Egypt");
        type(form, R.id.ed_MDSEventRegistrer_countryCode, "+20");
        type(form, R.id.ed_MDSEventRegistrer_contact, "5550202");
        type(form, R.id.ed_MDSEventRegistrer_city, "Cairo");
        tap(form.findViewById(R.id.btn_MDSEventRegistrer_register));
        // With the other fields filled, the malformed email is what stops the submit.
        assertEquals(form.getString(R.string.email_is_not_valid), error(form, R.id.ed_MDSEventRegistrer_email));
        // Gives the form half a second to show that no request leaves and the screen stays open.
        Screens.idle(500);
        assertTrue("nothing is sent", !form.isFinishing());
    }

    /**
     * The field's error text, or null when it has none.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }
}
