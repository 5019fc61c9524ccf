/*
 * Converts a progress fraction to a whole percent by truncation, so 0.456 becomes 45, and writes
 * it to the service's progress. It logs both the percent and the raw fraction, and a fraction of
 * 1.0 writes 100.
 */
package com.norrifen.video.editor.sample.Services;

import android.util.Log;

class ProgressLogRunnable implements Runnable {
    final ProcessCallback callback;
    final float percent;

    ProgressLogRunnable(ProcessCallback callback, float percent) {
        this.callback = callback;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.callback.service.progress.setValue((int) (percent * 100.0f));
        StringBuilder append = new StringBuilder(String.valueOf((int) (percent * 100.0f)));
        append.append("");
        Log.d("mypercentage", append.toString());
        append = new StringBuilder(String.valueOf(percent));
        append.append("");
        Log.d("onlyprogress", append.toString());
    }
}
