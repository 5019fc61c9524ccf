/*
 * Acts on the option chosen from a merge clip's dialog list. Play opens VideoViewActivity with the
 * clip's URI. Delete removes the clip at the stored position from the list and from the activity's
 * video paths.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import lib.video.editor.common.core.model.VideoItem;

import java.util.ArrayList;

class VideoItemMenuListener implements DialogInterface.OnClickListener {
  final MergeActivity activity;

  final VideoItem videoItem;

  final int position;

  final CharSequence[] options;
  final ArrayList items;

  VideoItemMenuListener(MergeActivity activity, CharSequence[] options, VideoItem videoItem, ArrayList items, int position) {
    this.activity = activity;
    this.options = options;
    this.videoItem = videoItem;
    this.items = items;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Branches match the option's exact text, so the entries in options must stay Play and Delete.
    if(options[which].equals("Play")){
      Intent intent=new Intent(activity,VideoViewActivity.class);
      intent.putExtra("uri",videoItem.getUri());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    }
    else if(options[which].equals("Delete")){
      // position was fixed when the dialog was built, so items and videoPaths must still line up
      // at that index for the matching path to be removed.
      VideoItem videoToRemove = (VideoItem) items.get(position);
      items.remove(videoToRemove);
      activity.adapter.notifyItemRemoved(position);
      activity.videoPaths.remove(position);
    }
  }
}
