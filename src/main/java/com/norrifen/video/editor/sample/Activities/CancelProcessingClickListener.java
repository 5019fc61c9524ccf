/*
 * Asks for confirmation before stopping the job shown on the progress screen. Only a Yes answer,
 * handled by StopProcessingCallback, cancels anything, so a stray tap or No leaves processing
 * running.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.util.Log;
import android.view.View;

class CancelProcessingClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    CancelProcessingClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("clicked", "true_cancel");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("Processing");
        builder.content("Do you want to stop the processing ?");
        builder.callback(new StopProcessingCallback(this));
        builder.positiveText("Yes");
        builder.negativeText("No");


        builder.show();

    }
}
