/*
 * Carries out the delete confirmed in DeleteVideoClickListener's dialog. The processed file at
 * videoPath is removed, and a failed delete does not throw. A scan broadcast for the same path
 * lets the gallery drop it, a toast confirms, and the progress screen closes and returns to the
 * picker.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class DeleteVideoCallback extends MaterialDialog.ButtonCallback {
    final DeleteVideoClickListener outer;

    DeleteVideoCallback(DeleteVideoClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);

        File file = new File(outer.activity.videoPath);
        // remove the file and let the media scanner refresh the gallery
        org.apache.commons.io.FileUtils.deleteQuietly(file);
        outer.activity.sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
        // The toast uses the activity as context when processing is set, and the service
        // otherwise.
        if (outer.activity.processing) {
            Toast.makeText(outer.activity, "Video deleted successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(outer.activity.ffmpegService, "Video deleted successfully", Toast.LENGTH_SHORT).show();
        }
        outer.activity.finish();
        Intent i = new Intent(outer.activity,
                VideoPickerActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.activity.startActivity(i);
    }
}
