package com.norrifen.video.editor.sample.Activities;

import android.media.MediaPlayer;

import com.pridaren.zshot.R;

class IncreaseAudioPreparedListener implements MediaPlayer.OnPreparedListener {
	final IncreaseAudioActivity activity;

	IncreaseAudioPreparedListener(IncreaseAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Playback starts only once preparation completes, unless the music was paused; the flag
		// and the pause icon then match the playing state.
		if (!activity.playRequested) return;
		activity.mediaPlayer.start();
		activity.playRequested = true;
		activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
	}
}
