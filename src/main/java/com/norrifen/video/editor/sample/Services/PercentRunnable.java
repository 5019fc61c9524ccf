/*
 * Writes an in-part split percent, already combined by FfmpegCallback.onProgress, to the service's
 * progress on the main thread.
 */
package com.norrifen.video.editor.sample.Services;

class PercentRunnable implements Runnable {
    final FfmpegCallback callback;
    final int percent;

    PercentRunnable(FfmpegCallback callback, int percent) {
        this.callback = callback;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.callback.service.progress.setValue(percent);
    }
}
