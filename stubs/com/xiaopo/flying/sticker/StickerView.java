// Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker, the fork the app calls:
// getStickers() and a border callback): a FrameLayout that draws stickers over its children. A touch
// selects the top sticker under the finger; one finger drags it, two fingers scale and rotate it; the
// selected sticker shows a border and its icons (delete, zoom), whose events act on it. Operations
// are reported to the OnStickerOperationListener.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        /**
         * After a drag: which edges of the view the sticker's bounds reach or cross (BORDER_* flags,
         * 0 when inside).
         */
        void onStickerBorderStatus(Sticker sticker, int borderStatus);
    }

    public static final int BORDER_LEFT = 1;
    public static final int BORDER_TOP = 2;
    public static final int BORDER_RIGHT = 4;
    public static final int BORDER_BOTTOM = 8;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;
    private static final long DOUBLE_TAP_TIMEOUT_MS = 300;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final Matrix downMatrix = new Matrix();
    private boolean constrained;
    private OnStickerOperationListener listener;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;
    private boolean moved;
    private long lastUpTime;
    private Sticker lastUpSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 15 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        setWillNotDraw(false);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** Keeps a dragged sticker's centre inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred in the view, at most half the view's size, and selects it. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker, getWidth(), getHeight());
        }
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** The stickers in drawing order (a copy). */
    public List<Sticker> getStickers() {
        return new ArrayList<>(stickers);
    }

    public void removeCurrentSticker() {
        Sticker removed = handlingSticker;
        if (removed == null || !stickers.remove(removed)) {
            return;
        }
        handlingSticker = null;
        if (listener != null) {
            listener.onStickerDeleted(removed);
        }
        invalidate();
    }

    /** Scales and rotates the selected sticker about its centre, following the pointer. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        PointF center = centerAtDown();
        float distance = distance(center.x, center.y, event.getX(), event.getY());
        float rotation = angle(center.x, center.y, event.getX(), event.getY());
        transform(center, distance, rotation);
    }

    void zoomFinished() {
        if (handlingSticker != null && listener != null) {
            listener.onStickerZoomFinished(handlingSticker);
        }
    }

    private static void place(Sticker sticker, int viewWidth, int viewHeight) {
        // This stub caps the scale at 1, so a small sticker keeps its size, while the library's
        // StickerView scales each added sticker to half its fit in the view, enlarging small ones
        // too; for example, a 100x100 sticker in a 1000x800 view gets min(1, min(5, 4)) = 1 here
        // but 4 there.
        float scale = Math.min(1f, Math.min(viewWidth / 2f / sticker.getWidth(), viewHeight / 2f / sticker.getHeight()));
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((viewWidth - sticker.getWidth() * scale) / 2f,
                (viewHeight - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            // stickers added before the first layout
            for (Sticker sticker : stickers) {
                place(sticker, w, h);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker == null) {
            return;
        }
        float[] corners = corners(handlingSticker);
        for (int i = 0; i < 4; i++) {
            int next = i == 0 ? 1 : i == 1 ? 3 : i == 3 ? 2 : 0;
            canvas.drawLine(corners[2 * i], corners[2 * i + 1], corners[2 * next], corners[2 * next + 1], borderPaint);
        }
        for (BitmapStickerIcon icon : icons) {
            int g = icon.getGravity();
            icon.drawAt(canvas, corners[2 * g], corners[2 * g + 1], iconRadius);
        }
    }

    /** Corner points in gravity order: left-top, right-top, left-bottom, right-bottom. */
    private static float[] corners(Sticker sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        sticker.matrix.mapPoints(points);
        return points;
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        float[] corners = corners(handlingSticker);
        for (BitmapStickerIcon icon : icons) {
            int g = icon.getGravity();
            if (distance(corners[2 * g], corners[2 * g + 1], x, y) <= iconRadius * 1.5f) {
                return icon;
            }
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (iconAt(event.getX(), event.getY()) != null || stickerAt(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() >= 2 && mode != MODE_ICON) {
                    mode = MODE_ZOOM_WITH_TWO_FINGER;
                    downMatrix.set(handlingSticker.matrix);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM_WITH_TWO_FINGER) {
                    zoomFinished();
                    mode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                onUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean onDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        currentIcon = iconAt(downX, downY);
        if (currentIcon != null) {
            mode = MODE_ICON;
            downMatrix.set(handlingSticker.matrix);
            PointF center = centerAtDown();
            oldDistance = distance(center.x, center.y, downX, downY);
            oldRotation = angle(center.x, center.y, downX, downY);
            if (currentIcon.getIconEvent() != null) {
                currentIcon.getIconEvent().onActionDown(this, event);
            }
            return true;
        }
        handlingSticker = stickerAt(downX, downY);
        invalidate();
        if (handlingSticker == null) {
            mode = MODE_NONE;
            return false;
        }
        mode = MODE_DRAG;
        downMatrix.set(handlingSticker.matrix);
        // the touched sticker comes to the top
        stickers.remove(handlingSticker);
        stickers.add(handlingSticker);
        if (listener != null) {
            listener.onStickerTouchedDown(handlingSticker);
        }
        return true;
    }

    private void onMove(MotionEvent event) {
        if (mode == MODE_ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
            currentIcon.getIconEvent().onActionMove(this, event);
        } else if (mode == MODE_DRAG && handlingSticker != null) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (constrained) {
                float[] center = mapCenter(downMatrix, handlingSticker);
                dx = Math.max(-center[0], Math.min(getWidth() - center[0], dx));
                dy = Math.max(-center[1], Math.min(getHeight() - center[1], dy));
            }
            moved |= Math.abs(dx) > 1 || Math.abs(dy) > 1;
            handlingSticker.matrix.set(downMatrix);
            handlingSticker.matrix.postTranslate(dx, dy);
        } else if (mode == MODE_ZOOM_WITH_TWO_FINGER && handlingSticker != null && event.getPointerCount() >= 2) {
            // This stub takes the fingers' current midpoint as the pivot on every move, so moving
            // both fingers together also shifts the sticker, while the library's StickerView keeps
            // the midpoint taken when the second finger went down.
            PointF mid = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            transform(mid, distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                    angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
        }
        invalidate();
    }

    private void onUp(MotionEvent event) {
        long now = event.getEventTime();
        if (mode == MODE_ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
            currentIcon.getIconEvent().onActionUp(this, event);
        } else if (mode == MODE_DRAG && handlingSticker != null && listener != null) {
            if (moved) {
                listener.onStickerDragFinished(handlingSticker);
                listener.onStickerBorderStatus(handlingSticker, borderStatus(handlingSticker));
            } else if (handlingSticker == lastUpSticker && now - lastUpTime < DOUBLE_TAP_TIMEOUT_MS) {
                listener.onStickerDoubleTapped(handlingSticker);
            }
        }
        lastUpSticker = mode == MODE_DRAG && !moved ? handlingSticker : null;
        lastUpTime = now;
        mode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    private int borderStatus(Sticker sticker) {
        RectF bound = sticker.getMappedBound();
        int status = 0;
        if (bound.left <= 0) {
            status |= BORDER_LEFT;
        }
        if (bound.top <= 0) {
            status |= BORDER_TOP;
        }
        if (bound.right >= getWidth()) {
            status |= BORDER_RIGHT;
        }
        if (bound.bottom >= getHeight()) {
            status |= BORDER_BOTTOM;
        }
        return status;
    }

    /** From the matrix at touch-down: scale by distance / oldDistance, rotate by the angle change. */
    private void transform(PointF pivot, float distance, float rotation) {
        if (oldDistance <= 0) {
            return;
        }
        float scale = distance / oldDistance;
        handlingSticker.matrix.set(downMatrix);
        handlingSticker.matrix.postScale(scale, scale, pivot.x, pivot.y);
        handlingSticker.matrix.postRotate(rotation - oldRotation, pivot.x, pivot.y);
        invalidate();
    }

    private PointF centerAtDown() {
        float[] center = mapCenter(downMatrix, handlingSticker);
        return new PointF(center[0], center[1]);
    }

    private static float[] mapCenter(Matrix matrix, Sticker sticker) {
        float[] center = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
