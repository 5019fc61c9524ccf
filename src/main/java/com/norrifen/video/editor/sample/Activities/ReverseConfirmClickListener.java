/*
 * Confirm step of the reverse dialog: it stores the typed name, closes the dialog and routes by
 * duration and resolution. Large videos are compressed first; small ones are reversed straight
 * away and the progress screen opens.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

class ReverseConfirmClickListener implements DialogInterface.OnClickListener {
    final ReverseActivity activity;
    final EditText text;

    ReverseConfirmClickListener(ReverseActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.outputName = text.getText().toString();
        activity.videoName = text.getText().toString();
        dialog.dismiss();
        // Both parts must be numeric strings and at least two must exist, or parseInt and indexing
        // throw before any branch runs.
        final int wi = Integer.parseInt(activity.resolutionParts[0]);
        final int he = Integer.parseInt(activity.resolutionParts[1]);

        // Only durations up to 12000 proceed; 15000 reaches the toast.
        if (activity.duration <= 12000) {
            // Both sides must reach 720, so 1280x720 compresses while 1280x480 reverses directly
            // from the original path.
            if (wi >= 720 && he >= 720) {
                activity.compressVideo();
            } else {
                activity.reverseVideo(activity.outputName, false);
                activity.player.release();
                Intent intent = new Intent(activity, ProgressBarActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("destination", activity.outputPath);
                intent.putExtra("path", activity.originalPath);
                intent.putExtra("isAudioReverse", activity.checkBoxAudio.isChecked());
                intent.putExtra("command", activity.ffmpegArgs);
                intent.putExtra("type", "reverse");
                intent.putExtra("duration", String.valueOf(activity.duration));
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Sorry, you cannot reverse video greater than 3 minutes", Toast.LENGTH_LONG).show();
        }
    }
}
