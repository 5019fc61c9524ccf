/*
 * Switch handler for TextActivity that records whether a background colour is on and shows or
 * hides mainLayout to match, so the flag and the layout's visibility change together.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.CompoundButton;

class BgSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TextActivity activity;

    BgSwitchListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.bgColorEnabled = isChecked;
        if (!isChecked){
            // INVISIBLE rather than GONE, so the layout keeps its space and nearby views do not
            // shift.
            activity.mainLayout.setVisibility(View.INVISIBLE);
        } else {
            activity.mainLayout.setVisibility(View.VISIBLE);
        }
    }
}
