/*
 * Click listener that stores one item position when it is built and, on click, passes that
 * position to EffectAdapter.setSelectedPosition.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {
    final int position;
    final EffectAdapter adapter;

    AdapterClickListener(EffectAdapter adapter, int i) {
        this.adapter = adapter;

        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.setSelectedPosition(this.position);
    }
}
