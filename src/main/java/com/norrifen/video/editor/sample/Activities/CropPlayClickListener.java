/*
 * Handler for the play button: each tap switches playback between playing and paused and updates
 * the button icon.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Forwards the click to togglePlayback on CropActivityNew.
 */
class CropPlayClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropPlayClickListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePlayback();
    }
}
