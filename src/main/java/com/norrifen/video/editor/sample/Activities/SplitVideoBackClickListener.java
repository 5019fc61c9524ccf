/*
 * Clicks on the split video screen's back control run that activity's onBackPressed, the handler
 * the system calls for the back key.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class SplitVideoBackClickListener implements View.OnClickListener {
    final SplitVideoActivity activity;

    SplitVideoBackClickListener(SplitVideoActivity splitVideoActivity) {
        this.activity = splitVideoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
