/*
 * Switches the text editor's panels as tabs change and keeps the activity's flags in step.
 * Selecting tab 0 or 1 shows the font or colour panel and sets a flag. Leaving a tab clears a
 * flag, and tapping the tab already selected reopens its layout.
 */
package com.norrifen.video.editor.sample.Activities;

import android.graphics.Color;

import com.google.android.material.tabs.TabLayout;

class EditorTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final TextActivity activity;

    EditorTabSelectedListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabIndex = tab.getPosition();
        switch (tabIndex) {
            case 0:             // First Tab
                activity.showFontPanel();
                // The indicator colour is set again on each selection and is the same for both
                // tabs.
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.flagTextVisible = true;
                break;

            case 1:                 // Second Tab
                activity.showColorPanel();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.flagOpacityChanged = true;
                break;
            default:
                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int tabIndex = tab.getPosition();
        switch (tabIndex) {
            case 0:             // First Tab
                activity.flagBgVisible = false;
                break;
            case 1:                 // Second Tab
                activity.flagTextVisible = false;
                break;
            // This case runs only for a third tab. Selection and reselection have no case for that
            // position.
            case 2:                 // Third Tab
                activity.flagOpacityChanged = false;

                break;
            default:
                break;

        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int tabIndex = tab.getPosition();
        switch (tabIndex) {
            case 0:                 // First Tab
                // null stands in for the View argument, since no view started this call.
                activity.showFontLayout(null);
                break;


            // There is no default branch here, so other positions do nothing on reselection.
            case 1:
                activity.showTextEditLayout(null);
                break;


        }
    }
}
