/*
 * Submit step of the side-by-side rename. With exactly two paths it builds the merge command under
 * the typed name and opens the progress screen with the longer clip's duration; otherwise it asks
 * for the second video.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

class RenameSubmitClickListener implements DialogInterface.OnClickListener {
    final RenameDialogClickListener holder;
    final EditText text;

    RenameSubmitClickListener(RenameDialogClickListener holder, EditText text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = text.getText().toString();

        // Any count other than two, such as one, falls to the toast.
        if (holder.activity.paths.size() == 2) {
            // Runs first because the intent then reads ffmpegArgs and outputPath from the
            // activity.
            holder.activity.mergeVideos(name);
            Intent intent = new Intent(holder.activity, ProgressBarActivity.class);
            intent.putExtra("command", holder.activity.ffmpegArgs);
            intent.putExtra("destination", holder.activity.outputPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "nonsticker");
            Log.d("video1", "Duration of 1st video: " + holder.activity.firstDuration);
            Log.d("video2", "Duration of 2nd video: " + holder.activity.secondDuration);

            // The larger of the two durations is sent, so 5000 and 8000 send 8000; on a tie the
            // first is used, which equals the second.
            if (holder.activity.firstDuration > holder.activity.secondDuration) {
                intent.putExtra("duration", holder.activity.firstDuration);
            } else if (holder.activity.firstDuration < holder.activity.secondDuration) {
                intent.putExtra("duration", holder.activity.secondDuration);
            } else {
                intent.putExtra("duration", holder.activity.firstDuration);
            }

            holder.activity.startActivity(intent);
        } else {
            Toast.makeText(holder.activity.getApplicationContext(), "Please upload second video", Toast.LENGTH_LONG).show();
        }
    }
}
