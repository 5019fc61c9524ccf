/*
 * Applies colours picked on a ColorPickerSeekBar to a TextActivity's editText. Each change sets
 * both the text colour and the hint colour. The touch callbacks do nothing.
 */
package com.norrifen.video.editor.sample.Activities;

import android.widget.SeekBar;

import com.ak.android.widget.colorpickerseekbar.ColorPickerSeekBar;

class TextColorListener implements ColorPickerSeekBar.OnColorSeekBarChangeListener {
    final TextActivity activity;

    TextColorListener(TextActivity activity)
    {
        this.activity = activity;
    }

    @Override
      public void onColorChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The progress value is used directly as an ARGB colour int.
        activity.editText.setTextColor(progress);
        activity.editText.setHintTextColor(progress);

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
  }
