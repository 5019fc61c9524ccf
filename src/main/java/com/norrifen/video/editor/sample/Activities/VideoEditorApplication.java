/*
 * Holds static state readable from any screen: a GL filter and two flags that start false.
 */
package com.norrifen.video.editor.sample.Activities;

import android.app.Application;

import com.daasuu.mp4compose.filter.GlFilter;

public class VideoEditorApplication extends Application {
    public static GlFilter tracker;
    public static Boolean isEnabled = false, isActive = false;


}
