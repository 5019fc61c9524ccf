/*
 * Passes a click on its view to the owning SplitActivity's startSplitting and adds no checks of
 * its own.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class SplitSaveClickListener implements View.OnClickListener {
  final SplitActivity activity;

  SplitSaveClickListener(SplitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startSplitting();
  }
}
