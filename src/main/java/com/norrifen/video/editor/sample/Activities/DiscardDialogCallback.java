package com.norrifen.video.editor.sample.Activities;

/**
 * Handles the two outcomes of the discard dialog; one of them closes the activity.
 */
class DiscardDialogCallback extends c.a.b.l.b_2 {
    final DiscardAudioClickListener owner;

    DiscardDialogCallback(DiscardAudioClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void b(c.a.b.l dialog) {
        super.b(dialog);
        this.owner.audioActivity.mediaPlayer.start();
    }

    @Override
    public void d(c.a.b.l dialog) {
        super.d(dialog);
        this.owner.audioActivity.player.setPlayWhenReady(false);
        // The player is released only when it is still playing; the activity finishes either way.
        if (this.owner.audioActivity.mediaPlayer.isPlaying()) {
            this.owner.audioActivity.mediaPlayer.stop();
            this.owner.audioActivity.mediaPlayer.release();
        }
        this.owner.audioActivity.finish();
    }
}
