/*
 * Closes the gallery screen by finishing its activity, returning to whatever screen lies below it
 * on the back stack.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class GalleryCloseClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryCloseClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
