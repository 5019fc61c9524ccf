package com.norrifen.video.editor.sample.Activities;

import android.util.Log;
import android.view.View;

/**
 * Asks before stopping. StopProcessingCallback cancels ffmpeg, deletes the output and returns to
 * the picker.
 */
class CancelProcessingClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    CancelProcessingClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("clicked", "true_cancel");
        c.a.b.l.a_2 builder = new c.a.b.l.a_2(activity);
        builder.d("Processing");
        builder.a("Do you want to stop the processing ?");
        builder.a(new StopProcessingCallback(this));
        builder.c("Yes");
        builder.b("No");


        builder.c();

    }
}
