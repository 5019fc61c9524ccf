/*
 * Sets the service's progress to -1 on the main thread when MediaCallback reports failure.
 */
package com.norrifen.video.editor.sample.Services;

class ErrorRunnable implements Runnable {
    final MediaCallback callback;

    ErrorRunnable(MediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.service.progress.setValue(-1);
    }
}
