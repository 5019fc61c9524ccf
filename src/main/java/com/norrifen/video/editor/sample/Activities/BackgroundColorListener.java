/*
 * Paints the text activity's main layout with every color the seek bar reports, whether the user
 * or code moved it; the touch start and stop callbacks do nothing.
 */
package com.norrifen.video.editor.sample.Activities;

import android.widget.SeekBar;

import com.ak.android.widget.colorpickerseekbar.ColorPickerSeekBar;

class BackgroundColorListener implements ColorPickerSeekBar.OnColorSeekBarChangeListener {
    final TextActivity activity;

    BackgroundColorListener(TextActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
        activity.mainLayout.setBackgroundColor(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
