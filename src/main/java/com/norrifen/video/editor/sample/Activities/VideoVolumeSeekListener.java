package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class VideoVolumeSeekListener implements BubbleSeekBar.c_2 {
    final IncreaseAudioActivity activity;

    VideoVolumeSeekListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int i, float v) {
        activity.videoVolume = v;
        Log.d("volumevideo", "" + v);
        activity.player.setVolume(v);
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }
}
