package com.norrifen.video.editor.sample.Services;

/**
 * Callback for the speed change. Success triggers a media scan of the destination.
 */
class MediaCallback implements a.g_2 {
    final FfmpegService service;

    MediaCallback(FfmpegService service) {
        this.service = service;
    }

    @Override
    public void a() {
        this.service.handler.post(new ErrorRunnable(this));
    }

    @Override
    public void onSuccess() {
        this.service.handler.post(new MediaScanRunnable(this));
    }

    @Override
    public void a(float percent) {
        this.service.handler.post(new ProgressUpdateRunnable(this, percent));
    }
}
