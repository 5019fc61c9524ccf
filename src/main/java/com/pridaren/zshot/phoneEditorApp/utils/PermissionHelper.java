package com.pridaren.zshot.phoneEditorApp.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the storage and camera permissions the editor works with.
 */
public class PermissionHelper {

    /**
     * Asks every time it is called; the request uses BaseActivity's code 52.
     */
    public static void request(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"}, 52);
    }
}
