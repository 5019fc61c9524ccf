// Stand-in for ExoPlayer 2.10's TrackSelector (the stand-in player plays the whole file).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
