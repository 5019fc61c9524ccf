/*
 * Plays the finished video in VideoViewActivity. The file path becomes a content URI through the
 * app's FileProvider authority, and getUriForFile throws if the file lies outside the provider's
 * configured paths. The URI is then passed as a string extra.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class OpenVideoListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    OpenVideoListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File file = new File(activity.videoPath);
        Uri contentUri = FileProvider.getUriForFile(activity,
                "com.pridaren.zshot.provider", file);
        Intent i = new Intent(activity, VideoViewActivity.class);
        i.putExtra("uri", contentUri.toString());
        activity.startActivity(i);
    }
}
