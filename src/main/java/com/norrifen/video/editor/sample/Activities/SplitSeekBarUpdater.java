package com.norrifen.video.editor.sample.Activities;

import common.media.video.editor.core.utils.TimeUtils;

class SplitSeekBarUpdater implements Runnable {
	final SplitActivity activity;

        SplitSeekBarUpdater(SplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.seekBar.setProgress((int) activity.player.getCurrentPosition());

		String currentDuration = TimeUtils.formatDuration(activity.player.getCurrentPosition());
		activity.textViewCurrentDurationSeekbar.setText(currentDuration);

		// Reposts itself every 50 ms, so it keeps running until its callbacks are removed from the
		// handler.
		activity.handler.postDelayed(this, 50);
	}
}
