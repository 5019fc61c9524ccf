/*
 * Handles the buttons of the discard dialog built by DiscardAudioClickListener and reaches the
 * activity's players through that listener's audioActivity field. No calls prepareAsync on the
 * stopped media player. Yes halts video playback, stops and releases the music player if it is
 * still playing, and finishes the activity.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;

class DiscardDialogCallback extends MaterialDialog.ButtonCallback {
    final DiscardAudioClickListener owner;

    DiscardDialogCallback(DiscardAudioClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        // The music was stopped: prepared again, the prepared listener restarts it.
        this.owner.audioActivity.mediaPlayer.prepareAsync();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        // setPlayWhenReady(false) pauses the video player without releasing it; the player is
        // released when finish tears the activity down.
        this.owner.audioActivity.player.setPlayWhenReady(false);
        if (this.owner.audioActivity.mediaPlayer.isPlaying()) {
            this.owner.audioActivity.mediaPlayer.stop();
            this.owner.audioActivity.mediaPlayer.release();
        }
        this.owner.audioActivity.finish();
    }
}
