// Stand-in for ExoPlayer 2.10's DefaultTrackSelector (the stand-in player plays the whole file).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
