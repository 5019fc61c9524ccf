/*
 * Acts on the continue-editing question shown after a job finishes. No stops the processing
 * service and returns to the picker with status clear. Yes stops the service, stores the output as
 * the working video and has the media scanner index the file, and ContinueEditingScanListener then
 * finishes the move back to the picker.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;

import java.io.File;

class ContinueEditingCallback extends MaterialDialog.ButtonCallback {
    final EditVideoClickListener outer;

    ContinueEditingCallback(EditVideoClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        outer.activity.stopProcessingService();
        Intent intent = new Intent(outer.activity, VideoPickerActivity.class);
        intent.putExtra("status", "clear");
        // CLEAR_TOP brings back an existing picker and drops the screens above it, instead of
        // stacking a new picker.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.activity.startActivity(intent);
        outer.activity.finish();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        outer.activity.stopProcessingService();
        File file = new File(outer.activity.videoPath);
        // The result becomes the working video, as in ProgressDialogCallback.
        outer.activity.saveVideoPath();
        MediaScannerConnection.scanFile(outer.activity, new String[]{file.toString()}, null, new ContinueEditingScanListener(this));
    }
}
