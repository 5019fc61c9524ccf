/*
 * Tests the reverse and crop tools end to end: each one is opened from the home screen, submitted,
 * and its progress screen is run against a real FfmpegService. Ramp clips have one brightness per
 * frame and a tone only in their second half, so a reversed file can be recognised by its first
 * frame and its opening sound. The helpers work in order: metadata registers what the device
 * reports, reverse drives the home and reverse screens, runProgressScreen runs the job until it
 * reaches 100, and assertReversed compares the output with the source. There are also tests for
 * the compression of a large input, the duration cap, and two crop ratios.
 */
package com.norrifen.video.editor.sample.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrifen.video.editor.sample.Services.FfmpegService;
import com.pridaren.zshot.R;
import com.pridaren.zshot.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reverse (with compression of large videos) and crop, through the screens and the service. */
@RunWith(RobolectricTestRunner.class)
public class ReverseCropTest {

    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dir = new File(Environment.getExternalStorageDirectory(), "VEditor");
        dir.mkdirs();
        // Storage and camera permissions are granted up front so the screens do not stop to ask
        // for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** 2 s at 10 fps; frame n has luma 12n; the sound is silent for 1 s, then a tone. */
    private File rampClip(String name, int w, int h) {
        File file = new File(dir, name);
        // geq sets the luma of frame N to N*12 with neutral chroma, so the 20 frames go from 0 up
        // to 228. The aevalsrc sound is zero before t = 1 s and a 440 Hz tone at amplitude 0.5
        // after it.
        TestMedia.run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=black:s=" + w + "x" + h + ":r=10:d=2,geq=lum='N*12':cb=128:cr=128",
                "-f", "lavfi", "-i", "aevalsrc='if(gte(t,1),0.5*sin(2*PI*440*t),0)':d=2", "-pix_fmt", "yuv420p",
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", "-shortest", file.getPath());
        return metadata(file, 2000, w, h);
    }

    /** The device's metadata of the clip, for the app's path and Uri reads. */
    private File metadata(File clip, int ms, int w, int h) {
        // Metadata is registered for the plain path and for Uri.parse of that path, which is a Uri
        // with no scheme.
        for (DataSource source : new DataSource[]{DataSource.toDataSource(clip.getPath()),
                DataSource.toDataSource(app, Uri.parse(clip.getPath()))}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + w);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + h);
        }
        return clip;
    }

    /** Runs the progress screen as the tool started it, with the real service, until 100. */
    private ProgressBarActivity runProgressScreen(Intent started) {
        assertEquals(ProgressBarActivity.class.getName(), started.getComponent().getClassName());
        FfmpegService service = Robolectric.buildService(FfmpegService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FfmpegService.class), service.onBind(null));
        // Clears services started earlier, for example by a previous pass of a loop, so
        // getNextStartedService returns the one this screen starts.
        shadowOf(app).clearStartedServices();
        ProgressBarActivity screen = Robolectric.buildActivity(ProgressBarActivity.class, started).setup().get();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // Waits until progress is 100 or -1; the assertion then reports a failed job (-1) as a
        // mismatch.
        TestMedia.await(() -> screen.progress != null && (screen.progress == 100 || screen.progress == -1));
        assertEquals(100, (int) screen.progress);
        return screen;
    }

    /** Luma-like red of the frame at the given second (ramp clips are grey). */
    private static int level(File file, double second) {
        // In these grey frames red follows the luma, so frame n reads about 12n.
        return TestMedia.pixel(file, second, 8, 8)[0];
    }

    /** Loudest sample in the first half second of the sound. */
    private static int peakAtStart(File file) throws Exception {
        File raw = new File(file.getPath() + ".raw");
        // Decodes the first 0.5 s as mono signed 16-bit little-endian PCM into a .raw file beside
        // the video.
        TestMedia.run("ffmpeg", "-v", "error", "-y", "-i", file.getPath(), "-t", "0.5", "-ac", "1", "-f", "s16le", raw.getPath());
        byte[] b = Files.readAllBytes(raw.toPath());
        int peak = 0;
        // Each sample is its low byte, masked to unsigned, OR its high byte shifted with its sign
        // kept, then cast to short. Bytes 0x10, 0xF0 give -4080, which counts as 4080. A trailing
        // odd byte is skipped.
        for (int i = 0; i + 1 < b.length; i += 2) peak = Math.max(peak, Math.abs((short) ((b[i] & 255) | (b[i + 1] << 8))));
        return peak;
    }

    /** Opens reverse from the Trim tile's list, sets the audio box, submits the name dialog's default name. */
    private ReverseActivity reverse(File clip, boolean audio) {
        // Stores the clip's path under "video" in the "path" preferences before the home screen is
        // built.
        app.getSharedPreferences("path", Context.MODE_PRIVATE).edit().putString("video", clip.getPath()).commit();
        VideoPickerActivity home = Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
        home.findViewById(R.id.trimvideo_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Chooses the third entry of the Trim tile's list, which leads to ReverseActivity.
        choice.setSelectedIndex(2);
        choice.getActionButton(DialogAction.POSITIVE).performClick();
        ReverseActivity screen = Robolectric.buildActivity(ReverseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        screen.checkBoxAudio.setChecked(audio);
        screen.findViewById(R.id.saveReverse).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void assertReversed(File source, File out, boolean audio) throws Exception {
        // The output's first frame must match the source's last frame (about 1.9 s, luma near 228)
        // within 12.
        assertEquals(level(source, 1.9), level(out, 0), 12);
        // Checked against the source's dark first frame as well, so an unreversed output cannot
        // pass.
        assertTrue(level(out, 0) > level(source, 0) + 100);
        // Once reversed, the source's second-half tone opens the file, so a peak above 3000 in the
        // first half second means the audio was kept and reversed.
        assertEquals(audio, peakAtStart(out) > 3000);
    }

    @Test
    public void reverseWithAndWithoutAudio() throws Exception {
        File clip = rampClip("ramp.mp4", 320, 240);
        // Each pass leaves its own started activity; getNextStartedActivity takes this pass's
        // start.
        for (boolean audio : new boolean[]{true, false}) {
            ReverseActivity screen = reverse(clip, audio);
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertNotNull(started);
            File out = new File(started.getStringExtra("destination"));
            assertEquals(dir, out.getParentFile());
            runProgressScreen(started);
            assertReversed(clip, out, audio);
        }
    }

    @Test
    public void largeVideoIsCompressedThenReversed() throws Exception {
        File clip = rampClip("big.mp4", 720, 720);
        ReverseActivity screen = reverse(clip, true);
        ShadowActivity shadow = shadowOf(screen);
        // Compression of the large input finishes before the progress screen starts, so the start
        // is awaited rather than read straight away.
        TestMedia.await(() -> shadow.peekNextStartedActivity() != null);
        Intent started = shadow.getNextStartedActivity();
        File compressed = new File(Environment.getExternalStorageDirectory(), "TempVideos/abc.mp4");
        assertEquals(compressed.getPath(), started.getStringExtra("path"));
        // The intermediate file under TempVideos is 360 wide, and it becomes the "path" the
        // progress screen works on.
        assertEquals("360", TestMedia.probe(compressed, "stream=width"));
        File out = new File(started.getStringExtra("destination"));
        runProgressScreen(started);
        assertEquals("360", TestMedia.probe(out, "stream=height"));
        assertReversed(clip, out, true);
    }

    @Test
    public void videoOverTheCapIsRefused() {
        // The file is never created; only its metadata is registered, so the refusal comes from
        // the reported duration alone.
        ReverseActivity screen = reverse(metadata(new File(dir, "long.mp4"), 12001000, 320, 240), false);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals("Sorry, you cannot reverse video greater than 3 minutes", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropFromHomeAt16by9And10by10() {
        File clip = metadata(TestMedia.clip(new File(dir, "clip.mp4"), 2, 320, 240), 2000, 320, 240);
        app.getSharedPreferences("path", Context.MODE_PRIVATE).edit().putString("video", clip.getPath()).commit();
        VideoPickerActivity home = Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
        int[][] ratios = {{R.id.tvAspect16by9, 16, 9}, {R.id.tvAspectSquare, 1, 1}};
        // Both ratios run against the same home screen, which must stay open through each round.
        for (int[] ratio : ratios) {
            home.findViewById(R.id.cropvideo_card).performClick();
            ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
            // The crop screen is started for a result with request code 3400 and an "output" path
            // extra.
            assertEquals(3400, request.requestCode);
            File out = new File(request.intent.getStringExtra("output"));
            CropActivityNew crop = Robolectric.buildActivity(CropActivityNew.class, request.intent).setup().get();
            crop.findViewById(R.id.ivAspectRatio).performClick();
            crop.findViewById(ratio[0]).performClick();
            crop.findViewById(R.id.saveTrim).performClick();
            // Saving finishes the crop screen with RESULT_OK and starts a progress screen, which
            // is then run to 100.
            assertTrue(crop.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
            runProgressScreen(shadowOf(crop).getNextStartedActivity());
            // Hands the crop result back to the home screen, as the system would when the crop
            // screen closes.
            shadowOf(home).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            int w = Integer.parseInt(TestMedia.probe(out, "stream=width"));
            int h = Integer.parseInt(TestMedia.probe(out, "stream=height"));
            // The output's width over height must be within 0.02 of the ratio; a 16:9 output of
            // 320×180 gives 1.778.
            assertEquals((double) ratio[1] / ratio[2], (double) w / h, 0.02);
            assertFalse(home.isFinishing());
        }
    }
}
