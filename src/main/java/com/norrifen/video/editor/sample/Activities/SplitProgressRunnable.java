/*
 * Each run copies the player's position in milliseconds into the seek bar and the current-time
 * text, then reposts itself on the activity's handler 50 ms later, giving about twenty updates a
 * second.
 */
package com.norrifen.video.editor.sample.Activities;

import videoutils.VideoThumbnails;

class SplitProgressRunnable implements Runnable {
	final SplitActivity activity;

        SplitProgressRunnable(SplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.seekBar.setProgress((int) activity.player.getCurrentPosition());

		String currentDuration = VideoThumbnails.formatDuration(activity.player.getCurrentPosition());
		activity.textViewCurrentDurationSeekbar.setText(currentDuration);

		activity.handler.postDelayed(this, 50);
	}
}
