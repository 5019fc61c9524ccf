/*
 * Starts playback as soon as the media player is prepared, and skips the start call when it is
 * already playing.
 */
package com.norrifen.video.editor.sample.CustomViews;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoSurfaceViewSample view;

    VideoPreparedListener(VideoSurfaceViewSample view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }
}
