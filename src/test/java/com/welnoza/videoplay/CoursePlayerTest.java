/*
 * Drives the course player under Robolectric from sign-in to playback. Each test opens a course
 * through the base class helpers, then advances the main looper clock with run and until while the
 * shared static AppClass.exoPlayer plays. Assertions check the current media URI, the rows of the
 * lectures and More lists, the intents started toward the options, PDF, resources, about, preview
 * and certificate screens, and what the local Realm store records. Results from child screens are
 * handed back by hand with receiveResult. Some tests destroy the player screen and reopen it, so
 * the new screen must rebuild its state from what Realm kept.
 */
package com.welnoza.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.freecourse.FreeCourseActivity;
import com.welnoza.module.coursecomplete.CourseCompleteActivity;
import com.welnoza.module.videoplay.AboutthisCourseActivity;
import com.welnoza.module.videoplay.DemoVideoPlayActivity;
import com.welnoza.module.videoplay.LectureoptionsActivity;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.realm.RealmController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The course player: lectures, playback, completion, lecture options. */
/** The course player: lectures, playback, completion, lecture options, PDFs, resources, the More tab, background audio. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall phone: every lecture row is on screen
public class CoursePlayerTest extends PlayerTestBase {

    @Test
    public void lecturesListTheSectionsAndPlayTheFirstChapterThenTheLastWatched() throws Exception {
        // The instructor's own course; openOwnCourse returns once the shared player exists or the
        // PDF view shows.
        VideoActivity player = openOwnCourse(TOMAS, WEB);
        View lectures = player.findViewById(R.id.resView_FragmentLectures);
        // rowWithText waits for a matching row and fails if none appears, so these lookups alone
        // prove both section titles are rendered.
        rowWithText(lectures, "The page");
        rowWithText(lectures, "Links and style");
        // With no chapter watched yet, the player starts the first chapter at the 480 quality.
        assertEquals("https://courses.example/media/web-what-is-a-page-480.mp4", playing());
        // run advances the looper clock 3500 ms in 100 ms steps. The check below asks for only
        // 1500 ms of content, which leaves room for the player's own thread to lag behind the
        // clock.
        run(3500);
        assertTrue(AppClass.exoPlayer.isPlaying());
        long at = AppClass.exoPlayer.getContentPosition();
        assertTrue("plays on: " + at, at >= 1500);
        RealmController realm = RealmController.with(app);
        // Playing writes one background-player record naming the current chapter and a progress
        // record with a nonzero total for it.
        assertEquals("3101", realm.getBgExoModal().get(0).getCourse_chapter_id());
        assertTrue(realm.getVideoPlayAndProgressModal("3101").getTotalSeconds() > 0);

        // another chapter: the audio one plays from its file
        rowWithText(lectures, "Links explained").performClick();
        assertEquals("https://courses.example/media/web-links-explained.mp3", playing());
        run(500);
        // Switching chapters replaces the background record instead of adding one: the size stays
        // 1 and the id becomes that of the audio chapter.
        assertEquals(1, realm.getBgExoModal().size());
        assertEquals("3103", realm.getBgExoModal().get(0).getCourse_chapter_id());

        // leaving and coming back starts at the chapter last watched
        opened.remove(opened.size() - 1).pause().stop().destroy();
        AppClass.exoPlayer.release();
        // Without nulling the static player, the wait in openOwnCourse would end at once on the
        // old player.
        AppClass.exoPlayer = null;
        player = openOwnCourse(TOMAS, WEB);
        // The reopened player reads the last-watched chapter from Realm and starts the mp3, not
        // the first chapter.
        assertEquals("https://courses.example/media/web-links-explained.mp3", playing());
    }

    @Test
    public void aChapterIsMarkedCompleteOnlyOnceHalfOfItWasWatchedAndTheNextOnePlays() throws Exception {
        VideoActivity player = openOwnCourse(MAYA, SKETCH);
        run(2000);
        // At 2000 ms on the clock the chapter is not yet watched far enough, so the mark is
        // refused with a snackbar and the same media stays loaded.
        player.findViewById(R.id.btn_exoplayer_markAsComplete).performClick();
        run(300);
        assertEquals(player.getString(R.string.plaease_complete_the_chapter), snackbar(player));
        assertEquals("https://courses.example/media/sketch-why-480.mp4", playing());

        // A further 5000 ms (7000 in all) is long enough for the mark to be accepted. The player
        // then loads the next chapter, which until polls for in up to 400 steps of 100 ms.
        run(5000);
        player.findViewById(R.id.btn_exoplayer_markAsComplete).performClick();
        until("the next chapter", () -> playing().contains("sketch-first-screen-480"));
        assertTrue("the finished chapter shows its mark", completed(player, "Why sketch"));
    }

    /**
     * Finds the TextView whose text equals the chapter title anywhere in the lectures list and
     * takes a start-side compound drawable as the completed mark. It returns false when no such
     * view exists. Relative drawables are read, so index 0 is the start side in both text
     * directions.
     */
    static boolean completed(VideoActivity player, String chapter) {
        TextView t = (TextView) TestHost.find(player.findViewById(R.id.resView_FragmentLectures),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(chapter));
        return t != null && t.getCompoundDrawablesRelative()[0] != null;
    }

    @Test
    public void lectureOptionsSetTheSpeedAndQualityAndKeepThePlace() throws Exception {
        VideoActivity player = openOwnCourse(TOMAS, WEB);
        run(4500);
        player.findViewById(R.id.img_exoplayer_menu).performClick();
        // The menu starts the options screen with the current quality, which is still the default
        // 480.
        Intent toOptions = next();
        assertEquals(480, toOptions.getIntExtra("VIDEO_QUALITY", 0));
        // The started intent is built into a real activity so its result can be returned by hand
        // below.
        LectureoptionsActivity options = open(LectureoptionsActivity.class, toOptions);
        options.findViewById(R.id.ll_LectureOptions_playbackspeed).performClick();
        run(200);
        // The speed sheet is the newest dialog. Its row is found by text, then its item view is
        // clicked.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        rowWithText(sheet, "1.5x").findViewById(R.id.txt_rowPlaybackBottomSheet_item).performClick();
        options.findViewById(R.id.ll_LectureOptions_videoQuality).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_BottomSheetVideoQuality_720).performClick();
        // The position is taken before returning, so the check after the result shows the player
        // resumed from the same place after switching to the 720 URL.
        long at = AppClass.exoPlayer.getContentPosition();
        options.onBackPressed();
        // Robolectric does not pass results between activities on its own, so the options result
        // is delivered to the player here.
        shadowOf(player).receiveResult(toOptions, Activity.RESULT_OK, shadowOf(options).getResultIntent());

        assertEquals("https://courses.example/media/web-what-is-a-page-720.mp4", playing());
        assertEquals(1.5f, AppClass.exoPlayer.getPlaybackParameters().speed, 0.001);
        run(300);
        // The check is >= because the clock keeps running during run(300).
        assertTrue("goes on from " + at + ", not " + AppClass.exoPlayer.getContentPosition(), AppClass.exoPlayer.getContentPosition() >= at);
    }

    @Test
    public void lectureOptionsMarkTheChapterCompleteAndThePlayerMovesOn() throws Exception {
        VideoActivity player = openOwnCourse(TOMAS, DATA);
        // 7000 ms of play, as in the completion test, where 2000 ms was too little.
        run(7000);
        player.findViewById(R.id.img_exoplayer_menu).performClick();
        Intent toOptions = next();
        LectureoptionsActivity options = open(LectureoptionsActivity.class, toOptions);
        options.findViewById(R.id.txt_LectureOptions_markAsComplete).performClick();
        // Polls until Realm holds no pending mark-complete record for chapter 4101, which is taken
        // here as the server having answered.
        TestHost.waitFor("the server's answer", () -> RealmController.with(app).getMarkCompleteDetailModal("4101").isEmpty());
        options.onBackPressed();
        Intent result = shadowOf(options).getResultIntent();
        // The options result carries MARK_AS_COMPLETE, and receiving it makes the player mark the
        // row, which is then polled for.
        assertTrue(result.getBooleanExtra("MARK_AS_COMPLETE", false));
        shadowOf(player).receiveResult(toOptions, Activity.RESULT_OK, result);
        until("the mark on the chapter", () -> completed(player, "One row per thing"));
    }

    @Test
    public void aPdfChapterShowsItsFirstPageAndOpensWholeWhichCompletesIt() throws Exception {
        VideoActivity player = openOwnCourse(TOMAS, WEB);
        rowWithText(player.findViewById(R.id.resView_FragmentLectures), "Cheat sheet").performClick();
        // Selecting a PDF chapter releases the shared player and leaves the static field null.
        assertEquals(null, AppClass.exoPlayer);
        assertTrue(player.findViewById(R.id.rel_VideoActivity_pdfView).isShown());
        // The preview counts as loaded once its first TextView starts with "Document loaded".
        until("the preview", () -> pdfText(player.findViewById(R.id.pdfView)).startsWith("Document loaded"));

        player.findViewById(R.id.btn_VideoActivity_openDocument).performClick();
        Intent toPdf = next();
        assertEquals("https://courses.example/media/web-cheat-sheet.pdf", toPdf.getStringExtra("PDF_URL"));
        Activity pdf = open(com.welnoza.module.videoplay.PdfViewActivity.class, toPdf);
        until("the document", () -> pdfText(pdf.findViewById(R.id.pdfView_PDFViewActiivty)).startsWith("Document loaded"));
        // Opening the whole document is what marks the chapter complete in the player's list.
        until("the chapter's mark", () -> completed(player, "Cheat sheet"));
    }

    @Test
    public void thePlayerTheSystemRecreatesKeepsItsLecturesAndMoreTabs() throws Exception {
        openOwnCourse(TOMAS, WEB);
        ActivityController<?> screen = opened.get(opened.size() - 1);
        // recreate replaces the activity instance. screen.get() returns the new one, so views must
        // be read from it and not from the earlier reference.
        screen.recreate();
        VideoActivity player = (VideoActivity) screen.get();
        rowWithText(player.findViewById(R.id.resView_FragmentLectures), "Cheat sheet").performClick();
        assertTrue(player.findViewById(R.id.rel_VideoActivity_pdfView).isShown());
        // Clears the queued intents so next() returns the About screen's intent and not one
        // started earlier.
        shadowOf(app).clearNextStartedActivities();
        rowWithText(player.findViewById(R.id.resView_FragmentMore), app.getString(R.string.about_this_cource))
                .findViewById(R.id.constraint_rowFragmentMore).performClick();
        Intent about = next();
        assertEquals(AboutthisCourseActivity.class.getName(), about.getComponent().getClassName());
        // The course is passed as a serialized string that contains its title.
        assertTrue(about.getStringExtra("DASH_OBJECT_MODAL").contains(WEB));
    }

    /**
     * Returns the text of the first TextView under the given view. If none is found, the call on t
     * throws, and an enclosing until fails at once instead of retrying.
     */
    static String pdfText(View pdfView) {
        TextView t = (TextView) TestHost.find(pdfView, v -> v instanceof TextView);
        return t.getText().toString();
    }

    @Test
    public void aChapterShowsItsResourcesAndItsInformation() throws Exception {
        VideoActivity player = openOwnCourse(TOMAS, WEB);
        View first = rowWithText(player.findViewById(R.id.resView_FragmentLectures), "What a web page is");
        first.findViewById(R.id.img_rowLectureSection_resources).performClick();
        // The first chapter has no resources, so the resources screen shows its empty view with
        // the no-resources message.
        Activity none = open(com.welnoza.module.videoplay.ResourcesActivity.class, next());
        TestHost.waitFor("the answer", () -> none.findViewById(R.id.emptView).isShown());
        assertEquals(none.getString(R.string.no_resources_found), ((TextView) none.findViewById(R.id.txt_EmpttyView_message)).getText().toString());

        View sheet = rowWithText(player.findViewById(R.id.resView_FragmentLectures), "Cheat sheet");
        sheet.performClick();
        // Clicking the row can rebind the list, so the row is looked up again before its icons are
        // used.
        sheet = rowWithText(player.findViewById(R.id.resView_FragmentLectures), "Cheat sheet");
        sheet.findViewById(R.id.img_rowLectureSection_resources).performClick();
        Activity resources = open(com.welnoza.module.videoplay.ResourcesActivity.class, next());
        rowWithText(resources.findViewById(R.id.resView_ResourcesActivity), "Tag cheat sheet").performClick();
        // The resource opens through a chooser. The wrapped ACTION_VIEW intent carries the PDF URL
        // and the application/pdf type.
        Intent chooser = next();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://courses.example/media/web-cheat-sheet.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());

        sheet.findViewById(R.id.img_rowLectureSection_information).performClick();
        Activity info = open(com.welnoza.module.videoplay.ChapterInfoActivity.class, next());
        android.webkit.WebView web = info.findViewById(R.id.webView_WebContentActivity);
        // The chapter information is loaded as HTML with loadDataWithBaseURL, and the shadow
        // records the last data given.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Keep this sheet next to you."));
    }

    @Test
    public void theMoreTabTellsAboutTheCoursePreviewsAFreeChapterAndKeepsItAmongTheFavourites() throws Exception {
        // The learner enrols on the course's detail screen the first time, then reaches the player
        // through My courses.
        VideoActivity player = learnerOpens(SKETCH);
        View more = player.findViewById(R.id.resView_FragmentMore);
        rowWithText(more, "About this course").findViewById(R.id.constraint_rowFragmentMore).performClick();
        Activity about = open(AboutthisCourseActivity.class, next());
        assertEquals(SKETCH, ((TextView) about.findViewById(R.id.txt_Toolbar_title)).getText().toString());
        // Related courses arrive later, so the list is polled until it has children before its
        // section is checked as shown.
        until("the related courses", () -> ((RecyclerView) about.findViewById(R.id.resView_OtherCources)).getChildCount() > 0);
        assertTrue(about.findViewById(R.id.ll_OthrCaurces).isShown());
        ImageView wish = about.findViewById(R.id.img_Toolbar_right);
        wish.performClick();
        // The wishlist tap switches the toolbar icon to the filled drawable, checked by the
        // resource it was created from.
        assertEquals(R.drawable.likefilled, shadowOf(wish.getDrawable()).getCreatedFromResId());
        // Tapping the section title expands it, so the chapter row with its preview link can be
        // found.
        rowWithText(about.findViewById(R.id.resView_Chapters), "Paper first").findViewById(R.id.txt_rowChapterAdapter_title).performClick();
        rowWithText(about.findViewById(R.id.resView_Chapters), "Why sketch").findViewById(R.id.txt_rowSubChapter_preview).performClick();
        Intent toPreview = next();
        // The free preview uses the 360 quality URL.
        assertEquals("https://courses.example/media/sketch-why-360.mp4", toPreview.getStringExtra("VIDEO_TUTORIAL"));
        Activity preview = open(DemoVideoPlayActivity.class, toPreview);
        Player demo = ((PlayerView) preview.findViewById(R.id.exoplayer_view_DemoVideoPlayer)).getPlayer();
        until("the preview to play", demo::isPlaying);

        rowWithText(more, "Resources").findViewById(R.id.constraint_rowFragmentMore).performClick();
        Intent toResources = next();
        assertEquals("2", toResources.getStringExtra("COURCE_ID"));
        rowWithText(more, "Add this course to favourites").findViewById(R.id.constraint_rowFragmentMore).performClick();
        // After the tap the row's text flips, and rowWithText waits for the new text.
        rowWithText(more, "Remove this course from favourites");
    }

    @Test
    public void aFinishedCourseOffersItsCertificate() throws Exception {
        VideoActivity player = openOwnCourse(MAYA, COLOUR);
        // Each pass plays 6000 ms and marks the chapter complete. The entry names the media
        // expected next, and null ends the loop after the last video chapter, with no wait.
        for (String next : new String[]{"warm-cool-480", null}) {
            run(6000);
            player.findViewById(R.id.btn_exoplayer_markAsComplete).performClick();
            if (next != null) until("the next chapter", () -> playing().contains(next));
        }
        // The course ends with a PDF chapter, which opening the document completes.
        rowWithText(player.findViewById(R.id.resView_FragmentLectures), "Palette worksheet").performClick();
        player.findViewById(R.id.btn_VideoActivity_openDocument).performClick();
        until("the last mark", () -> completed(player, "Palette worksheet"));
        // The certificate link does not show in the same session; it appears only after the player
        // is reopened.
        assertFalse(player.findViewById(R.id.txt_VideoActivity_takeCertificate).isShown());

        opened.remove(opened.size() - 1).pause().stop().destroy();
        // The static player is not released here, so the reopened player's state is polled for
        // below rather than assumed.
        VideoActivity again = openOwnCourse(MAYA, COLOUR);
        until("the certificate link", () -> again.findViewById(R.id.txt_VideoActivity_takeCertificate).isShown());
        // This course has no quiz, so the certificate is offered directly.
        assertFalse("a course without a quiz", again.findViewById(R.id.txt_VideoActivity_takeQuize).isShown());
        again.findViewById(R.id.txt_VideoActivity_takeCertificate).performClick();
        assertEquals(CourseCompleteActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void leavingThePlayerCanKeepTheAudioInTheMiniPlayerWhichReopensAndClosesIt() throws Exception {
        VideoActivity player = openOwnCourse(TOMAS, WEB);
        run(1000);
        // Back asks in a dialog whether to keep the audio. Choosing it stores "1" under
        // CONTINUE_LECTURE_IN_BG.
        player.onBackPressed();
        tap("Play audio in background");
        assertEquals("1", AppClass.preferences.getValueFromPreferance("CONTINUE_LECTURE_IN_BG"));
        // Pausing and stopping every opened controller puts the app in the background while the
        // player keeps playing.
        for (ActivityController<?> c : opened) c.pause().stop();   // the app goes to the background
        run(1000);
        assertTrue(AppClass.exoPlayer.isPlaying());
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification titled with the course name is posted for the background audio.
        assertEquals(WEB, shadowOf(nm).getAllNotifications().get(0).extras.getString(android.app.Notification.EXTRA_TITLE));

        Activity free = open(FreeCourseActivity.class, new Intent(app, FreeCourseActivity.class));
        // The mini player row on another screen shows the chapter that is playing.
        View mini = free.findViewById(R.id.rel_rowBgExoplayer);
        assertTrue(mini.isShown());
        assertEquals("What a web page is", ((TextView) mini.findViewById(R.id.txt_rowPlabackControlView_cNames)).getText().toString());
        // The reference is kept to prove that reopening with openfrom FROM_BG_EXO reuses the same
        // player and keeps it playing.
        Player same = AppClass.exoPlayer;
        mini.findViewById(R.id.card_rowExoplaybackControlViewAudio).performClick();
        Intent back = next();
        assertEquals("FROM_BG_EXO", back.getStringExtra("openfrom"));
        open(VideoActivity.class, back);
        assertTrue(same == AppClass.exoPlayer && same.getPlayWhenReady());

        // Cancelling from the mini player releases and nulls the shared player and hides the row.
        // It keeps the played chapter as continue-watching for course 3.
        mini.findViewById(R.id.img_rowPlaybackControlViewaudio_cancel).performClick();
        assertEquals(null, AppClass.exoPlayer);
        assertFalse(mini.isShown());
        assertEquals("3101", RealmController.with(app).getIdocModelContinuewatching("3").getCourse_chapter_id());
    }
}

