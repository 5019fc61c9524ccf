/*
 * Leaves the crop screen on cancel. When a player exists it is paused and released first, so it
 * does not keep running after finish.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class CropCancelListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropCancelListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        if (activity.cropper != null) {
            activity.cropper.setPlayWhenReady(false);

            activity.cropper.release();
        }

        activity.finish();
    }
}
