/*
 * Starts the speed option from the picker. For a saved draft, the selected URI is first rebuilt as
 * a file URI from the draft's path, so handleOption sees the draft instead of an earlier pick.
 */
package com.norrifen.video.editor.sample.Activities;

import android.net.Uri;
import android.view.View;

import java.io.File;

class SpeedCardClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    SpeedCardClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFromSavedDraft) {
            activity.selectedVideoUri = Uri.fromFile(new File(activity.getSavedVideoPath()));
        }
        activity.handleOption(videoutils.RequestCodes.speed);
    }
}
