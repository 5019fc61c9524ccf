/*
 * Sends the back tap on the conversion screen to ConversionActivity's static goBack, passing this
 * activity.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class ConversionClickListener implements View.OnClickListener {
    final ConversionActivity activity;

    ConversionClickListener(ConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConversionActivity.goBack(activity);
    }
}
