/*
 * Done button of the volume screen: releases the video player, stops the music player only if it
 * is playing, then finishes the activity.
 */
package com.norrifen.video.editor.sample.Activities;

import android.util.Log;
import android.view.View;

class IncreaseAudioDoneClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    IncreaseAudioDoneClickListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d("finished", "finished");
        activity.player.release();
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.finish();
    }
}
