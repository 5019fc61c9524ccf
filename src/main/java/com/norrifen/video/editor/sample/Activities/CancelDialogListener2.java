package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

/**
 * Only cancels the dialog; nothing is saved or changed.
 */
class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final StickersActivity.SaveStickersTask owner;

    CancelDialogListener2(StickersActivity.SaveStickersTask own)
    {
        owner=own;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
