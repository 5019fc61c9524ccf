/*
 * Starts the trim once a name is submitted. The player is released, the text becomes the output
 * prefix, and the selected range goes to trimVideo. If the activity's duration is then positive,
 * ProgressBarActivity opens with the command, destination and source path. Otherwise the dialog
 * closes and a toast reports that the clip is too short.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

class TrimNameSubmitListener implements DialogInterface.OnClickListener {
    final VideoNameDialogListener outer;
    final EditText input;

    TrimNameSubmitListener(VideoNameDialogListener outer, EditText input) {
        this.outer = outer;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.player.release();
        outer.activity.outputPrefix = input.getText().toString();

        // The range handles hold seconds and trimVideo gets milliseconds, so a 3 to 12 selection
        // is passed as 3000 and 12000.
        outer.activity.trimVideo(outer.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000, outer.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000,
                outer.activity.outputPrefix);
        if (outer.activity.duration > 0) {
            Intent intent = new Intent(outer.activity, ProgressBarActivity.class);
            intent.putExtra("duration", outer.activity.duration);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "nonsticker");
            intent.putExtra("command", outer.activity.ffmpegCommand);
            intent.putExtra("destination", outer.activity.outputFile.getAbsolutePath());
            intent.putExtra("original_path", outer.activity.inputPath);
            outer.activity.startActivity(intent);
            dialog.dismiss();
        } else {
            dialog.dismiss();
            Toast.makeText(outer.activity.getApplicationContext(), "Video duration is too low to be processed.", Toast.LENGTH_LONG).show();
        }
    }
}
