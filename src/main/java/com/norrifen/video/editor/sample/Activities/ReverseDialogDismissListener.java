/*
 * Closes the reverse screen's dialog on its button without any other action. The activity stays
 * open and unchanged.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

class ReverseDialogDismissListener implements DialogInterface.OnClickListener {
    final ReverseActivity activity;

    ReverseDialogDismissListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
