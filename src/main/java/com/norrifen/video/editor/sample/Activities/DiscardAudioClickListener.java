package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class DiscardAudioClickListener implements View.OnClickListener {
    final IncreaseAudioActivity audioActivity;

    DiscardAudioClickListener(IncreaseAudioActivity owner) {
        this.audioActivity = owner;
    }

    @Override
    public void onClick(View view) {
        // Playback stops before the confirmation shows; the dialog callback then acts on the
        // user's choice.
        this.audioActivity.mediaPlayer.stop();
        c.a.b.l.a_2 alertDialog = new c.a.b.l.a_2(this.audioActivity);
        alertDialog.d("Discard");
        alertDialog.a("Do you want to discard the selected song ?");
        alertDialog.a(new DiscardDialogCallback(this));
        alertDialog.c("Yes");
        alertDialog.b("No");
        alertDialog.c();
    }
}
