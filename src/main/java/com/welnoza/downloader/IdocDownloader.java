/*
 * Downloads chapter files with PRDownloader into a hidden folder, reports progress through a
 * notification, local broadcasts and Realm, then renames and encrypts each finished file and
 * records it for offline use. startDowbloading runs AsynkDownloadingClass, whose listeners upsert
 * an IdocFileDownloadingModal row per chapter on every progress tick; resumeDownloading replays
 * those rows to restart downloads. On completion the file gets an extension by type and
 * EncryptTheFile is started; on success it deletes the in-progress row, adds an
 * IdocOfflineDownloadedVideos entry and broadcasts completion. The static realm, notification
 * builder and manager, and AppClass.filedownloadingid (keyed by course_chapter_id) are shared by
 * all downloads.
 */
package com.welnoza.downloader;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.facebook.FacebookSdk;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.realm.IdocFileDownloadingModal;
import com.welnoza.realm.IdocOfflineDownloadedVideos;
import com.welnoza.realm.MDSOfflineCoursesModal;
import com.welnoza.realm.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class IdocDownloader {

    /**
     * Built under the external storage root; the dot-prefixed last folder name hides it from
     * ordinary file listings.
     */
    public static String directory_path = Environment.getExternalStorageDirectory() + "/Android/data/com.welnoza/files/.videos";
    /**
     * Both notification fields are static and reassigned on each start or resume, so every
     * download updates notification id 0 through whichever builder was created last.
     */
    private static NotificationManager mNotifyManager;
    private static NotificationCompat.Builder mBuilder;
    /**
     * Shared by all download tasks; set lazily by the first task's onPreExecute and then used by
     * every listener for its transactions.
     */
    public static Realm realm;
    /**
     * Set true on a connection error and reset to false when a download starts or resumes.
     */
    public static boolean isNetworkErrorAndDownloadingIsStoped = false;

    /**
     * Returns true when the folder already exists without checking for .nomedia; otherwise returns
     * the result of creating .nomedia, or false if the folder itself could not be made.
     */
    public static boolean createIdocFileDirectory() {
        //create the directory only if it does not exist yet
        File gradeDirectory = new File(IdocDownloader.directory_path);
        if (!gradeDirectory.exists()) {
            boolean success = gradeDirectory.mkdirs();
            if (success) {
                // A .nomedia entry tells the Android media scanner to skip this folder; it is made
                // here with mkdir, so it is a directory.
                File nomedia = new File(gradeDirectory.getAbsolutePath() + "/.nomedia");
                if (!nomedia.exists()) {
                    return nomedia.mkdir();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The task constructor takes the course id before the URL, so the arguments are reordered
     * here.
     */
    public static void startDowbloading(Context context, DashObjectsModel.Chapter chapter, String fileurl, String courseid, String dashob, String filenmae, String directoryPah) {
        new AsynkDownloadingClass(context, chapter, courseid, dashob, fileurl, filenmae, directoryPah).execute();
    }

    /**
     * The primary id is the chapter id parsed as an int, so a non-numeric id throws
     * NumberFormatException, and copyToRealmOrUpdate overwrites any earlier entry for the same
     * chapter. If the map has no download id, String.valueOf stores the text "null".
     */
    private static void addDataToOfflineDownloadingList(DashObjectsModel.Chapter chapter, String courseid, String dashObject, String fileName, String directoryPah) {
        IdocOfflineDownloadedVideos idocOfflineDownloadedVideos = new IdocOfflineDownloadedVideos();
        idocOfflineDownloadedVideos.setPrimary_id(Integer.parseInt(chapter.getCourse_chapter_id()));
        idocOfflineDownloadedVideos.setCourse_id(courseid);
        idocOfflineDownloadedVideos.setDashObjectString(dashObject);
        idocOfflineDownloadedVideos.setChapter_name(chapter.getChapter_name());
        idocOfflineDownloadedVideos.setCourse_chapter_id(chapter.getCourse_chapter_id());
        idocOfflineDownloadedVideos.setFile_chapter(chapter.getFile_chapter());
        idocOfflineDownloadedVideos.setFile_type(chapter.getFile_type());
        idocOfflineDownloadedVideos.setDownloadId(String.valueOf(AppClass.filedownloadingid.get(chapter.getCourse_chapter_id())));
        idocOfflineDownloadedVideos.setFile_path(new File(directoryPah, fileName).getAbsolutePath());
        // Uses the RealmController instance, which is not closed here, unlike the default instance
        // opened in the other helpers.
        Realm realm = RealmController.getInstance().getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(idocOfflineDownloadedVideos);
        realm.commitTransaction();
    }

    /**
     * Opens and closes its own default Realm instance and applies clear() to every in-progress row
     * whose course_chapter_id matches, inside one transaction.
     */
    private static void clearIdocDownloadingContainderFromRealm(String course_chapter_id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<IdocFileDownloadingModal> finddownloadingDatafromRealm = realm.where(IdocFileDownloadingModal.class).equalTo("course_chapter_id", course_chapter_id).findAll();
        if (finddownloadingDatafromRealm != null) {
            finddownloadingDatafromRealm.clear();
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Rebuilds a Chapter and restarts a download for each stored in-progress row, taking the URL
     * from file_chapter and the name from that URL's last path segment. The transaction stays open
     * while every restart is queued.
     */
    public static void resumeDownloading(Context context) {
        if (RealmController.getInstance().hasRealmObject(IdocFileDownloadingModal.class)) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<IdocFileDownloadingModal> finddownloadingDatafromRealm = realm.where(IdocFileDownloadingModal.class)
                    .findAll();
            for (IdocFileDownloadingModal idocFileDownloadingModal : finddownloadingDatafromRealm) {
                // Chapter arguments are file_chapter, file_type, chapter_name, course_chapter_id,
                // in the order the stored row provides them.
                startDowbloading(context, new DashObjectsModel.Chapter(idocFileDownloadingModal.getFile_chapter(),
                        idocFileDownloadingModal.getFile_type(), idocFileDownloadingModal.getChapter_name(), idocFileDownloadingModal.getCourse_chapter_id()),
                        idocFileDownloadingModal.getFile_chapter(), idocFileDownloadingModal.getCourse_id(),
                        idocFileDownloadingModal.getDashObjectString(), getFileName(idocFileDownloadingModal.getFile_chapter()),
                        idocFileDownloadingModal.getDirectoryPah());
            }
            realm.commitTransaction();
            realm.close();
        }
    }


    /*******************Async class fordownloading********************************************/
    public static class AsynkDownloadingClass extends AsyncTask<Void, Void, Void> {
        /**
         * Fields hold the constructor values so the PRDownloader listeners created in
         * doInBackground can read them.
         */
        Context context;
        String filename, directoryPah, courseid, dashOjbectString, fileurl;
        DashObjectsModel.Chapter chapter;

        /**
         * The file name is normalized before it is stored: "lesson.mp4" becomes "lesson" and then
         * ".lesson", so the download is written as a hidden file with no extension until
         * renameFile runs.
         */
        public AsynkDownloadingClass(Context context, DashObjectsModel.Chapter chapter, String id, String dashob, String fileurl, String filename, String directoryPath) {
            filename = IdocDownloader.removeExtensionFromFileName(filename);
            this.context = context;
            this.courseid = id;
            dashOjbectString = dashob;
            this.chapter = chapter;
            this.fileurl = fileurl;
            this.filename = filename;
            this.directoryPah = directoryPath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the first task to reach here assigns the shared instance; later tasks reuse it.
            if (realm == null) {
                realm = RealmController.getInstance().getRealm();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // This only enqueues the download; PRDownloader does the transfer and calls the
            // listeners below, and the id it returns is kept in the map after the chain.
            int downloadid = PRDownloader.download(fileurl, directoryPah, filename)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // The builder targets channel id "default" and starts at 0 of 100;
                            // nothing is posted until the first progress tick that is a multiple
                            // of 10.
                            mNotifyManager = (NotificationManager) AppClass.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                            mBuilder = new NotificationCompat.Builder(FacebookSdk.getApplicationContext(), "default");
                            mBuilder.setContentTitle("Download")
                                    .setContentText("Download in progress")
                                    .setSound(null)
                                    .setSmallIcon(R.mipmap.noti);
                            mBuilder.setProgress(100, 0, false);
                            isNetworkErrorAndDownloadingIsStoped = false;
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(com.downloader.Progress progress) {
                            // Integer percent from bytes, for example 250 of 1000 bytes gives 25.
                            // Only multiples of 10 update the notification, so 25 is skipped and
                            // 30 is posted; repeated callbacks at the same percent post again.
                            long progressPercent = (progress.currentBytes * 100) / progress.totalBytes;
                            if (progressPercent % 10 == 0) {
                                mBuilder.setProgress(100, (int) progressPercent, false);
                                mNotifyManager.notify(0, mBuilder.build());
                            }
                            // Each tick upserts one row keyed by the parsed chapter id, so the
                            // table keeps only the latest percent per chapter; resumeDownloading
                            // replays these rows and the clear helper removes them.
                            realm.beginTransaction();
                            IdocFileDownloadingModal idocFileDownloadingModal = new IdocFileDownloadingModal(Integer.parseInt(chapter.getCourse_chapter_id()),
                                    courseid
                                    , dashOjbectString,
                                    chapter.getFile_chapter(),
                                    chapter.getFile_type(),
                                    chapter.getChapter_name(),
                                    chapter.getCourse_chapter_id(),
                                    filename, directoryPah,
                                    progressPercent,
                                    AppClass.filedownloadingid.get(chapter.getCourse_chapter_id()));
                            realm.copyToRealmOrUpdate(idocFileDownloadingModal);
                            realm.commitTransaction();
                            // The action string and the "DOWNLOADING_STATUS " key both end in a
                            // space, so receivers must use exactly these strings. The percent is
                            // sent as a String.
                            Intent progress_intent = new Intent("INTENT_DOWNLOADING_PROGRES_UPDATE ");
                            progress_intent.putExtra("FILE_NAME", filename);
                            progress_intent.putExtra("DIRECTORY_PATH", directoryPah);
                            progress_intent.putExtra("DOWNLOADING_STATUS ", "PROGRESS");
                            progress_intent.putExtra("COURSE_CHAPTER_ID", chapter.getCourse_chapter_id());
                            progress_intent.putExtra("COURSE_ID", courseid);
                            progress_intent.putExtra("DASH_OBJECT_MODAL_STRNG", dashOjbectString);
                            progress_intent.putExtra("PROGRESS", "" + progressPercent);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(progress_intent);
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // A max and progress of zero removes the progress bar from the
                            // notification.
                            mBuilder.setProgress(0, 0, false);
                            mBuilder.setContentText("Download Complete");
                            mNotifyManager.notify(0, mBuilder.build());
                            // The hidden extensionless name gets a type extension, for example
                            // ".lesson" becomes ".lesson.mp4"; the new name is what the encryption
                            // task reads.
                            String newFileName_withExtension = renameFile(directoryPah, filename, chapter.getFile_type());
                            MDSOfflineCoursesModal mdsOfflineCoursesModal1 = new MDSOfflineCoursesModal();
                            mdsOfflineCoursesModal1.setmCOurseId(courseid);
                            mdsOfflineCoursesModal1.setmDashObjectString(dashOjbectString);
                            // Upserts the course with its dash object string so the course is
                            // recorded for offline listing before encryption runs.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(mdsOfflineCoursesModal1);
                            realm.commitTransaction();
                            EncryptTheFile encryptTheFile = new EncryptTheFile(context, chapter, courseid, dashOjbectString, newFileName_withExtension, directoryPah);
                            encryptTheFile.execute();
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // A connection error keeps the in-progress row, so resumeDownloading
                            // can restart that chapter later; any other error shows a failure
                            // notification and deletes the row.
                            if (error.isConnectionError()) {
                                isNetworkErrorAndDownloadingIsStoped = true;
                            } else {
                                if (mBuilder != null && mNotifyManager != null) {
                                    mBuilder.setProgress(0, 0, false);
                                    mBuilder.setContentText("Download failed");
                                    mNotifyManager.notify(0, mBuilder.build());
                                }
                                clearIdocDownloadingContainderFromRealm(chapter.getCourse_chapter_id());
                            }
                        }
                    });

            // Stored under the chapter id so the progress listener and
            // addDataToOfflineDownloadingList can read it.
            AppClass.filedownloadingid.put(chapter.getCourse_chapter_id(), downloadid);
            return null;
        }

    }
/*******************EOF Async class fordownloading********************************************/

    private static String renameFile(String directoryPath, String filename, String filetype) {
        // Adds ".mp4" for "Video", ".mp3" for "Audio" and ".pdf" for any other type, then returns
        // the name of the renamed file.
        File file = new File(directoryPath, filename);
        File renamedFIle = null;
        if (file.exists()) {
            String extenstionType;
            if (filetype.equals("Video")) {
                extenstionType = ".mp4";
            } else if (filetype.equals("Audio")) {
                extenstionType = ".mp3";
            } else {
                extenstionType = ".pdf";
            }
            renamedFIle = new File(file.getParent(), filename + extenstionType);
            file.renameTo(renamedFIle);
        }
        return renamedFIle.getName();
    }

    private static int getNotificationIcon() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
    }

    /**
     * Parses the value as a URI and keeps the last segment of its path, so a path of
     * "/media/lesson.mp4" gives "lesson.mp4" and any query string is dropped.
     */
    public static String getFileName(String filePath) {
        Uri uri = Uri.parse(filePath);
        File file = new File(uri.getPath());
        String fileName = file.getName();
        return fileName;
    }


    /**
     * Cuts at the last dot only when the first dot is past position 0, then adds a leading dot:
     * "a.b.mp4" gives ".a.b", while ".cfg" keeps its text and becomes "..cfg".
     */
    private static String removeExtensionFromFileName(String filefullName) {
        String filename = filefullName.indexOf(".") > 0 ? filefullName.substring(0, filefullName.lastIndexOf(".")) : filefullName;
        filename = "." + filename;
        return filename;
    }

/*******************Async class  for encrypting file********************************************/

    public static class EncryptTheFile extends AsyncTask<Void, Void, Void> {
        /**
         * encryptionFailed is set in doInBackground and read in onPostExecute, which decides
         * whether the file is recorded as downloaded.
         */
        private DashObjectsModel.Chapter chapter;
        private String filename, directoryPah, courseid, dashObject;
        private Context context;
        private boolean encryptionFailed = false;

        public EncryptTheFile(Context context, DashObjectsModel.Chapter chapter, String courseid, String dashObject, String filename, String directoryPah) {
            this.context = context;
            this.chapter = chapter;
            this.filename = filename;
            this.courseid = courseid;
            this.directoryPah = directoryPah;
            this.dashObject = dashObject;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Creating the key on the main thread before doInBackground means the preferences
            // already hold a key and IV when they are read there.
            generateEncryptionKey();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The key and IV come Base64-decoded from preferences, so every file is encrypted
                // with the same key and IV.
                byte[] ba = Base64.decode(AppClass.preferences.getValueFromPreferance("ENCODE_KEY"), Base64.DEFAULT);
                SecretKeySpec originalKey_byte = new SecretKeySpec(ba, 0, ba.length, "AES");
                byte[] ba_iv = Base64.decode(AppClass.preferences.getValueFromPreferance("ENCODE_KEY_IV"), Base64.DEFAULT);
                IvParameterSpec old_iv = new IvParameterSpec(ba_iv);
                // Text from the last dot on, for example ".mp4" from ".lesson.mp4", handed to
                // Encrypter.
                String extension = filename.substring(filename.lastIndexOf("."));
                File plainFile = new File(directoryPah, filename);
                // The output sits in the same folder with ".new01" put before the name, for
                // example ".new01.lesson.mp4"; that name is later stored as the offline file path.
                File encryptedFile = new File(directoryPah, ".new01" + filename);
                // When the plain file is missing nothing is encrypted, but no exception is raised,
                // so the task still goes on to record the chapter as complete.
                if (plainFile.exists()) {
                    Encrypter.encrypt(originalKey_byte, old_iv, new FileInputStream(plainFile), new FileOutputStream(encryptedFile), extension);
                }
                //to Delete plain file
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (plainFile.exists()) {
                                    plainFile.delete();
                                }
                            }
                        }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a missing preference or bad Base64, ends up here and
                // marks the task as failed.
                encryptionFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // On failure the in-progress row stays and no completion broadcast is sent.
            if (encryptionFailed) {
                return;
            }
            // The in-progress row is removed first, then the offline entry pointing at the
            // encrypted file is added, and only then are listeners told the download is complete.
            clearIdocDownloadingContainderFromRealm(chapter.getCourse_chapter_id());
            addDataToOfflineDownloadingList(chapter, courseid, dashObject, ".new01" + filename, directoryPah);
            Intent progressIntent = new Intent("INTENT_DOWNLOADING_PROGRES_UPDATE ");
            progressIntent.putExtra("COURSE_ID", courseid);
            progressIntent.putExtra("DASH_OBJECT_MODAL_STRNG", dashObject);
            progressIntent.putExtra("DOWNLOADING_STATUS ", "DOWNLOAD_COMPLETE");
            progressIntent.putExtra("COURSE_CHAPTER_ID", chapter.getCourse_chapter_id());
            LocalBroadcastManager.getInstance(context).sendBroadcast(progressIntent);
        }
    }
/*******************EOF Async class  for encrypting file********************************************/


    public static void generateEncryptionKey() {
        try {
            if (StringUtils.isEmpty(AppClass.preferences.getValueFromPreferance("ENCODE_KEY"))) {
                KeyGenerator keygenerator = KeyGenerator.getInstance("AES");
                SecretKey aesKey = keygenerator.generateKey();
                byte[] ex = aesKey.getEncoded();
                String encodedKey = Base64.encodeToString(ex, Base64.DEFAULT);
                AppClass.preferences.storeDataIntoPreFerance("ENCODE_KEY", encodedKey);
                byte[] iv = new byte[16];
                SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
                String encodedIv = Base64.encodeToString(iv, Base64.DEFAULT);
                AppClass.preferences.storeDataIntoPreFerance("ENCODE_KEY_IV", encodedIv);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
