/*
 * Handles Submit in the merge rename dialog. It stores the typed name on the activity, finds the
 * largest width and height among the clips' resolutions, and asks the activity to build its merge
 * command for that size. If a command was built, it opens ProgressBarActivity with the command,
 * the total duration and the output path.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;

class RenameSubmitListener implements DialogInterface.OnClickListener {
    final MergeRenameClickListener renameListener;
    final EditText input;

    RenameSubmitListener(MergeRenameClickListener owner, EditText editText) {
        this.renameListener = owner;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.renameListener.activity.outputName = this.input.getText().toString();
        ArrayList<Integer> widths = new ArrayList();
        ArrayList<Integer> heights = new ArrayList();
        for (int i = 0; i < this.renameListener.activity.resolutions.size(); i++) {
            // Each entry must look like WIDTHxHEIGHT; a missing part or a non-number throws. Width
            // and height are taken as maximums separately, so 1280x720 and 720x1280 give 1280 by
            // 1280.
            String[] resLine = this.renameListener.activity.resolutions.get(i).split("x");
            widths.add(Integer.valueOf(Integer.parseInt(resLine[0])));
            heights.add(Integer.valueOf(Integer.parseInt(resLine[1])));
        }
        // Collections.max throws on an empty list, so at least one resolution must be present.
        Integer largestWidth = (Integer) Collections.max(widths);
        Integer largestHeight = (Integer) Collections.max(heights);
        this.renameListener.activity.buildMergeCommand(largestWidth.intValue(), largestHeight.intValue());
        // With a null command nothing is started.
        if (this.renameListener.activity.commandArgs != null) {
            Intent i2 = new Intent(this.renameListener.activity, ProgressBarActivity.class);
            i2.putExtra("duration", this.renameListener.activity.totalDuration);
            i2.putExtra("command", this.renameListener.activity.commandArgs);
            i2.putExtra("type", "nonsticker");
            i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i2.putExtra("destination", this.renameListener.activity.outputFile.getAbsolutePath());
            this.renameListener.activity.startActivity(i2);
            dialog.dismiss();
        }
    }
}
