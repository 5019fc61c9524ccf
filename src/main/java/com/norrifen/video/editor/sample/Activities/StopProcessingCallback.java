/*
 * Acts on the answer to the stop-processing question. No leaves the job running. Yes cancels the
 * running command, stops the service, and deletes the output file and any part files that split
 * jobs wrote. It then closes the progress screen and returns to the picker with status clear.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Intent;

import java.io.File;

class StopProcessingCallback extends MaterialDialog.ButtonCallback {
    final CancelProcessingClickListener outer;

    StopProcessingCallback(CancelProcessingClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        // Cancelling comes before deleting, so the command is stopped before the files it writes
        // are removed.
        outer.activity.cancelFfmpeg();
        outer.activity.stopProcessingService();
        if (outer.activity.videoPath != null) {
            File processedFile = new File(
                    outer.activity.videoPath);
            // File.delete returns false rather than throwing when nothing has been written yet.
            processedFile.delete();
        }
        // the split jobs write several parts
        if (outer.activity.filePaths != null) {
            for (String part : outer.activity.filePaths) {
                new File(part).delete();
            }
        }

        outer.activity.finish();
        Intent intent = new Intent(outer.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "clear");
        outer.activity.startActivity(intent);
    }
}
