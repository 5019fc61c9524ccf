/*
 * Bridges the compressor's callbacks to the reverse screen. Start, fail and success each post a
 * matching runnable to the activity's handler, so dialog and toast work runs on that handler's
 * thread; progress is only logged.
 */
package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

class CompressionListener implements com.vincent.videocompressor.VideoCompress.CompressListener {
    final ReverseActivity activity;

    CompressionListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float percent) {
        Log.d("progress1", percent + "%");
    }

    @Override
    public void onFail() {

        activity.handler.post(new CompressFailedRunnable(this));
    }

    @Override
    public void onStart() {
        activity.handler.post(new CompressStartRunnable(this));
    }

    @Override
    public void onSuccess() {
        activity.handler.post(new CompressSuccessRunnable(this));
    }
}
