/*
 * Click handler for the gallery's share button. It takes the activity's imagePaths entry at the
 * pager's current page and hands it to shareImage.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class MyCreationShareListener implements View.OnClickListener {
    final MyCreationActivity activity;
    final ViewPager pager;

    MyCreationShareListener(MyCreationActivity myCreationActivity, ViewPager viewPager) {
        this.activity = myCreationActivity;
        this.pager = viewPager;
    }

    @Override
    public void onClick(View view) {
        // With no saved images there is no page to index, so the click does nothing.
        if (activity.imagePaths != null && activity.imagePaths.size() != 0) {
            activity.shareImage(activity.imagePaths.get(pager.getCurrentItem()));
        }
    }
}
