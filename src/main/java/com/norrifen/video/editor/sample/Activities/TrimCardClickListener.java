package com.norrifen.video.editor.sample.Activities;

import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Click handler of the trim tile; it forwards RequestCodes.splitDialog to the activity.
 */
class TrimCardClickListener implements View.OnClickListener {
    final VideoPickerActivity pickerActivity;

    TrimCardClickListener(VideoPickerActivity owner) {
        this.pickerActivity = owner;
    }

    @Override
    public void onClick(View v) {
        // A saved draft replaces the selected video with the draft's stored file before the option
        // is handled.
        if (this.pickerActivity.isFromSavedDraft) {
            VideoPickerActivity videoPickerActivity = this.pickerActivity;
            videoPickerActivity.selectedVideoUri = Uri.fromFile(new File(videoPickerActivity.getSavedVideoPath()));
        }
        this.pickerActivity.handleOption(videoutils.RequestCodes.splitDialog);
    }
}
