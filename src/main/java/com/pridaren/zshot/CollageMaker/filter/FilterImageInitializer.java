package com.pridaren.zshot.CollageMaker.filter;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.pridaren.zshot.CollageMaker.GLFilterImageView;
import com.pridaren.zshot.CollageMaker.ImageGalleryActivity;
import com.pridaren.zshot.CollageMaker.ImageSizeCalculator;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Initialize filter image view with selected config
 */
class FilterImageInitializer implements ImageGLSurfaceView.OnSurfaceCreatedCallback {

    final FilterFragment fragment;
    final GLFilterImageView filterView;
    final ImageGLSurfaceView glSurfaceView;
    final Bitmap bitmap;

    /**
     * @param fragment      fragment instance
     * @param filterView    filter view instance
     * @param glSurfaceView GL surface view
     * @param bitmap        original bitmap
     */
    FilterImageInitializer(FilterFragment fragment, GLFilterImageView filterView, ImageGLSurfaceView glSurfaceView, Bitmap bitmap) {
        this.fragment = fragment;
        this.filterView = filterView;
        this.glSurfaceView = glSurfaceView;
        this.bitmap = bitmap;
    }

    /**
     * Callback from the GL surface view; applies the filter on the UI thread
     * when there are images in the gallery
     */
    @Override
    public void surfaceCreated() {
        // With an empty gallery the callback does nothing; otherwise view work is posted because
        // views may only be changed on the UI thread.
        if (ImageGalleryActivity.images.size() > 0) {
            fragment.getActivity().runOnUiThread(new ApplyFilterRunnable());
        }
    }

    /**
     * Called on main thread to set the selected config on the filter view
     * Calculates the scale and sets the image view size
     */
    class ApplyFilterRunnable implements Runnable {

        @Override
        public void run() {
            //set GL Image Surface
            filterView.setImageGLSurfaceView(glSurfaceView);
            //set the bitmap for GL Surface
            filterView.setGLBitmap(bitmap);
            //apply filter
            filterView.setFilterConfig(fragment.config.getmCurConfig());

            // The cast assumes the filter view sits directly inside a FrameLayout; any other
            // parent throws ClassCastException.
            FrameLayout parent = (FrameLayout) filterView.getParent();
            // Parent size is only known after layout; before that both values are 0.
            int width = parent.getWidth();
            int height = parent.getHeight();

            //Image size that will fit in parent container
            final int[] size = ImageSizeCalculator.calculateSize(bitmap.getWidth(), bitmap.getHeight(), width, height);
            //set the image as normal image first
            filterView.setImageBitmap(bitmap);
            filterView.getLayoutParams().width = size[0];
            filterView.getLayoutParams().height = size[1];

            //scaling factor for X dimension
            float scaleX = (float) width / (float) size[0];
            //scaling factor for Y dimension
            float scaleY = (float) height / (float) size[1];
            //finalScale to be used
            float scale = scaleX > scaleY ? (float) width / (float) size[0] : (float) height / (float) size[1];
            // The larger ratio wins, so the view is scaled uniformly until it covers the parent in
            // both directions, e.g. parent 1000x800, size 1000x500 gives 1.0 and 1.6, so 1.6.
            filterView.setScaleX(scale);
            filterView.setScaleY(scale);
        }
    }
}
