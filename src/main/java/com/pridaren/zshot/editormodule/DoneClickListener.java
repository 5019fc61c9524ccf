package com.pridaren.zshot.editormodule;

import android.app.Activity;
import android.view.View;

/**
 * Hands the blended photo back through PhotoEditor.bitmap and closes the overlay screen with
 * RESULT_OK.
 */
class DoneClickListener implements View.OnClickListener {

    final OverlaysActivity activity;

    DoneClickListener(final OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoEditor.bitmap = activity.filteredBitmap;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
