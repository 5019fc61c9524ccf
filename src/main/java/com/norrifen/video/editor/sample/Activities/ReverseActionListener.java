/*
 * Responds to the reverse button by showing the activity's name dialog. The tap itself does
 * nothing else.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class ReverseActionListener implements View.OnClickListener {
    final ReverseActivity activity;

    ReverseActionListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNameDialog();
    }
}
