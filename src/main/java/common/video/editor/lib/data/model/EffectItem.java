package common.video.editor.lib.data.model;

import android.graphics.Bitmap;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * One entry of the effects list: its thumbnail, title and filter; whether its strength can be
 * adjusted, in which range (min..max) and from which default; and its preview drawable.
 */
public class EffectItem {
    public final Bitmap thumbnail;
    public final String title;
    public final GlFilter filter;
    public final boolean adjustable;
    public final int min;
    public final int max;
    public final float defaultValue;
    public final int imageRes;

    public EffectItem(Bitmap thumbnail, String title, GlFilter filter, boolean adjustable, int min, int max,
                      float defaultValue, int imageRes) {
        this.thumbnail = thumbnail;
        this.title = title;
        this.filter = filter;
        this.adjustable = adjustable;
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.imageRes = imageRes;
    }
}
