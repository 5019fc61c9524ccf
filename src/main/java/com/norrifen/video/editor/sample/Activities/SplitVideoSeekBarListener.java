/*
 * Keeps SplitVideoActivity's player position and time label in step with the seek bar. Progress is
 * used as a millisecond position for both the seek and the label.
 */
package com.norrifen.video.editor.sample.Activities;

import android.widget.SeekBar;

import videoutils.VideoThumbnails;

class SplitVideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SplitVideoActivity activity;

    SplitVideoSeekBarListener(SplitVideoActivity splitVideoActivity) {
        this.activity = splitVideoActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int pos, boolean fromUser) {
        // Progress changes made from code are ignored, so updating the bar during playback does
        // not seek the player.
        if (fromUser) {
            long position = pos;
            this.activity.player.seekTo(position);
            this.activity.textViewCurrentDurationSeekbar.setText(VideoThumbnails.formatDuration(position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
