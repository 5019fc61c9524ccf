/*
 * Supplies the labels for the speed seek bar's sections. Indices 0 to 7 map to speeds 0.25 to 2.00
 * in steps of 0.25, which match the values SpeedSeekBarListener applies. The passed array is
 * cleared and refilled on every call, whatever the progress.
 */
package com.norrifen.video.editor.sample.Activities;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.xw.repo.BubbleSeekBar;

class SpeedLabelFormatter implements BubbleSeekBar.CustomSectionTextArray {
    final SpeedActivity speedActivity;

    SpeedLabelFormatter(SpeedActivity owner) {
        this.speedActivity = owner;
    }

    @Override
    @NonNull
    public SparseArray<String> onCustomize(int progress, @NonNull SparseArray<String> array) {
        array.clear();
        array.put(0, "0.25");
        array.put(1, "0.50");
        array.put(2, "0.75");
        array.put(3, "1.00");
        array.put(4, "1.25");
        array.put(5, "1.50");
        array.put(6, "1.75");
        array.put(7, "2.00");
        return array;
    }
}
