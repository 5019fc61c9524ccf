/*
 * Add button on the side-by-side screen: with fewer than two clips it opens the picker, so counts
 * 0 and 1 pick while 2 shows a short toast.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.Toast;

class SideBySideAddVideoClickListener implements View.OnClickListener {
    final SideBySideActivity activity;

    SideBySideAddVideoClickListener(SideBySideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.clips.size() < 2) {
            activity.pickVideo();
        } else {
            Toast.makeText(activity, "Only allowed to upload two videos", Toast.LENGTH_SHORT).show();
        }
    }
}
