/*
 * Dialog fragment that builds a fresh NumberPicker and AlertDialog each time the dialog is
 * created, with the picker starting at 30 inside 1..60. Cancel only closes; OK hands the chosen
 * value to the listener set earlier.
 */
package com.videotools.media.editor.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for a number (1..60); "OK" reports it to the listener through onValueChange.
 */
public class ValuePickerDialog extends DialogFragment {

    private NumberPicker.OnValueChangeListener valueChangeListener;

    public void setOnValueChangeListener(NumberPicker.OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(1);
        picker.setMaxValue(60);
        picker.setValue(30);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Choose value")
                .setView(picker)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (valueChangeListener != null) {
                        // Both the old and new arguments carry the chosen value, so a listener
                        // must read one of them rather than compare them; with no listener set, OK
                        // just closes the dialog.
                        valueChangeListener.onValueChange(picker, picker.getValue(), picker.getValue());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
