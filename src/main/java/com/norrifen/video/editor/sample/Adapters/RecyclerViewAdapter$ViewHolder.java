/*
 * View holder with a circular image and a name text view, both filled by
 * RecyclerViewAdapter$ViewHolder_ViewBinding.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {

    CircleImageView image;

    TextView name;

    protected RecyclerViewAdapter$ViewHolder() {
        super(null);
    }

}
