/*
 * Positive button of a picker dialog: releases the video player first, then finishes the activity,
 * closing the picker screen.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;

class VideoPickerFinishClickListener implements DialogInterface.OnClickListener {
    final VideoPickerActivity activity;

    VideoPickerFinishClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.videoPlayer.release();
        activity.finish();
    }

}
