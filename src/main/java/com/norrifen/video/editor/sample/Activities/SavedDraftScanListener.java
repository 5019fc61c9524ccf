/*
 * Runs when the media scanner finishes the file saved from ProgressCallback's positive button. It
 * stores the scanned Uri on ProgressBarActivity, opens VideoPickerActivity with status
 * "savedraft", the path and the Uri, and then finishes the progress screen.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class SavedDraftScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ProgressCallback owner;

    SavedDraftScanListener(ProgressCallback progressCallback) {
        this.owner = progressCallback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
        // outputUri is set first because the "uri" extra below reads it back.
        this.owner.owner.outputUri = uri;
        Intent intent = new Intent(this.owner.owner, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "savedraft");
        intent.putExtra("videopath", path);
        // A null uri from the scanner makes toString() throw here, before any navigation.
        intent.putExtra("uri", this.owner.owner.outputUri.toString());
        this.owner.owner.startActivity(intent);
        this.owner.owner.finish();
    }
}
