/*
 * Next button: in saved-draft mode the selected Uri is rebuilt from the saved path, then the NEXT
 * option is handled.
 */
package com.norrifen.video.editor.sample.Activities;

import android.net.Uri;
import android.view.View;

import java.io.File;

import videoutils.RequestCodes;

class VideoPickerNextClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    VideoPickerNextClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The saved path must be non-null here, since new File(null) throws NullPointerException.
        if (activity.isFromSavedDraft)
            activity.selectedVideoUri = Uri.fromFile(new File(activity.getSavedVideoPath()));
        activity.handleOption(RequestCodes.NEXT);
    }
}
