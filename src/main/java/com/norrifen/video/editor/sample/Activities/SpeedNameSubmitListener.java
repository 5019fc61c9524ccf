/*
 * Submit handler for the speed dialog. It saves the typed name, releases the preview player and
 * lets applySpeed use the name. It then starts ProgressBarActivity with the duration, a speed type
 * tag, the chosen speed, the destination and the input path. Unlike the audio export, it passes no
 * command and does not finish the speed activity.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class SpeedNameSubmitListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final SpeedNameClickListener owner;

    SpeedNameSubmitListener(SpeedNameClickListener owner, EditText nameInput) {
        this.owner = owner;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.speedActivity.videoName = this.nameInput.getText().toString();
        // The player is released before applySpeed runs, so after Submit the preview can no longer
        // play in this activity.
        this.owner.speedActivity.player.release();
        this.owner.speedActivity.applySpeed(this.owner.speedActivity.videoName);
        Intent speedIntent1 = new Intent(this.owner.speedActivity, ProgressBarActivity.class);
        speedIntent1.putExtra("duration", this.owner.speedActivity.duration);
        speedIntent1.putExtra("type", "speed");
        speedIntent1.putExtra("speed", this.owner.speedActivity.speed);
        // CLEAR_TOP only matters if a ProgressBarActivity already exists in this task: the
        // activities above it are closed and that instance is brought to the front.
        speedIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        speedIntent1.putExtra("destination", this.owner.speedActivity.outputFile.getAbsolutePath());
        speedIntent1.putExtra("path", this.owner.speedActivity.inputPath);
        this.owner.speedActivity.startActivity(speedIntent1);
        dialog.dismiss();
    }
}
