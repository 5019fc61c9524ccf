/*
 * Submit handler for the rename dialog. It reads the typed text and looks up the old name at the
 * holder's current adapter position. It then calls ConversionActivity.convert with both, through
 * the adapter's context.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.DialogInterface;
import android.widget.EditText;

import com.norrifen.video.editor.sample.Activities.ConversionActivity;

class RenameSubmitListener implements DialogInterface.OnClickListener {
    final EditText editText;
    final RenameClickListener renameListener;

    RenameSubmitListener(RenameClickListener renameClickListener, EditText editText ) {
        this.renameListener = renameClickListener;

        this.editText = editText;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String input = editText.getText().toString();
        // The position is read at submit time. If the holder is no longer bound,
        // getAdapterPosition returns -1 and the list lookup throws.
        String oldName = renameListener.adapter.names.get(renameListener.holder.getAdapterPosition());
        ((ConversionActivity) renameListener.adapter.context).convert(oldName, input);
    }

}
