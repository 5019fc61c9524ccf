package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.h;

/**
 * Callbacks from the sticker view. The ones with a body only write a debug log under
 * StickersActivity.TAG; the rest do nothing.
 */
class StickerEventListener implements StickerView.a_2 {
    final StickersActivity activity;

    StickerEventListener(StickersActivity stickersActivity) {
        this.activity = stickersActivity;
    }

    @Override
    public void c(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerTouchedDown");
    }

    @Override
    public void a(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerDragFinished");
    }

    @Override
    public void b(@NonNull h sticker) {
    }

    @Override
    public void f(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void e(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerFlipped");
    }

    @Override
    public void d(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onDoubleTapped: double tap will be with two click");
    }

    @Override
    public void a(@NonNull h sticker, int borderStatus) {
    }

    @Override
    public void g(@NonNull h sticker) {
    }
}
