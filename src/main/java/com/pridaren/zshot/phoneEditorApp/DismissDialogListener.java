/*
 * Dialog button handler that closes the dialog it was clicked in, whatever button was pressed,
 * leaving the activity running.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
    final PhotoEditorMainActivity activity;

    DismissDialogListener(PhotoEditorMainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
