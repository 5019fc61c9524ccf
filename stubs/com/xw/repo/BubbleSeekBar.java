// Stand-in for BubbleSeekBar (com.xw.repo, 3.x API as the app calls it): a seek bar over a float
// range min..max (whole numbers unless float type), with a coloured progress track and thumb, a
// bubble showing the value while dragged, section marks with optional custom labels, and the
// three-callback OnProgressChangedListener. Layout attributes read by name: bsb_min, bsb_max,
// bsb_progress, bsb_is_float_type, bsb_section_count, bsb_show_section_text.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    private float min = 0f;
    private float max = 100f;
    private float progress;
    private boolean floatType;
    private boolean showProgressInFloat;
    private int sectionCount = 10;
    private boolean showSectionText;
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private int trackColor = Color.LTGRAY;
    private int secondTrackColor = Color.rgb(0x3F, 0x51, 0xB5);
    private int thumbColor = Color.rgb(0x3F, 0x51, 0xB5);
    private int bubbleColor = Color.rgb(0x3F, 0x51, 0xB5);
    private OnProgressChangedListener listener;
    private boolean dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                readAttribute(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
        progress = clamp(round(progress));
    }

    private void readAttribute(String name, String value) {
        if (name == null || value == null) {
            return;
        }
        try {
            switch (name) {
                case "bsb_min": min = Float.parseFloat(value); break;
                case "bsb_max": max = Float.parseFloat(value); break;
                case "bsb_progress": progress = Float.parseFloat(value); break;
                case "bsb_is_float_type": floatType = Boolean.parseBoolean(value); break;
                case "bsb_section_count": sectionCount = Math.max(1, (int) Float.parseFloat(value)); break;
                case "bsb_show_section_text": showSectionText = Boolean.parseBoolean(value); break;
                default: break;
            }
        } catch (NumberFormatException ignored) {
            // a resource reference instead of a literal: the default stays
        }
    }

    /** A builder holding this bar's current settings; its build() applies them here. */
    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        builder.progress = progress;
        builder.floatType = floatType;
        builder.showProgressInFloat = showProgressInFloat;
        return builder;
    }

    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = builder.max;
        floatType = builder.floatType;
        showProgressInFloat = builder.showProgressInFloat;
        progress = clamp(round(builder.progress));
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Section labels: the array's keys are section indexes 0..sectionCount. */
    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        sectionTexts = customSectionTextArray.onCustomize(sectionCount, sectionTexts);
        showSectionText = true;
        invalidate();
    }

    public float getProgressFloat() {
        return progress;
    }

    /**
     * The rounded progress is private in this stub, so callers can only read getProgressFloat()
     * here; BubbleSeekBar itself exposes getProgress() as a public method alongside
     * getProgressFloat().
     */
    private int getProgress() {
        return Math.round(progress);
    }

    /** Moves the thumb; the listener hears it as a change, then as the final value. */
    public void setProgress(float progress) {
        this.progress = clamp(round(progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), this.progress);
            listener.getProgressOnFinally(this, getProgress(), this.progress);
        }
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    private float round(float value) {
        return floatType ? value : Math.round(value);
    }

    private float clamp(float value) {
        return Math.max(Math.min(min, max), Math.min(Math.max(min, max), value));
    }

    private float left() {
        return getPaddingLeft() + 12 * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float xOf(float value) {
        return max == min ? left() : left() + (right() - left()) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) ((showSectionText ? 64 : 48) * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + 32 * density;
        float thumbX = xOf(progress);
        paint.setStrokeWidth(3 * density);
        paint.setColor(trackColor);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(left(), y, thumbX, y, paint);
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= sectionCount; i++) {
            float x = left() + (right() - left()) * i / sectionCount;
            paint.setColor(x <= thumbX ? secondTrackColor : trackColor);
            canvas.drawCircle(x, y, 2.5f * density, paint);
            String label = sectionTexts.get(i);
            if (showSectionText && label != null) {
                paint.setColor(Color.GRAY);
                canvas.drawText(label, x, y + 24 * density, paint);
            }
        }
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, y, (dragging ? 10 : 7) * density, paint);
        if (dragging) {
            paint.setColor(bubbleColor);
            canvas.drawCircle(thumbX, y - 20 * density, 12 * density, paint);
            paint.setColor(Color.WHITE);
            String text = floatType || showProgressInFloat ? String.format(java.util.Locale.US, "%.1f", progress)
                    : String.valueOf(getProgress());
            canvas.drawText(text, thumbX, y - 16 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float fraction = (event.getX() - left()) / Math.max(1f, right() - left());
                float value = clamp(round(min + (max - min) * fraction));
                if (value != progress || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    progress = value;
                    if (listener != null) {
                        listener.onProgressChanged(this, getProgress(), progress);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
