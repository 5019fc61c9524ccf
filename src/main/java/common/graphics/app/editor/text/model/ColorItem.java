package common.graphics.app.editor.text.model;

/**
 * One colour of the text screen's palette. first marks the first colour of a scheme group.
 */
public class ColorItem {
    private final boolean first;
    private final int color;
    private final boolean visible;
    private boolean selected;

    public ColorItem(boolean first, int color, boolean visible) {
        this.first = first;
        this.color = color;
        this.visible = visible;
    }


    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
