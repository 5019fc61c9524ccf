package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class MusicVolumeSeekListener implements BubbleSeekBar.c_2 {
    final IncreaseAudioActivity activity;

    MusicVolumeSeekListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int i, float v) {
        activity.musicVolume = v;
        Log.d("volumemusic", "" + v);
        activity.mediaPlayer.setVolume(v, v);
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }
}
