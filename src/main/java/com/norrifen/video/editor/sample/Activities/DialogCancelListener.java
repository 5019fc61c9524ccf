/*
 * Cancels the video-name dialog on its negative button, so no trim starts and the typed name is
 * dropped.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final VideoNameDialogListener outer;

    DialogCancelListener(VideoNameDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
