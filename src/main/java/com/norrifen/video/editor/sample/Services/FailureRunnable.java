/*
 * Sets progress to -1 when a part of FfmpegCallback's split job fails; no further part is started
 * after that.
 */
package com.norrifen.video.editor.sample.Services;

class FailureRunnable implements Runnable {
    final FfmpegCallback callback;

    FailureRunnable(FfmpegCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.service.progress.setValue(-1);
    }
}
