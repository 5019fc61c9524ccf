/*
 * Cancel button of the speed output-name dialog. It only cancels the dialog, so videoName stays
 * unchanged and no speed job starts.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

class SpeedNameCancelListener implements DialogInterface.OnClickListener {
    final SpeedNameClickListener owner;

    SpeedNameCancelListener(SpeedNameClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
