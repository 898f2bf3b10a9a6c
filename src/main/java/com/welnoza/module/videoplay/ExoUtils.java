/*
 * Tracks viewing time for the app-wide player in AppClass.exoPlayer. The listener attached by
 * setCommonExoPlayerEventListener reacts to each state change. It reads the current chapter id
 * from the first stored background-video record, restarts a one-second poller, and posts the new
 * state on the default EventBus. While the state is ready and the content position has moved, each
 * tick adds one to the Realm record for that id. All of this state is static, and each restart
 * stops the previous poller first.
 */
package com.welnoza.module.videoplay;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.welnoza.AppClass;
import com.welnoza.realm.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

 class ExoUtils {

    private static Runnable runableMediaTime;
    private static Handler handleMediaTIime;
    private static long mediaContentPosition;
    private static String currentPlayigVideoId = "";
    /**
     * Obtained once when the class loads and reused for every write.
     */
    private static RealmController realmController = RealmController.with(AppClass.getInstance());
    private static Realm realm = realmController.getRealm();


     /**
      * Does nothing if no player exists yet, so it must be called after AppClass.exoPlayer is set,
      * and again for each new player.
      */
     static void setCommonExoPlayerEventListener() {
        if (AppClass.exoPlayer != null) {
            AppClass.exoPlayer.addListener(eventListener);
        }
    }

     /**
      * Resetting the position to 0 means the next poller's first tick counts any nonzero position.
      */
     static void stopMediaHandler() {
        if (handleMediaTIime != null) {
            handleMediaTIime.removeCallbacks(runableMediaTime);
            handleMediaTIime = null;
            mediaContentPosition = 0;

        }
    }

    // Polls the player once a second and counts watched seconds while it is playing
    private static void updateMediaTime(final int playbackState) {
        stopMediaHandler();
        // The ended state only stops polling.
        if (playbackState == Player.STATE_ENDED) {
            mediaContentPosition = 0;
            return;
        }

        handleMediaTIime = new Handler();
        runableMediaTime = () -> {
            // playbackState is fixed when the poller starts: a paused player stays ready at, for
            // example, 5000 ms, so no tick counts, and a poller started while buffering counts
            // nothing until a new state restarts it.
            if (playbackState == Player.STATE_READY && AppClass.exoPlayer != null && mediaContentPosition != AppClass.exoPlayer.getContentPosition()) {
                updateCounterTimer();
                mediaContentPosition = AppClass.exoPlayer.getContentPosition();
            }
            // Reschedules itself every 1000 ms whether or not it counted, until stopMediaHandler
            // removes it.
            handleMediaTIime.postDelayed(runableMediaTime, 1000L);
        };

        // The first tick runs straight away.
        handleMediaTIime.postDelayed(runableMediaTime, 0);

    }

    private static String getCurrentPlayingVideoDetail() throws Exception {
        // Always reads the first record; if there are none, the exception reaches the caller's
        // catch.
        BgExoVideoModal bgExoVideoModal = RealmController.with(AppClass.getInstance()).getBgExoModal().get(0);
        return bgExoVideoModal.getCourse_chapter_id();
    }

    private static Player.EventListener eventListener = new Player.EventListener() {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            try {
                // The id is read before restarting the poller so ticks write to the new id; if the
                // read throws, neither the restart nor the event happens.
                currentPlayigVideoId = getCurrentPlayingVideoDetail();
                updateMediaTime(playbackState);
                EventBus.getDefault().post(new ExoUtils.MessageEvent(playbackState));
            } catch (Exception e) {
                e.printStackTrace();
            }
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
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }
    };


    private static void updateCounterTimer() {
        realm.beginTransaction();
        // The lookup runs inside the transaction, so finding and updating the record form one
        // write.
        RealmResults<MarkCompleteDetailModal> markCompleteDetailModal = realmController.getMarkCompleteDetailModal(currentPlayigVideoId);
        MarkCompleteDetailModal detailModal;
        if (markCompleteDetailModal.size() > 0) {
            detailModal = markCompleteDetailModal.get(0);
        } else {
            // A new record is keyed by the id's integer value, so the id must be a decimal number
            // string; position and total duration are captured only at creation.
            detailModal = new MarkCompleteDetailModal();
            detailModal.setPrimary_key(Integer.parseInt(currentPlayigVideoId));
            detailModal.setVideo_id(currentPlayigVideoId);
            detailModal.setContent_position(AppClass.exoPlayer.getContentPosition());
            detailModal.setTotalduration(AppClass.exoPlayer.getContentDuration());
        }
        // One per counted tick, so this grows by about one per second watched; for example, 30
        // moving ticks add 30.
        detailModal.setContent_duration(detailModal.getContent_duration() + 1);
        // Inserts the record, or replaces the one with the same primary key.
        realm.copyToRealmOrUpdate(detailModal);
        realm.commitTransaction();
    }


     /**
      * Carries the raw ExoPlayer state number to EventBus subscribers.
      */
     static class MessageEvent {
        int playbackState;

        MessageEvent(int playbackState) {
            this.playbackState = playbackState;
        }
    }
}
