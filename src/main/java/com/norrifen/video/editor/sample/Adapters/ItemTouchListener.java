/*
 * Starts a drag through RecyclerListAdapter's callback as soon as a finger goes down on the row
 * held by this listener.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

class ItemTouchListener implements View.OnTouchListener {
    final RecyclerListAdapter adapter;
    final RecyclerListAdapter.ItemViewHolder holder;

    ItemTouchListener(RecyclerListAdapter adapter, RecyclerListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 0 is ACTION_DOWN: start dragging the touched item
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            this.adapter.callback.onStartDrag(this.holder);
        }
        // Returning false leaves the event unconsumed, so the view's other touch and click
        // handling still receives it.
        return false;
    }
}
