/*
 * Static helpers around MediaMetadataRetriever and display units: each retriever is created per
 * call and released in a finally block through release, so it is freed whether reading worked or
 * threw. Read failures are caught as RuntimeException and turned into null or 0.
 */
package videoutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Frames, durations and sizes of videos. The thumbnail methods return null when no frame can be
 * read.
 */
public class VideoThumbnails {

    public static Bitmap getThumbnail(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // With no time given, the retriever picks the frame itself; a Uri source needs the
            // context to resolve it, unlike the path overload below.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    public static Bitmap getThumbnail(String path) {
        return getThumbnailFromPath(path);
    }

    public static Bitmap getThumbnailFromPath(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** Duration of the video at path, in seconds (0 when it can't be read). */
    public static long getDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Integer division truncates: a 5999 ms video reports 5 s.
            return ms == null ? 0 : Long.parseLong(ms) / 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /** A time in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long millis) {
        // 3,725,000 ms gives 3725 s, so h = 1, m = 2, s = 5 and "1:02:05"; 65,000 ms gives
        // "01:05".
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static int dpToPx(Context context, int dp) {
        // Converts by the screen density and rounds: 10 dp at density 2.625 is 26.25, rounded to
        // 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap, not a copy, so changes to the result show in
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is floored at 1 to keep
        // createBitmap from failing on a zero or negative size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
