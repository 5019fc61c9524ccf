// Stand-in for ExoPlayer 2.10's BandwidthMeter (the stand-in player reads local files only).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
