/*
 * Adds the sticker for a tapped grid cell to the StickersActivity that hosts the adapter.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;

import com.norrifen.video.editor.sample.Activities.StickersActivity;

class StickerClickListener implements View.OnClickListener {

    final StickersAdapter.StickerViewHolder holder;
    final StickersAdapter adapter;

    StickerClickListener(StickersAdapter.StickerViewHolder holder, StickersAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The adapter position indexes stickerIds, so it must lie within that array's bounds.
        int img = adapter.stickerIds[holder.getAdapterPosition()];
        ((StickersActivity)(adapter.context)).addStickerFromResource(img);
    }
}
