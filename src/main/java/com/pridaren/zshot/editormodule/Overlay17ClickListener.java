/*
 * Decodes one fixed drawable as the activity's overlay, blends it over the photo at the activity's
 * current alpha, and shows the result.
 */
package com.pridaren.zshot.editormodule;

import android.graphics.BitmapFactory;
import android.view.View;

import com.pridaren.zshot.R;

class Overlay17ClickListener implements View.OnClickListener {

    final OverlaysActivity activity;

    Overlay17ClickListener(final OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayBitmap = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.editor_o17);
        // Must follow the decode above, since the blend reads the overlay just stored.
        activity.filteredBitmap = activity.blendLayers(activity.photoBitmap, activity.overlayBitmap, activity.alpha);
        activity.photoView.setImageBitmap(activity.filteredBitmap);
        activity.seekBar.setVisibility(View.VISIBLE);
    }
}
