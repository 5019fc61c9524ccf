/*
 * Applies the video seek bar's float value live: each change is stored on the activity as the
 * video volume and passed to the player's setVolume. The release and final callbacks are empty.
 */
package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class VideoVolumeSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    final IncreaseAudioActivity activity;

    VideoVolumeSeekListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {
        activity.videoVolume = v;
        Log.d("volumevideo", "" + v);
        activity.player.setVolume(v);
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }
}
