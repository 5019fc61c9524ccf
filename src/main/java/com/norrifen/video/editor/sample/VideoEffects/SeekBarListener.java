package com.norrifen.video.editor.sample.VideoEffects;

import com.xw.repo.BubbleSeekBar;

class SeekBarListener implements BubbleSeekBar.c_2 {

    final EffectActivity activity;

    SeekBarListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        activity.changeStrength(progress);
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }
}
