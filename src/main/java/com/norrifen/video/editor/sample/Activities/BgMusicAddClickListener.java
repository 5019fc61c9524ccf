/*
 * Handles the add tap on the background-music screen by opening the system audio picker over
 * external storage media, so the chosen track returns to BgMusicActivity's result handling under
 * request code 1.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class BgMusicAddClickListener implements View.OnClickListener {
    final BgMusicActivity activity;

    BgMusicAddClickListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fromHomeScreen = true;
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }
}
