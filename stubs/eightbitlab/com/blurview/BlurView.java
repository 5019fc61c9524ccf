// Stand-in for BlurView (eightbitlab.com.blurview, 1.6 API as the app calls it): a FrameLayout that
// draws, behind its children, a blurred copy of the part of the root view it covers. The chain
// setupWith(root).setFrameClearDrawable(...).setBlurAlgorithm(...).setBlurRadius(...)
// .setHasFixedTransformationMatrix(...) configures it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    /** The snapshot is taken at 1/8 of the size: cheaper, and upscaling blurs further. */
    private static final int DOWNSCALE = 8;

    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private BlurAlgorithm blurAlgorithm;
    private float blurRadius = 16f;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view whose content is blurred behind this one. */
    public BlurView setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    /** Drawn first into the snapshot, e.g. the window background. */
    public BlurView setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    public BlurView setBlurAlgorithm(BlurAlgorithm blurAlgorithm) {
        this.blurAlgorithm = blurAlgorithm;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    /** The snapshot is redrawn on every frame either way. */
    public BlurView setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            // this view is being drawn into its own snapshot
            return;
        }
        if (rootView != null && blurAlgorithm != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap snapshot = snapshot();
            blurAlgorithm.blur(snapshot, blurRadius / DOWNSCALE);
            canvas.drawBitmap(snapshot, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            snapshot.recycle();
        }
        super.draw(canvas);
    }

    private Bitmap snapshot() {
        int width = Math.max(1, getWidth() / DOWNSCALE);
        int height = Math.max(1, getHeight() / DOWNSCALE);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] rootLocation = new int[2];
        int[] location = new int[2];
        rootView.getLocationInWindow(rootLocation);
        getLocationInWindow(location);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        canvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            frameClearDrawable.draw(canvas);
        }
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        return bitmap;
    }
}
