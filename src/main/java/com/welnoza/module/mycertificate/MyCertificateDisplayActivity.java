/*
 * Shows one certificate image in a zoomable view and lets the user download it into the public
 * Downloads folder. onCreate registers a receiver for download-complete broadcasts, reads the
 * course name and image URL from the intent, then sets up the toolbar and loads the image. The
 * download button asks for storage permissions through Dexter and enqueues a DownloadManager
 * request, keeping its id in downloadId. When that download succeeds, the receiver rebuilds the
 * file path from the course name and shows a chooser and a notification to view the file;
 * onDestroy unregisters the receiver.
 */
package com.welnoza.module.mycertificate;

import android.Manifest;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnoza.R;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.welnoza.utils.TouchImageView;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class MyCertificateDisplayActivity extends BaseActivity {


    @BindView(R.id.img_MyCertificate_certificateImage)
    TouchImageView imgMyCertificateCertificateImage;
    @BindView(R.id.btn_MyCertificate_downloadCertificate)
    Button btnMyCertificateDownloadCertificate;

    private DownloadManager downloadManager;
    /**
     * Stays -1 until a download is enqueued; the receiver compares incoming ids with it, so only
     * the latest download from this screen reaches the completion step.
     */
    private long downloadId = -1;

    /**
     * These empty defaults survive only when the intent has no extras bundle at all; if the bundle
     * exists but lacks a key, getStringExtra replaces the default with null.
     */
    private String certificateImageUrl = "";
    private String courseName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certificate_display);
        ButterKnife.bind(this);
        // The receiver is registered before any download can start and is unregistered in
        // onDestroy, so the two calls must stay paired across these lifecycle methods.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        getIntentData();
        initialize();
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            certificateImageUrl = getIntent().getStringExtra("CERTIFICTAE_IMAGE");
            courseName = getIntent().getStringExtra("COURCE_NAME");
        }
    }

    private void initialize() {
        new ToolbarOne(this, courseName, R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        JsLoadImageUsingGlide.setImageIntoView(this, certificateImageUrl, imgMyCertificateCertificateImage);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

    }

    @OnClick(R.id.btn_MyCertificate_downloadCertificate)
    public void onViewClicked() {
        Dexter.withActivity(MyCertificateDisplayActivity.this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // If either permission is refused, nothing is enqueued and no message is
                        // shown.
                        if (report.areAllPermissionsGranted()) {
                            Uri uri = Uri.parse(certificateImageUrl);
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            request.setAllowedOverRoaming(false);
                            request.setTitle(getString(R.string.app_name));
                            request.setDescription("Downloading Certificate " + courseName + System.currentTimeMillis() + ".png");
                            request.setVisibleInDownloadsUi(true);
                            // The file is saved as the course name plus .png in Downloads; the
                            // receiver rebuilds this same path, so the two names must change
                            // together.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, courseName + ".png");
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

                            // enqueue returns at once with the id the completion broadcast will
                            // carry; a later tap overwrites the stored id, and the earlier
                            // download's completion is then ignored.
                            downloadId = downloadManager.enqueue(request);

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Continuing without showing any explanation sends the user straight back
                        // to the system permission dialog.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    private void showNotificationDownloadComplete(File file) {


        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // FileProvider turns the file into a content URI under this authority, which must match a
        // provider the app declares; the read-grant flag lets the chosen viewer open it.
        intent.setDataAndType(FileProvider.getUriForFile(MyCertificateDisplayActivity.this, "com.welnoza.android.fileprovider", file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "View using"));

        // The same view intent backs the notification; because notify reuses id 111, a newer
        // completion replaces the earlier notification.
        PendingIntent mNotifyPIntent =
                PendingIntent.getActivity(this, 111, intent,
                        PendingIntent.FLAG_ONE_SHOT);


        final NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.mipmap.noti)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(StringEscapeUtils.unescapeJava("Download complete")))
                .setContentText("Download complete")
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setContentIntent(mNotifyPIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);


        final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(111, mNotificationBuilder.build());

    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.noti : R.mipmap.ic_launcher;
    }

    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != downloadId) {
                return;
            }
            // The finished download's row is queried to confirm its status, since the completion
            // broadcast is also sent for failed downloads; the finally block closes the cursor
            // even on the early return.
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
            if (cursor == null) {
                return;
            }
            try {
                if (!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
                    return;
                }
            } finally {
                cursor.close();
            }

            // The path is rebuilt from courseName rather than read from the download row, so it
            // must match the destination set in the request.
            File document = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS),
                    courseName + ".png");
            showNotificationDownloadComplete(document);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the receiver from outliving the activity.
        unregisterReceiver(onComplete);
        super.onDestroy();
    }
}
