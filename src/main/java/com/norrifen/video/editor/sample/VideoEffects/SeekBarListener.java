/*
 * Sends every progress change of the strength bar straight to changeStrength, which maps it from 0
 * to 100. The action-up and final callbacks do nothing, so the strength follows the drag itself
 * rather than waiting for release.
 */
package com.norrifen.video.editor.sample.VideoEffects;

import com.xw.repo.BubbleSeekBar;

class SeekBarListener implements BubbleSeekBar.OnProgressChangedListener {

    final EffectActivity activity;

    SeekBarListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        activity.changeStrength(progress);
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }
}
