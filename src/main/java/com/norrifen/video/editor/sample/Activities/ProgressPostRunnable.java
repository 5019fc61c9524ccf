/*
 * Holds one progress fraction; when run, it posts a ProgressUpdateRunnable to the owner activity's
 * UI thread to apply it.
 */
package com.norrifen.video.editor.sample.Activities;

class ProgressPostRunnable implements Runnable {
  final ProgressListener owner;
  final double progress;

  ProgressPostRunnable(ProgressListener owner, double progress) {
    this.owner = owner;
    this.progress = progress;
  }

  @Override
  public void run() {
    owner.activity.runOnUiThread(new ProgressUpdateRunnable(this));
  }
}
