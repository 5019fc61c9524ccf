/*
 * Turns progress values from the FFmpeg service into ProgressBarActivity's result screen. A value
 * of 100 finishes the job: it shows the result card, stops the service and registers the output
 * with the media scanner. A value of -1 shows a failure state. For the two split actions,
 * completion scans every path in filePaths and passes the work to ScanCompletionListener. Any
 * other action shows the single file in videoPath.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

class ProgressObserver implements Observer<Integer> {
    final FfmpegServiceConnection connection;

    ProgressObserver(FfmpegServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onChanged(@Nullable Integer integer) {
        connection.activity.progress = integer;
        Log.d("ProgressVideo", connection.activity.progress + "");
        // Any value under 100 except -1 moves the bar, including other negatives; values above 100
        // match no branch and are ignored.
        if (connection.activity.progress < 100 && connection.activity.progress != -1) {
            connection.activity.circularProgressBar.setProgress(connection.activity.progress);

        } else if (connection.activity.progress == 100){
            // Action names are compared exactly; only these two take the multi-file path through
            // filePaths.
            if (!connection.action.equals("splitvideo") && !connection.action.equals("splitvideo2parts")) {
                connection.activity.circularProgressBar.setProgress(connection.activity.progress);
                connection.activity.cardView.setVisibility(View.VISIBLE);
                connection.activity.cancel.setVisibility(View.GONE);
                connection.activity.imageViewBack.setVisibility(View.VISIBLE);
                connection.activity.stopProcessingService();
                // By now the card is visible and the service is stopped, so if loading the
                // thumbnail or info throws, the screen stays in its finished state and the
                // exception is only printed.
                try{
                    String filename = FilenameUtils.getBaseName(connection.activity.videoPath);
                    // The extension check is case-sensitive, so a file ending in "MP3" takes the
                    // video branch.
                    if (FilenameUtils.getExtension(connection.activity.videoPath).equals("mp3")){
                        connection.activity.clearStatus = true;
                        connection.activity.thumbnaill.setImageResource(2131230858);
                        connection.activity.showVideoInfo(connection.activity.videoPath, filename);
                    }else {
                        connection.activity.thumbnaill.setImageBitmap(ProgressBarActivity.extractThumbnail(connection.activity.videoPath));
                        connection.activity.showVideoInfoWithDimensions(connection.activity.videoPath, filename);
                        File file = new File(connection.activity.videoPath);
                        // Asks the media scanner to index the new file so other apps can find it.
                        connection.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                connection.activity.circularProgressBar.setProgress(connection.activity.progress);
                // scanFile takes a String[], so the list is copied; the same array also goes to
                // the completion listener.
                String paths[] = (String[]) connection.activity.filePaths.toArray(new String[connection.activity.filePaths.size()]);
                MediaScannerConnection.scanFile(connection.activity, paths, null, new ScanCompletionListener(this,paths));
            }

        } else if (connection.activity.progress == -1){
            // Failure hides every action on the card except back, so delete, share and info are
            // not offered for an output that was not produced.
            connection.activity.fromPicker = true;
            connection.activity.detail.setText("Video processing failed. Please try again.");
            connection.activity.cardView.setVisibility(View.VISIBLE);
            connection.activity.cancel.setVisibility(View.GONE);
            connection.activity.delete.setVisibility(View.GONE);
            connection.activity.share.setVisibility(View.GONE);
            connection.activity.information.setVisibility(View.GONE);
            connection.activity.imageViewBack.setVisibility(View.VISIBLE);
            connection.activity.stopProcessingService();
            Toast.makeText(connection.activity, "Video processing failed", Toast.LENGTH_LONG).show();
        }
    }
}
