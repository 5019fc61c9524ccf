/*
 * Each tap flips the ratio menu between shown and hidden; the listener keeps no state beyond the
 * activity reference.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Forwards the click to toggleAspectMenu on CropActivityNew.
 */
class CropAspectMenuClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropAspectMenuClickListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleAspectMenu();
    }
}
