/*
 * Locks the crop overlay to 16:8, a width twice the height, then calls the activity's aspect-ratio
 * hook after the ratio is set.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class CropRatio16x8ClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropRatio16x8ClickListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(16, 8);
        activity.onAspectRatioChanged();
    }
}
