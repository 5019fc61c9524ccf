/*
 * Receives the outcome of the photo editor's save; in both cases the progress indicator is hidden
 * first. On success it shows the saved image in the editor view, inserts a row for the file into
 * the MediaStore images table so galleries can list it, and then opens the save dialog with the
 * file's absolute path; on failure it only shows an error message. The MediaStore row is built
 * from the file and name given at construction, not from imagePath, so both must refer to the same
 * file.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.pridaren.zshot.R;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.File;

class SaveImageCallback implements PhotoEditor.OnSaveListener {
    final PhotoEditorMainActivity activity;
    final String fileName;
    final File file;

    SaveImageCallback(PhotoEditorMainActivity activity, String fileName, File file) {
        this.activity = activity;
        this.fileName = fileName;
        this.file = file;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        activity.hideProgress();
        activity.showMessage("Failed to save Image");
    }

    @Override
    public void onSuccess(@NonNull String imagePath) {
        activity.hideProgress();
        activity.photoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, activity.getResources().getString(R.string.app_name));
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, "App Image");
        // MediaStore keeps DATE_ADDED in seconds, so the milliseconds are divided by 1000; for
        // example 5,500 ms becomes 5.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        File parent = file.getParentFile();
        // bucket_id is the hash of the lowercased parent folder path, so files saved in the same
        // folder share one bucket; the display name is that folder's own lowercased name.
        String path = parent.toString().toLowerCase();
        values.put("bucket_id", path.hashCode());
        values.put("bucket_display_name", parent.getName().toLowerCase());
        // Size is read from disk now that the save has finished; a file that doesn't exist reports
        // 0.
        values.put(MediaStore.Images.Media.SIZE, file.length());
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());

        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        activity.showSaveDialog(file.getAbsolutePath());
    }
}
