package com.norrifen.video.editor.sample.Utils.CropUtils;

/**
 * Posted by ExoVideoPlayer: reports the current position, which schedules the next report.
 */
class ProgressUpdater implements Runnable {
    final ExoVideoPlayer player;

    ProgressUpdater(ExoVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.notifyProgress();
    }
}
