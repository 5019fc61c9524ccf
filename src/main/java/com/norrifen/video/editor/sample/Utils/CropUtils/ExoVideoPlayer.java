package com.norrifen.video.editor.sample.Utils.CropUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.L;
import com.google.android.exoplayer2.N;
import com.google.android.exoplayer2.Y;
import com.google.android.exoplayer2.aa;
import com.google.android.exoplayer2.f.t;
import com.google.android.exoplayer2.source.H;
import com.google.android.exoplayer2.source.s;
import com.google.android.exoplayer2.ui.q;
import com.google.android.exoplayer2.util.I;
import com.google.android.exoplayer2.v;
import com.google.android.exoplayer2.x;

/**
 * Wraps the player and reports progress to at most one PlaybackListener. It also handles time-bar
 * callbacks so that dragging the bar seeks the video.
 */
public class ExoVideoPlayer implements N.b_2, q.a_2, t {

    private PlaybackListener listener;

    private Runnable progressRunnable;

    private Y player;
    private Handler handler;

    /**
     * new Handler() binds to the calling thread's Looper, so this must be built on a thread that
     * has one. Progress ticks run on that thread.
     */
    public ExoVideoPlayer(Context context) {

        com.google.android.exoplayer2.upstream.o bandwidthMeter = new com.google.android.exoplayer2.upstream.o();
        com.google.android.exoplayer2.e.c_2.c_3 trackSelector = new com.google.android.exoplayer2.e.c_2.c_3(bandwidthMeter);
        com.google.android.exoplayer2.e.f_2 extractorsFactory = new com.google.android.exoplayer2.e.f_2(trackSelector);

        com.google.android.exoplayer2.t mLoadControl = new com.google.android.exoplayer2.t();


        player = x.a(context,new v(context), extractorsFactory, mLoadControl);
        player.b(1);
        player.b((N.b_2)this);
        handler = new Handler();
    }
    /**
     * Posts the next progress tick. When playWhenReady is set and the state is ready, the tick
     * lands on the next whole second of media time, and never sooner than 200 ms. At 12300 ms that
     * is 700 ms later; at 12900 ms it is 100 ms, which is too short, so 1100 ms. In all other
     * active states the delay is 1000 ms.
     */
    private void scheduleProgressUpdate() {
        long currentPosition = player.getCurrentPosition();
        long delayMs;
        int playbackState = player.q();
        // 1 = idle, 4 = ended
        if (playbackState == 1 || playbackState == 4) {
            return;
        }
        boolean playWhenReady = player.E();
        delayMs = MAX_PROGRESS_UPDATE_INTERVAL_MS;
        // 3 = ready
        if (playWhenReady && playbackState == 3) {
            long mediaTimeUntilNextFullSecond = 1000 - currentPosition % 1000;
            delayMs =
                    mediaTimeUntilNextFullSecond < MIN_UPDATE_INTERVAL_MS
                            ? mediaTimeUntilNextFullSecond + 1000
                            : mediaTimeUntilNextFullSecond;
        }
        // Cancel first so that only one tick is ever pending, since several callbacks call
        // notifyProgress.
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
    private static final int MIN_UPDATE_INTERVAL_MS = 200;
    private static final int MAX_PROGRESS_UPDATE_INTERVAL_MS = 1000;

    /**
     * Every call ends by scheduling another tick, so ticks keep running until the state is idle or
     * ended, or until they are cancelled.
     */
    final void notifyProgress() {
        if (listener != null) {
            // an unset duration is reported as 0
            listener.onProgress(player.getCurrentPosition(),
                    player.getDuration() == -9223372036854775807L ? 0 : player.getDuration(), player.b());
        }

        scheduleProgressUpdate();

    }

    public interface PlaybackListener {
        void onProgress(long currentDuration, long totalDuration, long bufferedDuration);
        void onVideoSizeChanged(long totalDuration,long currentDuration);
    }

    public Y getPlayer() {
        return player;
    }

    /**
     * Pausing cancels pending ticks. Resuming posts none here; the next notifyProgress does that.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        player.a(playWhenReady);
        if(!playWhenReady) {
            cancelProgressUpdate();
        }
    }

    /**
     * After this, player is null, and any later call that uses player throws NullPointerException.
     */
    public void release() {
        player.c();
        cancelProgressUpdate();
        player = null;
    }

    /**
     * Builds a new source from url each time, and registers this object for the video-size
     * callbacks below.
     */
    public void setVideoSource(Context context, String url) {
        com.google.android.exoplayer2.upstream.q dataSourceFactory = new com.google.android.exoplayer2.upstream.q(context,
                I.a(context, "VEditor"));
        com.google.android.exoplayer2.c.e_2 extractorsFactory = new com.google.android.exoplayer2.c.e_2();
        s mediaSource = new s(Uri.parse(url),
                dataSourceFactory, extractorsFactory, null, null);

        player.a(mediaSource);
        player.b((t) this);
    }

    @Override
    public void a() {

    }

    @Override
    public void a(boolean isLoading) {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
       notifyProgress();
    }

    @Override
    public void a(int reason) {

    }

    @Override
    public void b(int state) {
        notifyProgress();
    }

    @Override
    public void b(boolean shuffleModeEnabled) {

    }

    @Override
    public void a(ExoPlaybackException error) {

    }

    @Override
    public void a(aa timeline, Object manifest, int reason) {
        notifyProgress();
    }

    @Override
    public void a(H trackGroups, com.google.android.exoplayer2.e.o trackSelections) {

    }

    public boolean isPlaying() {
        return player.E();
    }

    @Override
    public void a(L playbackParameters) {

    }

    @Override
    public void a(q timeBar, long position) {
        // Notify after seeking so the listener sees the new position.
        seekTo(position);
        notifyProgress();
    }

    @Override
    public void b(q timeBar, long position) {

    }

    /**
     * This also seeks when canceled is true.
     */
    @Override
    public void a(q timeBar, long position, boolean canceled) {
        seekTo(position);
        notifyProgress();
    }

    public void seekTo(long progress) {
        player.a(progress);
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        listener =playbackListener;
    }

    @Override
    public void i() {

    }

    @Override
    public void a(int width, int height, int unappliedRotation, float pixelWidthHeightRatio) {
        // The raw duration is passed here, even when it is unset, unlike in notifyProgress. The
        // argument order is duration, then position, matching the interface.
        if (listener != null) {
            listener.onVideoSizeChanged(player.getDuration(),player.getCurrentPosition());
        }
    }

    @Override
    public void a(int width, int height) {
        com.google.android.exoplayer2.f.s.a(this, width, height);
    }

}
