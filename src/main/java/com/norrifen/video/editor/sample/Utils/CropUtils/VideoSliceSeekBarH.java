/*
 * Draws a thin track across the full width and fills it from the left by the last fraction given;
 * each setProgress call recomputes that fraction and asks for a redraw.
 */
package com.norrifen.video.editor.sample.Utils.CropUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar showing how far playback has got.
 */
public class VideoSliceSeekBarH extends View {
    private final Paint track = new Paint();
    private final Paint done = new Paint();
    private float fraction;

    public VideoSliceSeekBarH(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(0xFF78909C);
        done.setColor(0xFFFF4081);
    }

    public void setProgress(long current, long total) {
        // A total of zero or less gives an empty bar, and the fraction is capped at 1, so 150 of
        // 100 fills the width exactly.
        fraction = total > 0 ? Math.min(1f, (float) current / total) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawRect(0, cy - 3, getWidth(), cy + 3, track);
        // The filled part is drawn over the left end of the track, 6 px tall and centred
        // vertically.
        canvas.drawRect(0, cy - 3, getWidth() * fraction, cy + 3, done);
    }
}
