/*
 * When the name dialog is confirmed, turns the stickers placed over StickersActivity's player into
 * a "stickers" job for ProgressBarActivity. It builds one output path from the typed name and
 * suffix and maps each sticker's on-screen bounds into the video's pixel space. It adds one
 * StickerItem per sticker to the activity's stickerItems, releases the player and starts
 * ProgressBarActivity with those items.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

class SaveStickerDialogListener implements DialogInterface.OnClickListener
{
    final EditText nameInput;
    final String fileSuffix;
    final StickersActivity.SaveStickersTask owner;

    SaveStickerDialogListener(StickersActivity.SaveStickersTask own, EditText name, String suffix)
    {
        owner=own;
        nameInput=name;
        fileSuffix=suffix;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String nameinput = nameInput.getText().toString();
        // For name "clip" and suffix "x", the output is <external storage>/VEditor/clip_x.mp4;
        // every sticker item shares this path.
        String path = Environment.getExternalStorageDirectory().getPath() + "/VEditor/" + nameinput + "_" + fileSuffix + ".mp4";
        // ffmpeg does not make the folder; the other tools make it before they write there.
        new java.io.File(path).getParentFile().mkdirs();

        for (int i = 0; i < owner.activity.stickers.size(); i++)
        {
            // Swaps the activity's videoWidth and videoHeight so their orientation matches the
            // player view's; a square view changes nothing. The swap writes the activity's fields,
            // so it persists beyond this loop.
            if (owner.activity.simpleExoPlayerView.getWidth() > owner.activity.simpleExoPlayerView.getHeight())
            {

                if (owner.activity.videoWidth <= owner.activity.videoHeight)
                {
                    int temp = owner.activity.videoWidth;
                    owner.activity.videoWidth = owner.activity.videoHeight;
                    owner.activity.videoHeight = temp;
                }
            }
            else if (owner.activity.simpleExoPlayerView.getWidth() < owner.activity.simpleExoPlayerView.getHeight())
            {
                if (owner.activity.videoWidth >= owner.activity.videoHeight)
                {
                    int temp = owner.activity.videoWidth;
                    owner.activity.videoWidth = owner.activity.videoHeight;
                    owner.activity.videoHeight = temp;
                }
            }

            // Scale factors from view pixels to video pixels. For a 1280x720 video in a 1080x608
            // view, fx is about 1.185; a sticker 200 wide centred at x 540 becomes about 237 wide,
            // with a left edge of 640 − 118.5 = 521.5, which the cast makes 521.
            float fx = ((float) (owner.activity.videoWidth) / (float) owner.activity.simpleExoPlayerView.getWidth());
            float fy = ((float) (owner.activity.videoHeight) / (float) owner.activity.simpleExoPlayerView.getHeight());
            float stickerWidth = fx * (owner.activity.stickers.get(i).getMappedBound().right - owner.activity.stickers.get(i).getMappedBound().left);
            float stickerHeight = fy * (owner.activity.stickers.get(i).getMappedBound().bottom - owner.activity.stickers.get(i).getMappedBound().top);
            float stickerY = fy * (owner.activity.stickers.get(i).getMappedCenterPoint().y) - (stickerHeight / 2);
            float stickerX = fx * (owner.activity.stickers.get(i).getMappedCenterPoint().x) - (stickerWidth / 2);

            // savedPaths is read at the same index, so it needs at least as many entries as there
            // are stickers.
            common.video.editor.lib.data.model.StickerItem item = new common.video.editor.lib.data.model.StickerItem(owner.activity.savedPaths.get(i), (int) stickerX, (int) stickerY, owner.activity.videoPath, path, stickerWidth, stickerHeight);
            owner.activity.stickerItems.add(item);
        }

        // The player is released before leaving; the item list and saved paths travel as extras,
        // and CLEAR_TOP clears any activities above an existing ProgressBarActivity.
        owner.activity.player.release();
        Intent progressBarActivity = new Intent(owner.activity, ProgressBarActivity.class);
        progressBarActivity.putExtra("type", "stickers");
        progressBarActivity.putExtra("allStickers", owner.activity.stickerItems);
        progressBarActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        progressBarActivity.putExtra("stickersPathList", owner.activity.savedPaths);
        owner.activity.startActivity(progressBarActivity);
    }
}
