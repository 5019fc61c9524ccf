// Stand-in for ExoPlayer 2.10's DefaultBandwidthMeter (the stand-in player reads local files only).
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
