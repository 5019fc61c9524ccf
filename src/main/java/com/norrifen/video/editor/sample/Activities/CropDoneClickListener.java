/*
 * Handler for the done button: a tap starts the crop export and closes the crop screen, with the
 * work done by the activity.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Forwards the click to cropVideo on CropActivityNew.
 */
class CropDoneClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropDoneClickListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropVideo();
    }
}
