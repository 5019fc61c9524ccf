/*
 * Bottom sheet grid of the sticker drawables listed in stickers; StickerAdapter shows each as an
 * image, and a tap decodes the chosen drawable into a Bitmap for the listener before dismissing.
 * Display and tap both index stickers by grid position, so they always name the same sticker.
 */
package com.pridaren.zshot.phoneEditorApp.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridaren.zshot.R;

/**
 * Sticker sheet: a grid of sticker images; a tap hands the sticker's bitmap to the listener and
 * closes the sheet.
 */
public class StickerFragment extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {

    public interface StickerListener {
        void onStickerClick(Bitmap bitmap);
    }

    /**
     * Order here fixes both the grid order and which drawable a position decodes.
     */
    private static final int[] stickers = {R.drawable.photo_sticker_1, R.drawable.photo_sticker_2, R.drawable.photo_sticker_3, R.drawable.photo_sticker_4};

    private StickerListener stickerListener;

    public void setStickerListener(StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_bottom_grid, container, false);
        grid.setAdapter(new StickerAdapter());
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (stickerListener != null) {
            // Decoding happens only on tap and only when a listener is set, and each tap produces
            // a new bitmap.
            stickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), stickers[position]));
        }
        dismiss();
    }

    private static class StickerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return stickers.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the resource id, not a bitmap; onItemClick indexes stickers directly rather
            // than calling this.
            return stickers[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one, relying on every cell having come
            // from row_sticker as an ImageView.
            ImageView imageView = convertView != null ? (ImageView) convertView : (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker, parent, false);
            imageView.setImageResource(stickers[position]);
            return imageView;
        }
    }
}
