/*
 * Forwards any click from the view it is set on to MergeActivity.onBackPressed, so it is handled
 * like the system back key.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class MergeBackClickListener implements View.OnClickListener {
	final MergeActivity activity;

	MergeBackClickListener(MergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
