/*
 * Relays a media edit's outcome to the service: progress fractions go to ProgressUpdateRunnable,
 * failure to ErrorRunnable and success to MediaScanRunnable, each posted to the service's handler
 * for the main thread.
 */
package com.norrifen.video.editor.sample.Services;

import VideoHandle.OnEditorListener;

class MediaCallback implements OnEditorListener {
    final FfmpegService service;

    MediaCallback(FfmpegService service) {
        this.service = service;
    }

    @Override
    public void onFailure() {
        this.service.handler.post(new ErrorRunnable(this));
    }

    @Override
    public void onSuccess() {
        this.service.handler.post(new MediaScanRunnable(this));
    }

    @Override
    public void onProgress(float percent) {
        this.service.handler.post(new ProgressUpdateRunnable(this, percent));
    }
}
