/*
 * Pushes the view's effect into its renderer, reading the effect when run, not when constructed.
 */
package com.norrifen.video.editor.sample.CustomViews;

class VideoSampleRunnable implements Runnable {
    final VideoSurfaceViewSample view;

    VideoSampleRunnable(VideoSurfaceViewSample view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.renderer.setEffect(this.view.effect);
    }
}
