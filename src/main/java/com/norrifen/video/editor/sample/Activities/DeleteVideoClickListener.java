package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Asks before deleting. DeleteVideoCallback does the deletion and the navigation.
 */
class DeleteVideoClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    DeleteVideoClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // confirmation dialog for delete
        c.a.b.l.a_2 builder = new c.a.b.l.a_2(activity);
        builder.d("Delete");
        builder.a("Do you want to delete the processed video?");
        builder.a(new DeleteVideoCallback(this));
        builder.c("Yes");
        builder.b("No");


        builder.c();


    }
}
