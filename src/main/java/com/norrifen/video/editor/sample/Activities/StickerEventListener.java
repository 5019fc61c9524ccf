/*
 * Sticker operation listener for StickersActivity that writes debug log lines under
 * StickersActivity.TAG and changes no state. Touch-down, drag end, zoom end, flip and double tap
 * are logged, while added, border status and deleted events are received and ignored.
 */
package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;

class StickerEventListener implements StickerView.OnStickerOperationListener {
    final StickersActivity activity;

    StickerEventListener(StickersActivity stickersActivity) {
        this.activity = stickersActivity;
    }

    @Override
    public void onStickerTouchedDown(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerTouchedDown");
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerDragFinished");
    }

    /**
     * Nothing happens on add; the method exists because the interface requires it.
     */
    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {
    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerFlipped");
    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onDoubleTapped: double tap will be with two click");
    }

    /**
     * borderStatus is received but neither logged nor stored.
     */
    @Override
    public void onStickerBorderStatus(@NonNull Sticker sticker, int borderStatus) {
    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker) {
    }
}
