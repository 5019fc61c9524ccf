/*
 * Opens a rename dialog when the name in a ConversionAdapter row is clicked. The dialog holds a
 * single-line EditText inside a vertical LinearLayout. Cancel goes to DismissListener. Submit goes
 * to RenameSubmitListener, which receives this listener and the EditText so it can read the typed
 * text and this row's holder later.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

class RenameClickListener implements View.OnClickListener {
    final ConversionAdapter.ConversionViewHolder holder;
    final ConversionAdapter adapter;

    RenameClickListener(ConversionAdapter.ConversionViewHolder viewHolder, ConversionAdapter adapter) {
        this.holder = viewHolder;
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.adapter.context);
        LinearLayout layout = new LinearLayout(this.adapter.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels: 50 on the left and right, 0 above and 100 below the field.
        params.setMargins(50, 0, 50, 100);
        EditText input = new EditText(this.adapter.context);
        input.setLayoutParams(params);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // Setting both setLines and setMaxLines to 1 keeps the field exactly one line tall.
        input.setLines(1);
        input.setMaxLines(1);
        layout.addView(input, params);
        alert.setMessage("New Name ");
        alert.setTitle("Change video name");
        alert.setView(layout);
        alert.setNegativeButton("Cancel", new DismissListener(this));
        // The EditText is passed on so the submit handler can read its text after the dialog
        // closes.
        alert.setPositiveButton("Submit", new RenameSubmitListener(this, input));
        alert.show();
    }

}
