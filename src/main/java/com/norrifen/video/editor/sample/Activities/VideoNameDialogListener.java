/*
 * Builds the name prompt shown before a trim. A single-line field is prefilled with a suggested
 * name and placed in a vertical layout with margins. Cancel goes to DialogCancelListener. Submit
 * hands the field to TrimNameSubmitListener, which reads its text only when pressed.
 */
package com.norrifen.video.editor.sample.Activities;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

class VideoNameDialogListener implements View.OnClickListener {
    final TrimActivity activity;

    VideoNameDialogListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, so the gap changes with screen density.
        lp1.setMargins(50, 0, 50, 100);
        final EditText input = new EditText(activity);
        input.setLayoutParams(lp1);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setLines(1);
        input.setMaxLines(1);
        // Integer division turns milliseconds into whole seconds, so 1234567 ms gives trim_1234.
        String suggestedName = "trim_" + (Long.valueOf(System.currentTimeMillis() / 1000).toString());
        input.setText(suggestedName);
        container.addView(input, lp1);

        alert.setMessage("Set video name");
        alert.setTitle("Enter Video name");
        alert.setView(container);

        alert.setNegativeButton("cancel", new DialogCancelListener(this));

        alert.setPositiveButton("Submit", new TrimNameSubmitListener(this, input));
        alert.show();

    }
}
