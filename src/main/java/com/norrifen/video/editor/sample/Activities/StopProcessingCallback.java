package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;

import java.io.File;

/**
 * Handles the stop-processing confirmation from CancelProcessingClickListener.
 */
class StopProcessingCallback extends c.a.b.l.b_2 {
    final CancelProcessingClickListener outer;

    StopProcessingCallback(CancelProcessingClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void b(c.a.b.l dialog) {
        super.b(dialog);
    }

    @Override
    public void d(c.a.b.l dialog) {
        super.d(dialog);
        outer.activity.cancelFfmpeg();
        outer.activity.stopProcessingService();
        // videoPath may be null, and then there is no file to delete.
        if (outer.activity.videoPath != null) {
            File processedFile = new File(
                    outer.activity.videoPath);
            processedFile.delete();
        }

        outer.activity.finish();
        Intent intent = new Intent(outer.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "clear");
        outer.activity.startActivity(intent);
    }
}
