/*
 * Forwards the click to the picker's option handler with the SOURCE request code; the activity
 * decides what picking follows.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

import videoutils.RequestCodes;

class VideoPickerSourceClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    VideoPickerSourceClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleOption(RequestCodes.SOURCE);

    }
}
