/*
 * Sets the service's progress to 100 once FfmpegCallback has finished the last split part.
 */
package com.norrifen.video.editor.sample.Services;

class CompleteRunnable implements Runnable {
    final FfmpegCallback callback;

    CompleteRunnable(FfmpegCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.service.progress.setValue(100);
    }
}
