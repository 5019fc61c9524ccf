/*
 * Cancels the dialog when its negative button is pressed; the stored rename listener is kept but
 * onClick does not use it.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MergeRenameClickListener renameListener;

    CancelDialogListener(MergeRenameClickListener owner) { this.renameListener = owner; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
