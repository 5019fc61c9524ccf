package com.pridaren.zshot.CollageMaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Image view of a collage filter preview; it keeps the GL surface, the bitmap and the filter
 * config (a CGE config string) the preview is drawn with.
 */
public class GLFilterImageView extends ImageView {

    ImageGLSurfaceView imageGLSurfaceView;
    Bitmap glBitmap;
    String filterConfig;

    public GLFilterImageView(Context context) {
        super(context);
    }

    public GLFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageGLSurfaceView(ImageGLSurfaceView imageGLSurfaceView) {
        this.imageGLSurfaceView = imageGLSurfaceView;
    }

    public void setGLBitmap(Bitmap glBitmap) {
        this.glBitmap = glBitmap;
    }

    public void setFilterConfig(String filterConfig) {
        this.filterConfig = filterConfig;
    }
}
