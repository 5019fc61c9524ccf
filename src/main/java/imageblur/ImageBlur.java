/*
 * Blurs a bitmap off the main thread and shows it in an ImageView: the Builder collects the
 * context, radius (default 25) and optional listener, from() pairs them with the source, and
 * into() does the work. blur shrinks the source to an eighth of its size, then runs a horizontal
 * and a vertical box pass, each averaging every channel over a window of 2r+1 pixels clipped at
 * the edges.
 */
package imageblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Blurs a bitmap (downscaled box blur) into an ImageView:
 * {@code ImageBlur.with(ctx).radius(r).async(listener).from(bitmap).into(view)}.
 */
public class ImageBlur {

    /** Told on the main thread when the blurred image is ready. */
    public interface ImageComposerListener {
        void onImageReady(BitmapDrawable drawable);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        int radius = 25;
        ImageComposerListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder async(ImageComposerListener listener) {
            this.listener = listener;
            return this;
        }

        public BitmapComposer from(Bitmap bitmap) {
            return new BitmapComposer(this, bitmap);
        }
    }

    public static class BitmapComposer {
        final Builder builder;
        final Bitmap source;

        BitmapComposer(Builder builder, Bitmap source) {
            this.builder = builder;
            this.source = source;
        }

        /**
         * Each call starts its own thread; the drawable is set and the listener told inside one
         * task posted to the main looper, so the view is touched only on the main thread and the
         * listener always hears after the view has the image.
         */
        public void into(final ImageView target) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                final BitmapDrawable drawable = new BitmapDrawable(builder.context.getResources(),
                        blur(source, builder.radius));
                main.post(() -> {
                    target.setImageDrawable(drawable);
                    if (builder.listener != null) {
                        builder.listener.onImageReady(drawable);
                    }
                });
            }).start();
        }
    }

    /** Box blur of a copy scaled down by 8; radius is in pixels of the source. */
    static Bitmap blur(Bitmap source, int radius) {
        // Size and radius shrink by the same factor, floored at 1: a 100x50 source with radius 25
        // gives a 12x6 copy and r = 3, and the returned bitmap keeps that reduced size.
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int r = Math.max(1, radius / 8);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(px, tmp, w, h, r, true);
        boxPass(tmp, px, w, h, r, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the line, so n counts only pixels inside it: at i = 0
                // with r = 3 it covers k = 0..3 and n = 4.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel is averaged with integer division, which truncates, and repacked in
                // ARGB order.
                int v = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    out[line * w + i] = v;
                } else {
                    out[i * w + line] = v;
                }
            }
        }
    }
}
