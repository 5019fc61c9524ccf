/*
 * Locks the crop overlay to a 4:3 ratio, enabling the fixed mode first, then calls the activity's
 * aspect-ratio hook to react.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class CropRatio4x3ClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropRatio4x3ClickListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(4, 3);
        activity.onAspectRatioChanged();
    }
}
