/*
 * On a tap, decodes the editor_o29 drawable into the activity, hands photo, overlay and alpha to
 * blendLayers, shows the returned bitmap and reveals the seek bar.
 */
package com.pridaren.zshot.editormodule;

import android.graphics.BitmapFactory;
import android.view.View;

import com.pridaren.zshot.R;

class Overlay29ClickListener implements View.OnClickListener {

    final OverlaysActivity activity;

    Overlay29ClickListener(final OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Replaces whatever overlay an earlier tap stored.
        activity.overlayBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.editor_o29);
        activity.filteredBitmap = activity.blendLayers(activity.photoBitmap, activity.overlayBitmap, activity.alpha);
        activity.photoView.setImageBitmap(activity.filteredBitmap);
        activity.seekBar.setVisibility(View.VISIBLE);
    }
}
