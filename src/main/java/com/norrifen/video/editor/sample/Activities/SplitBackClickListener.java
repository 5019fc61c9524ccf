package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Back button on the split screen. It behaves the same as the system back key.
 */
class SplitBackClickListener implements View.OnClickListener {
    final SplitVideoActivity activity;

    SplitBackClickListener(SplitVideoActivity splitVideoActivity) {
        this.activity = splitVideoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
