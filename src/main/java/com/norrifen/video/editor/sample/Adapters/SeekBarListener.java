package com.norrifen.video.editor.sample.Adapters;

import com.xw.repo.BubbleSeekBar;

class SeekBarListener implements BubbleSeekBar.OnProgressChangedListener {
    final SideBySideAdapter.ViewHolder holder;
    final SideBySideAdapter adapter;

    SeekBarListener(SideBySideAdapter.ViewHolder holder, SideBySideAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float f) {

            // Row 0 sets the first clip's volume and row 1 the second's; other rows change nothing.
            // The holder field and holder.defaults are written together so they stay equal.
            if(holder.getAdapterPosition() == 0){
                holder.firstVolume = f;
                holder.defaults.setFirstVolume(holder.firstVolume);
            }else if(holder.getAdapterPosition() == 1){
                holder.secondVolume = f;
                holder.defaults.setSecondVolume(holder.secondVolume);
            }

    }

    /**
     * Left empty; only c updates positions.
     */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float f) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float f) {

    }
}
