package app.common.media.editor.core.helper.touch;

/**
 * A row told when it is picked up for a drag and when it is let go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
