package com.norrifen.video.editor.sample.Activities;

import android.app.Application;

/**
 * These statics live per process and reset when it restarts.
 */
public class VideoEditorApplication extends Application {
    public static c.c.a.b.a_2 tracker;
    public static Boolean isEnabled = false, isActive = false;


}
