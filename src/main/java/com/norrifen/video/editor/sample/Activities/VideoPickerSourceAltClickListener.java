/*
 * Forwards the click to the picker's option handler with the SOURCE request code, the same request
 * the other source listener sends.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

import videoutils.RequestCodes;

class VideoPickerSourceAltClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    VideoPickerSourceAltClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleOption(RequestCodes.SOURCE);
    }
}
