/*
 * Switches the crop overlay to a free aspect ratio, then calls the activity's aspect-ratio hook so
 * it can react to the change.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class CropFreeRatioClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropFreeRatioClickListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(false);
        activity.onAspectRatioChanged();
    }
}
