/*
 * Done button of the speed screen: releases the player before finishing, so playback resources are
 * freed as the screen closes.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class SpeedDoneClickListener implements View.OnClickListener {
    final SpeedActivity activity;

    SpeedDoneClickListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.player.release();
        activity.finish();
    }
}
