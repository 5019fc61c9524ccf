/*
 * Leaves the reverse screen on cancel, releasing its player before finish so playback stops with
 * the screen.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class ReverseCancelListener implements View.OnClickListener {
    final ReverseActivity activity;

    ReverseCancelListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.player.release();
        activity.finish();
    }
}
