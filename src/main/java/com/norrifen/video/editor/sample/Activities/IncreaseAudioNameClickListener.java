/*
 * Opens a dialog that asks for the name of the exported file. The dialog holds a one-line text
 * field filled with a default name. Cancel is wired to IncreaseAudioNameCancelListener, and Submit
 * to IncreaseAudioNameSubmitListener, which gets the same EditText so it can read the name when
 * pressed.
 */
package com.norrifen.video.editor.sample.Activities;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

class IncreaseAudioNameClickListener implements View.OnClickListener {
    final IncreaseAudioActivity audioActivity;

    IncreaseAudioNameClickListener(IncreaseAudioActivity owner) {
        this.audioActivity = owner;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.audioActivity);
        LinearLayout ll = new LinearLayout(this.audioActivity);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams editTextLayoutParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are in pixels: 50 on the left and right, 100 below, none on top.
        editTextLayoutParms.setMargins(50, 0, 50, 100);
        EditText et = new EditText(this.audioActivity);
        et.setLayoutParams(editTextLayoutParms);
        et.setGravity(Gravity.TOP | Gravity.START);
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        et.setLines(1);
        et.setMaxLines(1);
        // The default name is "vaudio_" plus the Unix time in whole seconds. Integer division
        // drops the milliseconds, so 5999 ms gives "vaudio_5".
        et.setText("vaudio_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        ll.addView(et, editTextLayoutParms);
        builder.setMessage("Set video name");
        builder.setTitle("Change Name");
        builder.setView(ll);
        builder.setNegativeButton("cancel", new IncreaseAudioNameCancelListener(this));
        // The EditText itself is passed, so Submit reads whatever the user typed, not the default.
        builder.setPositiveButton("Submit", new IncreaseAudioNameSubmitListener(this, et));
        builder.show();
    }
}
