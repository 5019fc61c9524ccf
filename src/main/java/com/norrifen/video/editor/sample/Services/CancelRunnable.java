/*
 * Sets the service's progress to -1 on the main thread when a ProcessCallback command fails.
 */
package com.norrifen.video.editor.sample.Services;

class CancelRunnable implements Runnable {
    final ProcessCallback callback;

    CancelRunnable(ProcessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.service.progress.setValue(-1);
    }
}
