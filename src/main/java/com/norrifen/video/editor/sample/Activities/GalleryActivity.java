/*
 * Shows saved videos from the app's output folder in a two-column grid and offers a popup menu for
 * each item. onCreate binds the views, sets up the grid and the back button, then calls
 * loadVideos. loadVideos queries the media store, builds one MediaItem per row into mediaItems,
 * and hands that list to a new adapter. showPopupMenu is the entry point for item actions: it
 * inflates a menu and gives GalleryItemMenuListener the list and position it was passed.
 */
package com.norrifen.video.editor.sample.Activities;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.norrifen.video.editor.sample.Adapters.AdapterGridSingleLine;
import com.pridaren.zshot.R;
import com.media.video.editor.core.model.MediaItem;
import videoutils.VideoThumbnails;
import com.media.video.editor.core.util.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {
    AdapterGridSingleLine adapter;
    RecyclerView recyclerView;
    ImageView imageViewBack;
    ArrayList<MediaItem> mediaItems = new ArrayList();
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_veditor);
        ButterKnife.bind(this);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration is told 2 columns and a 3 dp gap converted to pixels; its column count
        // has to match the grid's span count of 2.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, VideoThumbnails.dpToPx(this, 3), true));
        this.recyclerView.setHasFixedSize(true);
        this.imageViewBack.setOnClickListener(new GalleryCloseClickListener(this));
        // A failed query or a missing column lands here, so the grid is left without an adapter.
        try {
            loadVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadVideos() {
        // Selects rows whose path contains the output folder path anywhere, newest first by date
        // taken; the % wildcards on both sides let deeper or longer paths match too.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "_id", "_data"}, "_data like?", new String[]{"%" + new File(Environment.getExternalStorageDirectory() + "/VEditor").getAbsolutePath() + "%"}, "datetaken DESC");
        int pathIndex = cursor.getColumnIndexOrThrow("_data");
        // Both indexes point at the same path column, so the thumbnail stored on each item is the
        // file path itself.
        int thumbNailIndex = cursor.getColumnIndexOrThrow("_data");
        while (cursor.moveToNext()) {
            String videoPathTemp = cursor.getString(pathIndex);
            Uri uri = Uri.fromFile(new File(videoPathTemp));
            cursor.getString(thumbNailIndex);
            // getBaseName drops the folders and the extension, so /x/clip.mp4 becomes clip.
            String name = org.apache.commons.io.FilenameUtils.getBaseName(videoPathTemp);
            MediaItem m = new MediaItem();
            m.setSelected(false);
            m.setUri(uri.toString());
            m.setThumbnail(cursor.getString(thumbNailIndex));
            m.setPath(videoPathTemp);
            m.setName(name);
            this.mediaItems.add(m);
        }
        cursor.close();
        // mediaItems is not cleared in this method, so each further call appends the same rows
        // again before the new adapter is set.
        this.adapter = new AdapterGridSingleLine(this, this.mediaItems);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Any failure while building or showing the menu is only printed, so the tap has no visible
     * effect.
     */
    public void showPopupMenu(int position, ArrayList<MediaItem> items, View view) {
        try {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
            // The listener gets the caller's list and position rather than mediaItems, so its
            // actions reach the shown item only when the caller passes the adapter's own list.
            popupMenu.setOnMenuItemClickListener(new GalleryItemMenuListener(this, items, position));
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
