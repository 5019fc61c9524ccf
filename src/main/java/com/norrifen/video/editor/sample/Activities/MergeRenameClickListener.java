/*
 * Opens a dialog asking for the merged video's name when its view is clicked. The dialog holds one
 * single-line text field prefilled with a default name. Cancel closes it through
 * CancelDialogListener. Submit hands the field to RenameSubmitListener, which reads the text and
 * starts the merge through this listener's activity.
 */
package com.norrifen.video.editor.sample.Activities;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

class MergeRenameClickListener implements View.OnClickListener {
    final MergeActivity activity;

    MergeRenameClickListener(MergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder renameVideoDialog = new AlertDialog.Builder(activity);
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llf = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels rather than dp, so the gap changes with screen density.
        llf.setMargins(50, 0, 50, 100);
        EditText input = new EditText(activity);
        input.setLayoutParams(llf);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setLines(1);
        input.setMaxLines(1);
        // The default is merge_ plus Unix seconds: 1700000000000 ms gives merge_1700000000.
        input.setText("merge_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        ll.addView(input, llf);
        renameVideoDialog.setMessage("Set video name");
        renameVideoDialog.setTitle("Change Name");
        renameVideoDialog.setView(ll);
        renameVideoDialog.setNegativeButton("cancel", new CancelDialogListener(this));
        renameVideoDialog.setPositiveButton("Submit", new RenameSubmitListener(this, input));
        renameVideoDialog.show();
    }
}
