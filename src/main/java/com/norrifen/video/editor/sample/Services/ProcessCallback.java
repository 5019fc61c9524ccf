package com.norrifen.video.editor.sample.Services;

/**
 * Callback for the nonsticker and reverse jobs. Every event is posted to the service handler.
 */
class ProcessCallback implements a.g_2 {
    final FfmpegService service;

    ProcessCallback(FfmpegService service) {
        this.service = service;
    }

    @Override
    public void a() {
        this.service.handler.post(new CancelRunnable(this));
    }

    @Override
    public void onSuccess() {
        this.service.handler.post(new ScanCompleteRunnable(this));
    }

    @Override
    public void a(float percent) {
        this.service.handler.post(new ProgressLogRunnable(this, percent));
    }
}
