/*
 * Seek bar handler for TextActivity's background opacity: each change shows the raw value in
 * tfbgOpacity and sets mainLayout's alpha from it.
 */
package com.norrifen.video.editor.sample.Activities;

import android.widget.SeekBar;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextActivity activity;

    OpacitySeekListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.tfbgOpacity.setText(progress+"");
        float alpha;
        // The arguments 0, 100, 0, 1 pair the bar's range with the 0–1 range that setAlpha
        // accepts.
        alpha = TextActivity.interpolate(0,100,0,1,progress);
        activity.mainLayout.setAlpha(alpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
