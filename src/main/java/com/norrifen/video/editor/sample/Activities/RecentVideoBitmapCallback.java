package com.norrifen.video.editor.sample.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import videoutils.ImageCache;

class RecentVideoBitmapCallback implements d.a.a.c_2 {

    final RecentVideoClickListener holder;
    final ImageCache callback;

    RecentVideoBitmapCallback(RecentVideoClickListener holder, ImageCache callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void a(BitmapDrawable drawable) {
        Bitmap b = drawable.getBitmap();
        holder.activity.imageViewBlurredImg.setImageBitmap(b);
        callback.setBitmap(b);
        holder.activity.progressBar.setVisibility(View.GONE);
    }
}
