/*
 * Drives a video split one part at a time. Each successful ffmpeg run rewrites the shared command
 * array for the next time slice and output file, then runs it again through
 * FfmpegService.runWithProgress. Updates reach the service's LiveData through runnables posted to
 * its handler: a whole-part percent after each part, in-part percents while encoding, 100 after
 * the last part, and -1 on failure. completedParts on the service is the counter every step reads.
 */
package com.norrifen.video.editor.sample.Services;

import android.util.Log;

import VideoHandle.OnEditorListener;

class FfmpegCallback implements OnEditorListener {
    final FfmpegService service;
    final String[] command;

    FfmpegCallback(FfmpegService service, String[] command) {
        this.service = service;
        this.command = command;
    }

    @Override
    public void onFailure() {
        this.service.handler.post(new FailureRunnable(this));
    }

    @Override
    public void onSuccess() {
        Log.i("Progress", "suc" + this.service.completedParts);
        FfmpegService service = this.service;
        // After releaseResources sets cancelled, a finishing part is neither counted nor followed
        // by the next one, and no completion is posted.
        if (service.cancelled) {
            return;
        }
        service.completedParts++;
        if (service.completedParts < this.service.numOfParts) {
            service = this.service;
            // With 3 parts, finishing the first gives 100 / 3 = 33 by integer division.
            int percent = (service.completedParts * 100) / this.service.numOfParts;
            this.service.handler.post(new ProgressRunnable(this, percent));
            // Shift the start (-ss) and end (-to) times to the next part
            this.command[4] = new StringBuilder(String.valueOf(this.service.completedParts * this.service.splitSec)).append("").toString();
            this.command[6] = new StringBuilder(String.valueOf((this.service.completedParts * this.service.splitSec) + this.service.splitSec)).append("").toString();
            // With numOfParts 3, splitSec 10 and duration 25, the parts run 0-10, 10-20 and then
            // 20-25, because the last part ends at the full duration instead of 30.
            if (this.service.completedParts == this.service.numOfParts - 1) {
                this.command[6] = this.service.duration + "";
            }
            String[] strArr = this.command;
            // The output path is the last element of the command built in onStartCommand, so it is
            // swapped for the next file name.
            strArr[strArr.length - 1] = this.service.filePaths.get(this.service.completedParts);
            this.service.runWithProgress(this.command);
            return;
        }
        this.service.handler.post(new CompleteRunnable(this));
    }

    @Override
    public void onProgress(float progress) {
        Log.i("Progress", "" + progress);
        if (progress < 1.0f) {
            FfmpegService service = this.service;
            // Example with 3 parts: after one part, progress 0.2 gives 33 + 20 = 53, which is at
            // most (100 * 2) / 3 = 66, so 53 is posted; progress 0.5 gives 83 and is dropped.
            int currentTotalPercent = (service.completedParts * 100) / service.numOfParts + ((int) (progress * 100));
            service = this.service;
            int totalPercent = (100 * (service.completedParts + 1)) / service.numOfParts;
            if (currentTotalPercent <= totalPercent) {
                this.service.handler.post(new PercentRunnable(this, currentTotalPercent));
            }
        }
    }
}
