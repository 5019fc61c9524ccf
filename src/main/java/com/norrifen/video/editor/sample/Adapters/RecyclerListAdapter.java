/*
 * Reorderable list of video thumbnails that implements ItemTouchHelperAdapter. Each bind shows the
 * item's thumbnail bitmap and attaches an ItemTouchListener built from this adapter and the
 * holder. Each holder's options button gets a MergeClickListener. A touch helper calls onItemMove
 * and onItemDismiss. Both edit the same ArrayList object the constructor received, then notify the
 * view.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lib.video.editor.common.core.util.drag.OnStartDragListener;
import app.common.media.editor.core.helper.touch.ItemTouchHelperAdapter;
import app.common.media.editor.core.helper.touch.ItemTouchViewHolder;
import lib.video.editor.common.core.model.VideoItem;

import butterknife.ButterKnife;

import com.pridaren.zshot.R;

import java.util.ArrayList;
import java.util.Collections;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Kept for the touch listener built in onBindViewHolder, which receives this adapter.
     */
    final OnStartDragListener callback;
    Context context;
    ArrayList<VideoItem> items;

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        ImageView iv_image;
        ImageView buttonOptions;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Wired after ButterKnife.bind, because buttonOptions is null until the bind fills it.
            buttonOptions.setOnClickListener(new MergeClickListener(this, RecyclerListAdapter.this));
        }

        @Override
        public void onItemSelected() {
            // onItemSelected and onItemClear set two different background color ints on the row,
            // so a held row looks different from a released one.
            this.itemView.setBackgroundColor(0);
        }

        @Override
        public void onItemClear() {
            this.itemView.setBackgroundColor(-3355444);
        }
    }

    public RecyclerListAdapter(Context context, OnStartDragListener callback, ArrayList<VideoItem> items) {
        this.callback = callback;
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.iv_image.setImageBitmap(this.items.get(position).getThumbnail());
        // A new touch listener is attached on every bind, so a recycled holder never keeps a
        // listener built for its previous row.
        holder.iv_image.setOnTouchListener(new ItemTouchListener(this,holder));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.concat_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onItemDismiss(int position) {
        // The list object passed to the constructor is changed in place, and notifyItemRemoved
        // updates only this row instead of rebinding all of them.
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges just the two entries; for example, a move from 2 to 3 swaps items 2 and 3.
        // Returning true reports that the move was applied.
        Collections.swap(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
