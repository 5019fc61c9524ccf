/*
 * Waits for the first layout pass in which the video view has nonzero size, stores that size on
 * the activity, resizes the view once, then unregisters itself.
 */
package com.norrifen.video.editor.sample.VideoEffects;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final EffectActivity activity;

  LayoutListener(EffectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    activity.surfaceHeight = activity.videoView.getHeight();
    activity.surfaceWidth = activity.videoView.getWidth();
    if (activity.surfaceHeight != 0 && activity.surfaceWidth != 0) {
      activity.resizeVideoView();
      activity.videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
  }
}
