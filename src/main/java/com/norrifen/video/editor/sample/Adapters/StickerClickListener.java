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
        // The p() value indexes stickerIds, so it must lie within that array's bounds.
        int img = holder.owner.stickerIds[holder.p()];
        ((StickersActivity)(holder.owner.context)).addStickerFromResource(img);
    }
}
