/*
 * Holds the folder under the external storage root where edited images are written and from which
 * the gallery lists them.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.app.Application;
import android.os.Environment;

public class PhotoEditorApp extends Application {


    public static String mediaDirectory = Environment.getExternalStorageDirectory().toString() + "/MyPhotoEditor/";


}
