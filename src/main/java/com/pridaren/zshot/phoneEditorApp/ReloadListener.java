/*
 * Dialog button handler that calls the editor activity's saveImage for any button, so choosing it
 * starts a fresh save.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.DialogInterface;

class ReloadListener implements DialogInterface.OnClickListener {
    final PhotoEditorMainActivity activity;

    ReloadListener(PhotoEditorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveImage();
    }
}
