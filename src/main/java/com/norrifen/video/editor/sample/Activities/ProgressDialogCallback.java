/*
 * Handles the two buttons of the "continue editing this video?" dialog that ProgressBarActivity
 * shows when back is pressed after progress reaches 100.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;

import java.io.File;

class ProgressDialogCallback extends MaterialDialog.ButtonCallback {
    final ProgressBarActivity activity;

    ProgressDialogCallback(ProgressBarActivity act)
    {
        activity=act;
    }

    @Override
    public void onNegative(MaterialDialog dialog)
    {
        super.onNegative(dialog);
        // Both buttons stop and unbind FfmpegService first; here the user goes back to
        // VideoPickerActivity with status "clear", the activities above it are cleared, and this
        // activity finishes.
        activity.stopProcessingService();
        Intent next = new Intent(activity, VideoPickerActivity.class);
        next.putExtra("status", "clear");
        next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(next);
        activity.finish();
    }

    @Override
    public void onPositive(MaterialDialog dialog)
    {
        super.onPositive(dialog);
        activity.stopProcessingService();
        // Needs activity.videoPath to be set; the path is stored in preferences and given to the
        // media scanner, with ScanFinishedListener passed as the listener for when the scan
        // completes.
        File video = new File(activity.videoPath);
        activity.saveVideoPath();
        MediaScannerConnection.scanFile(activity, new String[]{video.toString()}, null, new ScanFinishedListener(this));
    }
}
