/*
 * RecyclerView adapter that shows each MediaItem as an image, loaded by Glide from the item's
 * path, with the item's name beside it. ButterKnife fills each holder's views when the holder is
 * built. The holder's lyt_parent then gets a GalleryClickListener, which reads this adapter's
 * context and items, so the context passed in must be a GalleryActivity.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.media.video.editor.core.model.MediaItem;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridaren.zshot.R;

import java.util.ArrayList;

public class AdapterGridSingleLine extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<MediaItem> items;

    public class OriginalViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;
        View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The listener is attached after ButterKnife.bind because lyt_parent is still null
            // before that call.
            lyt_parent.setOnClickListener(new GalleryClickListener(this, AdapterGridSingleLine.this));
        }
    }



    public AdapterGridSingleLine(Context context, ArrayList<MediaItem> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_single_line, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only OriginalViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            Glide.with(context).load(items.get(position).getPath()).into(view.image);
            view.name.setText(items.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
