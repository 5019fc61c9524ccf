/*
 * Handles the option list for one side-by-side clip; the chosen label, compared as text, decides
 * between opening the viewer and deleting the clip.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.videoeditor.library.core.media.model.VideoClip;

import java.util.ArrayList;

class SideBySideItemDialogListener implements DialogInterface.OnClickListener {
    final SideBySideActivity activity;
    final CharSequence[] items;
    final VideoClip item;
    final ArrayList list;
    final int position;

    SideBySideItemDialogListener(SideBySideActivity activity, CharSequence[] items, VideoClip item, ArrayList list, int position) {
        this.activity = activity;
        this.items = items;
        this.item = item;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Labels must equal "Play" or "Delete" exactly; any other label does nothing.
        if (items[which].equals("Play")) {
            Intent intent = new Intent(activity, VideoViewActivity.class);
            // The clip given at construction is played, while Delete below reads the list at the
            // stored index.
            intent.putExtra("uri", item.getUri().toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }

        if (items[which].equals("Delete")) {
            VideoClip item = (VideoClip) list.get(position);
            list.remove(item);
            activity.adapter.notifyItemRemoved(position);
            // The paths list is trimmed at the same index, which keeps it in step with the clip
            // list only if both share one order.
            activity.paths.remove(position);
        }
    }
}
