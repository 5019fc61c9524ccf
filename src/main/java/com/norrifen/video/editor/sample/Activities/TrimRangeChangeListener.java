/*
 * Reacts to a handle drag by seeking the player to the new left edge, in milliseconds. Both time
 * labels are refreshed from the bar's selected values, and the casts require the bar to hold
 * Integer values.
 */
package com.norrifen.video.editor.sample.Activities;

import org.florescu.android.rangeseekbar.RangeSeekBar;

class TrimRangeChangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
    final TrimActivity activity;

    TrimRangeChangeListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
        activity.player.seekTo((long) (((Integer) minValue).intValue() * 1000));
        activity.tvleft.setText(activity.formatDuration(((Integer) bar.getSelectedMinValue())));
        activity.tvright.setText(activity.formatDuration(((Integer) bar.getSelectedMaxValue())));// handle changed range values
    }
}
