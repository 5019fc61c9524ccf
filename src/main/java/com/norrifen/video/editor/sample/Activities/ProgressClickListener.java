/*
 * Click handler that passes ProgressBarActivity's videoPath to shareVideo. The path is read at
 * click time, not when the listener is built.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class ProgressClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    ProgressClickListener(ProgressBarActivity progressBarActivity) {
        this.activity = progressBarActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareVideo(this.activity.videoPath);
    }
}
