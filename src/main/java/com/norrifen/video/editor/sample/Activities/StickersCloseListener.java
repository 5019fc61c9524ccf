package com.norrifen.video.editor.sample.Activities;

import android.view.View;

/**
 * Close button: releases the player, then finishes the activity.
 */
class StickersCloseListener implements View.OnClickListener {
    final StickersActivity activity;

    StickersCloseListener(StickersActivity stickersActivity) {
        this.activity = stickersActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.player.release();
        this.activity.finish();
    }
}
