/*
 * Ends the sticker job: sets progress to 100, shows a toast, deletes the files directly inside the
 * Stickers folder on external storage, and asks the media scanner to index the first sticker's
 * output path.
 */
package com.norrifen.video.editor.sample.Services;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import common.video.editor.lib.data.model.StickerItem;

class StickersCleanupRunnable implements Runnable {
    final StickerProcessCallback host;

    StickersCleanupRunnable(StickerProcessCallback callback) {
        this.host = callback;
    }

    @Override
    public void run() {
        this.host.task.service.progress.setValue(100);
        File file = new File(Environment.getExternalStorageDirectory() + "/Stickers");
        Toast.makeText(this.host.task.service.getApplicationContext(), "Video processing completed successfully", Toast.LENGTH_LONG).show();
        // When the folder is missing, only the failure toast is shown and no scan request is sent.
        if (file.exists()) {
            if (file.isDirectory()) {
                String[] list = file.list();
                for (int i = 0; i < list.length; i++) {
                    new File(file, list[i]).delete();
                }
            }
            // The output path is read from the first sticker, so the sticker list can't be empty
            // here.
            File file2 = new File(((StickerItem) this.host.task.stickers.get(0)).getOutputPath());
            this.host.task.service.sendBroadcast(
                    new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2))
            );
        } else {
            Toast.makeText(this.host.task.service.getApplicationContext(), "Could not delete stickers", Toast.LENGTH_LONG).show();
        }
    }
}
