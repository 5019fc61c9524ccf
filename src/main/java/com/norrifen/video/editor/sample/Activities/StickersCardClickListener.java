/*
 * Handler for the stickers tile. Unlike the crop or split tiles, it does no saved-draft URI swap
 * and passes RequestCodes.stickers straight on.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class StickersCardClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    StickersCardClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the second option to VideoPickerActivity.handleOption.
        activity.handleOption(videoutils.RequestCodes.stickers);
    }
}
