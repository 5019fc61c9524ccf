/*
 * Runs once the media scanner has indexed the finished video. It keeps the returned content URI on
 * the progress activity, reopens the picker with status savedraft, the scanned path and that URI,
 * then closes the progress screen.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ContinueEditingScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ContinueEditingCallback outer;

    ContinueEditingScanListener(ContinueEditingCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
        // Stored first because the uri extra below reads it back from this field.
        outer.outer.activity.outputUri = uri;
        Intent intent = new Intent(outer.outer.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "savedraft");
        intent.putExtra("videopath", path);
        intent.putExtra("uri", outer.outer.activity.outputUri.toString());
        outer.outer.activity.startActivity(intent);
        outer.outer.activity.finish();
    }
}
