/*
 * Exercises three more paths of the course player: a paid chapter locked after a free enrolment
 * lapses, the share row of the More tab, and the quiz link of a finished course. It reuses the
 * sign-in, navigation and clock helpers of PlayerTestBase. One test reaches into the backend held
 * by TestHost through reflection to change an enrolment's expiry between two screens.
 */
package com.welnoza.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.freecourse.FreeCourseActivity;
import com.welnoza.module.quize.QuizeActivity;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.module.views.DialogUnlockAlert;
import com.welnoza.standin.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** The player's locked chapters, its share row and its quiz link. */
@Config(qualifiers = "w360dp-h1600dp") // a tall phone: every lecture row is on screen
public class PlayerMoreTest extends PlayerTestBase {

    @Test
    public void aPaidChapterOfALapsedEnrolmentAsksToUnlockIt() throws Exception {
        VideoActivity player = learnerOpens(SKETCH);
        player.onBackPressed();
        // Keeping the audio in the background lets the mini player hold the course while the
        // enrolment is changed.
        tap("Play audio in background");
        // the month of the free enrolment is over while the mini player keeps the course
        Object backend = get(get(null, TestHost.class, "standIn"), StandIn.class, "backend");
        // The edit holds the backend's monitor, so it does not interleave with other code
        // synchronized on that object.
        synchronized (backend) {
            ((Map<String, JsonObject>) get(backend, backend.getClass(), "enrolments")).get("201|2").addProperty("expiry", "2020-01-01");
        }
        Activity free = open(FreeCourseActivity.class, new Intent(app, FreeCourseActivity.class));
        // Reopening from the mini player brings the player back, and it now sees the lapsed
        // enrolment.
        free.findViewById(R.id.rel_rowBgExoplayer).findViewById(R.id.card_rowExoplaybackControlViewAudio).performClick();
        VideoActivity again = open(VideoActivity.class, next());
        until("the lectures tab", () -> again.findViewById(R.id.resView_FragmentLectures) != null);
        View row = rowWithText(again.findViewById(R.id.resView_FragmentLectures), "Your first screen");
        // The paid chapter's row shows the locked label.
        assertEquals(app.getString(R.string.locked), ((TextView) row.findViewById(R.id.txt_rowLectureSection_lockUnlock)).getText().toString());
        row.performClick();
        // Tapping the locked row shows the unlock dialog and leaves the current chapter playing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogUnlockAlert);
        assertTrue(playing().contains("sketch-why"));
    }

    @Test
    public void theMoreTabSharesTheCourseOnceStorageIsAllowed() throws Exception {
        VideoActivity player = learnerOpens(SKETCH);
        rowWithText(player.findViewById(R.id.resView_FragmentMore), app.getString(R.string.share_this_cource))
                .findViewById(R.id.constraint_rowFragmentMore).performClick();
        Intent ask = next();
        // Sharing first asks for storage access through Dexter's permission activity.
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // Permissions are granted before that activity is built, so it reports them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DexterActivity.class, ask).setup();
        Intent[] send = new Intent[1];
        // The one-slot array lets the lambda hand the polled share intent out.
        until("the share", () -> (send[0] = next()) != null);
        assertEquals(Intent.ACTION_SEND, send[0].getAction());
        assertEquals("image/*", send[0].getType());
        // The shared text ends with the course's link, which carries its id 2.
        assertTrue(send[0].getStringExtra(Intent.EXTRA_TEXT).endsWith("https://courses.example/coursedetail/courseView/2"));
    }

    @Test
    public void aFinishedCourseWhoseQuizIsRequiredOffersTheQuizNotTheCertificate() throws Exception {
        VideoActivity player = openOwnCourse(TOMAS, WEB);
        // Each entry names the media expected after marking the current chapter; null ends the
        // loop after the last media chapter, before the PDF.
        for (String next : new String[]{"headings-lists-480", "links-explained", null}) {
            run(6000);
            player.findViewById(R.id.btn_exoplayer_markAsComplete).performClick();
            if (next != null) until("the next chapter", () -> playing().contains(next));
        }
        rowWithText(player.findViewById(R.id.resView_FragmentLectures), "Cheat sheet").performClick();
        player.findViewById(R.id.btn_VideoActivity_openDocument).performClick();
        until("the last mark", () -> marked(player, "Cheat sheet"));

        opened.remove(opened.size() - 1).pause().stop().destroy();
        VideoActivity again = openOwnCourse(TOMAS, WEB);
        until("the quiz link", () -> again.findViewById(R.id.txt_VideoActivity_takeQuize).isShown());
        assertFalse(again.findViewById(R.id.txt_VideoActivity_takeCertificate).isShown());
        again.findViewById(R.id.txt_VideoActivity_takeQuize).performClick();
        Intent toQuiz = next();
        assertEquals(QuizeActivity.class.getName(), toQuiz.getComponent().getClassName());
        // The quiz screen gets the course as serialized JSON with course_id "3".
        assertTrue(toQuiz.getStringExtra("DASH_OBJECT_MODAL_STRNG").contains("\"course_id\":\"3\""));
    }

    /** The chapter's title shows the completed mark. */
    private static boolean marked(VideoActivity player, String chapter) {
        TextView t = (TextView) TestHost.find(player.findViewById(R.id.resView_FragmentLectures),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(chapter));
        return t != null && t.getCompoundDrawablesRelative()[0] != null;
    }

    /**
     * Looks up a field declared on the given class only, not on its superclasses. setAccessible
     * lets private fields be read, and a null owner reads a static field.
     */
    private static Object get(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
