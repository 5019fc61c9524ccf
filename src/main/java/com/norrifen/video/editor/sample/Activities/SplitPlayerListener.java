/*
 * Listens to SplitActivity's ExoPlayer and, the first time the player becomes ready, sizes the
 * seek bar to the video's duration and shows the formatted total. Every other player event is
 * ignored. isSeeking acts as a once-only guard here: it is set after the first setup, so later
 * ready states, such as those after a seek, skip it.
 */
package com.norrifen.video.editor.sample.Activities;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

import videoutils.VideoThumbnails;

class SplitPlayerListener implements com.google.android.exoplayer2.Player.EventListener {
	final SplitActivity activity;

	SplitPlayerListener(SplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, @Nullable Object manifest, int reason) {

	}

	@Override
	public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

	}

	@Override
	public void onLoadingChanged(boolean isLoading) {

	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		// state 3: ready to play
		if (playbackState == com.google.android.exoplayer2.Player.STATE_READY) {
			if (!activity.isSeeking) {
				// getDuration returns milliseconds. Cast to int, it holds up to about 24.8 days,
				// which is 2,147,483,647 ms.
				long duration = activity.player.getDuration();

				// Same int unit as the position SplitProgressRunnable sets as progress.
				activity.seekBar.setMax((int) duration);
				// Set here so the seek bar maximum and the total label are set only once.
				activity.isSeeking = true;

				String maxDuration = VideoThumbnails.formatDuration(duration);
				activity.textViewMaxDurationSeekbar.setText(maxDuration);
			}
		}
	}

	@Override
	public void onPlayerError(ExoPlaybackException error) {

	}

	@Override
	public void onPositionDiscontinuity(int reason) {

	}

	@Override
	public void onRepeatModeChanged(int repeatMode) {

	}

	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

	}

	@Override
	public void onSeekProcessed() {

	}

	@Override
	public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {

	}
}
