/*
 * Forwards the click to the picker's option handler with the SECOND_SOURCE request code, leaving
 * all picking logic to the activity.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

import videoutils.RequestCodes;

class VideoPickerSecondSourceClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    VideoPickerSecondSourceClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleOption(RequestCodes.SECOND_SOURCE);
    }
}
