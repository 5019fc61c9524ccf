/*
 * Starts the MediaPlayer as soon as it reports being prepared, so playback begins without a user
 * tap.
 */
package com.norrifen.video.editor.sample.VideoEffects;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

  final EffectActivity activity;

  PreparedListener(EffectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    mp.start();
  }

}
