/*
 * Relays the two-part split started by runFfmpeg: progress fractions go to FloatPercentRunnable,
 * success to SuccessRunnable for 100 and failure to ServiceFailureRunnable for -1. Each is posted
 * so the LiveData is written on the main thread.
 */
package com.norrifen.video.editor.sample.Services;

import android.util.Log;

import VideoHandle.OnEditorListener;

class ServiceCallback implements OnEditorListener {
    final FfmpegService service;

    ServiceCallback(FfmpegService service) {
        this.service = service;
    }

    @Override
    public void onFailure() {
        this.service.handler.post(new ServiceFailureRunnable(this));
    }

    @Override
    public void onSuccess() {
        Log.i("Progress", "suc");
        this.service.handler.post(new SuccessRunnable(this));
    }

    @Override
    public void onProgress(float progress) {
        Log.i("Progress", "" + progress);
        this.service.handler.post(new FloatPercentRunnable(this, progress));
    }
}
