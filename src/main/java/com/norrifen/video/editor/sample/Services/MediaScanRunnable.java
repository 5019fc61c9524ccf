/*
 * After a successful edit, asks the media scanner to index the file at the service's destination
 * so it shows up in the device's media, then sets progress to 100 and shows a toast. It needs
 * destination to have been set by the start command.
 */
package com.norrifen.video.editor.sample.Services;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class MediaScanRunnable implements Runnable {
    final MediaCallback callback;

    MediaScanRunnable(MediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaCallback mediaCallback = this.callback;
        mediaCallback.service.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(mediaCallback.service.destination))));
        this.callback.service.progress.setValue(100);
        Toast.makeText(this.callback.service.getApplicationContext(), "Video processed successfully", Toast.LENGTH_LONG).show();
    }
}
