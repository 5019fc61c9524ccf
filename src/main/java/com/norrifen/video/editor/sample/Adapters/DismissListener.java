/*
 * Negative-button handler for the rename dialog that RenameClickListener builds; clicking it only
 * dismisses the dialog.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final RenameClickListener renameListener;

    DismissListener(RenameClickListener renameClickListener) {
        this.renameListener = renameClickListener;
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
