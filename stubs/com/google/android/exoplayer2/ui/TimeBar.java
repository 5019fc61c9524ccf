// Stand-in for ExoPlayer 2.10's TimeBar and its OnScrubListener (a seek bar's scrub events).
package com.google.android.exoplayer2.ui;

public interface TimeBar {

    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
