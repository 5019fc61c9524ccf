/*
 * Submit handler of the name dialog. It stores the typed name on the activity and has
 * prepareExport use it. It then stops both players and passes the duration, the command, a type
 * tag and the destination path to ProgressBarActivity before it closes the audio activity.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class IncreaseAudioNameSubmitListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final IncreaseAudioNameClickListener owner;

    IncreaseAudioNameSubmitListener(IncreaseAudioNameClickListener owner, EditText nameInput) {
        this.owner = owner;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.audioActivity.outputName = this.nameInput.getText().toString();
        // The extras below read ffmpegCommand and outputFile from the activity only after
        // prepareExport has been given the name.
        this.owner.audioActivity.prepareExport(this.owner.audioActivity.outputName);
        Intent intent = new Intent(this.owner.audioActivity, ProgressBarActivity.class);
        this.owner.audioActivity.mediaPlayer.stop();
        this.owner.audioActivity.player.release();
        intent.putExtra("duration", this.owner.audioActivity.videoDuration);
        intent.putExtra("command", this.owner.audioActivity.ffmpegCommand);
        intent.putExtra("type", "nonsticker");
        intent.putExtra("destination", this.owner.audioActivity.outputFile.getAbsolutePath());
        this.owner.audioActivity.startActivity(intent);
        // finish removes the audio activity from the back stack, so Back from the progress screen
        // does not return here.
        this.owner.audioActivity.finish();
        dialog.dismiss();
    }
}
