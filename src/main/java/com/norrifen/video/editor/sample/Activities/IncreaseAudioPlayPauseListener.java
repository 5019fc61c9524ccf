/*
 * Toggles the music preview. playRequested records whether playback was last started here; each
 * tap flips the flag, calls pause or start on the media player and swaps the button icon to match.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

import com.pridaren.zshot.R;

class IncreaseAudioPlayPauseListener implements View.OnClickListener {
    final IncreaseAudioActivity audioActivity;

    IncreaseAudioPlayPauseListener(IncreaseAudioActivity owner) {
        this.audioActivity = owner;
    }

    @Override
    public void onClick(View view) {
        // The branch is chosen by the flag, not by mediaPlayer.isPlaying(), so other code that
        // starts or pauses this player has to update the flag as well.
        if (this.audioActivity.playRequested) {
            this.audioActivity.mediaPlayer.pause();
            this.audioActivity.playRequested = false;
            this.audioActivity.musicPlayPause.setImageResource(R.drawable.ic_play);
            return;
        }
        this.audioActivity.mediaPlayer.start();
        this.audioActivity.playRequested = true;
        this.audioActivity.musicPlayPause.setImageResource(R.drawable.ic_pause);
    }
}
