/*
 * Each chosen screen starts in a new task after the picker's video player is released, and
 * receives the saved video path as its uri extra. Returning true reports every selection as
 * handled.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Intent;
import android.view.View;

/**
 * Handles a three-item list. Position 0 opens trim, position 1 opens split and position 2 opens
 * reverse. Any other position does nothing.
 */
class VideoPickerTrimSplitListener implements MaterialDialog.ListCallbackSingleChoice {
    final VideoPickerActivity activity;

    VideoPickerTrimSplitListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence itemText) {
        // These are separate ifs, but position holds one value, so at most one screen opens per
        // selection.
        if (position == 0) {
            activity.videoPlayer.release();
            Intent intent = new Intent(activity, TrimActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both branches put the same saved path string, so the flag does not change the extra.
            if (VideoEditorApplication.isEnabled) {
                intent.putExtra("uri", activity.getSavedVideoPath());
            } else {
                intent.putExtra("uri", activity.getSavedVideoPath());
            }
            activity.startActivity(intent);
        }
        if (position == 1) {
            activity.videoPlayer.release();
            Intent intent = new Intent(activity, SplitVideoActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (VideoEditorApplication.isEnabled) {
                intent.putExtra("uri", activity.getSavedVideoPath());
            } else {
                intent.putExtra("uri", activity.getSavedVideoPath());
            }
            activity.startActivity(intent);
        }
        // Reverse builds its intent inline, with the same flag and extra as the two cases above.
        if (position == 2) {
            activity.videoPlayer.release();
            activity.startActivity(new Intent(activity, ReverseActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("uri", activity.getSavedVideoPath()));
        }
        return true;
    }
}
