/*
 * Media-scan completion handler for ProgressDialogCallback. It saves the scanned Uri as the
 * activity's outputUri, starts VideoPickerActivity with status "savedraft", the scanned path and
 * the Uri, and finishes the activity. The steps match SavedDraftScanListener, reached through a
 * different owner.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanFinishedListener implements MediaScannerConnection.OnScanCompletedListener {
    final ProgressDialogCallback owner;

    ScanFinishedListener(ProgressDialogCallback progressDialogCallback) {
        this.owner = progressDialogCallback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
        // Stored before building the intent, because the "uri" extra reads this field. A null Uri
        // makes toString() throw below.
        this.owner.activity.outputUri = uri;
        Intent intent = new Intent(this.owner.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "savedraft");
        intent.putExtra("videopath", path);
        intent.putExtra("uri", this.owner.activity.outputUri.toString());
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }
}
