/*
 * Click handler on the splash screen that hands the permission request to PermissionHelper,
 * passing the splash activity as the requesting context.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.view.View;

import com.pridaren.zshot.phoneEditorApp.utils.PermissionHelper;

class PermissionClickListener implements View.OnClickListener {
    final SplashActivity activity;

    PermissionClickListener(SplashActivity activity) {
        this.activity = activity;
    }
   @Override
    public void onClick(View v) {
        PermissionHelper.request(activity);
    }
}
