/*
 * Save button for StickersActivity that hands the current stickers to SaveStickersTask.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.Toast;

class StickersSaveListener implements View.OnClickListener {
    final StickersActivity activity;

    StickersSaveListener(StickersActivity stickersActivity) {
        this.activity = stickersActivity;
    }

    @Override
    public void onClick(View v) {
        // The activity's list is refreshed on every click, so it holds the stickers present at
        // that moment.
        this.activity.stickers = this.activity.stickerView.getStickers();
        if (this.activity.stickers.size() > 0) {
            // SaveStickersTask is an inner class of the activity, hence activity.new. The return
            // skips the toast below, which only shows for an empty list.
            this.activity.new SaveStickersTask(this.activity.stickers).execute(new Void[0]);
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "You must add atleast one sticker", Toast.LENGTH_LONG).show();
    }
}
