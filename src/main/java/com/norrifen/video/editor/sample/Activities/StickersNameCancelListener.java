/*
 * Button handler for a dialog tied to a StickersActivity.SaveStickersTask; Dialog.cancel runs the
 * dialog's cancel listener, if one is set, and then dismisses it.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

/**
 * Only cancels the dialog; nothing is saved or changed.
 */
class StickersNameCancelListener implements DialogInterface.OnClickListener {
    final StickersActivity.SaveStickersTask owner;

    StickersNameCancelListener(StickersActivity.SaveStickersTask own)
    {
        owner=own;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
