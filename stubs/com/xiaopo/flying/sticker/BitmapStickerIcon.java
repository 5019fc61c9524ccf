// Stand-in for the sticker library's BitmapStickerIcon: an icon drawn at one corner
// of the selected sticker (gravity LEFT_TOP 0, RIGHT_TOP 1, LEFT_BOTTOM 2, RIGHT_BOTOM 3) that
// hands touches to its StickerIconEvent.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon extends DrawableSticker {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3;

    private final int gravity;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    int getGravity() {
        return gravity;
    }

    /** Draws the icon centred on (x, y) in a square of the given radius. */
    void drawAt(Canvas canvas, float x, float y, float radius) {
        getDrawable().setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        getDrawable().draw(canvas);
    }
}
