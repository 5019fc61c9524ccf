package com.pridaren.zshot.editormodule;

import android.view.View;

/**
 * Hands the blended photo back through PhotoEditor.b and closes the overlay screen.
 */
class DoneClickListener implements View.OnClickListener {

    final OverlaysActivity activity;

    DoneClickListener(final OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoEditor.b = activity.filteredBitmap;
        activity.finish();
    }
}
