/*
 * Posts an EffectAppliedRunnable onto the UI thread of the ProgressListener's activity, so the
 * finished-effect screen updates run there whichever thread calls run().
 */
package com.norrifen.video.editor.sample.Activities;

class ApplyEffectRunnable implements Runnable {
    final ProgressListener owner;

    ApplyEffectRunnable(ProgressListener progressListener) {
        this.owner = progressListener;
    }

    @Override
    public void run() {
        this.owner.activity.runOnUiThread(new EffectAppliedRunnable(this));
    }
}
