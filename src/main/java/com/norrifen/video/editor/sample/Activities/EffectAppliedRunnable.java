/*
 * Updates ProgressBarActivity's screen once an effect has finished. It marks processing as done,
 * shows the output's thumbnail and info, and swaps the progress views for the result card and back
 * button. It then asks the media scanner to index the file. It is built by ApplyEffectRunnable and
 * is meant to run on the UI thread.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class EffectAppliedRunnable implements Runnable {
    final ApplyEffectRunnable owner;

    EffectAppliedRunnable(ApplyEffectRunnable applyEffectRunnable) {
        this.owner = applyEffectRunnable;
    }

    @Override
    public void run() {
        // All updates are skipped if the activity is already finishing, so a closing screen's
        // views are never touched.
        if (!this.owner.owner.activity.isFinishing()) {
            this.owner.owner.activity.processingDone = true;
            // The name is the base name without folder or extension: for example, "/x/out.mp4"
            // gives "out".
            String fileNameWithOutExt = org.apache.commons.io.FilenameUtils.getBaseName(this.owner.owner.activity.videoPath);
            this.owner.owner.activity.thumbnaill.setImageBitmap(ProgressBarActivity.extractThumbnail(this.owner.owner.activity.videoPath));
            this.owner.owner.activity.showVideoInfoWithDimensions(this.owner.owner.activity.videoPath, fileNameWithOutExt);
            this.owner.owner.activity.tfstatus.setVisibility(View.GONE);
            this.owner.owner.activity.circularProgressBar.setVisibility(View.GONE);
            Toast.makeText(this.owner.owner.activity, "Effect Applied!", Toast.LENGTH_SHORT).show();
            this.owner.owner.activity.cardView.setVisibility(View.VISIBLE);
            this.owner.owner.activity.cancel.setVisibility(View.GONE);
            this.owner.owner.activity.imageViewBack.setVisibility(View.VISIBLE);
            final File file = new File(this.owner.owner.activity.videoPath);
            // This broadcast lets gallery apps see the new file without waiting for a full media
            // scan.
            this.owner.owner.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        }
    }
}
