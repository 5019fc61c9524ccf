/*
 * Swaps the activity's photo view between two bitmaps as a press starts and ends, reading
 * photoBitmap and filteredBitmap from OverlaysActivity at each event.
 */
package com.pridaren.zshot.editormodule;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the original photo while the compare button is pressed and the blended one on release.
 */
class CompareTouchListener implements View.OnTouchListener {

    final OverlaysActivity activity;

    CompareTouchListener(final OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on the down event keeps the later up or cancel events coming to this
            // listener.
            case MotionEvent.ACTION_DOWN:
                activity.photoView.setImageBitmap(activity.photoBitmap);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a release, so the blended photo comes back when the gesture
            // is taken away.
            case MotionEvent.ACTION_CANCEL:
                activity.photoView.setImageBitmap(activity.filteredBitmap);
                return true;
            default:
                // Moves and other actions are left unconsumed.
                return false;
        }
    }
}
