/*
 * Posted when compression succeeds: it closes the dialog, logs the elapsed time and runs the
 * reverse step on the compressed output. For a nonzero duration it then hands the job to the
 * progress screen.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class CompressSuccessRunnable implements Runnable {
    final CompressionListener listener;

    CompressSuccessRunnable(CompressionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.progressDialog.dismiss();
        listener.activity.compressEndTime = System.currentTimeMillis();
        // Elapsed milliseconds are cast to float before dividing, so a start of 1000 and an end of
        // 3500 log "2.5 seconds" rather than a truncated 2.
        Log.d("timecost", ((float) (listener.activity.compressEndTime - listener.activity.compressStartTime)) / 1000 + " seconds");

        // Runs before the intent is built, and the intent then reads ffmpegArgs and outputPath
        // from the activity.
        listener.activity.reverseVideo(listener.activity.outputName, true);

        Toast.makeText(listener.activity.getApplicationContext(), "compression finished.", Toast.LENGTH_LONG).show();
        // When duration is zero, only the toast appears and no progress screen is launched.
        if (listener.activity.duration != 0) {
            // The player is released before the next screen starts.
            listener.activity.player.release();
            Intent intent = new Intent(listener.activity, ProgressBarActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("destination", listener.activity.outputPath);
            intent.putExtra("path", listener.activity.compressedFile.getAbsolutePath());
            intent.putExtra("isAudioReverse", listener.activity.checkBoxAudio.isChecked());
            intent.putExtra("type", "reverse");
            intent.putExtra("duration", String.valueOf(listener.activity.duration));
            intent.putExtra("command", listener.activity.ffmpegArgs);
            listener.activity.startActivity(intent);
        }
    }
}
