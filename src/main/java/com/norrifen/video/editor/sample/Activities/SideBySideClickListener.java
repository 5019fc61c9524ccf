/*
 * Back button on the side-by-side screen; it calls onBackPressed, so it behaves the same as the
 * system back key.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class SideBySideClickListener implements View.OnClickListener {
    final SideBySideActivity activity;

    SideBySideClickListener(SideBySideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
