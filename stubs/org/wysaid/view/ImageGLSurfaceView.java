// Stand-in for android-gpuimage-plus's org.wysaid.view.ImageGLSurfaceView (not served on Maven
// Central): a plain GLSurfaceView with the surface-created callback type (OnSurfaceCreatedCallback)
// that the collage filter callbacks implement. No CGE filter engine.
package org.wysaid.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class ImageGLSurfaceView extends GLSurfaceView {

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }
}
