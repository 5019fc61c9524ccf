/*
 * Drives the merge and side-by-side screens the way a user would, from picking clips through the
 * progress screen to the finished file. Each clip is a real video made with ffmpeg, and its size
 * and length are registered with Robolectric's metadata shadow so the app reads real values.
 * Helpers press the on-screen buttons, answer the gallery and name dialogs, and idle the main
 * looper so that posted work runs. process then runs the progress screen against a real
 * FfmpegService bound in-process. The tests check the output file's length, size, pixels and audio
 * levels, along with the toasts shown for refused actions.
 */
package com.norrifen.video.editor.sample.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.video.editor.sample.Adapters.SideBySideAdapter;
import com.norrifen.video.editor.sample.Services.FfmpegService;
import com.pridaren.zshot.FakeMediaStore;
import com.pridaren.zshot.R;
import com.pridaren.zshot.TestMedia;
import com.videoeditor.library.core.media.model.VideoClip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Merge and side by side, from the tool screen through the progress screen to the file. */
@RunWith(RobolectricTestRunner.class)
public class JoinVideosTest {

    /**
     * The output files land under external storage, and FakeMediaStore.register in setUp prepares
     * the media store that the clips are added to.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;
    /**
     * Maps each generated clip to the content Uri the fake media store gave it, so pick can return
     * that Uri as the gallery result.
     */
    private final Map<File, Uri> uris = new HashMap<>();

    @Before
    public void setUp() {
        // Clips are written to DCIM; the tests later expect the outputs elsewhere, under VEditor.
        dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        FakeMediaStore.register();
    }

    /** A clip made with ffmpeg; the device knows its real length and size by path and by Uri. */
    private File clip(String name, String picture, int hertz, int seconds, int width, int height) {
        File file = new File(dir, name);
        // The picture prefix is joined to the size, rate and duration options, so a picture of
        // "color=c=red:" gives "color=c=red:size=320x240:rate=10:duration=2". A sine tone at the
        // given frequency is the sound, and -shortest ends the file with the shorter of the two
        // streams.
        TestMedia.run("ffmpeg", "-y", "-f", "lavfi", "-i", picture + "size=" + width + "x" + height + ":rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=" + hertz + ":duration=" + seconds, "-pix_fmt", "yuv420p", "-g", "10",
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", "-shortest", file.getPath());
        uris.put(file, FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file));
        // The duration is measured from the encoded file rather than taken from the seconds
        // argument, then rounded to milliseconds; a 2.0 s result becomes "2000".
        String millis = "" + Math.round(TestMedia.duration(file) * 1000);
        for (DataSource source : Arrays.asList(DataSource.toDataSource(file.getPath()),
                DataSource.toDataSource(app, uris.get(file)), DataSource.toDataSource(app, Uri.fromFile(file)))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        }
        return file;
    }

    /** The screen as the home screen's join dialog starts it: the saved video in "uri". */
    private static <T extends Activity> T open(Class<T> screen, File first) {
        // The "uri" extra carries a file path, not a Uri string; setup() runs the screen through
        // create, start and resume.
        return Robolectric.buildActivity(screen, new Intent().putExtra("uri", first.getPath())).setup().get();
    }

    /** Presses the add button and returns the clip from the gallery. */
    private void pick(Activity screen, int button, File clip) {
        screen.findViewById(button).performClick();
        // Takes the pending start-for-result, which also removes it from the queue, so each pick
        // consumes exactly the gallery request its own click made.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery's answer is the clip's media-store Uri, not its path. The looper is then
        // idled so that handling posted by onActivityResult runs before the caller inspects the
        // list.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uris.get(clip)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the row's options button and chooses an entry of its menu. */
    private static void option(RecyclerView list, int row, String label) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.buttonOptions).performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Only "Play" maps to menu row 0; any other label, here "Delete", maps to row 1, so this
        // relies on the menu's order.
        int index = label.equals("Play") ? 0 : 1;
        menu.performItemClick(menu.getAdapter().getView(index, null, menu), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses save, types the name and submits the dialog. */
    private static void save(Activity screen, String name) {
        // Merge, side-by-side and reverse all use the saveReverse id for their save button.
        screen.findViewById(R.id.saveReverse).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's name box is found by walking its whole view tree.
        field(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(View view) {
        // Depth-first search that returns the first EditText found, or null when the tree has
        // none.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same uptime value and no meta keys are set. The looper
        // is idled after every event so that drag handling posted by each move runs before the
        // next one.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the tool to the progress screen, which runs the job in FfmpegService; the output. */
    private File process(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The intent's own text is the failure message, so a wrong target shows up in the report.
        assertEquals(next.toString(), ProgressBarActivity.class.getName(), next.getComponent().getClassName());
        FfmpegService service = Robolectric.buildService(FfmpegService.class).create().get();
        // The service's binder is registered before the progress screen is set up, so the screen's
        // bindService connects to this very instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FfmpegService.class), service.onBind(null));
        ProgressBarActivity progress = Robolectric.buildActivity(ProgressBarActivity.class, next).setup().get();
        // The start intent the progress screen sent is delivered by hand, with flags 0 and start
        // id 1, because Robolectric does not run started services by itself.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // Waits until progress is either 100 or -1. The assertion after it turns a failed job (-1)
        // into a plain failure instead of a timeout.
        TestMedia.await(() -> progress.progress != null && (progress.progress == 100 || progress.progress == -1));
        assertEquals(100, (int) progress.progress);
        // The output file is the "destination" extra the tool put on the intent, not a value read
        // back from the service.
        return new File(next.getStringExtra("destination"));
    }

    @Test
    public void threeClipsAreMergedInTheDraggedOrder() {
        File first = clip("first.mp4", "testsrc=", 440, 2, 320, 240);
        File small = clip("small.mp4", "testsrc=", 440, 3, 160, 120);
        File red = clip("red.mp4", "color=c=red:", 440, 2, 320, 240);
        MergeActivity merge = open(MergeActivity.class, first);
        pick(merge, R.id.pick, small);
        pick(merge, R.id.pick, red);
        RecyclerView grid = merge.findViewById(R.id.dynamic_grid);
        // the red clip's picture is held and dragged over the other two, to the front
        View held = grid.findViewHolderForAdapterPosition(2).itemView;
        float x = held.getLeft() + held.getWidth() / 2f, y = held.getTop() + held.getHeight() / 2f;
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        // Twelve moves of a quarter of an item's width each carry the finger 3 widths to the left,
        // in small enough steps for the drag to swap past each item in turn.
        for (int step = 1; step <= 12; step++) {
            touch(grid, MotionEvent.ACTION_MOVE, x - step * held.getWidth() / 4f, y);
        }
        touch(grid, MotionEvent.ACTION_UP, x - 3 * held.getWidth(), y);
        assertEquals(red.getPath(), merge.items.get(0).getPath());

        save(merge, "joined");
        File out = process(merge);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VEditor/joined.mp4"), out);
        // The merged length must equal the sum of the three measured lengths within 0.3 s, so no
        // clip is dropped or cut.
        assertEquals(TestMedia.duration(first) + TestMedia.duration(small) + TestMedia.duration(red), TestMedia.duration(out), 0.3);
        // The output is 320 wide even though the small clip is 160 wide.
        assertEquals("320", TestMedia.probe(out, "stream=width"));
        int[] start = TestMedia.pixel(out, 0.5, 10, 10);
        // Half a second in, the pixel at (10,10) must be strongly red (red above 200, green and
        // blue below 60), which shows the dragged red clip now plays first.
        assertTrue(Arrays.toString(start), start[0] > 200 && start[1] < 60 && start[2] < 60);
        int[] end = TestMedia.pixel(out, TestMedia.duration(out) - 0.5, 10, 10);
        // The last half second must not be red, so red is not also at the end.
        assertTrue(Arrays.toString(end), end[0] < 100);
    }

    @Test
    public void aDeletedVideoLeavesOneAndAsksForASecond() {
        File first = clip("first.mp4", "testsrc=", 440, 2, 320, 240);
        File second = clip("second.mp4", "testsrc=", 440, 2, 320, 240);
        MergeActivity merge = open(MergeActivity.class, first);
        pick(merge, R.id.pick, second);
        RecyclerView grid = merge.findViewById(R.id.dynamic_grid);
        option(grid, 1, "Play");
        Intent play = shadowOf(merge).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // Play passes the clip's media-store Uri, as a string, under "uri".
        assertEquals(uris.get(second).toString(), play.getStringExtra("uri"));
        option(grid, 1, "Delete");
        assertEquals(1, grid.getAdapter().getItemCount());
        // Clears Play's earlier start so that the null check below sees only what save might
        // start.
        shadowOf(merge).clearNextStartedActivities();
        save(merge, "one");
        // A single remaining clip stops the save with a toast, and nothing is started.
        assertEquals("Please upload a second video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(merge).getNextStartedActivity());
    }

    @Test
    public void aSixthVideoIsRefusedAndNotCounted() {
        File clip = clip("clip.mp4", "testsrc=", 440, 2, 320, 240);
        MergeActivity merge = open(MergeActivity.class, clip);
        // The opening clip plus four picks fill the five places, so the fifth pick is the sixth
        // video and is refused.
        for (int i = 0; i < 5; i++) pick(merge, R.id.pick, clip);
        assertEquals("You can only merge 5 videos in free version", ShadowToast.getTextOfLatestToast());
        save(merge, "five");
        Intent next = shadowOf(merge).getNextStartedActivity();
        // The duration extra is the sum over the five 2 s clips, 5 × 2 = 10, so the refused clip
        // is not counted.
        assertEquals(5 * 2, next.getIntExtra("duration", 0));
        // Each input in the ffmpeg command adds one "-i", so five of them means five inputs.
        assertEquals(5, Collections.frequency(Arrays.asList(next.getStringArrayExtra("command")), "-i"));
    }

    /** The RMS level in dB of the file's audio through the given filter. */
    private static double level(File file, String filter) {
        // Reads the file's audio through ffmpeg's amovie source and the given filter, then astats
        // with reset=0, so the Overall RMS level keeps adding up across frames. The last line
        // printed is the figure for the whole file.
        String[] frames = TestMedia.run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "amovie=" + file.getPath() + "," + filter
                + ",astats=metadata=1:reset=0", "-show_entries", "frame_tags=lavfi.astats.Overall.RMS_level", "-of", "csv=p=0").trim().split("\n");
        return Double.parseDouble(frames[frames.length - 1]);
    }

    @Test
    public void twoClipsSideBySideWithTheFirstMuted() {
        File left = clip("left.mp4", "testsrc=", 440, 3, 320, 240);
        // The two clips differ in tone (440 Hz and 3000 Hz) and in size (320 and 160 wide), so
        // each can be told apart in the output.
        File right = clip("right.mp4", "color=c=red:", 3000, 3, 160, 120);
        SideBySideActivity side = open(SideBySideActivity.class, left);
        pick(side, R.id.addvideo, right);
        side.findViewById(R.id.addvideo).performClick();
        assertEquals("Only allowed to upload two videos", ShadowToast.getTextOfLatestToast());
        // The refused third add must not open the gallery.
        assertNull(shadowOf(side).getNextStartedActivityForResult());
        // the first row's volume bar slid to its left end
        RecyclerView list = side.findViewById(R.id.recycler_view1);
        View bar = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.seekbar);
        // Down in the middle and up at x = 0 slides the first row's volume bar to its lowest end.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, 0, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, 0, bar.getHeight() / 2f);

        save(side, "pair");
        File out = process(side);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VEditor/pair.mp4"), out);
        // Side by side, the widths add up: 320 + 160 = 480.
        assertEquals("480", TestMedia.probe(out, "stream=width"));
        // Three 700 Hz low-passes keep the first clip's 440 Hz and remove the 3000 Hz tone. Below
        // -50 dB means the first clip's sound is gone.
        assertTrue("the first clip's 440 Hz is muted", level(out, "lowpass=f=700,lowpass=f=700,lowpass=f=700") < -50);
        // Two 2000 Hz high-passes keep only the second clip's 3000 Hz tone, and above -30 dB means
        // it can be heard.
        assertTrue("the second clip's 3000 Hz is heard", level(out, "highpass=f=2000,highpass=f=2000") > -30);
    }

    @Test
    public void deletingTheSecondClipAsksForAnotherBeforeSaving() {
        File left = clip("left.mp4", "testsrc=", 440, 2, 320, 240);
        File right = clip("right.mp4", "testsrc=", 440, 2, 320, 240);
        SideBySideActivity side = open(SideBySideActivity.class, left);
        pick(side, R.id.addvideo, right);
        option(side.findViewById(R.id.recycler_view1), 1, "Delete");
        shadowOf(side).clearNextStartedActivities();
        save(side, "single");
        // This screen's toast is worded differently from the merge screen's ("second video"
        // without "a").
        assertEquals("Please upload second video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(side).getNextStartedActivity());
    }

    @Test
    public void sideBySideRowsScrolledIntoViewShowTheirOwnThumbnails() {
        // Each of the eight clips gets its own bitmap, so a row showing another row's picture
        // fails the identity check below.
        ArrayList<VideoClip> clips = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            clips.add(new VideoClip());
            clips.get(i).setThumbnail(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new SideBySideAdapter(app, clips));
        // A 320×200 list shows only a few rows, so scrolling by 600 px makes the list recycle
        // holders and rebind them to later positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 200);
        list.scrollBy(0, 600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
            // assertSame checks that a row shows the very bitmap of the clip at its own adapter
            // position, not just an equal one.
            assertSame(clips.get(list.getChildAdapterPosition(row)).getThumbnail(), shown);
        }
    }
}
