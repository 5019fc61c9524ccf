/*
 * Listens to SplitVideoActivity's player, and the first time the player is ready it sizes the
 * activity's seek bar to the media duration and shows that duration as text. isSeeking works as a
 * one-shot flag here: it must be false before the first ready state, and setting it to true stops
 * later ready events from repeating the setup. Every other callback in this listener is empty.
 */
package com.norrifen.video.editor.sample.Activities;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import videoutils.VideoThumbnails;

class SplitVideoPlayerListener implements Player.EventListener {
  final SplitVideoActivity activity;

  SplitVideoPlayerListener(SplitVideoActivity splitVideoActivity) {
    activity = splitVideoActivity;
  }

  @Override
  public void onPlayerStateChanged(boolean isPlaying, int state) {
    switch (state) {

      case Player.STATE_READY:
        // Skipped once isSeeking is true, so a duration that changes after the first ready state
        // does not update the bar.
        if (!activity.isSeeking) {
          long currentDuration = activity.player.getDuration();
          // The bar's units become the player's milliseconds, the same units the progress runnable
          // writes as secondary progress.
          activity.seekBar.setMax((int) currentDuration);
          activity.isSeeking = true;
          String seekBarMaxDuration = VideoThumbnails.formatDuration(currentDuration);
          activity.textViewMaxDurationSeekbar.setText(seekBarMaxDuration);
        }
    }
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {

  }

  @Override
  public void onSeekProcessed() {

  }

  @Override
  public void onLoadingChanged(boolean loading) {

  }

  @Override
  public void onPlayerError(ExoPlaybackException e) {

  }

  @Override
  public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

  }

  @Override
  public void onShuffleModeEnabledChanged(boolean isEnabled) {

  }

  @Override
  public void onPositionDiscontinuity(int reason) {

  }
}
