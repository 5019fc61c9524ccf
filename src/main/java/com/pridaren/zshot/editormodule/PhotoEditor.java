package com.pridaren.zshot.editormodule;

import android.graphics.Bitmap;

/**
 * Holds the photo handed to OverlaysActivity and, after done, the blended result it hands back.
 */
public class PhotoEditor {

    public static Bitmap bitmap;
}
