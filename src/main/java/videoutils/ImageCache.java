package videoutils;

import android.graphics.Bitmap;

/**
 * Process-wide holder of the blurred background bitmap. The home screen stores it when a video is
 * picked, and every editing screen reads the same instance.
 */
public class ImageCache {

    private static final ImageCache INSTANCE = new ImageCache();

    private Bitmap bitmap;

    private ImageCache() {
    }

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
