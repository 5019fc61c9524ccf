// Stand-in for ExoPlayer 2.10's DefaultLoadControl (the stand-in player reads local files only).
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
