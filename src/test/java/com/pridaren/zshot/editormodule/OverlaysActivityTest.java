package com.pridaren.zshot.editormodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pridaren.zshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlaysActivityTest {

    private static Bitmap shown(OverlaysActivity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void overlayBlendsAtSeekBarAlphaComparesAndHandsBack() {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(128, 128, 128));
        PhotoEditor.b = photo;
        OverlaysActivity activity = Robolectric.buildActivity(OverlaysActivity.class).setup().get();
        SeekBar seek = activity.findViewById(R.id.seek);
        assertEquals(View.INVISIBLE, seek.getVisibility());

        // Overlay 17 (editor_o17 is #2EC1E6) at the starting alpha 80 of 255.
        activity.findViewById(R.id.o17).performClick();
        int pixel = shown(activity).getPixel(20, 15);
        assertEquals(128 + (0x2E - 128) * 80 / 255.0, Color.red(pixel), 2);
        assertEquals(128 + (0xC1 - 128) * 80 / 255.0, Color.green(pixel), 2);
        assertEquals(128 + (0xE6 - 128) * 80 / 255.0, Color.blue(pixel), 2);
        assertEquals(View.VISIBLE, seek.getVisibility());

        seek.setProgress(0);
        assertTrue(shown(activity).sameAs(photo));
        seek.setProgress(255);
        assertEquals(Color.rgb(0x2E, 0xC1, 0xE6), shown(activity).getPixel(20, 15));
        Bitmap blended = shown(activity);

        View compare = activity.findViewById(R.id.compare);
        touch(compare, MotionEvent.ACTION_DOWN);
        assertSame(photo, shown(activity));
        touch(compare, MotionEvent.ACTION_UP);
        assertSame(blended, shown(activity));

        activity.findViewById(R.id.done).performClick();
        assertSame(blended, PhotoEditor.b);
        assertFalse(photo.sameAs(PhotoEditor.b));
        assertTrue(activity.isFinishing());
    }
}
