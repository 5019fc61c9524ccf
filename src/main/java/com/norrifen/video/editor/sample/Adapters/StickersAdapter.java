/*
 * Grid of sticker images taken from an array of drawable resource ids. Each bind asks Picasso to
 * load the id at that position, resized to 150 by 150 pixels, into the holder's image. Each
 * holder's image gets a StickerClickListener built from the holder and this adapter.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pridaren.zshot.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.StickerViewHolder> {
    Context context;
    int[] stickerIds;

    public StickersAdapter(Context context, int[] stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        RequestCreator request = Picasso.get().load(this.stickerIds[position]);
        // Resizing makes Picasso decode a 150 by 150 bitmap instead of the full-size resource,
        // which keeps memory use down when many stickers are shown.
        request.resize(150, 150);
        request.into(holder.imageViewSticker);
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_sticker, viewGroup, false);
        return new StickerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so an empty array gives an empty grid.
        return this.stickerIds.length;
    }


    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewSticker;

        public StickerViewHolder(View v2) {
            super(v2);
            ButterKnife.bind(this, v2);
            // The listener is attached after ButterKnife.bind, since imageViewSticker is null
            // before that call.
            imageViewSticker.setOnClickListener(new StickerClickListener(this, StickersAdapter.this));
        }
    }
}
