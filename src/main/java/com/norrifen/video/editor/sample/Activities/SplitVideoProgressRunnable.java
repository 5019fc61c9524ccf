/*
 * Every 50 ms, copies the player's position into the seek bar's secondary progress and reschedules
 * itself on the activity's handler, so it keeps running until it is removed from that handler.
 */
package com.norrifen.video.editor.sample.Activities;

import videoutils.VideoThumbnails;

class SplitVideoProgressRunnable implements Runnable {
  final SplitVideoActivity activity;

  SplitVideoProgressRunnable(SplitVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.seekBar.setSecondaryProgress((int) activity.player.getCurrentPosition());
    VideoThumbnails.formatDuration(activity.player.getCurrentPosition());
    activity.handler.postDelayed(this, 50);
  }
}
