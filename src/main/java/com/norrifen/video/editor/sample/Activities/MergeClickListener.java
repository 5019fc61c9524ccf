/*
 * Forwards any click from the view it is set on to MergeActivity.pickVideo, ignoring which view
 * fired.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class MergeClickListener implements View.OnClickListener {
	final MergeActivity activity;

	MergeClickListener(MergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pickVideo();
	}
}
