// Stand-in for ExoPlayer 2.10's ExoPlaybackException: the error handed to
// Player.EventListener.onPlayerError when the media can't be read.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
