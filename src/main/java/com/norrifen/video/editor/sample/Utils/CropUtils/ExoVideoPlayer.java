/*
 * Wraps an ExoPlayer SimpleExoPlayer that loops one media item and reports playback progress and
 * video-size changes to one PlaybackListener. The constructor builds the player with an adaptive
 * track selector and default load control, then registers this object for player events.
 * setVideoSource prepares a URI-based source and also registers for video events. Player state
 * changes, position jumps, timeline changes and scrubbing all call notifyProgress, which reports
 * position, duration and buffered position and then posts the next update on a Handler, cancelling
 * the previous one first. release frees the player and cancels the pending update.
 */
package com.norrifen.video.editor.sample.Utils.CropUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;

/**
 * Acts as the player's event listener, a TimeBar scrub listener and a video listener, but only the
 * progress and size callbacks do any work.
 */
public class ExoVideoPlayer implements Player.EventListener, TimeBar.OnScrubListener, VideoListener {

    /**
     * Receiver of the progress and size reports; while it is null, reports are skipped but
     * notifyProgress still reschedules itself.
     */
    private PlaybackListener listener;

    /**
     * The last update posted to handler, kept so it can be removed; it is not cleared after
     * removal.
     */
    private Runnable progressRunnable;

    private SimpleExoPlayer player;
    /**
     * Created in the constructor with no Looper argument, so updates run on the looper of the
     * thread that built this object.
     */
    private Handler handler;

    public ExoVideoPlayer(Context context) {

        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(trackSelectionFactory);

        com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl();


        player = ExoPlayerFactory.newSimpleInstance(context,new DefaultRenderersFactory(context), trackSelector, loadControl);
        // Repeat mode one loops the current item instead of letting playback end.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.addListener(this);
        handler = new Handler();
    }
    /**
     * Picks the wait before the next progress update and posts a fresh ProgressUpdater for it.
     */
    private void scheduleProgressUpdate() {
        long currentPosition = player.getCurrentPosition();
        long delayMs;
        int playbackState = player.getPlaybackState();
        // Once idle or ended, nothing is scheduled; the next state-change callback restarts
        // updates through notifyProgress.
        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            return;
        }
        boolean playWhenReady = player.getPlayWhenReady();
        delayMs = MAX_PROGRESS_UPDATE_INTERVAL_MS;
        // While actually playing, the wait lines up with the next whole second of media time: at
        // 2850 ms the gap is 150, below the 200 ms minimum, so the wait is 1150 ms; at 2300 ms it
        // is 700 ms. Paused or buffering keeps the fixed 1000 ms.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            long mediaTimeUntilNextFullSecond = 1000 - currentPosition % 1000;
            delayMs =
                    mediaTimeUntilNextFullSecond < MIN_UPDATE_INTERVAL_MS
                            ? mediaTimeUntilNextFullSecond + 1000
                            : mediaTimeUntilNextFullSecond;
        }
        // Removes the pending update before posting the new one, so repeated calls do not stack
        // updates.
        cancelProgressUpdate();
        progressRunnable =
                new ProgressUpdater(this);
        handler.postDelayed(progressRunnable, delayMs);
    }
    private void cancelProgressUpdate() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }
    /**
     * Shortest allowed wait before a whole-second update; a smaller gap rolls over to the
     * following second.
     */
    private static final int MIN_UPDATE_INTERVAL_MS = 200;
    private static final int MAX_PROGRESS_UPDATE_INTERVAL_MS = 1000;

    /**
     * Called from the event callbacks and scrub handlers; reports the current values, then
     * schedules the next report.
     */
    final void notifyProgress() {
        if (listener != null) {
            // an unset duration is reported as 0
            listener.onProgress(player.getCurrentPosition(),
                    player.getDuration() == -9223372036854775807L ? 0 : player.getDuration(), player.getBufferedPosition());
        }

        scheduleProgressUpdate();

    }

    public interface PlaybackListener {
        void onProgress(long currentDuration, long totalDuration, long bufferedDuration);
        void onVideoSizeChanged(long totalDuration,long currentDuration);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Pausing cancels the pending update; resuming does not schedule one directly but relies on
     * the state-change callback, whose notifyProgress call restarts the schedule.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
        if(!playWhenReady) {
            cancelProgressUpdate();
        }
    }

    /**
     * Releases the player first, then removes any pending update, and finally drops the player
     * reference.
     */
    public void release() {
        player.release();
        cancelProgressUpdate();
        player = null;
    }

    /**
     * Each call builds a new source from the URL and prepares it. It also registers this object as
     * a video listener again. The null handler and listener mean the source sends no load events
     * of its own.
     */
    public void setVideoSource(Context context, String url) {
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "VEditor"));
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(url),
                dataSourceFactory, extractorsFactory, null, null);

        player.prepare(mediaSource);
        player.addVideoListener(this);
    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
       notifyProgress();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        notifyProgress();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        notifyProgress();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    /**
     * Returns the requested play state, so it is true while buffering or before the source is
     * ready.
     */
    public boolean isPlaying() {
        return player.getPlayWhenReady();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Seeks on every drag step so the frame follows the thumb, and reports the new position at
     * once instead of waiting for the timer.
     */
    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        seekTo(position);
        notifyProgress();
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {

    }

    /**
     * Seeks to the release point; canceled is ignored, so a canceled scrub still seeks.
     */
    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        seekTo(position);
        notifyProgress();
    }

    public void seekTo(long progress) {
        player.seekTo(progress);
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        listener =playbackListener;
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotation, float pixelWidthHeightRatio) {
        // Unlike notifyProgress, this passes the duration exactly as the player reports it,
        // without mapping the unset value to 0.
        if (listener != null) {
            listener.onVideoSizeChanged(player.getDuration(),player.getCurrentPosition());
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

}
