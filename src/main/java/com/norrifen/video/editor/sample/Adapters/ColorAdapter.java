/*
 * Shows a row of color swatches and tracks one selected position. Each bind sets the swatch color
 * and attaches a PositionClickListener. A click reaches onColorSelected, which stores the
 * position. It then forwards the position to TextActivity as a text color in mode 1 or a
 * background color in mode 2. Last, it rebinds every row so that only the new selection shows its
 * marker.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.graphics.app.editor.text.model.ColorItem;

import com.norrifen.video.editor.sample.Activities.TextActivity;
import com.pridaren.zshot.R;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout colorBox;
        LinearLayout selectionBox;
        ImageView image;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            this.colorBox = itemView.findViewById(R.id.colorll);
            this.selectionBox = itemView.findViewById(R.id.selection);
            this.image = itemView.findViewById(R.id.img);
        }
    }

    ArrayList<ColorItem> colors;
    Context context;
    /**
     * A value of -1 matches no row, so no row shows the selection marker until the first click.
     */
    private int selectedPosition = -1;
    int mode;


    public ColorAdapter(Context context, ArrayList<ColorItem> colors, int mode) {
        this.context = context;
        this.colors = colors;
        this.mode = mode;
    }


    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {

        // The selection marker is set first, and the hidden-item branch below overrides it, so a
        // color marked not visible never shows as selected, even at selectedPosition.
        if (position == selectedPosition) {
            holder.selectionBox.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.selectionBox.setVisibility(View.INVISIBLE);
            holder.image.setVisibility(View.INVISIBLE);
        }
        if (!this.colors.get(position).isVisible()) {
            holder.colorBox.setVisibility(View.INVISIBLE);
            holder.selectionBox.setVisibility(View.INVISIBLE);
            holder.image.setVisibility(View.INVISIBLE);
        } else {
            holder.colorBox.setVisibility(View.VISIBLE);
        }
        holder.colorBox.setBackgroundColor(this.colors.get(position).getColor());
        holder.colorBox.setOnClickListener(new PositionClickListener(this, position));
    }

    /**
     * In any mode other than 1 or 2 this only updates the selection. In modes 1 and 2 the context
     * must be a TextActivity, or the cast throws.
     */
    public void onColorSelected(int position) {
        this.selectedPosition = position;
        if (this.mode == 1) {
            ((TextActivity) this.context).onTextColorSelected(position);
        } else if (this.mode == 2) {
            ((TextActivity) this.context).onBgColorSelected(position);
        }
        // Every row is rebound because both the previously selected row and the newly selected row
        // change their marker.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_color, viewGroup, false);
        return new ColorViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }
}
