/*
 * Save button for SplitVideoActivity that starts a two-part split at the seek bar position.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.Toast;

class SplitVideoSaveClickListener implements View.OnClickListener {
    final SplitVideoActivity activity;

    SplitVideoSaveClickListener(SplitVideoActivity splitVideoActivity) {
        this.activity = splitVideoActivity;
    }

    @Override
    public void onClick(View v) {
        // Progress is in milliseconds and is passed on as whole seconds: 7450 becomes 7. Positions
        // at or below 1000 only show the toast.
        if (this.activity.seekBar.getProgress() > 1000) {
            this.activity.startTwoPartSplit(this.activity.seekBar.getProgress() / 1000);
        } else {
            Toast.makeText(this.activity, "One of video parts duration is too short to process.", Toast.LENGTH_SHORT).show();
        }
    }
}
