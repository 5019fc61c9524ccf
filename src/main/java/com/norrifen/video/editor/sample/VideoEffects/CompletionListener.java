/*
 * When playback completes, pauses the player and shows the play icon, so the next PlayPauseBtn tap
 * calls start again.
 */
package com.norrifen.video.editor.sample.VideoEffects;

import android.media.MediaPlayer;

import com.pridaren.zshot.R;

class CompletionListener implements MediaPlayer.OnCompletionListener {

  final EffectActivity activity;

  CompletionListener(EffectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    mp.pause();
    activity.playPaused.setImageResource(R.drawable.ic_m_play);
  }

}
