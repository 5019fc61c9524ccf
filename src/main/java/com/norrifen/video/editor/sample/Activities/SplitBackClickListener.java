/*
 * Back button for SplitActivity that releases the player and then finishes the activity, so the
 * player must not be used afterwards.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class SplitBackClickListener implements View.OnClickListener {
  final SplitActivity activity;

  SplitBackClickListener(SplitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.player.release();
    activity.finish();
  }
}
