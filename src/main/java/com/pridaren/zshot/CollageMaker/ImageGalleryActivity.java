package com.pridaren.zshot.CollageMaker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collage image gallery; images holds the paths of the images chosen for the collage.
 */
public class ImageGalleryActivity extends Activity {

    public static List<String> images = new ArrayList<>();
}
