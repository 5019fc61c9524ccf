/*
 * Locks the crop overlay to 8:16, a height twice the width, then calls the activity's aspect-ratio
 * hook after the ratio is set.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class CropRatio8x16ClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropRatio8x16ClickListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(8, 16);
        activity.onAspectRatioChanged();
    }
}
