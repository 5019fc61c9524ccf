// Stand-in for Floating-ArcMenu's FloatingActionButton (com.bvapp.arcmenulibrary, not served on
// Maven Central): a round button of a fixed size showing a raster icon.
package com.bvapp.arcmenulibrary.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public class FloatingActionButton extends ImageView {
    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;
    private int sizePx;

    public FloatingActionButton(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_INSIDE);
        setSize(SIZE_NORMAL);
    }

    public void setSize(int size) {
        sizePx = Math.round(getResources().getDisplayMetrics().density * (size == SIZE_MINI ? 40 : 56));
        int padding = sizePx / 5;
        setPadding(padding, padding, padding, padding);
        requestLayout();
    }

    /** The icon is decoded as a bitmap, so it must be a raster drawable. */
    public void setIcon(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setStroke(Math.max(1, sizePx / 28), 0xFF9E9E9E);
        setBackground(circle);
    }

    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(sizePx, sizePx);
    }
}
