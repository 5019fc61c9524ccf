/*
 * Writes the whole-part percent that FfmpegCallback computes after each finished split part, such
 * as 33 after one of three.
 */
package com.norrifen.video.editor.sample.Services;

class ProgressRunnable implements Runnable {
    final FfmpegCallback callback;
    final int percent;

    ProgressRunnable(FfmpegCallback callback, int percent) {
        this.callback = callback;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.callback.service.progress.setValue(percent);
    }
}
