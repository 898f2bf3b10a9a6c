/*
 * Robolectric tests of a course's Q&A screens, driven through the real views. A lecture row's Q&A
 * icon opens the question list, questions are posted from the + button's bottom sheet, optionally
 * with a photo from the media picker's camera, and a question's reply screen is opened, read and
 * answered. The photo path fakes the camera: the test copies a generated PNG to the path the
 * picker recorded and then hands the capture result back to the screen. Paging is checked by
 * posting eleven questions and scrolling for the second page.
 */
package com.welnoza.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.js_utils.JsMediaPickerBottomSheetDialog;
import com.welnoza.module.videoplay.QuestionAnswerActivity;
import com.welnoza.module.videoplay.QuestionReplayListActivity;
import com.welnoza.module.videoplay.VideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Questions and answers of a course: listed and paged, asked with a photo, replied to. */
public class QuestionsTest extends PlayerTestBase {

    /** The Q&A icon of a lecture row. */
    QuestionAnswerActivity questionsOf(VideoActivity player, String chapter) throws Exception {
        click(rowWithText(player.findViewById(R.id.resView_FragmentLectures), chapter).findViewById(R.id.img_rowLectureSection_questionAnswer));
        // The Q&A screen is built from the intent that next() returns after the icon's click.
        return open(QuestionAnswerActivity.class, next());
    }

    /** Asks through the sheet of the + button; the list reloads from the top. */
    void ask(QuestionAnswerActivity qa, String title, String detail, File photo) throws Exception {
        click(qa.findViewById(R.id.fab_QuestionAnswerActivity));
        // The sheet lives in its own dialog window, so its fields are searched from that dialog's
        // decor view and not from the activity.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.ed_bottomSheetPostQuestion_title)).setText(title);
        ((EditText) sheet.findViewById(R.id.ed_bottomSheetPostQuestion_questionDetail)).setText(detail);
        if (photo != null) {
            click(sheet.findViewById(R.id.realtive_bottomSheetPostQuestion_questionImage));
            takePhoto(qa, photo);
            // The chosen picture must be previewed in the sheet before the question is posted.
            assertTrue(sheet.findViewById(R.id.img_bottomSheetPostQuestion_questionImage).isShown());
        }
        click(sheet.findViewById(R.id.btn_bottomSheetPostQuestion_postQuestion));
        // The posted question must then be found in the list under its title.
        rowWithText(qa.findViewById(R.id.resView_QuestionAnswerActivity), title);
    }

    /** The picker's Camera (camera and storage were allowed before), and the camera writing the photo where the app asked. */
    void takePhoto(Activity screen, File photo) throws Exception {
        run(100);
        // The picker must be the newest dialog here, because its Camera entry is looked up in that
        // dialog.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Camera");
        Intent camera = next();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app is not run: the PNG goes to the path the picker stored in
        // mCurrentPhotoPath. REPLACE_EXISTING overwrites a file already there, where a plain copy
        // would throw.
        Files.copy(photo.toPath(), new File(JsMediaPickerBottomSheetDialog.mCurrentPhotoPath).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The result carries an empty intent, so the picture can only come from the file at the
        // recorded path.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    static void tapText(View root, String text) {
        // Matches only a TextView whose whole text equals the given text.
        click(TestHost.find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)));
    }

    File photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        // A 40x30 picture in one solid colour, enough for an image part and a preview.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // PNG is lossless, so the quality of 100 has no effect on the bytes.
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void aQuestionWithAPhotoIsAskedAndItsRepliesAreReadAndAnswered() throws Exception {
        // With these three permissions already granted, the picker offers Camera and the capture
        // intent follows directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        QuestionAnswerActivity qa = questionsOf(openOwnCourse(TOMAS, WEB), "What a web page is");
        ask(qa, "Why close every tag?", "The browser shows it anyway.", photo());
        View row = rowWithText(qa.findViewById(R.id.resView_QuestionAnswerActivity), "Why close every tag?");
        // The row's image is shown only once the uploaded photo comes back with the list.
        until("the photo from the server", () -> row.findViewById(R.id.img_rowQuestionAnswer_answerIMage).isShown());
        assertEquals("Lecture 3101", ((TextView) row.findViewById(R.id.txt_rowQuestionAnswer_lectureId)).getText().toString());

        click(row.findViewById(R.id.txt_rowQuestionAnswer_response));
        QuestionReplayListActivity replies = open(QuestionReplayListActivity.class, next());
        // The empty view shows before any reply exists, with the app's own string.
        TestHost.waitFor("the question", () -> replies.findViewById(R.id.txt_QuestionReplay_emptyView).isShown());
        assertEquals(replies.getString(R.string.be_the_first_to_add_replay), ((TextView) replies.findViewById(R.id.txt_QuestionReplay_emptyView)).getText().toString());

        ((EditText) replies.findViewById(R.id.ed_QuestionReplay_sendReplay)).setText("Other browsers may not.");
        click(replies.findViewById(R.id.img_QuestionReplay_captyreImage));
        run(100);
        takePhoto(replies, photo());
        click(replies.findViewById(R.id.img_QuestionReplay_send));
        View reply = rowWithText(replies.findViewById(R.id.resView_QuestionReplay), "Other browsers may not.");
        until("the reply's photo", () -> reply.findViewById(R.id.img_rowReplayQuestion_answerIMage).isShown());
        // After a send the reply box must be cleared.
        assertEquals("", ((TextView) replies.findViewById(R.id.ed_QuestionReplay_sendReplay)).getText().toString());
        assertEquals("Why close every tag?", ((TextView) replies.findViewById(R.id.txt_QuestionReplay_question)).getText().toString());
    }

    @Test
    public void aChaptersQuestionsStartEmptyWithTheServersWordAndComeTenAPage() throws Exception {
        QuestionAnswerActivity qa = questionsOf(openOwnCourse(TOMAS, DATA), "One row per thing");
        // A chapter without questions shows the server's empty message in the list's empty view.
        TestHost.waitFor("the answer", () -> qa.findViewById(R.id.emptView).isShown());
        assertEquals("No questions yet. Be the first to ask one.", ((TextView) qa.findViewById(R.id.txt_EmpttyView_message)).getText().toString());
        // Eleven questions without detail or photo: one more than a page holds.
        for (int i = 1; i <= 11; i++) ask(qa, "Question " + i, "", null);
        RecyclerView list = qa.findViewById(R.id.resView_QuestionAnswerActivity);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        // Scrolling past the tenth row asks for the next page, which brings the eleventh question.
        list.scrollBy(0, 5000);
        until("the next page", () -> list.getAdapter().getItemCount() == 11);
    }
}
