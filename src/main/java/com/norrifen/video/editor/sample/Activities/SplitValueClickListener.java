package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class SplitValueClickListener implements View.OnClickListener {
	final SplitActivity activity;

	SplitValueClickListener(SplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Delegates to the activity's frag dialog; this listener holds no state.
		activity.frag.show(activity.getSupportFragmentManager(), "Number Picker");
	}
}
