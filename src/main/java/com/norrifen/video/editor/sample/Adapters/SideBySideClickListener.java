package com.norrifen.video.editor.sample.Adapters;

import android.view.View;

import com.norrifen.video.editor.sample.Activities.SideBySideActivity;

/**
 * Opens clip options for the pressed row. The owner's context must be a SideBySideActivity.
 */
class SideBySideClickListener implements View.OnClickListener {
    final SideBySideAdapter.ViewHolder holder;
    final SideBySideAdapter adapter;

    SideBySideClickListener(SideBySideAdapter.ViewHolder holder, SideBySideAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter field gives the list. The full list
        // and the adapter position are passed on.
        ((SideBySideActivity) this.adapter.context).showClipOptions(this.adapter.items, this.holder.getAdapterPosition());
    }
}
