package app.common.media.editor.core.helper.touch;

/**
 * An adapter whose rows can be moved and dismissed by touch.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
