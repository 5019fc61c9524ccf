// Stand-in for ExoPlayer 2.10's TrackGroupArray: a parameter type of onTracksChanged.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    private TrackGroupArray() {
    }
}
