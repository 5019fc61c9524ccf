/*
 * Writes ServiceCallback's progress fraction as a whole percent, truncating 0.456 to 45. Values of
 * 1.0 or more are skipped, which leaves 100 to SuccessRunnable.
 */
package com.norrifen.video.editor.sample.Services;

import android.util.Log;

class FloatPercentRunnable implements Runnable {
    final ServiceCallback callback;
    final float percent;

    FloatPercentRunnable(ServiceCallback callback, float percent) {
        this.callback = callback;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (this.percent < 1.0f) {
            this.callback.service.progress.setValue((int) (this.percent * 100.0f));
            Log.i("video percent", "" + (int) (this.percent * 100.0f));
        }
    }
}
