/*
 * Closes the clicked dialog for any button, without looking at which one was pressed; the held
 * activity stays open.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final PhotoEditorMainActivity activity;

    DismissListener(PhotoEditorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
