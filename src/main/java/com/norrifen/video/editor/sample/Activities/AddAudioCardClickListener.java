/*
 * Runs when the add-audio tile is tapped. For a saved draft it first points the activity's
 * selectedVideoUri at the draft's file, then hands the bgMusic request code to handleOption, so
 * the draft video becomes the selection.
 */
package com.norrifen.video.editor.sample.Activities;

import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Click handler of the add-audio tile; it forwards RequestCodes.bgMusic to the activity.
 */
class AddAudioCardClickListener implements View.OnClickListener {
    final VideoPickerActivity pickerActivity;

    AddAudioCardClickListener(VideoPickerActivity owner) {
        this.pickerActivity = owner;
    }

    @Override
    public void onClick(View v) {
        // Only drafts overwrite the selection; otherwise the value already in selectedVideoUri is
        // kept.
        if (this.pickerActivity.isFromSavedDraft) {
            VideoPickerActivity videoPickerActivity = this.pickerActivity;
            videoPickerActivity.selectedVideoUri = Uri.fromFile(new File(videoPickerActivity.getSavedVideoPath()));
        }
        this.pickerActivity.handleOption(videoutils.RequestCodes.bgMusic);
    }
}
