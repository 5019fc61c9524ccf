package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Forwards the click to performFirstAction on CropActivityNew.
 */
class CropFirstActionListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropFirstActionListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performFirstAction();
    }
}
