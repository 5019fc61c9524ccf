/*
 * Applies the opacity slider to the edited text. The position is passed with slider bounds 0 to
 * 100 and alpha bounds 0 to 255, and the result replaces only the alpha of the current text
 * colour. It is used on both text and hint, and the raw position is shown in a label.
 */
package com.norrifen.video.editor.sample.Activities;

import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;

class TextOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextActivity activity;

    TextOpacitySeekListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int progress, boolean fromUser) {

        float alpha = TextActivity.interpolate(0, 100, 0, 255, progress);
        int currentTextColor = activity.editText.getCurrentTextColor();
        // The float is cut down to an int, so 127.9 becomes 127.
        int newTextColor = ColorUtils.setAlphaComponent(currentTextColor, (int) alpha);
        activity.editText.setTextColor(newTextColor);
        activity.editText.setHintTextColor(newTextColor);
        activity.tfTxtOpacity.setText(progress + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
