/*
 * Listens to a video composer job for a ProgressBarActivity. Each progress value is logged and
 * handed, together with this listener, to a ProgressPostRunnable. Completion is logged and then
 * runs an ApplyEffectRunnable. A failure is only logged, with its exception.
 */
package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

import com.videocomposer.library.core.listener.ComposerListener;

class ProgressListener implements ComposerListener {
   final ProgressBarActivity activity;

      ProgressListener(ProgressBarActivity activity)
      {
         this.activity = activity;
      }

      @Override
      public void onProgress(double progress)
      {
         Log.d("ProgressBarActivity", "onProgress = " + progress);
         new Thread(new ProgressPostRunnable(this,progress)).run();


      }

      @Override
      public void onCompleted()
      {
         Log.d("ProgressBarActivity", "onCompleted()");

          new Thread(new ApplyEffectRunnable(this)).run();


      }

      @Override
      public void onFailed(Exception e)
      {
         Log.e("ProgressBarActivity", "onFailed()", e);
      }
   }
