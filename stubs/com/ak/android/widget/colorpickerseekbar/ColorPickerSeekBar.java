// Stand-in for ColorPickerSeekBar (com.ak.android.widget.colorpickerseekbar): a SeekBar over a
// rainbow track whose position picks a colour (the hue; the ends are red), reported to
// OnColorSeekBarChangeListener as an ARGB int.
package com.ak.android.widget.colorpickerseekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ColorPickerSeekBar extends SeekBar {

    public interface OnColorSeekBarChangeListener {
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    private static final int STEPS = 360;

    public ColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public ColorPickerSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public ColorPickerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(STEPS);
        int[] rainbow = new int[7];
        for (int i = 0; i < rainbow.length; i++) {
            rainbow[i] = colorAt(STEPS * i / (rainbow.length - 1));
        }
        GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, rainbow);
        track.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        setProgressDrawable(track);
    }

    public void setOnColorSeekbarChangeListener(OnColorSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onColorChanged(seekBar, colorAt(progress), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    private static int colorAt(int progress) {
        return Color.HSVToColor(new float[]{360f * progress / STEPS % 360f, 1f, 1f});
    }
}
