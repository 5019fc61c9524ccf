/*
 * Click handler for the gallery's back button that closes the MyCreationActivity it was given.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.view.View;

class MyCreationBackListener implements View.OnClickListener {
    final MyCreationActivity activity;

    MyCreationBackListener(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
