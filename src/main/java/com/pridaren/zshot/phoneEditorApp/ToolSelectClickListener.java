/*
 * Click handler bound to one tool slot: the index fixed at construction picks an entry from the
 * activity's static tools array and applies it.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.view.View;

class ToolSelectClickListener implements View.OnClickListener {
    final PhotoEditorMainActivity activity;
    final int toolIndex;

    ToolSelectClickListener(PhotoEditorMainActivity activity, int toolIndex) {
        this.activity = activity;
        this.toolIndex = toolIndex;
    }

    @Override
    public void onClick(View v) {
        // An index outside the tools array throws ArrayIndexOutOfBoundsException at click time.
        activity.applyTool(PhotoEditorMainActivity.tools[toolIndex]);
    }
}
