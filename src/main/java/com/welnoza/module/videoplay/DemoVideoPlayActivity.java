/*
 * Plays one video full screen with ExoPlayer, either from an http(s) address or from a local file
 * read through a decrypting data source. onCreate first releases the app-wide player held in
 * AppClass. It then reads the address from the intent, hides the unused controller buttons, and
 * builds and starts this activity's own player. Lifecycle callbacks pause, resume and release that
 * player, and its state changes show or hide the buffering spinner.
 */
package com.welnoza.module.videoplay;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.downloader.EncryptedFileDataSourceFactory;
import com.welnoza.module.BaseActivity;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class DemoVideoPlayActivity extends BaseActivity implements Player.EventListener {

    @BindView(R.id.exoplayer_view_DemoVideoPlayer)
    PlayerView exoplayerViewDemoVideoPlayer;
    @BindView(R.id.progress_bar_DemoVideoplay_buffering)
    ProgressBar progressBarDemoVideoplayBuffering;
    /**
     * Stays empty without intent extras, and then prepareMediaPlayerWithUri returns early, so
     * exoPlayer can remain null for the whole activity life.
     */
    private String video_url = "";
    private SimpleExoPlayer exoPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_video_play);
        // Hides the status bar and stops the display from sleeping while this window is shown.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must run before initializeCustomController and prepareMediaPlayerWithUri, since both use
        // the bound views.
        ButterKnife.bind(this);
        initialize();
        getIntentData();
        initializeCustomController();
        prepareMediaPlayerWithUri(video_url);


    }


    /**
     * Releases and clears the shared player, if there is one, so only the player built here is
     * running after onCreate.
     */
    private void initialize() {
        if (AppClass.exoPlayer != null) {
            AppClass.exoPlayer.release();
            AppClass.exoPlayer = null;
        }
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            // Can be null when extras exist without this key; StringUtils.isEmpty treats null like
            // an empty string.
            video_url = getIntent().getStringExtra("VIDEO_TUTORIAL");
        }
    }

    /**
     * The controller layout inside the PlayerView must contain all three ids, or the lookups
     * return null and the calls below fail.
     */
    private void initializeCustomController() {
        ImageView fullscreen = exoplayerViewDemoVideoPlayer.findViewById(R.id.img_exoplayer_fullscreen);
        ImageView backPlayer = exoplayerViewDemoVideoPlayer.findViewById(R.id.img_exoplayer_back);
        ImageView menuPlayer = exoplayerViewDemoVideoPlayer.findViewById(R.id.img_exoplayer_menu);
        fullscreen.setVisibility(View.GONE);
        menuPlayer.setVisibility(View.GONE);
        backPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void prepareMediaPlayerWithUri(String videoUrl) {
        if (StringUtils.isEmpty(videoUrl)) {
            return;
        }
        // Drops any player built earlier, so the activity never holds two at once.
        release();
        exoplayerViewDemoVideoPlayer.requestFocus();

        // Only the encrypted-file branch uses this meter.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        exoPlayer = new SimpleExoPlayer.Builder(DemoVideoPlayActivity.this).setTrackSelector(trackSelector).build();
        exoplayerViewDemoVideoPlayer.setPlayer(exoPlayer);

        DataSource.Factory mDataSourceFactory;
        // The "http" prefix covers both http and https, and any other string, such as a file path,
        // is read as an encrypted local file.
        if (videoUrl.startsWith("http")) {
            mDataSourceFactory = new DefaultDataSourceFactory(DemoVideoPlayActivity.this, "exo_player");
        } else {
            // Local files are stored AES/CTR encrypted; key and IV come from preferences
            Cipher cipher = null;
            // Key and IV are Base64 in preferences; the decoded key length sets the AES size (16,
            // 24 or 32 bytes), and CTR needs a 16-byte IV.
            byte[] keyBytes = Base64.decode(AppClass.preferences.getValueFromPreferance("ENCODE_KEY"), Base64.DEFAULT);
            SecretKeySpec keys = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
            SecretKeySpec key = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
            byte[] ivBytes = Base64.decode(AppClass.preferences.getValueFromPreferance("ENCODE_KEY_IV"), Base64.DEFAULT);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            try {
                // CTR is a stream mode without padding, so the decrypted data has the same length
                // as the file.
                cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDataSourceFactory = new EncryptedFileDataSourceFactory(cipher, keys, iv, bandwidthMeter);
        }

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // A progressive source reads one plain media file, and the default extractors choose the
        // container format from its content.
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(mDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        // From here on, every state change reaches onPlayerStateChanged below.
        exoPlayer.addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when no address was given or after release.
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.getPlaybackState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer == null) {
            return;
        }
        // Pauses without releasing, so the position is kept for onResume.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.getPlaybackState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // ExoPlayer states are 1 idle, 2 buffering, 3 ready and 4 ended: the spinner shows while
        // idle or buffering and hides when ready or ended.
        if (playbackState == 3) {
            progressBarDemoVideoplayBuffering.setVisibility(View.GONE);
        } else if (playbackState == 2) {
            progressBarDemoVideoplayBuffering.setVisibility(View.VISIBLE);
        } else if (playbackState == 4) {
            progressBarDemoVideoplayBuffering.setVisibility(View.GONE);
        } else if (playbackState == 1) {
            progressBarDemoVideoplayBuffering.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * The null check lets this run from both prepareMediaPlayerWithUri and onDestroy, and a second
     * call does nothing.
     */
    public void release() {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.release();
        exoPlayer = null;
    }

}
