package com.norrifen.video.editor.sample.Adapters;

import android.view.View;

import com.norrifen.video.editor.sample.Activities.MergeActivity;

/**
 * Opens the item dialog for the pressed row. The owner's context must be a MergeActivity.
 */
class MergeClickListener implements View.OnClickListener {
    final RecyclerListAdapter.ItemViewHolder holder;
    final RecyclerListAdapter adapter;

    MergeClickListener(RecyclerListAdapter.ItemViewHolder holder, RecyclerListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter field gives the list. The dialog gets
        // the whole item list plus the holder's adapter position.
        ((MergeActivity) this.adapter.context).showItemDialog(this.adapter.items, this.holder.getAdapterPosition());
    }
}
