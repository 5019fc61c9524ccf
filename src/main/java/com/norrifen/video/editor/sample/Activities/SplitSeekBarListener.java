/*
 * Seeks the owning activity's player to the bar's progress only for user changes, so setProgress
 * calls from code cause no seek.
 */
package com.norrifen.video.editor.sample.Activities;

import android.widget.SeekBar;

class SplitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final SplitActivity activity;

  SplitSeekBarListener(SplitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // The value is passed on without scaling, so the bar's max must use the player's position
    // units.
    if(fromUser){
      activity.player.seekTo((long) progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
