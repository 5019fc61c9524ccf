/*
 * Forwards a tap on a font row to TextActivity.applyFont with the position captured when the row
 * was bound; the adapter's context must be a TextActivity.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;

import com.norrifen.video.editor.sample.Activities.TextActivity;

class TextItemClickListener implements View.OnClickListener {
    final FontAdapter adapter;
    final int position;

    TextItemClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((TextActivity) this.adapter.context).applyFont(this.position);
    }
}
