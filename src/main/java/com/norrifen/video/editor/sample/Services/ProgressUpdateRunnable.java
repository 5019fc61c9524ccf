/*
 * Writes MediaCallback's progress fraction as a truncated whole percent and logs it. Unlike
 * FloatPercentRunnable it has no upper filter, so 1.0 gives 100.
 */
package com.norrifen.video.editor.sample.Services;

import android.util.Log;

class ProgressUpdateRunnable implements Runnable {
    final MediaCallback callback;
    final float percent;

    ProgressUpdateRunnable(MediaCallback callback, float percent) {
        this.callback = callback;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.callback.service.progress.setValue((int) (percent * 100.0f));
        Log.i("video percent", "" + (int) (percent * 100.0f));
    }
}
