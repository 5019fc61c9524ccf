// Stand-in for ExoPlayer 2.10's SimpleExoPlayer: a plain player without decoding. prepare reads the
// media's duration and video size (MediaMetadataRetriever) and reports READY on the main looper;
// the position advances with the clock times the speed while playWhenReady is set, up to the
// duration, where the state becomes ENDED (or starts over with a repeat mode).
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    /** C.TIME_UNSET: the duration before the media is prepared or when it is unknown. */
    private static final long TIME_UNSET = -9223372036854775807L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = this::checkEnd;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private float volume = 1f;
    private long durationMs = TIME_UNSET;
    /** Position at anchorRealtimeMs; while playing the position runs on from there. */
    private long positionMs;
    private long anchorRealtimeMs;
    /** Counts prepare and release calls, so a load posted before either of them is dropped. */
    private int generation;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        final int current = ++generation;
        handler.removeCallbacks(endCheck);
        durationMs = TIME_UNSET;
        positionMs = 0;
        anchorRealtimeMs = now();
        setState(STATE_BUFFERING);
        handler.post(() -> load(current, mediaSource));
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        rebase();
        this.playWhenReady = playWhenReady;
        final int state = playbackState;
        notifyListeners(l -> l.onPlayerStateChanged(playWhenReady, state));
        scheduleEndCheck();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        notifyListeners(l -> l.onRepeatModeChanged(repeatMode));
    }

    /**
     * The volume is only stored, because this stub outputs no sound, whereas ExoPlayer applies it
     * to its audio renderers.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        rebase();
        final PlaybackParameters applied = parameters != null ? parameters : PlaybackParameters.DEFAULT;
        playbackParameters = applied;
        notifyListeners(l -> l.onPlaybackParametersChanged(applied));
        scheduleEndCheck();
    }

    public void seekTo(long positionMs) {
        long target = Math.max(0, positionMs);
        if (durationMs != TIME_UNSET) {
            target = Math.min(target, durationMs);
        }
        this.positionMs = target;
        anchorRealtimeMs = now();
        if (playbackState == STATE_ENDED && (durationMs == TIME_UNSET || target < durationMs)) {
            setState(STATE_READY);
        }
        notifyListeners(l -> l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK));
        notifyListeners(EventListener::onSeekProcessed);
        scheduleEndCheck();
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        if (!isAdvancing()) {
            return positionMs;
        }
        long position = positionMs + (long) ((now() - anchorRealtimeMs) * playbackParameters.speed);
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    /** A local file is buffered whole once it is prepared. */
    public long getBufferedPosition() {
        if ((playbackState == STATE_READY || playbackState == STATE_ENDED) && durationMs != TIME_UNSET) {
            return durationMs;
        }
        return getCurrentPosition();
    }

    public void release() {
        generation++;
        rebase();
        handler.removeCallbacksAndMessages(null);
        playbackState = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
    }

    /** Reads the media's metadata as ExoPlayer's extractor would, then reports READY (or the error). */
    private void load(int current, MediaSource mediaSource) {
        // This load runs on the main looper, so reading the metadata blocks that thread, whereas
        // ExoPlayer reads media on its own background threads.
        if (current != generation) {
            return;
        }
        int width = 0;
        int height = 0;
        int rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = ((ProgressiveMediaSource) mediaSource).getUri();
            if ("content".equals(uri.getScheme())) {
                retriever.setDataSource(context, uri);
            } else {
                String path = uri.getScheme() == null ? uri.toString() : uri.getPath();
                if (path == null || !new File(path).isFile()) {
                    throw new FileNotFoundException(String.valueOf(path));
                }
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration != null ? Long.parseLong(duration) : TIME_UNSET;
            width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (Exception e) {
            playbackState = STATE_IDLE;
            final ExoPlaybackException error = new ExoPlaybackException(e);
            notifyListeners(l -> l.onPlayerError(error));
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
        final Timeline timeline = new Timeline();
        notifyListeners(l -> l.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED));
        anchorRealtimeMs = now();
        setState(STATE_READY);
        if (width > 0 && height > 0) {
            final int w = width;
            final int h = height;
            final int r = rotation;
            for (VideoListener listener : videoListeners) {
                listener.onVideoSizeChanged(w, h, r, 1f);
                // This fires as soon as the metadata is read, with no frame drawn and no surface
                // needed, whereas ExoPlayer reports it only once a frame has reached the output
                // surface.
                listener.onRenderedFirstFrame();
            }
        }
        scheduleEndCheck();
    }

    private static int parseInt(String value) {
        return value != null ? Integer.parseInt(value) : 0;
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        final boolean play = playWhenReady;
        notifyListeners(l -> l.onPlayerStateChanged(play, state));
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    /** Fixes the running position before the speed, play state or source changes. */
    private void rebase() {
        positionMs = getCurrentPosition();
        anchorRealtimeMs = now();
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (isAdvancing() && durationMs != TIME_UNSET && playbackParameters.speed > 0) {
            long delay = (long) Math.ceil((durationMs - getCurrentPosition()) / playbackParameters.speed);
            handler.postDelayed(endCheck, Math.max(0, delay));
        }
    }

    private void checkEnd() {
        if (!isAdvancing() || getCurrentPosition() < durationMs) {
            scheduleEndCheck();
            return;
        }
        if (repeatMode != REPEAT_MODE_OFF) {
            positionMs = 0;
            anchorRealtimeMs = now();
            notifyListeners(l -> l.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION));
            scheduleEndCheck();
        } else {
            positionMs = durationMs;
            setState(STATE_ENDED);
        }
    }

    private void notifyListeners(ListenerCall call) {
        for (Player.EventListener listener : listeners) {
            call.on(listener);
        }
    }

    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    private interface ListenerCall {
        void on(Player.EventListener listener);
    }
}
