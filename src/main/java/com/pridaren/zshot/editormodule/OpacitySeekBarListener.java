package com.pridaren.zshot.editormodule;

import android.widget.SeekBar;

/**
 * Takes the bar's progress (0..255) as the overlay alpha and blends the picked overlay again.
 */
class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final OverlaysActivity activity;

    OpacitySeekBarListener(final OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.alpha = progress;
        // The bar is shown only once an overlay has been picked, so overlayBitmap is set here.
        activity.filteredBitmap = activity.blendLayers(activity.photoBitmap, activity.overlayBitmap, activity.alpha);
        activity.photoView.setImageBitmap(activity.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
