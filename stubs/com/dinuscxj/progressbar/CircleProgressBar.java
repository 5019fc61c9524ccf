// Stand-in for CircleProgressBar (com.dinuscxj.progressbar): progress drawn as a ring that fills
// clockwise from the top, with the percentage in the middle.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private int max = 100;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stroke width and colours are fixed in onDraw here, unlike the library's view, which takes
     * them from its XML attributes; this stub reads none of them from attrs.
     */
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 6 * density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        RectF ring = new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.argb(60, 255, 255, 255));
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xFF, 0x40, 0x81));
        canvas.drawArc(ring, -90, max > 0 ? 360f * progress / max : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        int percent = max > 0 ? Math.round(100f * progress / max) : 0;
        canvas.drawText(percent + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
