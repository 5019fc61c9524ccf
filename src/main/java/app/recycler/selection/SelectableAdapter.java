package app.recycler.selection;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of adapters whose rows can be selected.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
