package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.view.View;

/**
 * Decides whether the edit button goes straight to the picker or first asks to continue editing.
 */
class EditVideoClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    EditVideoClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // confirmation dialog
        if (!activity.fromPicker) {
            // The comparison is case-sensitive, so only an exact "mp3" result skips the prompt.
            if (org.apache.commons.io.b_2.b(activity.videoPath).equals("mp3")) {
                Intent intent = new Intent(activity,
                        VideoPickerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            } else {

                c.a.b.l.a_2 builder = new c.a.b.l.a_2(activity);
                builder.d("VEditor");
                builder.a("Do you want to continue editing this video?");
                // ContinueEditingCallback handles both answers, including stopping the service.
                builder.a(new ContinueEditingCallback(this));
                builder.c("Yes");
                builder.b("No");
                builder.c();
            }

        } else {
            Intent intent = new Intent(activity, VideoPickerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
