// Stand-in for the sticker library's Sticker (com.xiaopo.flying.sticker): something
// drawn on a StickerView through its own matrix (position, scale, rotation).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {

    final Matrix matrix = new Matrix();

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** Rotation in degrees. */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** The bounds of the sticker as drawn (rotated and scaled), in the view's coordinates. */
    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    /** The sticker's centre in the view's coordinates. */
    public PointF getMappedCenterPoint() {
        float[] point = mapPoint(getWidth() / 2f, getHeight() / 2f);
        return new PointF(point[0], point[1]);
    }

    float[] mapPoint(float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
