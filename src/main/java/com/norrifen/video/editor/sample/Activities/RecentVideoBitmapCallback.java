/*
 * Finishes the blur started by the recent-video click: it shows the blurred thumbnail in the
 * picker's background view, reached through the click listener's activity. It then caches the
 * bitmap and hides the progress bar.
 */
package com.norrifen.video.editor.sample.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import videoutils.ImageCache;

class RecentVideoBitmapCallback implements imageblur.ImageBlur.ImageComposerListener {

    final RecentVideoClickListener holder;
    final ImageCache callback;

    RecentVideoBitmapCallback(RecentVideoClickListener holder, ImageCache callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onImageReady(BitmapDrawable drawable) {
        Bitmap b = drawable.getBitmap();
        holder.activity.imageViewBlurredImg.setImageBitmap(b);
        callback.setBitmap(b);
        holder.activity.progressBar.setVisibility(View.GONE);
    }
}
