/*
 * Posted when compression starts; it shows the shared progress dialog and records the start time
 * that the success runnable later subtracts to log elapsed seconds.
 */
package com.norrifen.video.editor.sample.Activities;

class CompressStartRunnable implements Runnable {
    final CompressionListener listener;

    CompressStartRunnable(CompressionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.progressDialog.setMessage("Compressing please wait");
        listener.activity.progressDialog.setTitle("Compress Video");
        listener.activity.progressDialog.show();
        listener.activity.compressStartTime = System.currentTimeMillis();
    }
}
