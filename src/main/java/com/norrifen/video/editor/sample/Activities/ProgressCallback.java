/*
 * MaterialDialog button handling on ProgressBarActivity. Both buttons stop the processing service
 * and save the video path. The negative button returns straight to VideoPickerActivity with status
 * "clear". The positive button first has the media scanner index the file, and
 * SavedDraftScanListener then opens VideoPickerActivity as a saved draft.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;

import java.io.File;

import com.afollestad.materialdialogs.MaterialDialog;

class ProgressCallback extends MaterialDialog.ButtonCallback {
    final ProgressBarActivity owner;

    ProgressCallback(ProgressBarActivity progressBarActivity) {
        this.owner = progressBarActivity;
    }

    @Override
    public void onNegative(MaterialDialog task) {
        super.onNegative(task);
        this.owner.stopProcessingService();
        this.owner.saveVideoPath();
        Intent intent = new Intent(this.owner, VideoPickerActivity.class);
        intent.putExtra("status", "clear");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.owner.startActivity(intent);
        this.owner.finish();
    }

    @Override
    public void onPositive(MaterialDialog task) {
        super.onPositive(task);
        this.owner.stopProcessingService();
        // videoPath must be non-null here, because new File(null) throws.
        File file = new File(this.owner.videoPath);
        this.owner.saveVideoPath();
        // Navigation waits for the scan callback, since that callback supplies the content Uri
        // passed on as an extra.
        MediaScannerConnection.scanFile(this.owner, new String[]{file.toString()}, null, new SavedDraftScanListener(this));
    }
}
