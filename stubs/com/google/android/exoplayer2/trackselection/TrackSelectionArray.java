// Stand-in for ExoPlayer 2.10's TrackSelectionArray: a parameter type of onTracksChanged.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    private TrackSelectionArray() {
    }
}
