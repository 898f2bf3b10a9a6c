/*
 * Compound view for one chapter that shows a circular progress ring and a download icon. A tap on
 * the ring either cancels a running download, offers to delete a finished one, or starts a new
 * download. It decides which by looking up Realm: a matching IdocFileDownloadingModal row means a
 * download is running, and a matching IdocOfflineDownloadedVideos row means the file is on disk.
 * While the view is attached, a local broadcast receiver animates the ring for its chapter and
 * refreshes the icon when the download completes. The host must supply the activity, chapter
 * model, chapter id and callback through the setters before taps or broadcasts arrive, because
 * those paths dereference them.
 */
package com.welnoza.realm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.PRDownloader;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnoza.R;
import com.welnoza.downloader.IdocDownloader;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class IdocRealmProgressbar extends RelativeLayout   {


    /**
     * Bound by ButterKnife.bind in initializeView; it is null before that call.
     */
    @BindView(R.id.preogressbar_IdocRealmPregressbar)
    CircularProgressBar preogressbarIdocRealmPregressbar;
    @BindView(R.id.img_IdocRealmPregressbar_downloadButton)
    ImageView imgIdocRealmPregressbarDownloadButton;
    /**
     * Used by deleteVideoFile to check that any downloaded-video row exists before showing the
     * confirmation dialog.
     */
    private RealmController realmController;
    private Realm realm;
    /**
     * Key matched against Realm rows and against the COURSE_CHAPTER_ID extra of broadcasts; it
     * stays at its default until setCourse_chapter_id is called.
     */
    private String course_chapter_id = "";
    /**
     * Cached result of the last setUpDownloadingButton lookup, read by the icon runnable,
     * startFileDownloadingForAll and isFileAlreadyDownloaded without re-querying Realm.
     */
    private boolean isFileAlreadyDownloaded = false;
    private DashObjectsModel.Chapter chapterModal;
    private BaseActivity baseActivity;
    /**
     * Overwritten by progress broadcasts for this view's chapter.
     */
    String dashObjectString = "";
    /**
     * Passed to IdocDownloader when a download starts; broadcasts for this chapter overwrite it.
     */
    String courseId;
    String fileName;
    String directoryPath;
    /**
     * Parsed from the PROGRESS extra of every broadcast, whichever chapter it belongs to.
     */
    long progressprsentage;
    /**
     * Last non-null chapter id seen in any broadcast, not only this view's chapter.
     */
    String courseChapterIdDownload = "";
    private IdocRealmProgressbarCallBack idocRealmProgressbarCallBack;
    /**
     * When true, displayQualityBottomSheet opens even for a chapter that is neither free nor
     * unlocked.
     */
    boolean isAllowedAllChapter = false;


    /**
     * Every constructor runs initializeView, so the view is inflated and bound whether it is built
     * in code or inflated from XML.
     */
    public IdocRealmProgressbar(Context context) {
        super(context);
        initializeView();
    }

    public IdocRealmProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public IdocRealmProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    public IdocRealmProgressbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeView();
    }

    /**
     * onAttachedToWindow registers the progress receiver. onDetachedFromWindow unregisters it.
     */
    private void initializeView() {
        // Inflating with attachToRoot true adds the layout as children of this RelativeLayout;
        // ButterKnife.bind must come after the inflate so the ids resolve.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.idoc_downloading_progressbar, this, true);
        ButterKnife.bind(this);

        realmController = RealmController.getInstance();
        realm = realmController.getRealm();


        // At this point course_chapter_id still holds its initial value, so the icon matches the
        // real chapter only after setUpDownloadingButton runs again once setCourse_chapter_id has
        // been called.
        setUpDownloadingButton();


    }

    /**
     * Looks up the finished-download row for this chapter, caches whether it exists, and then
     * updates the views. When the file is downloaded the ring is reset to 0 and the icon becomes
     * "downloaded" at 30dp; otherwise it shows "download" at 24dp. The view updates are posted to
     * each view's message queue, so they run on the UI thread after any pending layout.
     */
    public void setUpDownloadingButton() {


        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        IdocOfflineDownloadedVideos idocOfflineDownloadedVideos = realm.where(IdocOfflineDownloadedVideos.class)
                .equalTo("course_chapter_id", course_chapter_id)
                .findFirst();

        realm.commitTransaction();
        // The instance is closed before the check below, which is safe because the row is only
        // tested for null and none of its fields are read.
        realm.close();
        if (idocOfflineDownloadedVideos != null) {
            isFileAlreadyDownloaded = true;
        } else {
            isFileAlreadyDownloaded = false;
        }

        if(isFileAlreadyDownloaded){
            preogressbarIdocRealmPregressbar.post(new Runnable() {
                @Override
                public void run() {
                    preogressbarIdocRealmPregressbar.setProgress(0);
                }
            });

        }
        imgIdocRealmPregressbarDownloadButton.post(new Runnable() {
            @Override
            public void run() {
                //setUpIcon
                imgIdocRealmPregressbarDownloadButton.setImageResource(isFileAlreadyDownloaded ? R.drawable.downloaded : R.drawable.download);

                //setupLayoutParams
                int dp = isFileAlreadyDownloaded ? 30 : 24;
                // dpToPx receives baseActivity, which stays null until setBaseActivity is called.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(JsSystemHelper.dpToPx(baseActivity, dp), JsSystemHelper.dpToPx(baseActivity, dp));
                imgIdocRealmPregressbarDownloadButton.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Writes the chosen URL into chapterModal's file_chapter before asking permission, so the
     * model is changed even if permission is later denied. The downloader then reads the URL back
     * from the model, and the file name is derived from that same URL. The download starts and the
     * host is notified only when all storage permissions are granted and createIdocFileDirectory
     * returns true; otherwise nothing happens and no message is shown.
     */
    private void startFileDownloading(String url) {

        chapterModal.setFile_chapter(url);
        Dexter.withActivity(baseActivity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {

                            if (IdocDownloader.createIdocFileDirectory()) {
                                IdocDownloader.startDowbloading(baseActivity, chapterModal, chapterModal.getFile_chapter(), courseId,
                                        dashObjectString, IdocDownloader.getFileName(chapterModal.getFile_chapter()), IdocDownloader.directory_path);
                                idocRealmProgressbarCallBack.notifyItemChange();


                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing the request shows the system permission dialog without any
                        // custom rationale.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Handles progress broadcasts from the downloader. Only a broadcast whose COURSE_CHAPTER_ID
     * equals this view's id updates the ring or the icon. The file name, directory path, progress
     * and last-seen chapter id are copied from every broadcast.
     */
    BroadcastReceiver broadcastReceiverFileDownloading = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                // The extra key ends with a space, and the sender must use exactly the same
                // string.
                String statusDownloadingKeyValue = intent.getStringExtra("DOWNLOADING_STATUS ");
                String courseChapterId = intent.getStringExtra("COURSE_CHAPTER_ID");
                String progressValue = intent.getStringExtra("PROGRESS");
                // dashObjectString and courseId are replaced only by broadcasts for this chapter,
                // so other chapters' downloads do not overwrite them.
                if (courseChapterId != null && courseChapterId.equals(course_chapter_id)) {
                    dashObjectString = intent.getStringExtra("DASH_OBJECT_MODAL_STRNG");
                    courseId = intent.getStringExtra("COURSE_ID");
                }

                fileName = intent.getStringExtra("FILE_NAME");
                directoryPath = intent.getStringExtra("DIRECTORY_PATH");
                // isNoneEmpty passes only a non-null, non-empty value, so "42" sets 42; a
                // non-numeric value such as "4x" throws NumberFormatException.
                if (StringUtils.isNoneEmpty(progressValue)) {
                    progressprsentage = Integer.parseInt(progressValue);

                }
                if (courseChapterId != null) {
                    courseChapterIdDownload = courseChapterId;
                }


                if (courseChapterId != null && courseChapterId.equals(course_chapter_id)) {
                    // For a matching chapter the status extra must be present, because switching
                    // on a null String throws NullPointerException; status values other than the
                    // two cases are ignored.
                    switch (statusDownloadingKeyValue) {
                        case "PROGRESS":
                            // Animates the ring from its current value to the reported value over
                            // 500 ms; for example, "42" moves it to 42.
                            preogressbarIdocRealmPregressbar.setProgressWithAnimation(Integer.parseInt(progressValue), Long.valueOf(500));

                            break;
                        case "DOWNLOAD_COMPLETE":
                            // Re-reads Realm, so the finished-download row flips the icon to
                            // "downloaded" before the host is told to refresh the item.
                            setUpDownloadingButton();
                            idocRealmProgressbarCallBack.notifyItemChange();


                            break;


                    }
                }


            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // LocalBroadcastManager delivers on the main thread, which is why the receiver can touch
        // views directly; the action string's trailing space must match the sender.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiverFileDownloading,
                new IntentFilter("INTENT_DOWNLOADING_PROGRES_UPDATE "));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (courseChapterIdDownload.equals(course_chapter_id)) {
        }
        // Each attach registered the receiver once in onAttachedToWindow, so this single unregister
        // balances it.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiverFileDownloading);


        super.onDetachedFromWindow();
    }

    /**
     * Both views are bound, but only the ring acts, and a tap on the image does nothing. The order
     * of checks matters: a running download is cancelled first; otherwise an existing downloaded
     * file leads to the delete prompt; otherwise a new download starts.
     */
    @OnClick({R.id.preogressbar_IdocRealmPregressbar, R.id.img_IdocRealmPregressbar_downloadButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.preogressbar_IdocRealmPregressbar:
                // realm1 stays open until the end of the ring case because
                // idocFileDownloadingModal is a managed object from it, read and removed further
                // down.
                Realm realm1 = Realm.getDefaultInstance();

                realm1.beginTransaction();
                IdocFileDownloadingModal idocFileDownloadingModal = realm1.where(IdocFileDownloadingModal.class)
                        .equalTo("course_chapter_id", course_chapter_id)
                        .findFirst();
                realm1.commitTransaction();


                // realm3 is closed right away since only a null test is made on its result.
                Realm realm3 = Realm.getDefaultInstance();
                realm3.beginTransaction();
                IdocOfflineDownloadedVideos idocOfflineDownloadedVideos = realm3.where(IdocOfflineDownloadedVideos.class)
                        .equalTo("course_chapter_id", course_chapter_id)
                        .findFirst();
                realm3.commitTransaction();
                realm3.close();


                if (idocFileDownloadingModal != null) {

                    if (idocFileDownloadingModal.getCourse_chapter_id().equals(course_chapter_id)) {

                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // The download is cancelled by the id stored in the in-progress row, and
                        // the row is then deleted, so the next tap no longer sees a running
                        // download.
                        PRDownloader.cancel((int) realm1.where(IdocFileDownloadingModal.class)
                                .equalTo("course_chapter_id", course_chapter_id)
                                .findFirst().getDownloadingId());
                        idocFileDownloadingModal.removeFromRealm();
                        realm.commitTransaction();
                        realm.close();

                        // Resets the icon and the ring to 0 after cancelling, then notifies the
                        // host.
                        setUpDownloadingButton();
                        preogressbarIdocRealmPregressbar.setProgress(0);
                        Toast.makeText(baseActivity, "Downloading cancled", Toast.LENGTH_SHORT).show();
                        idocRealmProgressbarCallBack.notifyItemChange();

                    }
                } else {
                if (idocOfflineDownloadedVideos != null) {
                    //delete previouseDowloadedVideo
                    deleteVideoFile();


                } else {
                    //else start downloading
                    if (chapterModal.getFile_type().equals("Audio")) {
                        startFileDownloading(chapterModal.getFile_chapter());

                    } else if (chapterModal.getFile_type().equals("Video")) {
                        displayQualityBottomSheet();

                    }
                }

                }
                // Closed last because the managed row read through realm1 is used in the branches
                // above.
                realm1.close();
                break;
            case R.id.img_IdocRealmPregressbar_downloadButton:
                break;
        }
    }

    /**
     * Bulk variant that skips chapters flagged as downloaded by the last setUpDownloadingButton
     * and does not open the bottom sheet or check its lock. videoQuality 360 picks video360, 480
     * picks video480, and any other value, for example 1080, picks video720.
     */
    public void startFileDownloadingForAll(int videoQuality) {
        // skip chapters that are already downloaded
        if (!isFileAlreadyDownloaded) {
            if (chapterModal.getFile_type().equals("Audio")) {
                startFileDownloading(chapterModal.getFile_chapter());

            } else if (chapterModal.getFile_type().equals("Video")) {
                startFileDownloading(videoQuality == 360 ? chapterModal.getVideo().getVideo360() :
                        videoQuality == 480 ? chapterModal.getVideo().getVideo480() :
                                chapterModal.getVideo().getVideo720());

            }
        }
    }


    /**
     * Requests storage permissions, then confirms that at least one downloaded-video row exists,
     * of any chapter, before showing a yes/no dialog. On "yes" the row for this chapter is re-read
     * inside the dialog callback because the state may have changed since the tap. The Realm row
     * is removed only after the file is gone, and the view and host are then refreshed.
     */
    private void deleteVideoFile() {

        Dexter.withActivity(baseActivity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (realmController.hasRealmObject(IdocOfflineDownloadedVideos.class)) {
                                new JsCommonDialog(getContext(), R.string.remove,
                                        getContext().getString(R.string.are_you_sure_want_to_delete),
                                        R.string.yes, R.string.No, new JsCommonDialog.OnButtonClickListener() {
                                    @Override
                                    public void onPositiveButtonClick() {
                                        Realm realm1 = Realm.getDefaultInstance();

                                        realm1.beginTransaction();
                                        IdocOfflineDownloadedVideos idocOfflineDownloadedVideos = realm1.where(IdocOfflineDownloadedVideos.class)
                                                .equalTo("course_chapter_id", course_chapter_id)
                                                .findFirst();
                                        realm1.commitTransaction();

                                        if (idocOfflineDownloadedVideos != null) {

                                            Uri uri_path = Uri.parse(idocOfflineDownloadedVideos.getFile_path());
                                            File file = new File(uri_path.getPath());

                                            // The Realm row is removed if the file was deleted
                                            // or is already missing.
                                            if (!file.exists() || file.delete()) {
                                                Realm realm = Realm.getDefaultInstance();
                                                realm1.beginTransaction();
                                                idocOfflineDownloadedVideos.removeFromRealm();
                                                realm.commitTransaction();
                                                realm.close();

                                                Toast.makeText(baseActivity, "Deleted", Toast.LENGTH_SHORT).show();
                                                setUpDownloadingButton();
                                                idocRealmProgressbarCallBack.notifyItemChange();

                                            }
                                        }
                                        // Closed only after the managed row has been removed or
                                        // skipped.
                                        realm1.close();

                                    }

                                    @Override
                                    public void onNegatievButtonClick() {

                                    }
                                }).show();


                            }


                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();


    }

    /**
     * Needed by Dexter, the toasts and dpToPx; those calls use this activity.
     */
    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Does not refresh the icon by itself; setUpDownloadingButton must be called afterwards for
     * the new id.
     */
    public void setCourse_chapter_id(String course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }

    /**
     * startFileDownloading writes the chosen URL into this model's file_chapter, so the caller's
     * object is changed.
     */
    public void setChapterModal(DashObjectsModel.Chapter chapterModal) {
        this.chapterModal = chapterModal;
    }


    public void setIdocRealmProgressbarCallBack(IdocRealmProgressbarCallBack idocRealmProgressbarCallBack) {
        this.idocRealmProgressbarCallBack = idocRealmProgressbarCallBack;
    }



    /**
     * Initial value; broadcasts for this chapter may replace it.
     */
    public void setDashObjectString(String dashObjectString) {
        this.dashObjectString = dashObjectString;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }


    /**
     * Opens only when the chapter is free ("1"), unlocked ("0"), or isAllowedAllChapter is set;
     * otherwise nothing is shown. Each quality row shows its file size, dismisses the sheet, and
     * starts the download for that quality's URL. Objects.requireNonNull throws if the layout
     * lacks any of the looked-up ids.
     */
    public void displayQualityBottomSheet() {

        if (chapterModal.getIs_free().equals("1") || chapterModal.getIs_locked().equals("0") || isAllowedAllChapter) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
            bottomSheetDialog.setContentView(R.layout.content_bottomsheet_videoquality_with_size);
            LinearLayout ll_ChapterWIseContent_360 = bottomSheetDialog.findViewById(R.id.ll_BottomSheetVideoQualityWithSize_360);
            TextView txt_ChapterWIseContent_360 = bottomSheetDialog.findViewById(R.id.txt_BottomSheetVideoQualityWithSize_360);

            LinearLayout ll_ChapterWIseContent_420 = bottomSheetDialog.findViewById(R.id.ll_BottomSheetVideoQualityWithSize_420);
            TextView txt_ChapterWIseContent_420 = bottomSheetDialog.findViewById(R.id.txt_BottomSheetVideoQualityWithSize_420);

            LinearLayout ll_ChapterWIseContent_720 = bottomSheetDialog.findViewById(R.id.ll_BottomSheetVideoQualityWithSize_720);
            TextView txt_ChapterWIseContent_720 = bottomSheetDialog.findViewById(R.id.txt_BottomSheetVideoQualityWithSize_720);
            Objects.requireNonNull(txt_ChapterWIseContent_360).setText(chapterModal.getVideo().getSize360());
            // The views whose ids say 420 show and download the 480 variant.
            Objects.requireNonNull(txt_ChapterWIseContent_420).setText(chapterModal.getVideo().getSize480());
            Objects.requireNonNull(txt_ChapterWIseContent_720).setText(chapterModal.getVideo().getSize720());
            Objects.requireNonNull(ll_ChapterWIseContent_360).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    startFileDownloading(chapterModal.getVideo().getVideo360());

                }
            });

            Objects.requireNonNull(ll_ChapterWIseContent_420).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    startFileDownloading(chapterModal.getVideo().getVideo480());

                }
            });

            Objects.requireNonNull(ll_ChapterWIseContent_720).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    startFileDownloading(chapterModal.getVideo().getVideo720());
                }
            });
            bottomSheetDialog.show();
        }
    }

    /**
     * Returns the cached flag from the last setUpDownloadingButton run without querying Realm.
     */
    public boolean isFileAlreadyDownloaded() {
        return isFileAlreadyDownloaded;
    }

    public void setAllowedAllChapter(boolean allowedAllChapter) {
        isAllowedAllChapter = allowedAllChapter;
    }

    /**
     * Called after a download starts, is cancelled, completes or is deleted, so the host can
     * redraw the item that holds this view.
     */
    public interface IdocRealmProgressbarCallBack {
        public void notifyItemChange();
    }
}
