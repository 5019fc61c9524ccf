/*
 * Cancel button of the output-name dialog for the audio export. It only cancels the dialog, so no
 * name is stored and no export starts.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

class IncreaseAudioNameCancelListener implements DialogInterface.OnClickListener {
    final IncreaseAudioNameClickListener owner;

    IncreaseAudioNameCancelListener(IncreaseAudioNameClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
