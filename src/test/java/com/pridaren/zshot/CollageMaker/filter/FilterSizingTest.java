/*
 * Checks how the two surface callbacks size a GLFilterImageView once the GL surface exists. The
 * view sits in a FrameLayout of a given size with 10x10 starting params, and after surfaceCreated
 * its params and scale are compared with the bitmap's aspect ratio. The image list on
 * ImageGalleryActivity is static and is cleared or filled by each test, because the callbacks
 * resize the view only when it holds an entry.
 */
package com.pridaren.zshot.CollageMaker.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridaren.zshot.CollageMaker.GLFilterImageView;
import com.pridaren.zshot.CollageMaker.ImageGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.wysaid.view.ImageGLSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class FilterSizingTest {

    private FragmentActivity activity;

    /** A filter view laid out inside a FrameLayout of the given size, its fragment attached. */
    private GLFilterImageView filterView(Fragment fragment, int width, int height) {
        // A new host activity per call, with the fragment attached at once by commitNow.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "filter").commitNow();
        FrameLayout parent = new FrameLayout(activity);
        GLFilterImageView view = new GLFilterImageView(activity);
        // The 10x10 start shows when a callback left the size alone.
        parent.addView(view, new FrameLayout.LayoutParams(10, 10));
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void filterFragmentCallbackFitsTwoToOneImageAndScalesItToCover() {
        FilterFragment fragment = new FilterFragment();
        GLFilterImageView view = filterView(fragment, 1000, 800);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        FilterImageInitializer callback = new FilterImageInitializer(fragment, view,
                new ImageGLSurfaceView(activity, null), bitmap);

        ImageGalleryActivity.images.clear();
        callback.surfaceCreated();
        // With an empty image list the width stays at its starting 10.
        assertEquals(10, view.getLayoutParams().width);

        ImageGalleryActivity.images.add("/sdcard/a.png");
        callback.surfaceCreated();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A 2:1 bitmap fitted to the 1000-pixel width gives 1000x500.
        assertEquals(1000, params.width);
        assertEquals(500, params.height);
        // The scale 1.6 is 800/500, enough for the 500-pixel height to cover the 800-pixel parent.
        assertEquals(1.6f, view.getScaleX(), 1e-4);
        assertEquals(1.6f, view.getScaleY(), 1e-4);
    }

    @Test
    public void previewFragmentCallbackFitsThreeToFourImage() {
        PreviewFragment fragment = new PreviewFragment();
        GLFilterImageView view = filterView(fragment, 1080, 1920);
        ImageGalleryActivity.images.clear();
        ImageGalleryActivity.images.add("/sdcard/a.png");

        new GalleryFilterCallback(fragment, view, new ImageGLSurfaceView(activity, null),
                Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)).surfaceCreated();
        assertEquals(1080, view.getLayoutParams().width);
        // A 3:4 bitmap at width 1080 gives a height of 1080 * 400 / 300 = 1440.
        assertEquals(1440, view.getLayoutParams().height);
        // The scale 1920/1440 (about 1.33) stretches the view to the parent's full height.
        assertEquals(1920f / 1440, view.getScaleX(), 1e-4);
    }
}
