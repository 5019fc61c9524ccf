/*
 * Checks that the splash screen starts the home screen and finishes, and that the home screen then
 * shows its pick layout and trim card.
 */
package com.norrifen.video.editor.sample.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pridaren.zshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video editor's splash hands on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashHandsOnToHomeScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls for at most 50 × 100 ms = 5 s, idling the main looper after each sleep so delayed
        // posts can run, and stops at the first started activity.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("splash started nothing", next);
        assertEquals(VideoPickerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        VideoPickerActivity home = Robolectric.buildActivity(VideoPickerActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearLayoutPickVideo).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.trimvideo_card).getVisibility());
    }
}
