/*
 * Posted when compression fails; on the handler's thread it closes the progress dialog opened at
 * start and shows a long "compression failed" toast.
 */
package com.norrifen.video.editor.sample.Activities;

import android.widget.Toast;

class CompressFailedRunnable implements Runnable {
    final CompressionListener listener;

    CompressFailedRunnable(CompressionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.progressDialog.dismiss();
        Toast.makeText(listener.activity.getApplicationContext(), "compression failed", Toast.LENGTH_LONG).show();
    }
}
