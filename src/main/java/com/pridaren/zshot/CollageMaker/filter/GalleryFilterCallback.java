/*
 * Applies the gallery filter preview once the GL surface exists: if the gallery holds images, a
 * UI-thread task binds the GL view and bitmap to the filter view, applies the fragment's current
 * filter config, sizes the view to the bitmap within its parent and scales it to cover that
 * parent.
 */
package com.pridaren.zshot.CollageMaker.filter;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.pridaren.zshot.CollageMaker.GLFilterImageView;
import com.pridaren.zshot.CollageMaker.ImageGalleryActivity;
import com.pridaren.zshot.CollageMaker.ImageSizeCalculator;

import org.wysaid.view.ImageGLSurfaceView;

class GalleryFilterCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final PreviewFragment fragment;
    final GLFilterImageView filterView;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;

    GalleryFilterCallback(PreviewFragment previewFragment, GLFilterImageView gLFilterImageView, ImageGLSurfaceView imageGLSurfaceView, Bitmap bitmap) {
        this.fragment = previewFragment;
        this.filterView = gLFilterImageView;
        this.glView = imageGLSurfaceView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // Nothing is scheduled when the image list is empty; the task changes views, so it is
        // posted through runOnUiThread.
        if (ImageGalleryActivity.images.size() > 0) {
            this.fragment.getActivity().runOnUiThread(new ApplyFilterTask());
        }
    }

    class ApplyFilterTask implements Runnable {
        @Override
        public void run() {
            GalleryFilterCallback.this.filterView.setImageGLSurfaceView(GalleryFilterCallback.this.glView);
            GalleryFilterCallback.this.filterView.setGLBitmap(GalleryFilterCallback.this.bitmap);
            GalleryFilterCallback.this.filterView.setFilterConfig(GalleryFilterCallback.this.fragment.filterHolder.getmCurConfig());
            // The parent must be a FrameLayout or this cast throws; its current width and height
            // bound the sizing below.
            FrameLayout frameLayout = (FrameLayout) GalleryFilterCallback.this.filterView.getParent();
            int viewWidth = frameLayout.getWidth();
            int viewHeight = frameLayout.getHeight();
            // The returned array holds the target width at index 0 and height at index 1, which
            // become the layout params.
            int[] metrics = ImageSizeCalculator.calculateSize(GalleryFilterCallback.this.bitmap.getWidth(), GalleryFilterCallback.this.bitmap.getHeight(), viewWidth, viewHeight);
            GalleryFilterCallback.this.filterView.setImageBitmap(GalleryFilterCallback.this.bitmap);
            GalleryFilterCallback.this.filterView.getLayoutParams().width = metrics[0];
            GalleryFilterCallback.this.filterView.getLayoutParams().height = metrics[1];
            // Scale by the larger ratio so the view covers its parent.
            float scale = ((float) viewWidth) / metrics[0] > ((float) viewHeight) / metrics[1] ? ((float) viewWidth) / metrics[0] : ((float) viewHeight) / metrics[1];
            // Example: parent 1000x800 with metrics 500x500 gives ratios 2.0 and 1.6, so scale 2.0
            // makes the view 1000x1000.
            GalleryFilterCallback.this.filterView.setScaleX(scale);
            GalleryFilterCallback.this.filterView.setScaleY(scale);
        }
    }
}
