/*
 * Cancel button of the rename dialog: it only dismisses the dialog, so no merge runs and the typed
 * name is dropped.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final RenameDialogClickListener holder;

    DismissClickListener(RenameDialogClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
