/*
 * Robolectric tests that open each cutting tool screen the way the home screen does, press its
 * save button, then run the progress screen against a real FfmpegService and measure the files
 * written under VEditor. setUp makes a 5 s 320x240 clip and registers its duration, width and
 * height with the shadowed MediaMetadataRetriever, which reports only metadata added this way.
 * submitName, find and idle drive the dialogs; runProgress binds the service, delivers its start
 * intent by hand and waits until progress reads 100 or -1. Lengths are compared within 0.2 to 0.3
 * s.
 */
package com.norrifen.video.editor.sample.Activities;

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
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.norrifen.video.editor.sample.Services.FfmpegService;
import com.pridaren.zshot.FakeMediaStore;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trim, split, speed and music: each tool screen, started as the home screen starts it, through the progress screen and ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class CutToolsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;
    private File clip;

    /** A 5 s clip whose metadata the device reports. */
    @Before
    public void setUp() {
        FakeMediaStore.register();
        // length reads outputs from this folder, so each tool is expected to write its result
        // here.
        dir = new File(Environment.getExternalStorageDirectory(), "VEditor");
        dir.mkdirs();
        clip = TestMedia.clip(new File(Environment.getExternalStorageDirectory(), "clip.mp4"), 5, 320, 240);
        DataSource source = DataSource.toDataSource(clip.getPath());
        // The duration is given in whole milliseconds, as METADATA_KEY_DURATION reports it: a
        // measured 5.02 s becomes "5020".
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
                "" + Math.round(TestMedia.duration(clip) * 1000));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
    }

    private Intent fromHome(Class<? extends Activity> screen) {
        // The screens receive a plain file path under the "uri" key, not a Uri string.
        return new Intent(app, screen).putExtra("uri", clip.getPath());
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as dialog shows and posted callbacks, so
        // later lookups see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the shown name dialog and presses Submit. */
    private static void submitName(String name) {
        // Assumes the latest dialog is an AlertDialog whose first EditText, in depth-first order,
        // is the name field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: the view itself is checked first, then each child in order; null when
        // nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the progress screen the tool started, bound to a real FfmpegService, and waits for 100. */
    private Intent runProgress(Activity tool) {
        Intent next = shadowOf(tool).getNextStartedActivity();
        assertEquals(ProgressBarActivity.class.getName(), next.getComponent().getClassName());
        // The service is built directly rather than started by the system, so the test holds the
        // instance whose progress it polls.
        ServiceController<FfmpegService> controller = Robolectric.buildService(FfmpegService.class).create();
        FfmpegService service = controller.get();
        // Binding to FfmpegService now yields this instance's binder, so the progress screen talks
        // to the same service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FfmpegService.class), service.onBind(null));
        Robolectric.buildActivity(ProgressBarActivity.class, next).setup();
        // The start intent the progress screen sent is delivered by hand, with start id 1.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // A value of -1 also ends the wait, so a job reporting -1 does not hang the test; the
        // assert below then fails it.
        TestMedia.await(() -> service.getProgress().getValue() != null
                && (service.getProgress().getValue() == 100 || service.getProgress().getValue() == -1));
        assertEquals(Integer.valueOf(100), service.getProgress().getValue());
        // Returned so callers can read the extras the tool handed to the progress screen, such as
        // "command".
        return next;
    }

    private double length(String name) {
        return TestMedia.duration(new File(dir, name));
    }

    @Test
    public void trimWritesTheChosenSpan() {
        TrimActivity trim = Robolectric.buildActivity(TrimActivity.class, fromHome(TrimActivity.class)).setup().get();
        // The range bar's maximum is the clip's length in whole seconds.
        assertEquals(Integer.valueOf(5), trim.rangeSeekBar.getAbsoluteMaxValue());
        // Choosing 1..4 s should give a 3 s output; the typed name becomes cut001.mp4 on disk.
        trim.rangeSeekBar.setSelectedMinValue(1);
        trim.rangeSeekBar.setSelectedMaxValue(4);
        trim.findViewById(R.id.saveTrim).performClick();
        submitName("cut");
        runProgress(trim);
        assertEquals(3.0, length("cut001.mp4"), 0.2);
    }

    @Test
    public void trimOfNoSpanIsRefused() {
        TrimActivity trim = Robolectric.buildActivity(TrimActivity.class, fromHome(TrimActivity.class)).setup().get();
        // Equal ends make a zero-length span, which the screen refuses with a toast before any
        // progress screen starts.
        trim.rangeSeekBar.setSelectedMinValue(2);
        trim.rangeSeekBar.setSelectedMaxValue(2);
        trim.findViewById(R.id.saveTrim).performClick();
        submitName("none");
        assertEquals("Video duration is too low to be processed.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(trim).getNextStartedActivity());
    }

    @Test
    public void splitInTwoAtTheSeekBarsPoint() {
        SplitVideoActivity split = Robolectric.buildActivity(SplitVideoActivity.class, fromHome(SplitVideoActivity.class)).setup().get();
        SeekBar bar = split.findViewById(R.id.seekBar);
        // The bar's maximum is the duration in milliseconds and is set later than setup, so the
        // test waits for it.
        TestMedia.await(() -> bar.getMax() > 4000);
        // Splitting at 2000 ms of the 5 s clip gives parts of 2 s and 3 s, named after the source
        // file with _part0 and _part1.
        bar.setProgress(2000);
        split.findViewById(R.id.saveTrim).performClick();
        runProgress(split);
        assertEquals(2.0, length("clip.mp4_part0.mp4"), 0.2);
        assertEquals(3.0, length("clip.mp4_part1.mp4"), 0.2);
    }

    @Test
    public void splitInTwoUnderASecondIsRefused() {
        SplitVideoActivity split = Robolectric.buildActivity(SplitVideoActivity.class, fromHome(SplitVideoActivity.class)).setup().get();
        SeekBar bar = split.findViewById(R.id.seekBar);
        TestMedia.await(() -> bar.getMax() > 4000);
        // At 800 ms the first part would be under a second, so the save click is refused straight
        // away with a toast.
        bar.setProgress(800);
        split.findViewById(R.id.saveTrim).performClick();
        assertEquals("One of video parts duration is too short to process.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(split).getNextStartedActivity());
    }

    @Test
    public void splitTileSplitsIntoThePartsShown() {
        // The home screen reads its video from the "video" key of the "path" preferences, and the
        // three permissions are granted before it is built.
        app.getSharedPreferences("path", Context.MODE_PRIVATE).edit().putString("video", clip.getPath()).commit();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        VideoPickerActivity home = Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
        home.findViewById(R.id.split_card).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SplitActivity.class.getName(), started.getComponent().getClassName());
        SplitActivity split = Robolectric.buildActivity(SplitActivity.class, started).setup().get();
        TextView parts = split.findViewById(R.id.partsTxt);
        // Before any length is chosen the screen shows one part.
        assertEquals("1", parts.getText().toString());

        split.findViewById(R.id.splitSecEditText).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking 2 s splits the 5 s clip into ceil(5 / 2) = 3 parts of 2, 2 and 1 s, which the
        // label and the outputs below confirm.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("3", parts.getText().toString());

        split.findViewById(R.id.saveTrim).performClick();
        runProgress(split);
        assertEquals(2.0, length("clip.mp4_part0.mp4"), 0.2);
        assertEquals(2.0, length("clip.mp4_part1.mp4"), 0.2);
        assertEquals(1.0, length("clip.mp4_part2.mp4"), 0.2);
    }

    @Test
    public void speedTwoHalvesTheVideo() {
        SpeedActivity speed = Robolectric.buildActivity(SpeedActivity.class, fromHome(SpeedActivity.class)).setup().get();
        BubbleSeekBar bar = speed.findViewById(R.id.seekbar);
        // The speed bar starts at 3; moving it to 7 should give double speed, which the command
        // shows as setpts=0.5*PTS for video and atempo=2.0 for audio, halving 5 s to 2.5 s.
        assertEquals(3f, bar.getProgressFloat(), 0f);
        bar.setProgress(7);
        speed.findViewById(R.id.saveReverse).performClick();
        submitName("fast");
        runProgress(speed);
        assertEquals(2.5, length("fast.mp4"), 0.3);
        assertTrue(Arrays.asList(speed.ffmpegCommand).contains("[0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0[a]"));
    }

    /** A screen that goes other than by back (rotated, closed by the system) lets its player go. */
    @Test
    public void playersAreLetGoWhenTheScreenGoes() {
        for (Class<? extends Activity> screen : Arrays.asList(TrimActivity.class, SplitVideoActivity.class, SpeedActivity.class,
                BgMusicActivity.class, StickersActivity.class, ReverseActivity.class, VideoViewActivity.class)) {
            // setup runs the screen from create through resume, after which each screen's player
            // must have left the idle state.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, fromHome(screen)).setup();
            SimpleExoPlayer player = ReflectionHelpers.getField(controller.get(), "player");
            assertNotEquals(screen.getSimpleName(), Player.STATE_IDLE, player.getPlaybackState());
            // Pausing, stopping and destroying without finish mimics a rotation or a system close;
            // the player must be back in the idle state afterwards.
            controller.pause().stop().destroy();
            assertEquals(screen.getSimpleName(), Player.STATE_IDLE, player.getPlaybackState());
        }
    }

    /** The music screen, its picker result and the mix screen. */
    private ActivityController<IncreaseAudioActivity> pickMusic() {
        File music = new File(Environment.getExternalStorageDirectory(), "tone.m4a");
        // Makes an 8 s 660 Hz AAC tone with the ffmpeg binary on the test machine, then adds it to
        // the fake audio store with title "tone".
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=660:duration=8", "-c:a", "aac", music.getPath());
        Uri row = FakeMediaStore.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, music, "title", "tone", "artist", "test");
        // The shadow MediaPlayer can open only sources it was told about: here an 8000 ms track
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(music)), new ShadowMediaPlayer.MediaInfo(8000, 0));

        BgMusicActivity pick = Robolectric.buildActivity(BgMusicActivity.class,
                fromHome(BgMusicActivity.class).putExtra("fromHomeScreen", true)).setup().get();
        pick.findViewById(R.id.addmusic).performClick();
        // The add button must ask for a pick from the external audio store; the test answers with
        // the row added above.
        ShadowActivity.IntentForResult request = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        shadowOf(pick).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(row));
        // The music screen resolves the row to its file path, passes it on as "music" to the mix
        // screen and finishes itself.
        Intent mix = shadowOf(pick).getNextStartedActivity();
        assertEquals(music.getPath(), mix.getStringExtra("music"));
        assertTrue(pick.isFinishing());
        ActivityController<IncreaseAudioActivity> audio = Robolectric.buildActivity(IncreaseAudioActivity.class, mix).setup();
        // The mix screen shows the row's title.
        assertEquals("tone", ((TextView) audio.get().findViewById(R.id.musicname)).getText().toString());
        return audio;
    }

    @Test
    public void backgroundMusicIsMixedIntoTheVideo() {
        IncreaseAudioActivity audio = pickMusic().get();
        ((BubbleSeekBar) audio.findViewById(R.id.videoVolseekbar)).setProgress(0.2f);
        ((BubbleSeekBar) audio.findViewById(R.id.musciVolSeekbar)).setProgress(1f);
        // With the video volume at 0.2 and the music at 1.0, saving must yield a command carrying
        // these as volume filters on the audio of inputs 0 and 1.
        audio.findViewById(R.id.saveIncrBg).performClick();
        submitName("mixed");
        String mix = Arrays.toString(runProgress(audio).getStringArrayExtra("command"));
        assertTrue(mix, mix.contains("[0:a]volume=0.2[a0];[1:a]volume=1.0[a1]"));
        File out = new File(dir, "mixed.mp4");
        // The 8 s tone must not lengthen the output: it keeps the clip's length within 0.3 s, its
        // 320 px width and an audio stream.
        assertEquals(TestMedia.duration(clip), TestMedia.duration(out), 0.3);
        assertEquals("320", TestMedia.probe(out, "stream=width"));
        assertTrue(TestMedia.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out.getPath()).contains("audio"));
    }

    @Test
    public void musicPlaysAgainAfterTheScreenWasPausedOrDiscardDeclined() {
        ActivityController<IncreaseAudioActivity> controller = pickMusic();
        IncreaseAudioActivity audio = controller.get();
        // As on a device, a MediaPlayer in the wrong state goes to its error state instead of playing.
        shadowOf(audio.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Simulates the prepare finishing; the screen is expected to start playback from that
        // callback.
        shadowOf(audio.mediaPlayer).invokePreparedListener();
        assertTrue(audio.mediaPlayer.isPlaying());
        // Pausing the screen must stop the music; after resuming, the play button must start it
        // again.
        controller.pause();
        idle();
        assertFalse(audio.mediaPlayer.isPlaying());
        controller.resume();
        audio.findViewById(R.id.musicPlayPause).performClick();
        assertTrue(audio.mediaPlayer.isPlaying());

        // Cancel asks through a MaterialDialog whether to discard; pressing its negative button
        // declines, and the music must still be playing.
        audio.findViewById(R.id.musiccancel).performClick();
        idle();
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        idle();
        assertTrue(audio.mediaPlayer.isPlaying());
    }

    @Test
    public void musicThePlayerCannotOpenIsRefused() {
        // The music path points at a file never created and unknown to the shadow player, so
        // opening it fails; the screen must toast and finish.
        Intent mix = new Intent(app, IncreaseAudioActivity.class).putExtra("video", clip.getPath())
                .putExtra("music", new File(dir, "unknown.m4a").getPath()).putExtra("musicname", "unknown");
        IncreaseAudioActivity audio = Robolectric.buildActivity(IncreaseAudioActivity.class, mix).setup().get();
        assertEquals("This music file can't be played", ShadowToast.getTextOfLatestToast());
        assertTrue(audio.isFinishing());
    }
}
