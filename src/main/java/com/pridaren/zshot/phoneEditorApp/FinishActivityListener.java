/*
 * Dialog button handler that finishes the editor activity it was built with, regardless of which
 * button was pressed.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final PhotoEditorMainActivity activity;

    FinishActivityListener(PhotoEditorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
