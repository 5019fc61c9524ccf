/*
 * Applies the music seek bar's float value live: each change is stored on the activity and set as
 * both left and right volume of the music player, so there is no panning. The release and final
 * callbacks are empty.
 */
package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class MusicVolumeSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    final IncreaseAudioActivity activity;

    MusicVolumeSeekListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {
        activity.musicVolume = v;
        Log.d("volumemusic", "" + v);
        activity.mediaPlayer.setVolume(v, v);
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }
}
