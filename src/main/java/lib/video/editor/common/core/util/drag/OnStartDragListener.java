package lib.video.editor.common.core.util.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row's handle is touched, so the list can start dragging that row.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
