/*
 * Reopens the last saved video when its path exists. It marks the picker as working from a saved
 * draft, swaps the intro views for the player view, starts an async blur of the thumbnail and
 * prepares playback. Otherwise it shows a toast.
 */
package com.norrifen.video.editor.sample.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import videoutils.ImageCache;
import videoutils.VideoThumbnails;

class RecentVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    RecentVideoClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String videoPath = activity.getSavedVideoPath();
        // A null path is checked first, since new File(null) would throw NullPointerException.
        if (videoPath != null && new File(videoPath).exists()) {
            activity.isFromSavedDraft = true;
            VideoEditorApplication.isEnabled = true;
                activity.selectedVideoUri = Uri.fromFile(new File(videoPath));
                activity.coordinatorLayout.setVisibility(View.GONE);
                activity.blurView.setVisibility(View.GONE);
                activity.imageViewLogo.setVisibility(View.GONE);
                activity.simpleExoPlayerView.setVisibility(View.VISIBLE);
                Bitmap b = VideoThumbnails.getThumbnail(videoPath);
                final ImageCache imageCache = ImageCache.getInstance();

                // With no thumbnail no blur starts, so nothing on this path hides the progress
                // bar.
                if (b != null) {
                    imageblur.ImageBlur.Builder builder = imageblur.ImageBlur.with(activity);
                    builder.radius(90);
                    builder.async(new RecentVideoBitmapCallback(this, imageCache));
                    builder.from(b).into(activity.imageViewBlurredImg);
                }


                // Runs right away, without waiting for the blur callback.
                activity.preparePlayer();

        } else {
            Toast.makeText(activity.getApplicationContext(), "No recent video found", Toast.LENGTH_LONG).show();
        }
    }
}
