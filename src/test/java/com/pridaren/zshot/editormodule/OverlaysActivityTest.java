/*
 * Drives one overlay edit end to end under Robolectric. The editor's Overlay tool launches
 * OverlaysActivity, which blends a colour over a flat grey photo at the seek bar's alpha. The
 * compare button shows the unblended photo while it is held. Done hands the blended bitmap back to
 * the editor through the static PhotoEditor.bitmap, and the editor then saves it.
 */
package com.pridaren.zshot.editormodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pridaren.zshot.R;
import com.pridaren.zshot.phoneEditorApp.PhotoEditorMainActivity;
import com.pridaren.zshot.phoneEditorApp.PhotoEditorTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlaysActivityTest {

    /**
     * Assumes R.id.image holds a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static Bitmap shown(OverlaysActivity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    /**
     * Sends one event of the given action at (5, 5), with its down time equal to its event time.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void editorOverlayBlendsAtSeekBarAlphaComparesAndIsSaved() throws Exception {
        // This class has no @Before, so the shared setup is run by hand to reset the media
        // directory and register FakeMediaStore.
        new PhotoEditorTest().freshApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PhotoEditorMainActivity editor = PhotoEditorTest.editor(PhotoEditorTest.png("gray.png", 40, 30, Color.rgb(128, 128, 128)));
        PhotoEditorTest.tool(editor, "Overlay");
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(OverlaysActivity.class.getName(), started.intent.getComponent().getClassName());
        Bitmap photo = PhotoEditorTest.shown(editor);
        // The editor and OverlaysActivity exchange the picture through the static
        // PhotoEditor.bitmap, which here is the very bitmap on screen.
        assertSame(photo, PhotoEditor.bitmap);
        OverlaysActivity activity = Robolectric.buildActivity(OverlaysActivity.class, started.intent).setup().get();
        SeekBar seek = activity.findViewById(R.id.seek);
        assertEquals(View.INVISIBLE, seek.getVisibility());

        // Overlay 17 (editor_o17 is #2EC1E6) at the starting alpha 80 of 255.
        activity.findViewById(R.id.o17).performClick();
        int pixel = shown(activity).getPixel(20, 15);
        // For red, 128 + (46 - 128) * 80 / 255 is about 102.3. Green comes to about 148.4 and blue
        // to 160, each within 2 for rounding.
        assertEquals(128 + (0x2E - 128) * 80 / 255.0, Color.red(pixel), 2);
        assertEquals(128 + (0xC1 - 128) * 80 / 255.0, Color.green(pixel), 2);
        assertEquals(128 + (0xE6 - 128) * 80 / 255.0, Color.blue(pixel), 2);
        assertEquals(View.VISIBLE, seek.getVisibility());

        seek.setProgress(0);
        // sameAs compares pixels, so alpha 0 must leave the photo unchanged even if the shown
        // bitmap is a new object.
        assertTrue(shown(activity).sameAs(photo));
        seek.setProgress(255);
        assertEquals(Color.rgb(0x2E, 0xC1, 0xE6), shown(activity).getPixel(20, 15));
        Bitmap blended = shown(activity);

        View compare = activity.findViewById(R.id.compare);
        touch(compare, MotionEvent.ACTION_DOWN);
        // Holding compare must show the original object itself, and releasing it must show the
        // blended one again.
        assertSame(photo, shown(activity));
        touch(compare, MotionEvent.ACTION_UP);
        assertSame(blended, shown(activity));

        activity.findViewById(R.id.done).performClick();
        assertSame(blended, PhotoEditor.bitmap);
        assertTrue(activity.isFinishing());
        // Robolectric does not carry results between activities, so OverlaysActivity's result code
        // is passed to the editor by hand.
        shadowOf(editor).receiveResult(started.intent, shadowOf(activity).getResultCode(), null);
        assertSame(blended, PhotoEditorTest.shown(editor));

        editor.findViewById(R.id.imgSave).performClick();
        PhotoEditorTest.savedDialog();
        Bitmap saved = BitmapFactory.decodeFile(PhotoEditorTest.saved()[0].getPath());
        // With no other edits the whole saved picture is the pure overlay colour, so its centre
        // pixel is enough.
        assertEquals(Color.rgb(0x2E, 0xC1, 0xE6), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
