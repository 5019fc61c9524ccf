/*
 * Lists fonts from assets in a RecyclerView, each row showing the font's name drawn in that font.
 * Tapping a row hands its position to TextActivity.applyFont through TextItemClickListener.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridaren.zshot.R;

import java.util.ArrayList;

import common.video.editor.lib.data.model.FontItem;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    Context context;
    ArrayList<FontItem> fonts;
    /**
     * Holds only the typeface of the most recently bound row; each bind replaces it.
     */
    Typeface typeface;
    public class FontViewHolder extends RecyclerView.ViewHolder{
        TextView label;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            label=itemView.findViewById(R.id.textView);
        }
    }

    public FontAdapter(Context context, ArrayList<FontItem> fonts) {
        this.context = context;
        this.fonts =fonts;
    }
    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_font,parent,false);
        FontViewHolder viewHolder=new FontViewHolder(view);


       return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {

        // A typeface is loaded from the asset path on every bind, including rebinds of recycled
        // rows; Typeface.createFromAsset throws a RuntimeException if the asset can't be found.
        typeface = Typeface.createFromAsset(context.getAssets(),fonts.get(position).getAssetPath());
        holder.label.setText(fonts.get(position).getName());
        holder.label.setTypeface(typeface);
        // The position is captured at bind time and stays fixed in the listener until the row is
        // bound again.
        holder.label.setOnClickListener(new TextItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

}
