package com.norrifen.video.editor.sample.Utils.CropUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame over the video: free, or held to a fixed aspect ratio, centred and as large as
 * fits.
 */
public class CropVideoView extends View {
    private final Paint frame = new Paint();
    private final Paint shade = new Paint();
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
        frame.setColor(0xFFFFFFFF);
        shade.setColor(0x88000000);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        invalidate();
    }

    /** The frame in view coordinates: the whole view, or the largest centred rect of the ratio. */
    public RectF getCropRect() {
        float w = getWidth(), h = getHeight();
        if (!fixedAspectRatio || w == 0 || h == 0) {
            return new RectF(0, 0, w, h);
        }
        float ratio = (float) aspectX / aspectY;
        float cw = Math.min(w, h * ratio);
        float ch = cw / ratio;
        return new RectF((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = getCropRect();
        canvas.drawRect(0, 0, getWidth(), r.top, shade);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, r.top, r.left, r.bottom, shade);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shade);
        canvas.drawRect(r, frame);
    }
}
