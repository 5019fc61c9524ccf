/*
 * Forwards each brush setting change to one Properties listener: swatch taps send the swatch's
 * colour, and progress changes on the two seek bars send opacity or brush size, told apart by view
 * id. Swatches are built by addColorViews, which TextEditorDialogFragment also uses for its own
 * colour row. While no listener is set, changes are dropped.
 */
package com.pridaren.zshot.phoneEditorApp.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridaren.zshot.R;

/**
 * Brush settings sheet: a colour row, opacity (0..100) and brush size.
 */
public class PropertiesBSFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public interface Properties {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }

    private Properties properties;

    public void setPropertiesChangeListener(Properties properties) {
        this.properties = properties;
    }

    /**
     * Adds one swatch per palette colour to the row; each swatch carries its colour as its tag.
     */
    static void addColorViews(LinearLayout row, View.OnClickListener listener) {
        TypedArray palette = row.getResources().obtainTypedArray(R.array.editor_palette);
        // A 36 dp square in pixels; at density 2.0 this is 72 px, and the margins below are 72 / 6
        // = 12 px on each side.
        int size = Math.round(36 * row.getResources().getDisplayMetrics().density);
        for (int i = 0; i < palette.length(); i++) {
            View swatch = new View(row.getContext());
            // An entry without a colour value falls back to 0, which is fully transparent.
            int color = palette.getColor(i, 0);
            swatch.setBackgroundColor(color);
            // Both onClick handlers read the colour back from this tag and cast it to Integer, so
            // it must stay an Integer.
            swatch.setTag(color);
            swatch.setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            row.addView(swatch, params);
        }
        // The TypedArray is returned only after the loop has finished reading every entry.
        palette.recycle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SeekBar) view.findViewById(R.id.sbOpacity)).setOnSeekBarChangeListener(this);
        ((SeekBar) view.findViewById(R.id.sbSize)).setOnSeekBarChangeListener(this);
        // This fragment is both seek bar and swatch listener, so every control reports through the
        // same properties field.
        addColorViews(view.findViewById(R.id.layoutColors), this);
    }

    @Override
    public void onClick(View swatch) {
        if (properties != null) {
            properties.onColorChanged((Integer) swatch.getTag());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (properties == null) {
            return;
        }
        // Any seek bar other than sbOpacity counts as size; progress is passed on unscaled, and
        // fromUser is not checked, so programmatic changes are forwarded too.
        if (seekBar.getId() == R.id.sbOpacity) {
            properties.onOpacityChanged(progress);
        } else {
            properties.onBrushSizeChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
