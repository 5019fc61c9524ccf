package com.norrifen.video.editor.sample.Activities;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

import common.media.video.editor.core.utils.TimeUtils;

class SplitPlayerListener implements com.google.android.exoplayer2.N.b_2 {
	final SplitActivity activity;

	SplitPlayerListener(SplitActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only playback-state changes are handled; the other callbacks are left empty on purpose.
	 */
	@Override
	public void a(com.google.android.exoplayer2.aa timeline, @Nullable Object manifest, int reason) {

	}

	@Override
	public void a(com.google.android.exoplayer2.source.H trackGroups, com.google.android.exoplayer2.e.o trackSelections) {

	}

	@Override
	public void a(boolean isLoading) {

	}

	@Override
	public void a(boolean playWhenReady, int playbackState) {
		// state 3: ready to play
		if (playbackState == 3) {
			// isSeeking works as a once-only guard: the max and the total-duration label are set
			// on the first ready state and skipped on later ones.
			if (!activity.isSeeking) {
				long duration = activity.player.getDuration();

				// Same int unit as the position SplitSeekBarUpdater sets as progress.
				activity.seekBar.setMax((int) duration);
				activity.isSeeking = true;

				String maxDuration = TimeUtils.formatDuration(duration);
				activity.textViewMaxDurationSeekbar.setText(maxDuration);
			}
		}
	}

	@Override
	public void a(ExoPlaybackException error) {

	}

	@Override
	public void b(int value) {

	}

	@Override
	public void a(int repeatMode) {

	}

	@Override
	public void b(boolean arg) {

	}

	@Override
	public void i() {

	}

	@Override
	public void a(com.google.android.exoplayer2.L playbackParameters) {

	}
}
