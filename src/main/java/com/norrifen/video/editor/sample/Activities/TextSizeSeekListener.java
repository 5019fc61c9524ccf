/*
 * Sizes the edited text from the slider. The position is passed with slider bounds 0 to 100 and
 * size bounds 10 to 25. setTextSize reads the result as scaled pixels, and the label shows the raw
 * position.
 */
package com.norrifen.video.editor.sample.Activities;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextActivity activity;

    TextSizeSeekListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int progress, boolean fromUser) {

        float textSize = TextActivity.interpolate(0, 100, 10, 25, progress);
        activity.editText.setTextSize(textSize);
        activity.tfTxtSize.setText(progress + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
