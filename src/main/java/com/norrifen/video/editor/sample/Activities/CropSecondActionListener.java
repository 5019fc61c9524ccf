package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Forwards the click to performSecondAction on CropActivityNew.
 */
class CropSecondActionListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropSecondActionListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performSecondAction();
    }
}
