/*
 * Runs the FfmpegService under Robolectric for each job type the progress screen sends: a ready
 * ffmpeg command, a split, a speed change and a sticker overlay. Each test records every value the
 * service's progress LiveData emits, then checks the reported outcome and the written media with
 * ffmpeg and ffprobe through TestMedia. setUp makes a fresh 6-second 320x240 clip in VEditor
 * before each test. run builds and creates the service, subscribes, starts the job and pumps the
 * main looper until 100 or -1 shows up. The progress list is shared between run and the
 * assertions, and JUnit gives each test its own.
 */
package com.norrifen.video.editor.sample.Services;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.lifecycle.Observer;

import com.pridaren.zshot.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.video.editor.lib.data.model.StickerItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FfmpegServiceTest {

    private File dir;
    private File clip;
    /**
     * Every emitted value in order, so tests can check intermediate steps as well as the final 100
     * or -1.
     */
    private final List<Integer> progress = new ArrayList<>();

    @Before
    public void setUp() {
        dir = new File(Environment.getExternalStorageDirectory(), "VEditor");
        dir.mkdirs();
        // The split and speed tests rely on this 6-second length; TestMedia puts a keyframe every
        // second, so stream-copy cuts land on whole seconds.
        clip = TestMedia.clip(new File(dir, "clip.mp4"), 6, 320, 240);
    }

    /** Starts the service with the intent the progress screen sends and waits for 100 or -1. */
    private int run(Intent intent) {
        FfmpegService service = Robolectric.buildService(FfmpegService.class, intent).create().get();
        // Subscribing before onStartCommand means values posted once the job starts are recorded.
        service.getProgress().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                progress.add(value);
            }
        });
        service.onStartCommand(intent, 0, 1);
        // Idling the main looper delivers values posted from worker threads; TestMedia.await fails
        // the test after a minute.
        TestMedia.await(() -> progress.contains(100) || progress.contains(-1));
        // A run whose list holds 100 counts as success even if -1 also appeared.
        return progress.contains(100) ? 100 : -1;
    }

    private Intent intent(String type) {
        return new Intent().putExtra("type", type);
    }

    @Test
    public void trimCommandReachesHundredAndWritesTheSpan() {
        File out = new File(dir, "trim001.mp4");
        // With -ss before -i the output timestamps restart at zero, so -to 3 keeps 3 seconds
        // (input 1 to 4), the duration checked below.
        String[] command = {"ffmpeg", "-y", "-ss", "1", "-i", clip.getPath(), "-to", "3", "-c", "copy", out.getPath()};
        assertEquals(100, run(intent("nonsticker").putExtra("duration", "3").putExtra("command", command)
                .putExtra("destination", out.getPath())));
        assertEquals(3.0, TestMedia.duration(out), 0.3);
        // The first value must be under 100, so progress was reported before the end.
        assertTrue("progress before the end", progress.get(0) < 100);
    }

    @Test
    public void splitIntoThreePartsWritesEachPart() {
        ArrayList<String> parts = new ArrayList<>();
        for (int i = 0; i < 3; i++) parts.add(new File(dir, "clip.mp4_part" + i + ".mp4").getPath());
        assertEquals(100, run(intent("splitvideo").putExtra("inputPath", clip.getPath()).putExtra("numOfParts", 3)
                .putExtra("duration", 6L).putStringArrayListExtra("filePaths", parts).putExtra("split_sec", 2)));
        for (String part : parts) assertEquals(2.0, TestMedia.duration(new File(part)), 0.3);
        // 33 and 66 are the integer thirds of 100 (100/3 and 200/3), expected after the first and
        // second of three parts.
        assertTrue(progress.contains(33) && progress.contains(66));
    }

    @Test
    public void speedTwoHalvesTheLength() {
        File out = new File(dir, "fast.mp4");
        // Speed 2.0 on the 6-second clip should give 3 seconds.
        assertEquals(100, run(intent("speed").putExtra("duration", "6").putExtra("speed", 2.0f)
                .putExtra("path", clip.getPath()).putExtra("destination", out.getPath())));
        assertEquals(3.0, TestMedia.duration(out), 0.3);
    }

    @Test
    public void failingCommandReportsMinusOne() {
        String[] command = {"ffmpeg", "-y", "-i", new File(dir, "missing.mp4").getPath(), new File(dir, "x.mp4").getPath()};
        // The input does not exist, so ffmpeg exits with an error and the service must report -1.
        assertEquals(-1, run(intent("nonsticker").putExtra("duration", "6").putExtra("command", command)));
    }

    @Test
    public void stickerIsDrawnIntoTheVideo() throws Exception {
        // The sticker PNG goes into the Stickers folder; the last assertion expects the job to
        // delete it.
        File stickers = new File(Environment.getExternalStorageDirectory(), "Stickers");
        stickers.mkdirs();
        File png = new File(stickers, "s0.png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Opaque red, so the pixel sampled below is easy to tell from the test pattern.
        red.eraseColor(0xffff0000);
        try (FileOutputStream stream = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        File out = new File(dir, "clip_1.mp4");
        ArrayList<StickerItem> items = new ArrayList<>(Arrays.asList(
                new StickerItem(png.getPath(), 100, 60, clip.getPath(), out.getPath(), 80, 80)));
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(png.getPath()));
        assertEquals(100, run(intent("stickers").putExtra("allStickers", items).putStringArrayListExtra("stickersPathList", paths)));
        int[] pixel = TestMedia.pixel(out, 1, 140, 100);
        // Loose thresholds allow for colour loss in encoding; the message prints the pixel read.
        assertTrue(Arrays.toString(pixel), pixel[0] > 200 && pixel[1] < 80 && pixel[2] < 80);
        assertFalse("temporary sticker removed", png.exists());
    }
}
