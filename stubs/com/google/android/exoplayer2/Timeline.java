// Stand-in for ExoPlayer 2.10's Timeline: the value passed to onTimelineChanged once the media is
// prepared.
package com.google.android.exoplayer2;

public final class Timeline {

    Timeline() {
    }
}
