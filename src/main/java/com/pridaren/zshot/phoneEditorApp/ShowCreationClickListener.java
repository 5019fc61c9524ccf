/*
 * Dialog button handler that opens MyCreationActivity and passes the saved file's name under the
 * extra key "filename", so the receiving screen must read that same key.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.DialogInterface;
import android.content.Intent;

class ShowCreationClickListener implements DialogInterface.OnClickListener {
    final PhotoEditorMainActivity activity;
    final String fileName;

    ShowCreationClickListener(PhotoEditorMainActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(activity, MyCreationActivity.class);
        i.putExtra("filename", fileName);
        activity.startActivity(i);
    }
}
