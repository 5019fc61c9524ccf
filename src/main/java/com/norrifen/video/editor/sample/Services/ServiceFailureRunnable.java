/*
 * Sets progress to -1 on the main thread when ServiceCallback reports that the two-part split
 * failed.
 */
package com.norrifen.video.editor.sample.Services;

class ServiceFailureRunnable implements Runnable {
    final ServiceCallback serviceCallback;

    ServiceFailureRunnable(ServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    @Override
    public void run() {
        this.serviceCallback.service.progress.setValue(-1);
    }
}
