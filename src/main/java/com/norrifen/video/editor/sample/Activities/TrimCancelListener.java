/*
 * Leaves the trim screen on cancel, releasing its player before finish so nothing keeps playing.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class TrimCancelListener implements View.OnClickListener {
    final TrimActivity activity;

    TrimCancelListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.player.release();
        activity.finish();
    }
}
