/*
 * Handles the popup menu for one gallery row, bound to the list and index given at construction.
 * Play opens the viewer with the item's Uri, and delete removes its media-store row and list entry
 * and rescans the file. The remove id shares the file through a content Uri. Any other menu id
 * does nothing, and every id is reported as handled.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.media.video.editor.core.model.MediaItem;
import com.pridaren.zshot.R;

import java.io.File;
import java.util.ArrayList;

class GalleryItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    final GalleryActivity activity;
    final ArrayList items;
    final int position;

    GalleryItemMenuListener(GalleryActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.play) {
            Intent intent = new Intent(activity, VideoViewActivity.class);
            intent.putExtra("uri", ((MediaItem) items.get(position)).getUri());
            activity.startActivity(intent);
        } else if (item.getItemId() == R.id.delete) {
            File file = new File(((MediaItem) items.get(position)).getPath());
            try {
                // The returned row count is not checked, so the toast, list removal and rescan
                // follow whenever this call returns without throwing.
                activity.getContentResolver().delete(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.DATA + "=?",
                        new String[]{new File(file.getAbsolutePath()).getPath()});
                Toast.makeText(activity, "Video deleted successfully", Toast.LENGTH_LONG).show();

                // Removal shifts every later item down by one, so the full refresh after the
                // single-item notice rebinds rows whose index changed.
                items.remove(position);
                activity.adapter.notifyItemRemoved(position);
                activity.adapter.notifyDataSetChanged();

                MediaScannerConnection.scanFile(activity,
                        new String[]{file.getAbsolutePath()}, null,
                        new ScanCompletedListener(this));
            } catch (Exception e) {
                // An exception thrown by the delete call skips the toast and the list removal; it
                // is only logged.
                e.printStackTrace();
                Log.d("TAG1", "Error:" + e.getMessage());
            }
        } else {
            if (item.getItemId() == R.id.remove) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("video/*");
                File f = new File(((MediaItem) items.get(position)).getPath());
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for that provider authority.
                Uri uri = FileProvider.getUriForFile(activity,
                        "com.pridaren.zshot.provider", f);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                // lets the receiving app open the content Uri (the provider is not exported)
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(i, "Share Video!"));
            }
        }
        return true;
    }
}
