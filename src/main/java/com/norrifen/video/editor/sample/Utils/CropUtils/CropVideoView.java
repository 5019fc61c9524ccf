package com.norrifen.video.editor.sample.Utils.CropUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The video (a frame of it, fitted and centred) under a crop frame: free, or held to a fixed
 * aspect ratio, largest and centred at first. Dragging moves the frame; in free mode dragging a
 * corner resizes it.
 */
public class CropVideoView extends View {
    private final Paint frame = new Paint();
    private final Paint shade = new Paint();
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    private int videoWidth;
    private int videoHeight;
    private Bitmap videoFrame;
    /** The crop frame in view coordinates; empty until it is laid out. */
    private final RectF cropRect = new RectF();
    private float lastX;
    private float lastY;
    private int corner = -1;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
        frame.setColor(0xFFFFFFFF);
        shade.setColor(0x88000000);
    }

    /** The video's size in pixels (as shown, after rotation) and a frame of it (may be null). */
    public void setVideo(int width, int height, Bitmap frame) {
        videoWidth = width;
        videoHeight = height;
        videoFrame = frame;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        resetCropRect();
    }

    /** Where the video is shown: fitted into the view and centred. */
    private RectF getVideoRect() {
        float w = getWidth(), h = getHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            return new RectF(0, 0, w, h);
        }
        float scale = Math.min(w / videoWidth, h / videoHeight);
        float vw = videoWidth * scale, vh = videoHeight * scale;
        return new RectF((w - vw) / 2, (h - vh) / 2, (w + vw) / 2, (h + vh) / 2);
    }

    /** The whole video, or the largest centred rect of the ratio in it. */
    private void resetCropRect() {
        RectF v = getVideoRect();
        if (fixedAspectRatio && v.width() > 0 && v.height() > 0) {
            float ratio = (float) aspectX / aspectY;
            float cw = Math.min(v.width(), v.height() * ratio);
            float ch = cw / ratio;
            cropRect.set(v.centerX() - cw / 2, v.centerY() - ch / 2, v.centerX() + cw / 2, v.centerY() + ch / 2);
        } else {
            cropRect.set(v);
        }
        invalidate();
    }

    /** The crop frame in video pixels, with even sides (as H.264 needs), inside the video. */
    public Rect getCropRectInVideo() {
        RectF v = getVideoRect();
        if (cropRect.isEmpty() || v.isEmpty()) {
            return new Rect(0, 0, videoWidth & ~1, videoHeight & ~1);
        }
        float scale = videoWidth / v.width();
        int w = Math.min(Math.round(cropRect.width() * scale), videoWidth) & ~1;
        int h = Math.min(Math.round(cropRect.height() * scale), videoHeight) & ~1;
        int x = Math.max(0, Math.min(Math.round((cropRect.left - v.left) * scale), videoWidth - w));
        int y = Math.max(0, Math.min(Math.round((cropRect.top - v.top) * scale), videoHeight - h));
        return new Rect(x, y, x + w, y + h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            corner = fixedAspectRatio ? -1 : nearCorner(x, y);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            RectF v = getVideoRect();
            float dx = x - lastX, dy = y - lastY;
            if (corner < 0) {
                dx = Math.max(v.left - cropRect.left, Math.min(dx, v.right - cropRect.right));
                dy = Math.max(v.top - cropRect.top, Math.min(dy, v.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
            } else {
                float min = 48;
                if ((corner & 1) == 0) cropRect.left = Math.max(v.left, Math.min(cropRect.left + dx, cropRect.right - min));
                else cropRect.right = Math.min(v.right, Math.max(cropRect.right + dx, cropRect.left + min));
                if ((corner & 2) == 0) cropRect.top = Math.max(v.top, Math.min(cropRect.top + dy, cropRect.bottom - min));
                else cropRect.bottom = Math.min(v.bottom, Math.max(cropRect.bottom + dy, cropRect.top + min));
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** 0 top left, 1 top right, 2 bottom left, 3 bottom right, -1 none within reach. */
    private int nearCorner(float x, float y) {
        float reach = 48;
        boolean left = Math.abs(x - cropRect.left) < reach, right = Math.abs(x - cropRect.right) < reach;
        boolean top = Math.abs(y - cropRect.top) < reach, bottom = Math.abs(y - cropRect.bottom) < reach;
        if ((left || right) && (top || bottom)) {
            return (right ? 1 : 0) | (bottom ? 2 : 0);
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (videoFrame != null) {
            canvas.drawBitmap(videoFrame, null, getVideoRect(), null);
        }
        RectF r = cropRect;
        canvas.drawRect(0, 0, getWidth(), r.top, shade);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, r.top, r.left, r.bottom, shade);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shade);
        canvas.drawRect(r, frame);
    }
}
