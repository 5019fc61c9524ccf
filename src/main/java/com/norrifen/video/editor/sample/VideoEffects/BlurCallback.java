package com.norrifen.video.editor.sample.VideoEffects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import imageblur.ImageBlur;

class BlurCallback implements ImageBlur.ImageComposerListener {

  final EffectActivity activity;

  BlurCallback(EffectActivity activity) {
    this.activity = activity;
  }

  /**
   * Shows the blurred preview and passes the same bitmap to imageCache, which preparePlayback set
   * before the blur started.
   */
  @Override
  public void onImageReady(BitmapDrawable bmDrawable) {
    Bitmap blurredBitmap = bmDrawable.getBitmap();
    activity.imageViewBlurredImg.setImageBitmap(blurredBitmap);
    activity.imageCache.setBitmap(blurredBitmap);
  }
}
