/*
 * Drives EffectActivity under Robolectric with a real 3-second clip, shadow metadata for it and a
 * stub frame. The tests pick entries from the effect list, move the strength bar and follow the
 * save into ProgressBarActivity, checking the written video, the toasts, cancellation, and
 * playback after the app goes to the background. setUp registers metadata for the clip before the
 * screen is built, because the screen reads it as it starts. choose lays out the list so it has
 * child views to tap. save captures the started intent and registers metadata for its destination
 * before building the progress screen. The tests also read and set static state on
 * VideoEditorApplication: tracker and isActive.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrifen.video.editor.sample.Activities.ProgressBarActivity;
import com.norrifen.video.editor.sample.Activities.VideoEditorApplication;
import com.norrifen.video.editor.sample.Activities.VideoPickerActivity;
import com.norrifen.video.editor.sample.VideoEffects.EffectActivity;
import com.pridaren.zshot.R;
import com.pridaren.zshot.TestMedia;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The effects screen as the home screen's effect tile opens it, and its save through the progress screen. */
@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {

    /**
     * The screen built in setUp; the background test builds a second one from the same intent.
     */
    private EffectActivity activity;

    @Before
    public void setUp() {
        File dir = new File(Environment.getExternalStorageDirectory(), "VEditor");
        dir.mkdirs();
        File clip = TestMedia.clip(new File(dir, "clip.mp4"), 3, 320, 240);
        // The shadow retriever only answers for sources given values, so the clip's path must be
        // registered before the screen reads it.
        metadata(DataSource.toDataSource(clip.getPath()));
        // The frame the device gives for the list's thumbnail and the blurred background.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(clip.getPath())), -1,
                Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent().putExtra("width", 320).putExtra("height", 240).putExtra("path", clip.getPath());
        // setup() takes the screen through create, start, resume and visible, as a real launch
        // would.
        activity = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
    }

    private static void metadata(DataSource source) {
        // These values match the clip made in setUp: 3000 ms, 320x240.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
    }

    /** Taps the thumbnail of the list's entry titled name. */
    private void choose(String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the list by hand makes it bind child views without a window
        // pass. Only children that fit in the 2000x300 area are searched, so an entry placed
        // beyond it fails as not listed.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Entries are matched by their title text, and the tap goes to the thumbnail, not the
            // row.
            if (name.equals(((TextView) item.findViewById(R.id.effect_title)).getText().toString())) {
                item.findViewById(R.id.effect_img).performClick();
                return;
            }
        }
        // Reached only when no laid-out child has the title.
        fail(name + " not listed");
    }

    /** Presses save and starts the progress screen it hands on to. */
    private ProgressBarActivity save() {
        // The save handler is called directly with null as the clicked view.
        activity.saveBtn(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgressBarActivity.class.getName(), next.getComponent().getClassName());
        // The saved file gets the same metadata as the clip, because the progress screen reads the
        // destination's details; the sepia test checks its "320 x 240" line.
        metadata(DataSource.toDataSource(next.getStringExtra("destination")));
        return Robolectric.buildActivity(ProgressBarActivity.class, next).setup().get();
    }

    @Test
    public void sepiaStrengthGoesToTheFilterAndSaveWritesTheVideo() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list must offer 13 effects.
        assertEquals(13, list.getAdapter().getItemCount());
        choose("Sepia");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.strengthLL).getVisibility());
        BubbleSeekBar bar = activity.findViewById(R.id.effect_seekbar);
        // Bar position 80 should reach the filter as strength 0.8, checked below.
        bar.setProgress(80f);
        ProgressBarActivity progress = save();
        // tracker is static, so this cast fails if the chosen filter was not sepia.
        SepiaFilter sepia = (SepiaFilter) VideoEditorApplication.tracker;
        // The preview sets the strength on its GL thread.
        TestMedia.await(() -> Math.abs(sepia.strength - 0.8f) < 0.001f);
        View card = progress.findViewById(R.id.cardview);
        // The result card becoming visible marks the end of the save.
        TestMedia.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Effect Applied!", ShadowToast.getTextOfLatestToast());
        File out = new File(progress.getIntent().getStringExtra("destination"));
        // Expected name: six digits, underscore, two digits, hyphen, six digits, then
        // filter_apply.mp4.
        assertTrue(out.getName(), out.getName().matches("\\d{6}_\\d{2}-\\d{6}filter_apply\\.mp4"));
        // The output must go to the public Movies folder.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), out.getParentFile());
        assertEquals("320", TestMedia.probe(out, "stream=width"));
        assertEquals(3.0, TestMedia.duration(out), 0.3);
        // The detail line shows the file name without its extension.
        assertEquals(out.getName().replace(".mp4", ""), ((TextView) progress.findViewById(R.id.detail)).getText().toString());
        assertTrue(((TextView) progress.findViewById(R.id.name)).getText().toString().startsWith("320 x 240"));
    }

    @Test
    public void cancelDuringSaveStopsTheJobAndReturnsHome() throws Exception {
        choose("Sepia");
        ProgressBarActivity progress = save();
        // Cancel opens a confirmation dialog; its positive button is pressed next.
        progress.findViewById(R.id.cancelProgress).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming sends the user to the video picker and finishes the progress screen.
        assertEquals(VideoPickerActivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
        assertTrue(progress.isFinishing());
        // Gives the background job time to stop before checking that no output was left.
        Thread.sleep(3000);
        assertFalse(new File(progress.getIntent().getStringExtra("destination")).exists());
    }

    @Test
    public void saveWithNoEffectChosenStartsNothing() {
        // With no effect chosen, save still opens the progress screen but should only show a toast
        // and write nothing.
        ProgressBarActivity progress = save();
        assertEquals("No Filter is applied", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(progress.getIntent().getStringExtra("destination")).exists());
    }

    @Test
    public void playAfterComingBackFromTheBackgroundPlays() throws Exception {
        // An array holder lets the create listener lambda hand back the player the screen makes.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            player[0] = created;
            // EMULATE makes calls made in a wrong player state act as they would on a device,
            // instead of being ignored.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        // Gives the clip a 3000 ms length and no preparation delay, so prepare() completes at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.getIntent().getStringExtra("path")), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A second screen built on the same intent; its player is the one the listener captures.
        ActivityController<EffectActivity> screen = Robolectric.buildActivity(EffectActivity.class, activity.getIntent()).setup();
        // The device prepares the player once the preview's surface exists, and it starts playing.
        player[0].prepare();
        player[0].start();
        // The static flag marks the app as backgrounded before the screen is paused and stopped.
        VideoEditorApplication.isActive = false;
        screen.pause().stop();
        ImageView play = screen.get().findViewById(R.id.playbtn);
        // After stopping, the button must show the play icon.
        assertEquals(R.drawable.ic_m_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        screen.restart().start().resume();
        // Pressing play after the screen returns must start the player again.
        screen.get().PlayPauseBtn(null);
        assertTrue(player[0].isPlaying());
    }
}
