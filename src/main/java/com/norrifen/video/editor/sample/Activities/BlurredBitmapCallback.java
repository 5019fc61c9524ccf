/*
 * Receives the result of an asynchronous blur and shows the blurred bitmap in the picker
 * activity's background image view. It also stores the same bitmap in the supplied cache and hides
 * the progress bar once the blur is done.
 */
package com.norrifen.video.editor.sample.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import videoutils.ImageCache;

class BlurredBitmapCallback implements imageblur.ImageBlur.ImageComposerListener {

    final VideoPickerActivity activity;
    final ImageCache callback;

    BlurredBitmapCallback(VideoPickerActivity activity, ImageCache callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onImageReady(BitmapDrawable drawable) {
        Bitmap b = drawable.getBitmap();
        activity.imageViewBlurredImg.setImageBitmap(b);
        callback.setBitmap(b);
        activity.progressBar.setVisibility(View.GONE);

    }
}
