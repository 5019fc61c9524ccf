/*
 * Loops preview playback inside the trim range. Once the player reaches the right handle it jumps
 * back to the left one, so with 5 to 20 selected, reaching 20000 ms seeks to 5000 ms.
 */
package com.norrifen.video.editor.sample.Activities;

class TrimPlaybackRunnable implements Runnable {
    final TrimActivity activity;

    TrimPlaybackRunnable(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.player.getCurrentPosition() >= activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000) {
            activity.player.seekTo((long) (activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000));
        }
    }
}
