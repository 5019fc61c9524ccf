/*
 * Captures a swatch position when ColorAdapter binds a row and, on click, hands that position to
 * the adapter's onColorSelected.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final int position;
    final ColorAdapter adapter;

    PositionClickListener(ColorAdapter  colorAdapter, int i) {
        this.adapter = colorAdapter;

        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onColorSelected(this.position);
    }
}
