/*
 * When a grid item is clicked, asks the GalleryActivity behind the adapter's context to show a
 * popup menu. It passes the holder's current adapter position, the whole items list and the
 * holder's image view. The context must be a GalleryActivity, or the cast throws.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;

import com.norrifen.video.editor.sample.Activities.GalleryActivity;

class GalleryClickListener implements View.OnClickListener {
    final AdapterGridSingleLine.OriginalViewHolder holder;
    final AdapterGridSingleLine adapter;

    GalleryClickListener(AdapterGridSingleLine.OriginalViewHolder viewHolder,  AdapterGridSingleLine gridSingleLine ) {
        this.holder = viewHolder;

        this.adapter = gridSingleLine;
    }

    @Override
    public void onClick(View view) {
        ((GalleryActivity) this.adapter.context).showPopupMenu(this.holder.getAdapterPosition(), this.adapter.items, this.holder.image);
    }
}
