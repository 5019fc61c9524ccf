/*
 * Sends the back button on the background-music screen through the activity's own back handling,
 * so both exits behave alike.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class BgMusicBackClickListener implements View.OnClickListener {
    final BgMusicActivity activity;

    BgMusicBackClickListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
