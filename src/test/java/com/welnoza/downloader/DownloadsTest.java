/*
 * Drives the app's offline downloads end to end under Robolectric. Each test opens a course
 * through the app's own screens, taps a lecture row's download control, picks a quality in the
 * sheet, then polls Realm until an IdocOfflineDownloadedVideos record for the chapter appears.
 * Downloads run on other threads and post back to the paused main looper, so waitFor, stepUntil
 * and settle advance that looper while the test thread sleeps. setUp must run before each test
 * because the app folder, the three Realm tables and the static network-error flag outlive a test.
 * Saved files are checked by decrypting them with the key and IV the app keeps in shared
 * preferences and comparing them with the bytes the media URL serves.
 */
package com.welnoza.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.gson.Gson;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.TestHost;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.offlinevideos.OfflineVideosActivity;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.realm.IdocFileDownloadingModal;
import com.welnoza.realm.IdocOfflineDownloadedVideos;
import com.welnoza.realm.MDSOfflineCoursesModal;
import com.welnoza.realm.RealmController;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Offline downloads of chapters: download, encrypt, list, play from the file, cancel, resume, delete. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * Base URL of the chapter files; tests fetch them directly to get the plain bytes a download
     * must reproduce.
     */
    private static final String MEDIA = "https://courses.example/media/";
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a new install: no downloads or app folder kept from an earlier test
        File appFolder = new File(IdocDownloader.directory_path).getParentFile().getParentFile();
        if (appFolder.exists()) {
            try (Stream<Path> files = Files.walk(appFolder.toPath())) {
                // Reverse order puts children before their parents, since File.delete fails on a
                // directory that still has entries.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // Tests count rows in these three tables, so rows left by an earlier test would break the
        // counts.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.clear(IdocFileDownloadingModal.class);
        realm.clear(IdocOfflineDownloadedVideos.class);
        realm.clear(MDSOfflineCoursesModal.class);
        realm.commitTransaction();
        // The flag is static and survives between tests in the same JVM; left true, a waitFor on
        // it would pass at once.
        IdocDownloader.isNetworkErrorAndDownloadingIsStoped = false;
    }

    @Test
    public void downloadsChaptersFromTheirRowsEncryptedAndFiledUnderTheCourse() throws Exception {
        VideoActivity player = openCourse();
        // A one-element array, because the anonymous receiver can only capture an effectively
        // final local; OR-assigning keeps it true once set.
        boolean[] progressed = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progressed[0] |= "PROGRESS".equals(intent.getStringExtra("DOWNLOADING_STATUS "));
            }
        }, new IntentFilter("INTENT_DOWNLOADING_PROGRES_UPDATE "));
        // Taps the row's download control, then picks the 360 option in the quality sheet that
        // opens.
        row(player, "Why sketch").performClick();
        quality(R.id.ll_BottomSheetVideoQualityWithSize_360);
        // a second chapter, started while the first one is under way
        stepUntil("the first progress", () -> progressed[0]);
        row(player, "Your first screen").performClick();
        quality(R.id.ll_BottomSheetVideoQualityWithSize_720);
        // Waits for both records, whichever finishes first.
        waitFor("both downloads", () -> downloaded("2101") != null && downloaded("2102") != null);

        // The encrypted copy carries the ".new01." prefix and keeps the extension; the folder also
        // gets a .nomedia marker.
        File encrypted = new File(downloaded("2101").getFile_path());
        assertEquals(new File(IdocDownloader.directory_path, ".new01.sketch-why-360.mp4"), encrypted);
        assertTrue(new File(IdocDownloader.directory_path, ".nomedia").exists());
        byte[] served = get(MEDIA + "sketch-why-360.mp4");
        // The cipher keeps the length byte for byte, so the file must be as long as the served
        // one, differ from it, and decrypt back to it exactly.
        assertEquals(served.length, encrypted.length());
        assertFalse(Arrays.equals(served, Files.readAllBytes(encrypted.toPath())));
        assertArrayEquals(served, readThroughPlayerSource(encrypted, 0));
        assertEquals("2", downloaded("2102").getCourse_id());
        // The offline course keeps the course object as a JSON string, which is parsed back with
        // Gson to read its title.
        assertEquals("Sketching Interfaces", new Gson().fromJson(Realm.getDefaultInstance().where(MDSOfflineCoursesModal.class)
                .equalTo("mCOurseId", "2").findFirst().getmDashObjectString(), DashObjectsModel.class).getCourse());
        // Both queue rows are removed once their downloads finish.
        assertEquals(0, Realm.getDefaultInstance().where(IdocFileDownloadingModal.class).findAll().size());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals("Download Complete", shadowOf(shadowOf(notifications).getNotification(0)).getContentText());
        // the plain copy goes two seconds later
        waitFor("the plain file to go", () -> !new File(IdocDownloader.directory_path, ".sketch-why-360.mp4").exists());
        // the second chapter's row, redrawn after its download, keeps its number
        assertEquals("2", ((TextView) lecture(player, "Your first screen").findViewById(R.id.txt_rowLectureSection_index)).getText().toString());
    }

    @Test
    public void downloadsTheWholeCourseAtTheChosenQuality() throws Exception {
        VideoActivity player = openCourse();
        // choosing another chapter binds the rows again
        lecture(player, "Your first screen").performClick();
        // Advances the looper 100 ms so the rows are rebound before the course-wide download
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        player.findViewById(R.id.img_VideoActivity_download).performClick();
        quality(R.id.ll_BottomSheetVideoQualityWithSize_420);
        waitFor("the course", () -> downloaded("2101") != null && downloaded("2102") != null);
        assertTrue(downloaded("2101").getFile_path().endsWith(".new01.sketch-why-480.mp4"));
        assertTrue(downloaded("2102").getFile_path().endsWith(".new01.sketch-first-screen-480.mp4"));
        // Lets the delayed work finish so that the count of exactly two records also shows no
        // chapter was saved twice.
        settle();
        assertEquals(2, Realm.getDefaultInstance().where(IdocOfflineDownloadedVideos.class).findAll().size());
    }

    @Test
    public void cancelsARunningDownloadFromItsRow() throws Exception {
        VideoActivity player = openCourse();
        row(player, "Why sketch").performClick();
        quality(R.id.ll_BottomSheetVideoQualityWithSize_360);
        // Steps the looper only until the queue row exists, so the next tap hits a download that
        // is still running.
        stepUntil("the download under way", () -> queued("2101") != null);
        // A second tap on a running download's control cancels it.
        row(player, "Why sketch").performClick();
        assertEquals("Downloading cancled", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(downloaded("2101"));
        assertNull(queued("2101"));
        // Any leftover part, plain or encrypted file of the chapter would show up in this filtered
        // listing.
        assertArrayEquals(new String[0], new File(IdocDownloader.directory_path).list((dir, name) -> name.contains("sketch-why")));
    }

    @Test
    public void resumesAnUnfinishedDownloadOnStartAndWhenTheNetworkComesBack() throws Exception {
        TestHost.signIn("learner@example.com", "learn123");
        // a download broken off in an earlier run: its queue row and the part of the file that came
        String url = MEDIA + "sketch-why-360.mp4";
        byte[] served = get(url);
        File dir = new File(IdocDownloader.directory_path);
        dir.mkdirs();
        // The part file has no extension and holds the first 3000 served bytes, as an interrupted
        // download leaves it.
        Files.write(new File(dir, ".sketch-why-360").toPath(), Arrays.copyOf(served, 3000));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The queue row the app reads at start to find downloads to resume.
        realm.copyToRealmOrUpdate(new IdocFileDownloadingModal(2101, "2", "{\"course_id\":\"2\"}", url, "Video", "Why sketch",
                "2101", ".sketch-why-360", dir.getPath(), 37, 1));
        realm.commitTransaction();

        // The port is saved and restored in finally, so later steps and tests get the network back
        // even if the wait fails.
        String proxyPort = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1"); // the network is down: nothing answers there
        try {
            Robolectric.buildActivity(DashActivity.class).setup();
            // Starting the dashboard resumes queued downloads; with the proxy unreachable the
            // resume fails and sets the static flag.
            waitFor("the resume on start to break off", () -> IdocDownloader.isNetworkErrorAndDownloadingIsStoped);
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
        // The failed resume must leave the 3000 bytes already kept untouched.
        assertEquals(3000, new File(dir, ".sketch-why-360").length());
        // A connectivity broadcast is what makes the app resume the queued download.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the resumed download", () -> downloaded("2101") != null);
        File encrypted = new File(downloaded("2101").getFile_path());
        // The resumed download ends in the same encrypted file name a fresh one gets.
        assertEquals(new File(dir, ".new01.sketch-why-360.mp4"), encrypted);
        assertArrayEquals(served, readThroughPlayerSource(encrypted, 0));
        // No name beginning with two dots may be left in the folder after the resume.
        assertArrayEquals(new String[0], dir.list((d, name) -> name.startsWith("..")));
    }

    @Test
    public void resumesADownloadTheNetworkCutIntoOneWholeFile() throws Exception {
        VideoActivity player = openCourse();
        byte[] served = get(MEDIA + "sketch-why-360.mp4");
        String proxyPort = System.getProperty("https.proxyPort");
        // the network drops half way through the chapter's answer
        try (ServerSocket network = cuttingProxy(Integer.parseInt(proxyPort), served.length / 2)) {
            System.setProperty("https.proxyPort", String.valueOf(network.getLocalPort()));
            row(player, "Why sketch").performClick();
            quality(R.id.ll_BottomSheetVideoQualityWithSize_360);
            waitFor("the download to break off", () -> IdocDownloader.isNetworkErrorAndDownloadingIsStoped);
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
        long part = new File(IdocDownloader.directory_path, ".sketch-why-360").length();
        // The part must be neither empty nor whole, or the test would not prove a resume.
        assertTrue(part + " bytes kept", part > 0 && part < served.length);
        assertNull(downloaded("2101"));
        // One queue row stays behind so the chapter can be resumed.
        assertEquals(1, Realm.getDefaultInstance().where(IdocFileDownloadingModal.class).findAll().size());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the resumed download", () -> downloaded("2101") != null);
        assertArrayEquals(served, readThroughPlayerSource(new File(downloaded("2101").getFile_path()), 0));
        settle();
        assertEquals(0, Realm.getDefaultInstance().where(IdocFileDownloadingModal.class).findAll().size());
        ImageView icon = lecture(player, "Why sketch").findViewById(R.id.img_IdocRealmPregressbar_downloadButton);
        // After the resume the row shows the downloaded icon.
        assertEquals(R.drawable.downloaded, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listsDownloadsOfflinePlaysOneFromItsFileAndDeletesTheCourse() throws Exception {
        VideoActivity player = openCourse();
        File encrypted = new File(download(player, "Why sketch", "2101").getFile_path());
        // later the app starts again, in a new process, without a network
        Field controller = RealmController.class.getDeclaredField("instance");
        controller.setAccessible(true);
        controller.set(null, null);
        // No active network, so the offline screen must work from Realm and the file alone.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        Activity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        dash.findViewById(R.id.img_Toolbar_left).performClick();
        ((RecyclerView) dash.findViewById(R.id.resView_NavDrawer)).scrollToPosition(12);
        waitFor("the drawer", () -> text(dash, "Offline courses") != null);
        tapRow(dash, "Offline courses");
        // peek leaves the intent queued; the next line takes it to build the offline screen.
        waitFor("the offline screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        OfflineVideosActivity offline = Robolectric.buildActivity(OfflineVideosActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor("the list", () -> text(offline, "Why sketch") != null);
        assertNotNull(text(offline, "Sketching Interfaces"));
        tapRow(offline, "Why sketch");
        Intent toPlayer = shadowOf(app).getNextStartedActivity();
        assertEquals("2101", toPlayer.getStringExtra("COURSE_CHAPTER_ID"));
        Robolectric.buildActivity(VideoActivity.class, toPlayer).setup();
        // the player reads the chapter's sound through the decrypting source: its length is known only from the file
        waitFor("the player to read the file", () -> AppClass.exoPlayer.getCurrentMediaItem().playbackProperties.uri.equals(Uri.parse(encrypted.getPath()))
                && AppClass.exoPlayer.getDuration() > 0);
        byte[] served = get(MEDIA + "sketch-why-360.mp4");
        // Starting at byte 5000 checks that the data source can decrypt from the middle of the
        // file, matching served bytes 5000 to the end.
        assertArrayEquals(Arrays.copyOfRange(served, 5000, served.length), readThroughPlayerSource(encrypted, 5000));

        offline.findViewById(R.id.img_rowOfflineVideoAdapter_delete).performClick();
        // Confirms the delete question; the file, the record and the list row go, and the empty
        // view shows.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(encrypted.exists());
        assertNull(downloaded("2101"));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.emptView).getVisibility());
    }

    @Test
    public void deletesOneDownloadedChapterFromItsRow() throws Exception {
        VideoActivity player = openCourse();
        File encrypted = new File(download(player, "Why sketch", "2101").getFile_path());
        // Lets the row redraw as downloaded, so the next tap asks to delete instead of starting a
        // download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row(player, "Why sketch").performClick();
        waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(encrypted.exists());
        assertNull(downloaded("2101"));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletesDownloadedChapterWhoseFileIsAlreadyGone() throws Exception {
        VideoActivity player = openCourse();
        // the file is removed outside the app; the record stays
        assertTrue(new File(download(player, "Why sketch", "2101").getFile_path()).delete());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row(player, "Why sketch").performClick();
        waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(downloaded("2101"));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs the learner in, enrols in the free course 2, opens it from My courses and waits for its lectures. */
    private VideoActivity openCourse() throws Exception {
        String courseId = "2", title = "Sketching Interfaces";
        TestHost.signIn("learner@example.com", "learn123");
        // The token saved at sign-in authorizes the enrolment request below.
        String token = app.getSharedPreferences("MdsOnlineAcademy", 0).getString("TOKEN", "");
        // Enrols user 201 in course 2 on the server, so My courses lists it.
        post("https://learning-portal.example/ws/v6/api/buy_course_free", "user_id=201&course_id=" + courseId, token);
        Activity mine = Robolectric.buildActivity(MyCourcesActivity.class).setup().get();
        waitFor("my courses", () -> TestHost.find(mine.getWindow().getDecorView(), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString())) != null);
        tapRow(mine, title);
        // The intent the row tap started, used to build the player for this course.
        Intent toPlayer = shadowOf(app).getNextStartedActivity();
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, toPlayer).setup().get();
        // Waits until at least one lecture row is laid out.
        waitFor("the lectures", () -> TestHost.find(player.getWindow().getDecorView(), v -> v.getId() == R.id.fl_rowLectureSection_main) != null);
        return player;
    }

    /**
     * Finds the lecture row whose title text equals the chapter and fails with the chapter as
     * message when none is shown.
     */
    private static View lecture(Activity player, String chapter) {
        View row = TestHost.find(player.getWindow().getDecorView(), v -> v.getId() == R.id.fl_rowLectureSection_main
                && chapter.equals(((TextView) v.findViewById(R.id.txt_rowLectureSection_title)).getText().toString()));
        assertNotNull(chapter, row);
        return row;
    }

    /** The download control in the lecture row of the chapter. */
    private static View row(Activity player, String chapter) {
        return lecture(player, chapter).findViewById(R.id.preogressbar_IdocRealmPregressbar);
    }

    /**
     * Downloads one chapter at 360 and returns its record once it exists.
     */
    private static IdocOfflineDownloadedVideos download(Activity player, String chapter, String chapterId) throws Exception {
        row(player, chapter).performClick();
        quality(R.id.ll_BottomSheetVideoQualityWithSize_360);
        waitFor("the download of " + chapter, () -> downloaded(chapterId) != null);
        return downloaded(chapterId);
    }

    /**
     * The quality sheet must be the latest dialog when this is called.
     */
    private static void quality(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Clicks the dialog button, then runs the main looper so the work the click posts is done
     * before the test checks.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity activity, String text) {
        View row = text(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    private static View text(Activity activity, String text) {
        return TestHost.find(activity.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * The chapter's row in the download queue, or null once it is removed.
     */
    private static IdocFileDownloadingModal queued(String chapterId) {
        return Realm.getDefaultInstance().where(IdocFileDownloadingModal.class).equalTo("course_chapter_id", chapterId).findFirst();
    }

    /** The file read back through the player's data source, from the given byte on. */
    private byte[] readThroughPlayerSource(File file, long position) throws Exception {
        // The app's key and IV are Base64 strings in its preferences; decoding them lets the test
        // build the same data source the player uses.
        SharedPreferences prefs = app.getSharedPreferences("MdsOnlineAcademy", 0);
        byte[] key = Base64.decode(prefs.getString("ENCODE_KEY", ""), Base64.DEFAULT);
        byte[] iv = Base64.decode(prefs.getString("ENCODE_KEY_IV", ""), Base64.DEFAULT);
        DataSource source = new EncryptedFileDataSourceFactory(Cipher.getInstance("AES/CTR/NoPadding"), new SecretKeySpec(key, "AES"),
                new IvParameterSpec(iv), new DefaultBandwidthMeter.Builder(app).build()).createDataSource();
        // C.LENGTH_UNSET reads from the position to the end of the file.
        source.open(new DataSpec(Uri.fromFile(file), position, C.LENGTH_UNSET));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4096-byte chunks until the source reports the end of input.
        for (int n; (n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) out.write(buffer, 0, n);
        source.close();
        return out.toByteArray();
    }

    private static IdocOfflineDownloadedVideos downloaded(String chapterId) {
        return Realm.getDefaultInstance().where(IdocOfflineDownloadedVideos.class).equalTo("course_chapter_id", chapterId).findFirst();
    }

    /**
     * Polls for up to 20 seconds: each turn advances main-looper time by 20 ms and sleeps 10 ms of
     * real time so download threads progress; on timeout the assert fails naming what was awaited.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper one task at a time, so the test can act between two callbacks of a download. */
    private static void stepUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            // Sleeps briefly when no task is due, so background threads can post the next one.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(2);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Lets running downloads and the app's delayed work end. */
    private static void settle() throws InterruptedException {
        // 50 rounds of 50 ms give 2.5 seconds of looper time, enough for the plain copy's deletion
        // two seconds after a download, plus at least 500 ms real time.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** A CONNECT proxy in front of the stand-in's that closes a tunnel to the media host after so many bytes of answer. */
    private static ServerSocket cuttingProxy(int standInPort, long cut) throws Exception {
        // Port 0 picks a free port; binding to loopback keeps the proxy local, with a backlog of
        // 50.
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    Socket server = new Socket(InetAddress.getLoopbackAddress(), standInPort);
                    StringBuilder head = new StringBuilder();
                    while (head.indexOf("\r\n\r\n") < 0) head.append((char) client.getInputStream().read());
                    server.getOutputStream().write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                    new Thread(() -> pump(client, server, Long.MAX_VALUE)).start();
                    // Only the answer of a tunnel to the media host is limited; every other
                    // direction passes without limit.
                    new Thread(() -> pump(server, client, head.toString().startsWith("CONNECT courses.example") ? cut : Long.MAX_VALUE)).start();
                }
            } catch (Exception closed) {
                // the test is over
            }
        });
        // Daemon so the JVM can exit; closing the returned socket makes accept throw and ends the
        // loop.
        accepting.setDaemon(true);
        accepting.start();
        return proxy;
    }

    /**
     * Copies bytes from one socket to the other until the limit or end of stream, then closes
     * both, which also ends the opposite pump's blocked read.
     */
    private static void pump(Socket from, Socket to, long limit) {
        try (from; to) {
            byte[] buffer = new byte[1024];
            long sent = 0;
            // Each read is capped at the bytes left, so exactly the limit passes: for a limit of
            // 2500, reads of 1024, 1024 and 452.
            for (int n; sent < limit && (n = from.getInputStream().read(buffer, 0, (int) Math.min(buffer.length, limit - sent))) != -1; sent += n) {
                to.getOutputStream().write(buffer, 0, n);
            }
        } catch (Exception closed) {
            // the other direction closed the tunnel
        }
    }

    private static byte[] get(String url) throws Exception {
        // A plain GET whose whole body is returned.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void post(String url, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        // The token goes raw in the Authorization header, with no scheme prefix.
        c.setRequestProperty("Authorization", token);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the answer sends the request; HttpURLConnection throws here on an error status,
        // failing the test.
        c.getInputStream().readAllBytes();
    }
}
