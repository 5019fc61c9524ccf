/*
 * Shows the fraction on the activity's circular progress bar as a percent, so 0.456 becomes 46;
 * nothing is set once the activity is finishing.
 */
package com.norrifen.video.editor.sample.Activities;

class ProgressUpdateRunnable implements Runnable {
  final ProgressPostRunnable task;

  ProgressUpdateRunnable(ProgressPostRunnable task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (!task.owner.activity.isFinishing()) {
      task.owner.activity.circularProgressBar.setProgress((int) Math.round(task.progress * 100));
    }
  }
}
