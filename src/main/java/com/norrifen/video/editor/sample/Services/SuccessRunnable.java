/*
 * Sets progress to 100 on the main thread when ServiceCallback reports that the two-part split
 * succeeded.
 */
package com.norrifen.video.editor.sample.Services;

class SuccessRunnable implements Runnable {
    final ServiceCallback serviceCallback;

    SuccessRunnable(ServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    @Override
    public void run() {
        this.serviceCallback.service.progress.setValue(100);
    }
}
