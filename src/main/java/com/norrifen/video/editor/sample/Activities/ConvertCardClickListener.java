/*
 * Click handler for the convert tile. Unlike the crop or split tiles, it does no saved-draft URI
 * swap before calling handleOption.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class ConvertCardClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    ConvertCardClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the third option to VideoPickerActivity.handleOption.
        activity.handleOption(videoutils.RequestCodes.convert);
    }
}
