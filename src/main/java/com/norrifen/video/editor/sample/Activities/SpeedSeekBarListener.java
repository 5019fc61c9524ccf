/*
 * Reacts to the speed seek bar. On each change it recolors the track, thumb and bubble, turns the
 * section value into a speed, and applies that speed to the ExoPlayer preview as both speed and
 * pitch. The two release callbacks are empty, so only the live change sets the speed.
 */
package com.norrifen.video.editor.sample.Activities;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.pridaren.zshot.R;
import com.xw.repo.BubbleSeekBar;

class SpeedSeekBarListener implements BubbleSeekBar.OnProgressChangedListener {
    final SpeedActivity speedActivity;

    SpeedSeekBarListener(SpeedActivity owner) {
        this.speedActivity = owner;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.d("seekbar_value", "value = " + progressFloat);
        // The colors are set again on every change, not once at setup, so they take effect the
        // first time the bar moves.
        bubbleSeekBar.setSecondTrackColor(this.speedActivity.getResources().getColor(R.color.progressbarcolor));
        bubbleSeekBar.setThumbColor(this.speedActivity.getResources().getColor(R.color.progressbarcolor));
        bubbleSeekBar.setBubbleColor(this.speedActivity.getResources().getColor(R.color.progressbarcolor));
        // Map the section index to a playback speed.
        if (progressFloat == 0.0f) {
            progressFloat = 0.25f;
        } else if (progressFloat == 1.0f) {
            progressFloat = 0.5f;
        } else if (progressFloat == 2.0f) {
            progressFloat = 0.75f;
        } else if (progressFloat == 3.0f) {
            progressFloat = 1.0f;
        } else if (progressFloat == 4.0f) {
            progressFloat = 1.25f;
        } else if (progressFloat == 5.0f) {
            progressFloat = 1.5f;
        } else if (progressFloat == 6.0f) {
            progressFloat = 1.75f;
        } else if (progressFloat == 7.0f) {
            progressFloat = 2.0f;
        }
        // The same value is used for speed and pitch, so slower playback also sounds lower. For
        // example, 0.5 halves both the speed and the pitch.
        PlaybackParameters parameters = new PlaybackParameters(progressFloat, progressFloat);
        this.speedActivity.player.setPlaybackParameters(parameters);
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }
}
