/*
 * Listens for media scanner results on a set of saved file paths and leaves the editing flow once
 * the scan is done. Each completion is logged. Only a completion whose path string equals the last
 * entry of the array opens the gallery as a new task, stops the processing service and finishes
 * the activity reached through the observer's connection.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    final String[] paths;
    final ProgressObserver holder;

    ScanCompletionListener(ProgressObserver holder, String[] paths) {
        this.holder = holder;
        this.paths = paths;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        Log.i("TAG", "Finished scanning " + s);
        // Opens the gallery once the last path has been scanned
        if (s.equals(paths[paths.length - 1])) {
            // The activity is reached through the progress observer's connection, so that chain
            // must still be set when the last scan reports back.
            Intent intent = new Intent(holder.connection.activity, GalleryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            holder.connection.activity.startActivity(intent);
            // These steps run in this order: the gallery start is issued first, then the
            // processing service is stopped, and only then is the activity finished.
            holder.connection.activity.stopProcessingService();
            holder.connection.activity.finish();
        }
    }
}
