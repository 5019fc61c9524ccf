/*
 * Lists plain strings in a RecyclerView, one TextView per name. Each TextView gets a
 * RenameClickListener that opens a rename dialog. On submit, the dialog's handler looks up the old
 * name at the holder's current position. It then passes that name and the typed text to
 * ConversionActivity through this adapter's context.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridaren.zshot.R;

import java.util.ArrayList;

public class ConversionAdapter extends RecyclerView.Adapter<ConversionAdapter.ConversionViewHolder> {

    public class ConversionViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public ConversionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.textview);
            // The listener keeps the holder rather than a fixed position, so the row is resolved
            // when the dialog is submitted, not when the view is created.
            nameView.setOnClickListener(new RenameClickListener(this, ConversionAdapter.this));
        }
    }

    ArrayList<String> names;
    Context context;
    Activity activity;

    public ConversionAdapter(Context context, ArrayList<String> names, Activity activity) {
        this.names = names;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ConversionViewHolder holder, int position) {
        // Binding only sets the text, because the click listener was already attached once per
        // holder in its constructor.
        holder.nameView.setText(this.names.get(position));
    }

    @NonNull
    @Override
    public ConversionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.conversion_item, viewGroup, false);
        return new ConversionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.names.size();
    }
}
