package com.norrifen.video.editor.sample.Activities;

import android.view.View;

class SplitNumberPickerClickListener implements View.OnClickListener {
	final SplitActivity activity;

	SplitNumberPickerClickListener(SplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Delegates to the activity's pickerDialog; this listener holds no state.
		activity.pickerDialog.a(activity.o(), "Number Picker");
	}
}
