/*
 * Opens the name dialog for the side-by-side output: a one-line text field with a default name
 * sits in a vertical layout. Cancel dismisses the dialog, and Submit hands the field to the merge
 * step, which reads its text when pressed.
 */
package com.norrifen.video.editor.sample.Activities;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

class RenameDialogClickListener implements View.OnClickListener {
    final SideBySideActivity activity;

    RenameDialogClickListener(SideBySideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        LinearLayout.LayoutParams lparams;

        //linear layout programatical
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are pixels: 50 on the left and right, none on top, 100 below the field.
        lparams.setMargins(50, 0, 50, 100);

        //input text field in alert dialog
        final EditText input = new EditText(activity);
        input.setLayoutParams(lparams);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setLines(1);
        input.setMaxLines(1);
        // Default is "side_" plus whole seconds since the epoch, so 123456789 ms gives
        // "side_123456".
        input.setText("side_" + String.valueOf(System.currentTimeMillis() / 1000L));
        linearLayout.addView(input, lparams);

        dialog.setMessage("New Name ");
        dialog.setTitle("Change video name");
        dialog.setView(linearLayout);
        dialog.setNegativeButton("cancel", new DismissClickListener(this));
        // The EditText itself is passed, not its current text, so edits made before Submit are
        // what the merge uses.
        dialog.setPositiveButton("Submit", new RenameSubmitClickListener(this, input));
        dialog.show();
    }
}
