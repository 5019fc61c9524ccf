/*
 * Shows a Yes/No dialog that asks whether to throw away the chosen song. The music is stopped
 * before the dialog appears, and DiscardDialogCallback decides from the pressed button whether to
 * resume it or close the activity.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.view.View;

class DiscardAudioClickListener implements View.OnClickListener {
    final IncreaseAudioActivity audioActivity;

    DiscardAudioClickListener(IncreaseAudioActivity owner) {
        this.audioActivity = owner;
    }

    @Override
    public void onClick(View view) {
        // The player is stopped rather than paused, so it has to be prepared again before it can
        // play; the callback's No branch does that.
        this.audioActivity.mediaPlayer.stop();
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(this.audioActivity);
        alertDialog.title("Discard");
        alertDialog.content("Do you want to discard the selected song ?");
        alertDialog.callback(new DiscardDialogCallback(this));
        alertDialog.positiveText("Yes");
        alertDialog.negativeText("No");
        alertDialog.show();
    }
}
