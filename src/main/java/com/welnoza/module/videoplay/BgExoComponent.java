/*
 * Shows a compact audio-style player row for a lecture that keeps playing in the background. It is
 * driven by one stored BgExoVideoModal record in Realm and by the shared static
 * AppClass.exoPlayer. On construction, and again on each track-update broadcast,
 * setExoplyerInToView either attaches the existing player or builds a new one from the stored URL
 * and position, then wires the open and cancel buttons. While the lecture plays, a Handler loop
 * writes the current position back to Realm every three seconds until the record is gone. The
 * remove-view broadcast, EventBus playback-state events and detach cleanup keep the row, the
 * spinner and the registrations in step with the player.
 */
package com.welnoza.module.videoplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.downloader.EncryptedFileDataSourceFactory;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.realm.IdocModelContinueWatching;
import com.welnoza.realm.IdocRealmPlayAndProgressVideo;
import com.welnoza.realm.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BgExoComponent extends RelativeLayout {


    @BindView(R.id.exoplayer_view_bg)
    PlayerView exoplayerViewBg;
    @BindView(R.id.rel_rowBgExoplayer)
    RelativeLayout relRowBgExoplayer;

    /**
     * Set by the presence check in setExoplyerInToView; startUpdatingTheProgress refuses to start
     * while it is still null.
     */
    private RealmController realmController;
    private Realm realm;
    /**
     * Drives the three-second progress-saving loop; it is cleared on detach or when the stored
     * record is gone.
     */
    private Handler handler;
    private Runnable runnable;


    public BgExoComponent(Context context) {
        super(context);
        initialize();
    }

    public BgExoComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    public BgExoComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public BgExoComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Order matters here: the layout must be inflated before ButterKnife.bind looks up the two
     * bound views, and both views must be bound before setExoplyerInToView touches them. Every
     * registration made here is undone in onDetachedFromWindow.
     */
    private void initialize() {

        EventBus.getDefault().register(this);

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.row_bgexoplayer, this, true);
        ButterKnife.bind(this);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiverPlayerChangeInVideoView,
                new IntentFilter("INTENT_FILTER_TRACK_UPDATE_BG_EXO "));

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiverRemoveView,
                new IntentFilter("INTENT_FILTER_REMOVE_VIEW"));


        // Background playback is restored only when the preference is exactly "1"; any other value
        // leaves the row as inflated.
        if (AppClass.preferences.getValueFromPreferance("CONTINUE_LECTURE_IN_BG").equals("1")) {
            setExoplyerInToView();
        }
    }

    /**
     * Hides the row and calls ExoUtils.stopMediaHandler. The cancel button of any instance sends
     * this broadcast, so every registered instance reacts to a cancel.
     */
    BroadcastReceiver broadcastReceiverRemoveView = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            relRowBgExoplayer.setVisibility(View.GONE);
            ExoUtils.stopMediaHandler();
        }
    };

    /**
     * Re-runs the setup whenever this broadcast arrives, gated by the same preference flag as
     * initialize.
     */
    BroadcastReceiver broadcastReceiverPlayerChangeInVideoView = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppClass.preferences.getValueFromPreferance("CONTINUE_LECTURE_IN_BG").equals("1")) {
                setExoplyerInToView();
            }
        }
    };

    /**
     * Also stores the controller in realmController, which the rest of setExoplyerInToView and
     * startUpdatingTheProgress rely on.
     */
    private boolean checkForBgPlayingVideoIsAvailbaleOrNot() {

        realmController = RealmController.with(AppClass.getInstance());
        return realmController.hasRealmObject(BgExoVideoModal.class);

    }

    public void setExoplyerInToView() {

        // When the check fails, the else branch hides the row instead.
        if (checkForBgPlayingVideoIsAvailbaleOrNot()) {

            relRowBgExoplayer.setVisibility(View.VISIBLE);

            final RealmResults<BgExoVideoModal> bgExoModal = realmController.getBgExoModal();

            // Index 0 is read directly, relying on the presence check above.
            final BgExoVideoModal bgExoVideoModal = bgExoModal.get(0);

            TextView titleTV = exoplayerViewBg.findViewById(R.id.txt_rowPlabackControlView_cNames);
            titleTV.setText(bgExoVideoModal.getChapter_name());

            JsLoadImageUsingGlide.setImageIntoView(getContext(),
                    bgExoVideoModal.getCaourse_image(),
                    (ImageView) exoplayerViewBg.findViewById(R.id.img_rowPlaybackControlViewaudio_img));

            //check if the exoplayer reference is availbale
            if (AppClass.exoPlayer != null) {
                // A player already exists, so it is reused rather than rebuilt: playback continues
                // without re-preparing, and the buffering spinner is hidden straight away.
                exoplayerViewBg.setPlayer(AppClass.exoPlayer);
                exoplayerViewBg.showController();
                // Hiding the video surface leaves only the title, the image and the controls
                // visible.
                exoplayerViewBg.getVideoSurfaceView().setVisibility(GONE);
                exoplayerViewBg.findViewById(R.id.progress_bar_rowPlaybackControlViewaudio_buffring).setVisibility(GONE);
                AppClass.exoPlayer.setPlayWhenReady(true);
                startUpdatingTheProgress();
            } else {
                // No player exists yet, so a new one is built from the stored URL and resumes at
                // the stored position.
                prepareExoPlayer(bgExoVideoModal.getVideoUrl(), bgExoVideoModal);
            }


            // Parsed once here so both click handlers share the same DashObjectsModel; a malformed
            // JSON string makes Gson throw at this point.
            final DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(bgExoVideoModal.getDashobjectmodalstring(), DashObjectsModel.class);

            ((CardView) exoplayerViewBg.findViewById(R.id.card_rowExoplaybackControlViewAudio)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full video screen and passes the record's content position, which
                    // the progress loop refreshes every three seconds.
                    getContext().startActivity(new Intent(getContext(), VideoActivity.class)
                            .putExtra("openfrom", "FROM_BG_EXO")
                            .putExtra("COURSE_CHAPTER_ID", bgExoVideoModal.getCourse_chapter_id())
                            .putExtra("DASH_OBJECT_MODAL", bgExoVideoModal.getDashobjectmodalstring())
                            .putExtra("COURCE_NAME", dashObjectsModel.getCourse())
                            .putExtra("COURCE_CREATOR", dashObjectsModel.getCreated_by().getName())
                            .putExtra("SECTION_LIST ", AppClass.getGson().toJson(dashObjectsModel.getSections()))
                            .putExtra("COURCE_IMAGE", dashObjectsModel.getFile_img())
                            .putExtra("CONTENT_POSITION", bgExoVideoModal.getContentPosition()));

                }
            });

            ((ImageView) exoplayerViewBg.findViewById(R.id.img_rowPlaybackControlViewaudio_cancel)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared player is released and nulled first. The progress loop checks for
                    // null, so it stops writing positions, and any later setup builds a fresh
                    // player.
                    relRowBgExoplayer.setVisibility(View.GONE);
                    AppClass.exoPlayer.release();
                    AppClass.exoPlayer = null;

                    //inserting into local database the course chapter that is played
                    storeContinueWatching(dashObjectsModel.getCourse_id(), bgExoVideoModal.getCourse_chapter_id());

                    // Clearing the stored record inside a write transaction also ends the progress
                    // loop, because its next tick finds no record and removes its callbacks.
                    realm = realmController.getRealm();
                    realm.beginTransaction();
                    bgExoModal.clear();
                    realm.commitTransaction();

                    // Every registered component, this one included, then hides its row and stops
                    // the media handler.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("INTENT_FILTER_REMOVE_VIEW"));

                    // Detaches the notification from the released player when a notification
                    // manager exists.
                    if (AppClass.instance.playerNotificationManager != null) {
                        AppClass.instance.playerNotificationManager.setPlayer(null);
                    }

                }
            });


        } else {
            relRowBgExoplayer.setVisibility(View.GONE);
        }


    }

    /**
     * Builds a new shared player with adaptive track selection and picks a data source from the
     * URL. It then prepares a progressive source, starts playback and seeks to the stored
     * position.
     */
    private void prepareExoPlayer(String videoUrl, BgExoVideoModal bgExoVideoModal) {

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        ExoTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        AppClass.exoPlayer = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();

        DataSource.Factory dataSourceFactory;
        // Any URL not starting with "http" is read as a local encrypted file; both http and https
        // URLs take the default branch.
        if (!videoUrl.startsWith("http")) {

            final SecretKeySpec encKeySpec;
            final SecretKeySpec ivSpec;
            final IvParameterSpec ivPSpec;
            Cipher cipher = null;


            // The key and the IV come Base64-encoded from preferences. The cipher is set up for
            // AES counter-mode decryption without padding and is handed to the encrypted data
            // source together with the key and IV specs.
            byte[] decodedKey = Base64.decode(AppClass.preferences.getValueFromPreferance("ENCODE_KEY"), Base64.DEFAULT);

            encKeySpec = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");
            ivSpec = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");
            byte[] IV = Base64.decode(AppClass.preferences.getValueFromPreferance("ENCODE_KEY_IV"), Base64.DEFAULT);
            ivPSpec = new IvParameterSpec(IV);
            try {
                cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE,
                        ivSpec, ivPSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }


            dataSourceFactory = new EncryptedFileDataSourceFactory(cipher, encKeySpec, ivPSpec, bandwidthMeter);
        } else {
            // Network URLs use the stock data source, with "exo_player" as the user agent.
            dataSourceFactory = new DefaultDataSourceFactory(getContext(), "exo_player");
        }

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();


        //prepare the media source
        MediaSource videoSource;

        // The whole file is read as one stream through the chosen data source, and the default
        // extractors detect the container format.
        videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        exoplayerViewBg.setPlayer(AppClass.exoPlayer);
        exoplayerViewBg.showController();
        exoplayerViewBg.getVideoSurfaceView().setVisibility(GONE);
        AppClass.exoPlayer.prepare(videoSource);
        AppClass.exoPlayer.setPlayWhenReady(true);


        ExoUtils.setCommonExoPlayerEventListener();
        // Resumes from the saved position in milliseconds: a stored 125000 starts playback at
        // 2:05, and a fresh record at 0 starts from the beginning.
        AppClass.exoPlayer.seekTo(bgExoVideoModal.getContentPosition());

        //for storing the progress of the background exo player

        startUpdatingTheProgress();


    }

    /**
     * Stops the progress loop and undoes every registration from initialize, so neither the
     * broadcasts nor EventBus call into the detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            runnable = null;
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiverPlayerChangeInVideoView);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiverRemoveView);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Does nothing unless the presence check has run and a player exists. The first tick runs at
     * once (delay 0), and each tick reposts itself 3000 ms later.
     */
    private void startUpdatingTheProgress() {

        if (realmController == null || AppClass.exoPlayer == null)
            return;

        handler = new Handler();

        runnable = () -> {

                RealmController controller = RealmController.with(AppClass.getInstance());
                Realm realm = controller.getRealm();

                // Stops the loop for good once the background record is gone, for example after
                // the cancel button has cleared it.
                if (!controller.hasRealmObject(BgExoVideoModal.class)) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        runnable = null;
                    }
                    return;
                }

                // One transaction covers both writes; when the player has been released, the
                // transaction commits with no changes.
                realm.beginTransaction();

                if (AppClass.exoPlayer != null) {
                    RealmResults<BgExoVideoModal> bgExoModal1 = controller.getBgExoModal();
                    BgExoVideoModal bgExoVideoModal1 = bgExoModal1.get(0);
                    // This position is what the next setup seeks to and what gets passed when the
                    // video screen is reopened.
                    bgExoVideoModal1.setContentPosition(AppClass.exoPlayer.getContentPosition());
                    realm.copyToRealmOrUpdate(bgExoVideoModal1);

                    //inserting in IdocRealmPlayAndProgressVideo also
                    IdocRealmPlayAndProgressVideo idocRealmPlayAndProgressVideo = new IdocRealmPlayAndProgressVideo();
                    // The chapter id becomes the key of the progress row; it must be a decimal
                    // integer string, otherwise Integer.valueOf throws inside the open
                    // transaction.
                    idocRealmPlayAndProgressVideo.setId(Integer.valueOf(bgExoVideoModal1.getCourse_chapter_id()));
                    idocRealmPlayAndProgressVideo.setTotalSeconds(AppClass.exoPlayer.getContentPosition());
                    realm.copyToRealmOrUpdate(idocRealmPlayAndProgressVideo);

                }
                realm.commitTransaction();


            // Reached only while the record exists, because the stop branch above returns before
            // rescheduling.
            handler.postDelayed(runnable, 3000);
        };


        handler.postDelayed(runnable, 0);
    }


    /**
     * Records the course and chapter that were playing when the user cancelled.
     * copyToRealmOrUpdate overwrites an existing row with the same primary key instead of failing
     * on a duplicate.
     */
    private void storeContinueWatching(String course_id, String course_chapter_id) {
        RealmController realmController = RealmController.with(AppClass.getInstance());
        Realm realm = realmController.getRealm();

        IdocModelContinueWatching idocModelContinueWatching = new IdocModelContinueWatching();
        idocModelContinueWatching.setCourse_id(course_id);
        idocModelContinueWatching.setCourse_chapter_id(course_chapter_id);

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(idocModelContinueWatching);
        realm.commitTransaction();
    }

    // This method will be called when a MessageEvent is posted (on the UI thread)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExoUtils.MessageEvent event) {
        // The spinner shows while the player is buffering or idle and hides once it is ready or
        // ended; any other state leaves it unchanged.
        if (event.playbackState == Player.STATE_READY) {
            exoplayerViewBg.findViewById(R.id.progress_bar_rowPlaybackControlViewaudio_buffring).setVisibility(GONE);
        } else if (event.playbackState == Player.STATE_BUFFERING) {
            exoplayerViewBg.findViewById(R.id.progress_bar_rowPlaybackControlViewaudio_buffring).setVisibility(VISIBLE);
        } else if (event.playbackState == Player.STATE_ENDED) {
            exoplayerViewBg.findViewById(R.id.progress_bar_rowPlaybackControlViewaudio_buffring).setVisibility(GONE);
        } else if (event.playbackState == Player.STATE_IDLE) {
            exoplayerViewBg.findViewById(R.id.progress_bar_rowPlaybackControlViewaudio_buffring).setVisibility(VISIBLE);
        }
    }
}
