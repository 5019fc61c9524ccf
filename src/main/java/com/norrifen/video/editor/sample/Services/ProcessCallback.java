/*
 * Relays the outcome of a command started by runCommand: progress goes to ProgressLogRunnable,
 * failure to CancelRunnable, which sets -1, and success to ScanCompleteRunnable, all through the
 * service's handler.
 */
package com.norrifen.video.editor.sample.Services;

import VideoHandle.OnEditorListener;

class ProcessCallback implements OnEditorListener {
    final FfmpegService service;

    ProcessCallback(FfmpegService service) {
        this.service = service;
    }

    @Override
    public void onFailure() {
        this.service.handler.post(new CancelRunnable(this));
    }

    @Override
    public void onSuccess() {
        this.service.handler.post(new ScanCompleteRunnable(this));
    }

    @Override
    public void onProgress(float percent) {
        this.service.handler.post(new ProgressLogRunnable(this, percent));
    }
}
