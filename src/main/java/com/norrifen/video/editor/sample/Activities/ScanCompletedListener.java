package com.norrifen.video.editor.sample.Activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Told when the media scanner has processed a video deleted from the gallery.
 */
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    final GalleryItemMenuListener owner;

    ScanCompletedListener(GalleryItemMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
