package com.norrifen.video.editor.sample.Services;

import VideoHandle.OnEditorListener;

/**
 * Callback for the sticker job: progress and failure go to the service's progress, success to
 * StickersCleanupRunnable. Every event is posted to the service handler.
 */
class StickerProcessCallback implements OnEditorListener {
    final StickerProcessRunnable task;

    StickerProcessCallback(StickerProcessRunnable task) {
        this.task = task;
    }

    @Override
    public void onFailure() {
        task.service.handler.post(new Runnable() {
            @Override
            public void run() {
                task.service.progress.setValue(-1);
            }
        });
    }

    @Override
    public void onSuccess() {
        task.service.handler.post(new StickersCleanupRunnable(this));
    }

    @Override
    public void onProgress(final float percent) {
        // Progress of 1.0 is left to the cleanup, which reports 100.
        if (percent < 1.0f) {
            task.service.handler.post(new Runnable() {
                @Override
                public void run() {
                    task.service.progress.setValue((int) (percent * 100));
                }
            });
        }
    }
}
