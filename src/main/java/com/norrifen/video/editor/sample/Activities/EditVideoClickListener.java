/*
 * Decides where the edit button on the progress screen leads. Coming from the picker, or with an
 * mp3 result, it goes straight back to the picker. Otherwise it asks whether to keep editing the
 * new video, and ContinueEditingCallback acts on the answer.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Intent;
import android.view.View;

class EditVideoClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    EditVideoClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // confirmation dialog
        if (!activity.fromPicker) {
            // The extension match is exact and case-sensitive, so a result named clip.MP3 gets the
            // dialog, while clip.mp3 goes straight to the picker.
            if (org.apache.commons.io.FilenameUtils.getExtension(activity.videoPath).equals("mp3")) {
                Intent intent = new Intent(activity,
                        VideoPickerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            } else {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("VEditor");
                builder.content("Do you want to continue editing this video?");
                builder.callback(new ContinueEditingCallback(this));
                builder.positiveText("Yes");
                builder.negativeText("No");
                builder.show();
            }

        } else {
            Intent intent = new Intent(activity, VideoPickerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
