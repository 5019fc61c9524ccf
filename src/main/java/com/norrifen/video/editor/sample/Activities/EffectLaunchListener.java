/*
 * Opens the effects screen for the current video. The preview player is released first. The path
 * comes from the saved draft, or is resolved from the selected URI, and readVideoSize runs on it
 * before the activity's width and height fields are sent as extras with the path.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.view.View;

import com.norrifen.video.editor.sample.VideoEffects.EffectActivity;

class EffectLaunchListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    EffectLaunchListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.simpleExoPlayerView.destroyDrawingCache();
        activity.videoPlayer.release();
        Intent intent = new Intent(activity, EffectActivity.class);
        String vPath;
        if (activity.isFromSavedDraft) {
            vPath = activity.getSavedVideoPath();
        } else {
            vPath = activity.getPathFromUri(activity.getApplicationContext(), activity.selectedVideoUri);
        }
        activity.readVideoSize(vPath);
        intent.putExtra("width", activity.videoWidth);
        intent.putExtra("height", activity.videoHeight);
        intent.putExtra("path", vPath);
        activity.startActivity(intent);
    }
}
