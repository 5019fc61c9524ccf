/*
 * Button callback for a MaterialDialog shown on ProgressBarActivity. The negative button does
 * nothing beyond the superclass handling. The positive button stops the processing service,
 * deletes the output file, closes the screen and returns to VideoPickerActivity with status
 * "clear".
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;

import java.io.File;

import com.afollestad.materialdialogs.MaterialDialog;

class DiscardCallback extends MaterialDialog.ButtonCallback {
    final ProgressBarActivity owner;

    DiscardCallback(ProgressBarActivity progressBarActivity) {
        this.owner = progressBarActivity;
    }

    @Override
    public void onNegative(MaterialDialog task) {
        super.onNegative(task);
    }

    @Override
    public void onPositive(MaterialDialog task) {
        super.onPositive(task);
        this.owner.stopProcessingService();
        // A null videoPath means there is no file to delete, but the screen still closes.
        if (this.owner.videoPath != null) {
            new File(this.owner.videoPath).delete();
        }
        this.owner.finish();
        Intent intent = new Intent(this.owner, VideoPickerActivity.class);
        // CLEAR_TOP reuses an existing VideoPickerActivity and drops the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "clear");
        this.owner.startActivity(intent);
    }
}
