/*
 * Click handler on the splash screen that opens MyCreationActivity with a plain intent carrying no
 * extras, unlike ShowCreationClickListener, which passes a filename.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.Intent;
import android.view.View;

class OpenCreationClickListener implements View.OnClickListener {
    final SplashActivity activity;

    OpenCreationClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MyCreationActivity.class);
        activity.startActivity(i);
    }
}
