/*
 * Shows a Yes/No confirmation before the processed video is deleted. Nothing changes until Yes,
 * which DeleteVideoCallback handles by removing the file and returning to the picker.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.view.View;

class DeleteVideoClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    DeleteVideoClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // confirmation dialog for delete
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("Delete");
        builder.content("Do you want to delete the processed video?");
        builder.callback(new DeleteVideoCallback(this));
        builder.positiveText("Yes");
        builder.negativeText("No");


        builder.show();


    }
}
