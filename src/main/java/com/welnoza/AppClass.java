/*
 * Sets up process-wide services at startup and, through activity lifecycle callbacks, shows a
 * media notification for a shared ExoPlayer once no activity is started. onCreate fills the static
 * fields that the rest of the app reads through AppClass, sets the Realm default configuration and
 * initialises the downloader. A started-activity counter drives the notification. When the counter
 * drops to zero and a player is present, the first stored background-video record is loaded from
 * Realm and a PlayerNotificationManager is built from it. Any activity starting or being destroyed
 * detaches the player from that notification. exoPlayer is never assigned in this class, so the
 * notification path depends on it being set from outside.
 */
package com.welnoza;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.crashlytics.android.Crashlytics;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.welnoza.api.VolleySingleton;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.videoplay.BgExoVideoModal;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.realm.RealmController;
import com.welnoza.utils.AppPreferance;
import com.welnoza.utils.MyNetworkMonitor;
import com.welnoza.utils.NetworkConnectivity;
import com.welnoza.utils.Preferences;
import com.welnoza.utils.SnackBarView;
import com.welnoza.utils.ToastView;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.HashMap;

public class AppClass extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Notification id given to every PlayerNotificationManager built here, so each rebuilt
     * notification replaces the one posted before it instead of adding another.
     */
    private static final int NOTIFICATION_ID = 111;

    /**
     * Assigned in onCreate only after the other setup steps, so it is null for any code those
     * earlier steps run.
     */
    public static AppClass instance;
    public static Preferences preferences;
    public static AppPreferance appPreferance;
    public static VolleySingleton mVolleyInstance;
    public static SnackBarView snackBarView;
    public static ToastView toastView;
    public static NetworkConnectivity networkConnectivity;
    /**
     * Created empty in onCreate; this class never reads or writes its entries.
     */
    public static HashMap<String, Integer> filedownloadingid;
    /**
     * Created lazily by getGson, so read it through that method rather than directly.
     */
    public static Gson gson;
    /**
     * Its null check in onActivityStopped decides whether a notification is attempted, and
     * setPlayerNotification pauses it when no stored record can describe the playback.
     */
    public static SimpleExoPlayer exoPlayer;
    /**
     * Null until the app first goes to the background with a stored record; after that it is
     * replaced with a new instance on each such transition.
     */
    public PlayerNotificationManager playerNotificationManager;

    public AppClass() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        filedownloadingid = new HashMap<>();
        // Registering the application itself lets the counter below see every activity start and
        // stop from the first activity on.
        registerActivityLifecycleCallbacks(this);

        Fabric.with(this, new Crashlytics());
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, so it receives connectivity broadcasts for the
        // life of the process.
        registerReceiver(new MyNetworkMonitor(), filter);
        instance = this;
        preferences = new Preferences(this);
        appPreferance = new AppPreferance(this);
        // Goes through getVolleyInstance, which builds a VolleySingleton only when the static
        // field is still null.
        mVolleyInstance = getVolleyInstance(this);
        snackBarView = new SnackBarView();
        networkConnectivity = new NetworkConnectivity(this);
        toastView = new ToastView(getApplicationContext());


        // With deleteRealmIfMigrationNeeded, a stored file whose schema differs from version 6 is
        // deleted and recreated rather than migrated, so records such as BgExoVideoModal are lost
        // on such an upgrade.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder(this)
                .name("default.realm")
                .schemaVersion(6)
                .deleteRealmIfMigrationNeeded()
                .build();
        // Later Realm.getDefaultInstance calls open "default.realm" with this configuration.
        Realm.setDefaultConfiguration(realmConfig);

        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);

        // Asks Google Play services to update the security provider; any failure, such as Play
        // services being unavailable, is only logged so startup carries on.
        try {
            ProviderInstaller.installIfNeeded(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    public static synchronized AppClass getInstance() {
        return instance;
    }

    private static synchronized VolleySingleton getVolleyInstance(Context context) {
        if (mVolleyInstance == null) mVolleyInstance = new VolleySingleton(context);
        return mVolleyInstance;
    }


    /**
     * Creates the channel with id "default", the same id the player notification posts to.
     * Channels exist only from API 26, so older versions return at once. Creating a channel that
     * already exists with the same id does not duplicate it, so repeated calls from SplashActivity
     * are harmless. Sound is cleared so the channel's notifications are silent.
     */
    public void initChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("default", "MDS Academy", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null, null);
        channel.setDescription("Channel description");
        channel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can already be loaded during
        // onCreate.
        MultiDex.install(this);
    }

    // Number of started activities; reaching zero means the app went to the background
    private int activityReferences = 0;
    /**
     * Set to true when the last stopped activity was stopping for a configuration change such as
     * rotation, so that stop is not treated as going to the background.
     */
    private boolean isActivityChangingConfigurations = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Any activity coming to the foreground calls setPlayer(null), which removes the player
        // notification while the app is visible.
        activityReferences++;
        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
            playerNotificationManager.invalidate();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        // Example: with two started activities the count is 2. Stopping the first gives 1 and
        // nothing happens. Stopping the second gives 0 and builds the notification, unless that
        // stop is a rotation. In that case the recreated activity's start brings the count back to
        // 1.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            if (exoPlayer != null) {
                setPlayerNotification(activity);
            }
        }
    }

    /**
     * Reads the first BgExoVideoModal from Realm. If one exists, it parses the record's course
     * JSON into a DashObjectsModel and builds a notification bound to exoPlayer. Otherwise, or on
     * any exception, playback is paused.
     */
    private void setPlayerNotification(Activity activity) {
        try {
            RealmController realmController = RealmController.with(instance);
            Realm realm = realmController.getRealm();
            realm.beginTransaction();
            RealmResults<BgExoVideoModal> bgExoModals = realmController.getBgExoModal();
            realm.commitTransaction();
            BgExoVideoModal selectedModal = null;
            boolean hasModal = false;
            // Only the first stored record is used; with no records hasModal stays false.
            if (bgExoModals != null && bgExoModals.size() > 0) {
                selectedModal = bgExoModals.get(0);
                if (selectedModal != null) {
                    hasModal = true;
                } else {
                    hasModal = false;
                }
            }
            if (hasModal) {
                BgExoVideoModal finalSelectedModal = selectedModal;
                // The record stores the course as a JSON string; a malformed string throws here
                // and ends in the catch, which pauses playback.
                DashObjectsModel dashObjectsModel = getGson().fromJson(finalSelectedModal.getDashobjectmodalstring(), DashObjectsModel.class);
                // The channel id must match the one created in initChannels, because from API 26 a
                // notification for a channel that was never created is not shown.
                playerNotificationManager = new PlayerNotificationManager(this,
                        "default",
                        NOTIFICATION_ID,
                        new PlayerNotificationManager.MediaDescriptionAdapter() {
                            @Override
                            public String getCurrentContentTitle(Player player) {
                                int window = player.getCurrentWindowIndex();
                                return dashObjectsModel.getCourse();
                            }

                            @Nullable
                            @Override
                            public PendingIntent createCurrentContentIntent(Player player) {
                                // Tapping the notification reopens VideoActivity with the stored
                                // chapter id, course JSON, course details and playback position,
                                // tagged with openfrom FROM_BG_EXO.
                                Intent intent = new Intent(instance, VideoActivity.class)
                                        .putExtra("openfrom", "FROM_BG_EXO")
                                        .putExtra("COURSE_CHAPTER_ID", finalSelectedModal.getCourse_chapter_id())
                                        .putExtra("DASH_OBJECT_MODAL", finalSelectedModal.getDashobjectmodalstring())
                                        .putExtra("COURCE_NAME", dashObjectsModel.getCourse())
                                        .putExtra("COURCE_CREATOR", dashObjectsModel.getCreated_by().getName())
                                        .putExtra("SECTION_LIST ", AppClass.getGson().toJson(dashObjectsModel.getSections()))
                                        .putExtra("COURCE_IMAGE", dashObjectsModel.getFile_img())
                                        .putExtra("CONTENT_POSITION", finalSelectedModal.getContentPosition());
                                // The request code comes from the current time cast to int, so
                                // each tap intent gets its own PendingIntent instead of reusing an
                                // earlier one; FLAG_ONE_SHOT limits each to one use.
                                return PendingIntent.getActivity(instance, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
                            }

                            @Nullable
                            @Override
                            public String getCurrentContentText(Player player) {
                                return finalSelectedModal.getChapter_name();
                            }

                            @Nullable
                            @Override
                            public Bitmap getCurrentLargeIcon(final Player player, final PlayerNotificationManager.BitmapCallback callback) {
                                // Glide loads asynchronously, so the image usually arrives later
                                // through callback.onBitmap, which PlayerNotificationManager uses
                                // to update the notification; the one-element array lets the
                                // anonymous target write into a local.
                                final Bitmap[] bitmap = {null};
                                Glide.with(instance)
                                        .load(dashObjectsModel.getFile_img())
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                bitmap[0] = resource;
                                                callback.onBitmap(bitmap[0]);
                                            }
                                        });
                                return bitmap[0];
                            }
                        });
                // The navigation, fast-forward, rewind and stop buttons are turned off; an
                // increment of 0 hides the fast-forward and rewind buttons.
                playerNotificationManager.setUseNavigationActions(false);
                playerNotificationManager.setFastForwardIncrementMs(0);
                playerNotificationManager.setRewindIncrementMs(0);
                playerNotificationManager.setUseStopAction(false);
                // Attaching the player posts the notification, and invalidate rebuilds it with
                // this adapter's content.
                playerNotificationManager.setPlayer(exoPlayer);
                playerNotificationManager.invalidate();
            } else {
                // With no stored record there is nothing to describe the notification, so playback
                // is paused instead.
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.getPlaybackState();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the Realm read, the JSON parse or the notification setup ends with
            // playback paused.
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.getPlaybackState();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Runs for every destroyed activity, including ones finished while the app is in the
        // background, and detaches the player from the current notification.
        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
            playerNotificationManager.invalidate();
        }
    }
}
