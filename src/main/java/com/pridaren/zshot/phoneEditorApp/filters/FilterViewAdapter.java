/*
 * Lists every PhotoFilter value by name, in enum order, and reports the filter behind a tapped row
 * to the listener given at construction; row positions map one-to-one onto the filters array.
 */
package com.pridaren.zshot.phoneEditorApp.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridaren.zshot.R;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * The filter strip: one entry per PhotoFilter; a tap hands that filter to the listener.
 */
public class FilterViewAdapter extends RecyclerView.Adapter<FilterViewAdapter.ViewHolder> {
    private final FilterListener filterListener;
    /**
     * Taken once, so binding and clicks index the same array and agree on which filter a row
     * means.
     */
    private final PhotoFilter[] filters = PhotoFilter.values();

    public FilterViewAdapter(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Underscores become spaces for display only, so a constant named A_B shows as "A B".
        holder.txtFilterName.setText(filters[position].name().replace('_', ' '));
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView txtFilterName;

        ViewHolder(View itemView) {
            super(itemView);
            txtFilterName = itemView.findViewById(R.id.txtFilterName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder's current position picks the filter, so a recycled holder reports the row
            // it now shows.
            filterListener.onFilterSelected(filters[getAdapterPosition()]);
        }
    }
}
