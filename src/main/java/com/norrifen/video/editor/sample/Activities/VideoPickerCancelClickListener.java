/*
 * Negative button of a picker dialog: cancel() runs any cancel listener set on the dialog and then
 * dismisses it.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

class VideoPickerCancelClickListener implements DialogInterface.OnClickListener {
    final VideoPickerActivity activity;

    VideoPickerCancelClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
