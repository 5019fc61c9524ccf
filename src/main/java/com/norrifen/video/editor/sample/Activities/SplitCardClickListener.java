/*
 * If the picker was opened from a saved draft, selectedVideoUri is first replaced by a file URI of
 * the draft's stored path, and the split option is then handled. Otherwise the current selection
 * is used as it is.
 */
package com.norrifen.video.editor.sample.Activities;

import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Click handler of the split tile; it forwards RequestCodes.split to the activity.
 */
class SplitCardClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    SplitCardClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFromSavedDraft) {
            activity.selectedVideoUri = Uri.fromFile(new File(activity.getSavedVideoPath()));
        }
        activity.handleOption(videoutils.RequestCodes.split);
    }
}
