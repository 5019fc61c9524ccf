/*
 * Locks the crop overlay to a 10:10 ratio, a square, then calls the activity's aspect-ratio hook
 * after both settings are applied.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class CropRatio10x10ClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropRatio10x10ClickListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(10, 10);
        activity.onAspectRatioChanged();
    }
}
