package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Forwards the click to performThirdAction on CropActivityNew.
 */
class CropThirdActionListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropThirdActionListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performThirdAction();
    }
}
