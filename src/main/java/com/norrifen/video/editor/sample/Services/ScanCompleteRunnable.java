/*
 * When a runCommand job succeeds, asks the media scanner to index the file at the service's
 * destination and shows a completion toast. It writes no progress value, so observers keep the
 * last percent that ProgressLogRunnable set.
 */
package com.norrifen.video.editor.sample.Services;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class ScanCompleteRunnable implements Runnable {
    final ProcessCallback callback;

    ScanCompleteRunnable(ProcessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ProcessCallback processCallback = this.callback;
        processCallback.service.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(processCallback.service.destination))));
        Toast.makeText(this.callback.service.getApplicationContext(), "Video processed successfully", Toast.LENGTH_LONG).show();
    }
}
